/*
 * Wires HistoryFragment's fields to views in its layout and clears them again. The constructor
 * looks each view up under source and stores it on the fragment, so binding must happen before the
 * fields are used, and unbind may run only once.
 */
package net.dalteto.appzuri.videostatusking.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.dalteto.appzuri.videostatusking.R;

/**
 * Binds HistoryFragment's swipe layout and payment list.
 */
public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  @UiThread
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    // If a view is missing or has another type, the lookup throws with the quoted field
    // description. The list field is taken from the layout id rv_contact.
    target.sf_layout = Utils.findRequiredViewAsType(source, R.id.sf_layout, "field 'sf_layout'", SwipeRefreshLayout.class);
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rv_history'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sf_layout = null;
    target.rv_history = null;
  }
}
