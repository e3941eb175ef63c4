/*
 * Binds the task_view field of a task row holder to its ImageView and clears it again. The lookup
 * throws if the id is missing or is not an ImageView. unbind throws if it is called twice, since
 * target is nulled on the first call.
 */
package net.dalteto.appzuri.videostatusking.appadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.dalteto.appzuri.videostatusking.R;

public class TaskAdapter$TaskHolder_ViewBinding implements Unbinder {
  private TaskAdapter.TaskHolder target;

  @UiThread
  public TaskAdapter$TaskHolder_ViewBinding(TaskAdapter.TaskHolder target, View source) {
    this.target = target;

    target.task_view = Utils.findRequiredViewAsType(source, R.id.task_view, "field 'task_view'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskAdapter.TaskHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.task_view = null;
  }
}
