/*
 * Checks what App's start-up stores. Every start saves the app-wide ad units; a signed-in start
 * also saves the user's ad units and unread counts; a failing server leaves them unset and shows a
 * toast. These tests treat "0" as the value of an ad unit that has not been stored.
 */
package net.dalteto.appzuri.videostatusking;

import net.dalteto.appzuri.videostatusking.manager.PreferenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AppTest extends ServerTest {

    @Test
    public void startStoresTheAppAdUnits() throws Exception {
        PreferenceManager manager = PreferenceManager.getInstance();
        // Robolectric creates the app before the test body runs, so the test only waits for the
        // start-up request to land.
        waitFor(() -> !manager.getAppBannerId().equals("0"));
        assertEquals("app-banner-101", manager.getAppBannerId());
        assertEquals("app-interstitial-102", manager.getAppInterstitialId());
        assertEquals("0", manager.getBannerId());
    }

    @Test
    public void signedInStartStoresTheUsersAdUnitsAndCounts() throws Exception {
        signIn();
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        PreferenceManager manager = PreferenceManager.getInstance();
        waitFor(() -> !manager.getBannerId().equals("0"));
        assertEquals("user-banner-201", manager.getBannerId());
        assertEquals("user-interstitial-202", manager.getInterstitialId());
        assertEquals("0", manager.getVideoAdId());
        assertEquals(1, App.unreadMessage);
        assertEquals(1, App.today_news);
    }

    @Test
    public void aServerErrorAtStartLeavesTheAdUnitsUnsetAndSaysSo() throws Throwable {
        signIn();
        server.failWith(500);
        // Holding the server keeps the 500 answer back until onCreate has returned. Every answer
        // is then let through before the checks run.
        whileServerHolds(((App) RuntimeEnvironment.getApplication())::onCreate);
        assertEquals("0", PreferenceManager.getInstance().getBannerId());
        assertTrue(ShadowToast.showedToast("Ads failed to Loaded"));
    }
}
