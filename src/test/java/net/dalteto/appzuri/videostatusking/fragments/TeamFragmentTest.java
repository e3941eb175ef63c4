/*
 * Checks the team screen from ll_mate: it shows the member count "2" for the seed user, the
 * connection error when the server fails, and the same count after a rotation while loading.
 */
package net.dalteto.appzuri.videostatusking.fragments;

import android.widget.TextView;

import net.dalteto.appzuri.videostatusking.R;
import net.dalteto.appzuri.videostatusking.ServerTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TeamFragmentTest extends ServerTest {

    @Test
    public void showsHowManySignedUpWithTheUsersCode() throws Exception {
        signIn();
        TextView members = openFromMenu(R.id.ll_mate).findViewById(R.id.team_members);
        // The count is shown as plain text.
        assertEquals("2", members.getText().toString());
    }

    @Test
    public void aServerErrorShowsTheConnectionError() throws Exception {
        openWhileServerFails(R.id.ll_mate);
    }

    @Test
    public void turningWhileTheTeamLoadsShowsItOnTheNewScreen() throws Throwable {
        signIn();
        TextView members = turnWhileOpening(R.id.ll_mate).findViewById(R.id.team_members);
        assertEquals("2", members.getText().toString());
    }
}
