/*
 * Connects fragmentGamePayment to its layout with ButterKnife. The constructor looks up every view
 * the fragment uses and assigns it to the matching field. The bank, photo and date controls get
 * click listeners that call showBankDialog, pickupPhoto and openDatePrompt. Those three views are
 * kept here so unbind can detach their listeners after clearing the fragment's fields.
 */
package com.lorneto.tajsoft.fragments.GameRecharge;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.tajsoft.R;

public class fragmentGamePayment_ViewBinding implements Unbinder {
  private fragmentGamePayment target;

  private View transBankView;

  private View transPictureView;

  private View transDateView;

  /**
   * Each lookup fails at once when the layout lacks the id, naming the field in its message. A
   * layout that drops any of these ids therefore breaks construction instead of leaving a null
   * field.
   */
  public fragmentGamePayment_ViewBinding(final fragmentGamePayment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.etTransBank, "field 'etTransBank' and method 'showBankDialog'");
    target.etTransBank = Utils.castView(view, R.id.etTransBank, "field 'etTransBank'", EditText.class);
    transBankView = view;
    // Tapping the bank field opens the bank chooser, and the debouncing base ignores rapid repeat
    // taps. These anonymous listeners capture the final target parameter, so they keep the
    // fragment reachable until unbind removes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showBankDialog();
      }
    });
    // These two fields only receive views; the fragment attaches its own watchers to handle their
    // input.
    target.etTransAccountNumber = Utils.findRequiredViewAsType(source, R.id.etTransAccountNumber, "field 'etTransAccountNumber'", EditText.class);
    target.etTransName = Utils.findRequiredViewAsType(source, R.id.etTransName, "field 'etTransName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnTransPicture, "field 'btnTransPicture' and method 'pickupPhoto'");
    target.btnTransPicture = Utils.castView(view, R.id.btnTransPicture, "field 'btnTransPicture'", Button.class);
    transPictureView = view;
    // The photo button starts the permission check and the image chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickupPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.etTransDate, "field 'etTransDate' and method 'openDatePrompt'");
    target.etTransDate = Utils.castView(view, R.id.etTransDate, "field 'etTransDate'", EditText.class);
    transDateView = view;
    // Tapping the date field opens the date picker dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openDatePrompt();
      }
    });
    // The amount, bank list, card fields, previews and panels are plain lookups with no listeners.
    target.etTransAmount = Utils.findRequiredViewAsType(source, R.id.etTransAmount, "field 'etTransAmount'", EditText.class);
    target.rvBankAccounts = Utils.findRequiredViewAsType(source, R.id.rvBankAccounts, "field 'rvBankAccounts'", RecyclerView.class);
    target.etHolderName = Utils.findRequiredViewAsType(source, R.id.etHolderName, "field 'etHolderName'", EditText.class);
    target.etIPin = Utils.findRequiredViewAsType(source, R.id.etIPin, "field 'etIPin'", EditText.class);
    target.etPan = Utils.findRequiredViewAsType(source, R.id.etPan, "field 'etPan'", EditText.class);
    target.etExpireDate = Utils.findRequiredViewAsType(source, R.id.etExpireDate, "field 'etExpireDate'", EditText.class);
    target.tvExpiratoryDate = Utils.findRequiredViewAsType(source, R.id.tvExpiratoryDate, "field 'tvExpiratoryDate'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'tvCardNumber'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.llVisaPayment = Utils.findRequiredViewAsType(source, R.id.llVisaPayment, "field 'llVisaPayment'", LinearLayout.class);
    target.llWallet = Utils.findRequiredViewAsType(source, R.id.llWallet, "field 'llWallet'", LinearLayout.class);
    target.llBankPayment = Utils.findRequiredViewAsType(source, R.id.llBankPayment, "field 'llBankPayment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Throws on a second call, because target is cleared on the first. Detaching the listeners
    // from the kept views is what releases the fragment the anonymous listeners still hold.
    fragmentGamePayment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTransBank = null;
    target.etTransAccountNumber = null;
    target.etTransName = null;
    target.btnTransPicture = null;
    target.etTransDate = null;
    target.etTransAmount = null;
    target.rvBankAccounts = null;
    target.etHolderName = null;
    target.etIPin = null;
    target.etPan = null;
    target.etExpireDate = null;
    target.tvExpiratoryDate = null;
    target.tvCardNumber = null;
    target.tvBalance = null;
    target.llVisaPayment = null;
    target.llWallet = null;
    target.llBankPayment = null;

    transBankView.setOnClickListener(null);
    transBankView = null;
    transPictureView.setOnClickListener(null);
    transPictureView = null;
    transDateView.setOnClickListener(null);
    transDateView = null;
  }
}
