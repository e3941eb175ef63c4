/*
 * Connects a chat message holder to its eight views and releases them. The constructor looks up
 * each view by id in the row view, checks its type and assigns it to the matching holder field. If
 * any id is missing or names another view type, the lookup throws. unbind clears all eight fields
 * and throws if it is called a second time.
 */
package net.dalteto.appzuri.videostatusking.appadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.dalteto.appzuri.videostatusking.R;

public class ContactAdapter$ContactHolder_ViewBinding implements Unbinder {
  private ContactAdapter.ContactHolder target;

  @UiThread
  public ContactAdapter$ContactHolder_ViewBinding(ContactAdapter.ContactHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.btn_contact_sender_header = Utils.findRequiredViewAsType(source, R.id.btn_contact_sender_header, "field 'btn_contact_sender_header'", Button.class);
    target.btn_contact_receiver_header = Utils.findRequiredViewAsType(source, R.id.btn_contact_receiver_header, "field 'btn_contact_receiver_header'", Button.class);
    target.chat_left = Utils.findRequiredViewAsType(source, R.id.chat_left, "field 'chat_left'", FrameLayout.class);
    target.chat_right = Utils.findRequiredViewAsType(source, R.id.chat_right, "field 'chat_right'", FrameLayout.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.tv_admin = Utils.findRequiredViewAsType(source, R.id.tv_admin, "field 'tv_admin'", TextView.class);
    target.tv_user_time = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'tv_user_time'", TextView.class);
    target.tv_admin_time = Utils.findRequiredViewAsType(source, R.id.tv_admin_time, "field 'tv_admin_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactAdapter.ContactHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the check above instead of
    // nulling the fields again.
    this.target = null;

    target.btn_contact_sender_header = null;
    target.btn_contact_receiver_header = null;
    target.chat_left = null;
    target.chat_right = null;
    target.tv_user = null;
    target.tv_admin = null;
    target.tv_user_time = null;
    target.tv_admin_time = null;
  }
}
