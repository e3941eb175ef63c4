/*
 * Connects a payment history row holder to its eight views and releases them. The constructor
 * finds each view by id in the row view, checks it against the expected type and stores it in the
 * holder field of the same name. A missing id or a wrong type throws. unbind nulls every field
 * once and throws on any later call.
 */
package net.dalteto.appzuri.videostatusking.appadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.dalteto.appzuri.videostatusking.R;

public class HistoryAdapter$HistorHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.HistorHolder target;

  @UiThread
  public HistoryAdapter$HistorHolder_ViewBinding(HistoryAdapter.HistorHolder target,
      View source) {
    this.target = target;

    target.tv_history_method = Utils.findRequiredViewAsType(source, R.id.tv_history_method, "field 'tv_history_method'", TextView.class);
    target.tv_history_amount = Utils.findRequiredViewAsType(source, R.id.tv_history_amount, "field 'tv_history_amount'", TextView.class);
    target.iv_history_status_icon = Utils.findRequiredViewAsType(source, R.id.iv_history_status_icon, "field 'iv_history_status_icon'", ImageView.class);
    // iv_history_status is looked up as a TextView, and the holder sets its text and attaches the
    // tooltip to it.
    target.iv_history_status = Utils.findRequiredViewAsType(source, R.id.iv_history_status, "field 'iv_history_status'", TextView.class);
    target.tv_history_time = Utils.findRequiredViewAsType(source, R.id.tv_history_time, "field 'tv_history_time'", TextView.class);
    target.iv_history_bg = Utils.findRequiredViewAsType(source, R.id.iv_history_bg, "field 'iv_history_bg'", ImageView.class);
    target.history_hint = Utils.findRequiredViewAsType(source, R.id.history_hint, "field 'history_hint'", LinearLayout.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.HistorHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above catch any repeat call.
    this.target = null;

    target.tv_history_method = null;
    target.tv_history_amount = null;
    target.iv_history_status_icon = null;
    target.iv_history_status = null;
    target.tv_history_time = null;
    target.iv_history_bg = null;
    target.history_hint = null;
    target.tv_hint = null;
  }
}
