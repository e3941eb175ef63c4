/*
 * Copies the five balance TextViews of a BalanceFragment's layout into its fields and nulls them
 * again on unbind. Each required lookup throws if the id is missing from the view or names another
 * type. Unbind clears its own target reference first, so a second call throws instead of acting
 * twice.
 */
package net.dalteto.appzuri.videostatusking.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.dalteto.appzuri.videostatusking.R;

public class BalanceFragment_ViewBinding implements Unbinder {
  private BalanceFragment target;

  @UiThread
  public BalanceFragment_ViewBinding(BalanceFragment target, View source) {
    this.target = target;

    // The string argument only names the field in the error that a failed lookup throws.
    target.tv_total_balance = Utils.findRequiredViewAsType(source, R.id.tv_total_balance, "field 'tv_total_balance'", TextView.class);
    target.tv_current_balance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'tv_current_balance'", TextView.class);
    target.tv_reffrel_balance = Utils.findRequiredViewAsType(source, R.id.tv_reffrel_balance, "field 'tv_reffrel_balance'", TextView.class);
    target.tv_paid_balance = Utils.findRequiredViewAsType(source, R.id.tv_paid_balance, "field 'tv_paid_balance'", TextView.class);
    target.tv_request_balance = Utils.findRequiredViewAsType(source, R.id.tv_request_balance, "field 'tv_request_balance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceFragment target = this.target;
    // Unbind can succeed only once per binding, since the target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_total_balance = null;
    target.tv_current_balance = null;
    target.tv_reffrel_balance = null;
    target.tv_paid_balance = null;
    target.tv_request_balance = null;
  }
}
