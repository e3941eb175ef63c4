/*
 * Binds the pager adapter's tv_quote field to the text view with id tv_quotes in a page view and
 * clears it on unbind. Because the field name and the view id differ, the error message names the
 * field, and a second unbind throws.
 */
package net.dalteto.appzuri.videostatusking.appadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.dalteto.appzuri.videostatusking.R;

public class ImagePagerAdapter_ViewBinding implements Unbinder {
  private ImagePagerAdapter target;

  @UiThread
  public ImagePagerAdapter_ViewBinding(ImagePagerAdapter target, View source) {
    this.target = target;

    target.tv_quote = Utils.findRequiredViewAsType(source, R.id.tv_quotes, "field 'tv_quote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePagerAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_quote = null;
  }
}
