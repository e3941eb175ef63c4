/*
 * Binds the single RecyclerView of a TaskListFragment by id and clears it in unbind, which throws
 * if called a second time.
 */
package net.dalteto.appzuri.videostatusking.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.dalteto.appzuri.videostatusking.R;

public class TaskListFragment_ViewBinding implements Unbinder {
  private TaskListFragment target;

  @UiThread
  public TaskListFragment_ViewBinding(TaskListFragment target, View source) {
    this.target = target;

    // Throws if rl_listCategory is absent under source or is not a RecyclerView.
    target.rl_listCategory = Utils.findRequiredViewAsType(source, R.id.rl_listCategory, "field 'rl_listCategory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_listCategory = null;
  }
}
