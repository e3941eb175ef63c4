/*
 * Copies the three views of a team row into a TeamHolder's fields and clears them again on unbind.
 * The constructor looks up each view by id inside the given row view. ButterKnife's required
 * lookup throws if a view is missing or has another type. Unbind drops the target reference first,
 * so a second call throws instead of nulling the fields again.
 */
package net.dalteto.appzuri.videostatusking.appadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.dalteto.appzuri.videostatusking.R;

public class TeamAdapter$TeamHolder_ViewBinding implements Unbinder {
  private TeamAdapter.TeamHolder target;

  @UiThread
  public TeamAdapter$TeamHolder_ViewBinding(TeamAdapter.TeamHolder target, View source) {
    this.target = target;

    // The string argument names the field in the error message when this lookup fails.
    target.tv_team_name = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tv_team_name'", TextView.class);
    target.tv_team_total = Utils.findRequiredViewAsType(source, R.id.tv_team_total, "field 'tv_team_total'", TextView.class);
    target.ll_team_bg = Utils.findRequiredViewAsType(source, R.id.ll_team_bg, "field 'll_team_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamAdapter.TeamHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_team_name = null;
    target.tv_team_total = null;
    target.ll_team_bg = null;
  }
}
