/*
 * Links JobFragment to its layout. The constructor looks up the three ad containers, the task grid
 * and the start button by id in the inflated view and stores them in the fragment, and unbind
 * nulls those five fields again. JobFragment gets it from ButterKnife.bind and calls unbind in its
 * onDestroy.
 */
package net.dalteto.appzuri.videostatusking.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.dalteto.appzuri.videostatusking.R;

@SuppressWarnings("ALL")
public class JobFragment_ViewBinding implements Unbinder {
  private JobFragment target;

  @UiThread
  public JobFragment_ViewBinding(JobFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw, with the field's name in
    // the message.
    target.adViewtop = Utils.findRequiredViewAsType(source, R.id.adViewtop, "field 'adViewtop'", FrameLayout.class);
    target.adViewbottom = Utils.findRequiredViewAsType(source, R.id.adViewbottom, "field 'adViewbottom'", FrameLayout.class);
    target.adViewcenter = Utils.findRequiredViewAsType(source, R.id.adViewcenter, "field 'adViewcenter'", FrameLayout.class);
    target.rl_listCategory = Utils.findRequiredViewAsType(source, R.id.rl_listCategory, "field 'rl_listCategory'", RecyclerView.class);
    target.task_start = Utils.findRequiredViewAsType(source, R.id.task_start, "field 'task_start'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adViewtop = null;
    target.adViewbottom = null;
    target.adViewcenter = null;
    target.rl_listCategory = null;
    target.task_start = null;
  }
}
