/*
 * Binds the team count TextView of a TeamFragment by id and clears it in unbind; a second unbind
 * throws.
 */
package net.dalteto.appzuri.videostatusking.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.dalteto.appzuri.videostatusking.R;

public class TeamFragment_ViewBinding implements Unbinder {
  private TeamFragment target;

  @UiThread
  public TeamFragment_ViewBinding(TeamFragment target, View source) {
    this.target = target;

    // Throws if team_members is missing under source or is not a TextView; the quoted text names
    // the field in that message.
    target.team_members = Utils.findRequiredViewAsType(source, R.id.team_members, "field 'team_members'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.team_members = null;
  }
}
