/*
 * Shows game categories in a single column and opens fragmentGamesNews for the tapped one.
 * onCreateView inflates a new view each time, binds it and calls setupRecyclerView, which through
 * showLoading also starts loadCategories. GamesCatForNewsCallback gets this fragment so it can
 * deliver the result. onHiddenChanged only resets the toolbar title and does not reload.
 */
package com.lorneto.tajsoft.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorneto.tajsoft.MyApplication;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.activityMain;
import com.lorneto.tajsoft.adapter.CategoryAdapter;
import com.lorneto.tajsoft.connections.API;
import com.lorneto.tajsoft.connections.ApiClient;
import com.lorneto.tajsoft.listeners.OnCategoryClick;
import com.lorneto.tajsoft.model.GameInfo;
import com.lorneto.tajsoft.util.AppUtils;

import pl.droidsonroids.gif.GifImageView;

public class fragmentGamesCatForNews extends Fragment implements OnCategoryClick {
    // Layout references
    View rootView;
    RecyclerView rvItems;
    LinearLayout liNoItem;
    GifImageView prgLoadingItem;

    CategoryAdapter categoryAdapter;

    /**
     * Taken once, when the fragment object is built.
     */
    API api = ApiClient.getApi();

    activityMain activity;

    private void updateTitle() {
        activity.setToolbarTitle(R.string.drawer_item_news);
    }

    private void setupRecyclerView() {
        categoryAdapter = new CategoryAdapter(getActivity(), this);

        // A grid with a span count of 1 lays the items out as one column.
        rvItems.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        rvItems.setAdapter(categoryAdapter);

        // The request starts here, so ButterKnife.bind must have run before setupRecyclerView.
        showLoading();
    }

    private void loadCategories() {
        api.getMainCats(MyApplication.currentUser.getToken(), 1)
                .enqueue(new GamesCatForNewsCallback(this));
    }

    private void showLoading() {
        liNoItem.setVisibility(View.GONE);

        // The spinner is only switched to visible when it is GONE, and a visible one is left as it
        // is.
        if (prgLoadingItem.getVisibility() == View.GONE) {
            prgLoadingItem.setVisibility(View.VISIBLE);
        }

        loadCategories();
    }

    @Override
    public void onCategoryClick(GameInfo gameInfo) {
        // newInstance stores gameInfo in the new fragment's arguments.
        Fragment fragment = fragmentGamesNews.newInstance(gameInfo);
        AppUtils.showFragmentAnimated((activityMain) getActivity(), fragment, this, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.load_item_layout_static, container, false);

        // Bind the views
        ButterKnife.bind(this, rootView);

        activity = (activityMain) getActivity();

        // Lets this fragment take part in the options menu callbacks.
        setHasOptionsMenu(true);

        // Set up the recycler view
        setupRecyclerView();

        // Update the title of the page
        updateTitle();

        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!this.isHidden()) {
            try {
                updateTitle();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }
}
