/*
 * Connects six views of a payment layout to the fields of a PaymentFragment, and clears them again
 * later. The constructor looks up each view by id under the given root and stores it in the
 * matching field. unbind nulls those same fields and drops the fragment reference, so it can run
 * only once per binding.
 */
package net.dalteto.appzuri.videostatusking.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.dalteto.appzuri.videostatusking.R;

public class PaymentFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as spent.
   */
  private PaymentFragment target;

  @UiThread
  public PaymentFragment_ViewBinding(PaymentFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type; the
    // quoted text names the field in that message.
    target.adViewbottom = Utils.findRequiredViewAsType(source, R.id.adViewbottom, "field 'adViewbottom'", FrameLayout.class);
    target.rg_button = Utils.findRequiredViewAsType(source, R.id.rg_button, "field 'rg_button'", RadioGroup.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.et_payment_number = Utils.findRequiredViewAsType(source, R.id.et_payment_number, "field 'et_payment_number'", EditText.class);
    target.btn_request = Utils.findRequiredViewAsType(source, R.id.btn_request, "field 'btn_request'", Button.class);
    target.btn_help = Utils.findRequiredViewAsType(source, R.id.btn_help, "field 'btn_help'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adViewbottom = null;
    target.rg_button = null;
    target.et_amount = null;
    target.et_payment_number = null;
    target.btn_request = null;
    target.btn_help = null;
  }
}
