/*
 * Connects a category row holder to the views in its layout and later releases them. The
 * constructor looks up iv_category and rl_view in the given row view and stores them in the
 * holder, and unbind clears them and can run only once.
 */
package net.dalteto.appzuri.videostatusking.appadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.dalteto.appzuri.videostatusking.R;

public class CategoryAdapter$CategotyHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.CategotyHolder target;

  @UiThread
  public CategoryAdapter$CategotyHolder_ViewBinding(CategoryAdapter.CategotyHolder target,
      View source) {
    this.target = target;

    target.iv_category = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'iv_category'", ImageView.class);
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapter.CategotyHolder target = this.target;
    // A second unbind finds target already null and throws here, so each binding is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_category = null;
    target.rl_view = null;
  }
}
