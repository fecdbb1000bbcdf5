/*
 * Base activity for the app's screens. On creation it sets fade window transitions, reads the
 * display density, clears fullscreen and applies the locale through LocaleHelper, and it applies
 * the locale again on each configuration change. Subclasses call one of the toolbar setup methods
 * after setContentView, since each one looks up R.id.toolbar in the inflated layout. The toolbar's
 * home item and the back key share one path: home calls onBackPressed, which pops the framework
 * fragment back stack or finishes. On pause, any open soft keyboard is hidden.
 */
package com.lorneto.tajsoft.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.TransitionInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.libs.LocaleHelper;

public class BaseActivity extends AppCompatActivity {
    public Toolbar toolbar;
    /**
     * Display density scale, set in onCreate; multiply dp by it to get pixels, e.g. 16 dp at
     * density 2.0 gives 32 px.
     */
    public float density;

    public void setupWindowTransitions(){
        // Window transitions exist only from API 21, so older devices keep the default animations.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            //Inflate transitions to apply
            Fade fadeTransition = (Fade) TransitionInflater.from(this).inflateTransition(R.transition.fade);

            //set enter transition
            getWindow().setAllowEnterTransitionOverlap(false);
            // With overlap disabled, an incoming transition waits for the outgoing one to finish,
            // so the same fade plays out and then in.
            getWindow().setAllowReturnTransitionOverlap(false);
            getWindow().setEnterTransition(fadeTransition);
            getWindow().setExitTransition(fadeTransition);
        }
    }


    public void setToolbarTitle(int s) {
        getSupportActionBar().setTitle(getString(s));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes layout inflation through ViewPump, so its interceptors
        // see the views this activity inflates.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Shows the up arrow but marks the home button disabled, and takes the title from a string
     * resource; all of this is skipped when the layout has no toolbar.
     */
    public void initToolbarNoHome(int titleId) {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (toolbar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(false);
            getSupportActionBar().setTitle(getString(titleId));
        }
    }

    public void setToolbarText(String s) {
        getSupportActionBar().setTitle(s);
    }

    public void initPlainToolbar(String title) {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
    }

    public void initToolbarWithNav(String title) {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (toolbar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu);
            getSupportActionBar().setTitle(title);
        }
    }

    public void initToolbarNoHome(String s) {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (toolbar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(false);
            getSupportActionBar().setTitle(s);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Pops only when more than one entry is stacked, so the last entry is never popped
            // away; with one or zero entries the activity finishes instead.
            if (getFragmentManager().getBackStackEntryCount() > 1){
                getFragmentManager().popBackStack();
            }
            else finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleHelper.apply(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindowTransitions();
        density = getApplicationContext().getResources().getDisplayMetrics().density;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LocaleHelper.apply(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up/home item behaves like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Hides any open soft keyboard on leaving, using the focused view's window token; with
        // nothing focused there is no token to use.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
