/*
 * Checks the wallet screen against the seed data. It covers the five figures, how doing a task
 * changes them, and that a refused secret shows the server's message. It also checks that a
 * failing server, and a rotation while the wallet loads, are handled.
 */
package net.dalteto.appzuri.videostatusking.fragments;

import android.widget.TextView;

import net.dalteto.appzuri.videostatusking.R;
import net.dalteto.appzuri.videostatusking.ServerTest;
import net.dalteto.appzuri.videostatusking.ui.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BalanceFragmentTest extends ServerTest {

    /**
     * Returns the figure exactly as shown, currency sign included.
     */
    private static String figure(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void walletShowsTheServersFiguresAndChangesAfterATask() throws Exception {
        signIn();
        MainActivity activity = openFromMenu(R.id.ll_rewards);
        assertEquals("\u20b9 132", figure(activity, R.id.tv_total_balance));
        assertEquals("\u20b9 87", figure(activity, R.id.tv_current_balance));
        assertEquals("\u20b9 12", figure(activity, R.id.tv_reffrel_balance));
        assertEquals("\u20b9 20", figure(activity, R.id.tv_paid_balance));
        assertEquals("\u20b9 25", figure(activity, R.id.tv_request_balance));

        // Goes back to the menu and into the task list, does one task, then returns to the wallet.
        activity.getFragmentManager().popBackStackImmediate();
        activity.findViewById(R.id.ll_play).performClick();
        waitForAnswer();
        JobFragmentTest.doTask(JobFragmentTest.start(activity));
        activity.getFragmentManager().popBackStackImmediate();
        activity.findViewById(R.id.ll_rewards).performClick();
        waitForAnswer();
        // 132 becomes 134 and 87 becomes 89, so one task adds 2 to both the total and the current
        // balance.
        assertEquals("\u20b9 134", figure(activity, R.id.tv_total_balance));
        assertEquals("\u20b9 89", figure(activity, R.id.tv_current_balance));
    }

    @Test
    public void aWrongSecretShowsTheServersMessage() throws Exception {
        signInAs("not-a-secret", "1");
        MainActivity activity = openFromMenu(R.id.ll_rewards);
        waitForText(activity, "Your session has expired, please sign in again");
        // The empty text shows that no figure is filled in when the server refuses the secret.
        assertEquals("", figure(activity, R.id.tv_total_balance));
    }

    @Test
    public void aServerErrorShowsTheConnectionError() throws Exception {
        openWhileServerFails(R.id.ll_rewards);
    }

    @Test
    public void turningWhileTheWalletLoadsShowsItOnTheNewScreen() throws Throwable {
        signIn();
        // The screen rebuilt by the rotation still receives the figures once the held answer
        // arrives.
        assertEquals("\u20b9 132", figure(turnWhileOpening(R.id.ll_rewards), R.id.tv_total_balance));
    }
}
