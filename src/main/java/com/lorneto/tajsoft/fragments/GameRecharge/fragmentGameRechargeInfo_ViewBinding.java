/*
 * Connects fragmentGameRechargeInfo to its layout. The constructor looks up each required view in
 * source by id, writes it into the fragment's package-private fields and attaches debounced
 * listeners that call the fragment's goLeft, goRight, doCheckPubgGamerID and applyCoupon methods.
 * Views that carry a listener are also kept in this object's own fields.
 */
package com.lorneto.tajsoft.fragments.GameRecharge;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.tajsoft.R;

public class fragmentGameRechargeInfo_ViewBinding implements Unbinder {
    private fragmentGameRechargeInfo target;

    private View ivGoLeftView;
    private View ivGoRightView;
    private View btnCheckAccountView;
    private View btnApplyCouponView;

    /**
     * butterknife's findRequiredView and castView throw if an id is missing from source or the
     * view has the wrong type, so the layout must contain every id used here.
     */
    public fragmentGameRechargeInfo_ViewBinding(final fragmentGameRechargeInfo target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivGoLeft, "field 'ivGoLeft' and method 'goLeft'");
        target.ivGoLeft = Utils.castView(view, R.id.ivGoLeft, "field 'ivGoLeft'", ImageView.class);
        ivGoLeftView = view;
        view.setOnClickListener(new GoLeftClickListener(this, target));


        view = Utils.findRequiredView(source, R.id.ivGoRight, "field 'ivGoRight' and method 'goRight'");
        target.ivGoRight = Utils.castView(view, R.id.ivGoRight, "field 'ivGoRight'", ImageView.class);
        ivGoRightView = view;
        view.setOnClickListener(new GoRightClickListener(this, target));


        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvGameType = Utils.findRequiredViewAsType(source, R.id.tvGameType, "field 'tvGameType'", TextView.class);
        target.tvGamerID = Utils.findRequiredViewAsType(source, R.id.tvGamerID, "field 'tvGamerID'", TextView.class);
        target.tvCouponDiscount = Utils.findRequiredViewAsType(source, R.id.tvCouponDiscount, "field 'tvCouponDiscount'", TextView.class);
        target.etGamerID = Utils.findRequiredViewAsType(source, R.id.etGamerID, "field 'etGamerID'", EditText.class);
        target.etPromoCode = Utils.findRequiredViewAsType(source, R.id.etPromoCode, "field 'etPromoCode'", EditText.class);

        // This button is bound even when the fragment later hides it for requests that are not
        // PUBG.
        view = Utils.findRequiredView(source, R.id.btnCheckAccountID, "field 'btnCheckAccountID' and method 'doCheckPubgGamerID'");
        target.btnCheckAccountID = Utils.castView(view, R.id.btnCheckAccountID, "field 'btnCheckAccountID'", Button.class);
        btnCheckAccountView = view;
        view.setOnClickListener(new CheckIdClickListener(this, target));



        // btnApplyCoupon is not stored on the fragment; only its click listener is attached.
        view = Utils.findRequiredView(source, R.id.btnApplyCoupon, "method 'applyCoupon'");
        btnApplyCouponView = view;
        view.setOnClickListener(new ApplyCouponClickListener(this, target));
    }

    /**
     * Does nothing, so the fragment keeps its view references and the views keep their listeners
     * after unbind.
     */
    @Override
    public void unbind() {

    }
}
