/*
 * Links HomeFragment to its layout. The constructor finds each of the seven cards in the inflated
 * view by id and stores it in the matching fragment field, and unbind sets those fields back to
 * null. ButterKnife.bind in HomeFragment builds it, and the fragment keeps it as its Unbinder.
 */
package net.dalteto.appzuri.videostatusking.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.dalteto.appzuri.videostatusking.R;

@SuppressWarnings("ALL")
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks that id or the view
    // found is not a CardView.
    target.ll_play = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'll_play'", CardView.class);
    target.ll_rewards = Utils.findRequiredViewAsType(source, R.id.ll_rewards, "field 'll_rewards'", CardView.class);
    target.ll_request = Utils.findRequiredViewAsType(source, R.id.ll_request, "field 'll_request'", CardView.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", CardView.class);
    target.ll_mate = Utils.findRequiredViewAsType(source, R.id.ll_mate, "field 'll_mate'", CardView.class);
    target.ll_notification = Utils.findRequiredViewAsType(source, R.id.ll_notification, "field 'll_notification'", CardView.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target before the fields makes any second call to unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_play = null;
    target.ll_rewards = null;
    target.ll_request = null;
    target.ll_history = null;
    target.ll_mate = null;
    target.ll_notification = null;
    target.ll_share = null;
  }
}
