/*
 * Checks that each of the seven home cards opens its fragment in fragment_container and that
 * popping the back stack returns to HomeFragment. The cards and screens arrays pair by index, so a
 * new card needs an entry at the same place in both.
 */
package net.dalteto.appzuri.videostatusking.ui;

import android.app.Fragment;

import net.dalteto.appzuri.videostatusking.R;
import net.dalteto.appzuri.videostatusking.ServerTest;
import net.dalteto.appzuri.videostatusking.fragments.BalanceFragment;
import net.dalteto.appzuri.videostatusking.fragments.HelpFragment;
import net.dalteto.appzuri.videostatusking.fragments.HistoryFragment;
import net.dalteto.appzuri.videostatusking.fragments.HomeFragment;
import net.dalteto.appzuri.videostatusking.fragments.JobFragment;
import net.dalteto.appzuri.videostatusking.fragments.PaymentFragment;
import net.dalteto.appzuri.videostatusking.fragments.ShareFragment;
import net.dalteto.appzuri.videostatusking.fragments.TeamFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class MainActivityTest extends ServerTest {

    @Test
    public void eachHomeCardOpensItsScreen() throws Exception {
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(HomeFragment.class, current(activity).getClass());
        int[] cards = {R.id.ll_notification, R.id.ll_play, R.id.ll_rewards, R.id.ll_request,
                R.id.ll_history, R.id.ll_mate, R.id.ll_share};
        Class<?>[] screens = {HelpFragment.class, JobFragment.class, BalanceFragment.class,
                PaymentFragment.class, HistoryFragment.class, TeamFragment.class, ShareFragment.class};
        for (int i = 0; i < cards.length; i++) {
            activity.findViewById(cards[i]).performClick();
            // Waiting after each click lets screens that load data settle before the current
            // fragment is checked.
            waitForAnswer();
            assertEquals(screens[i], current(activity).getClass());
            // popBackStackImmediate pops synchronously, so HomeFragment is current before the next
            // card is clicked.
            activity.getFragmentManager().popBackStackImmediate();
            assertEquals(HomeFragment.class, current(activity).getClass());
        }
    }

    /**
     * Returns the fragment currently placed in fragment_container.
     */
    private static Fragment current(MainActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
