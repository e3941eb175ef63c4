/*
 * Checks the news screen opened from the ll_notification card, which reuses the rv_contact list
 * id. It covers the two server items and their fields, a swipe reload that installs a new adapter,
 * a failed reload that keeps the list, and a rotation while loading. It also checks that
 * Utils.getMilisecond returns 0 for a time string in a form it does not read.
 */
package net.dalteto.appzuri.videostatusking.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import net.dalteto.appzuri.videostatusking.R;
import net.dalteto.appzuri.videostatusking.ServerTest;
import net.dalteto.appzuri.videostatusking.manager.Utils;
import net.dalteto.appzuri.videostatusking.ui.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

public class HelpFragmentTest extends ServerTest {

    @Test
    public void newsListShowsTheServersItemsAndReloadsOnSwipe() throws Exception {
        signIn();
        MainActivity activity = openFromMenu(R.id.ll_notification);
        RecyclerView news = activity.findViewById(R.id.rv_contact);
        assertEquals(2, news.getAdapter().getItemCount());
        assertEquals("New tasks every day", text(row(news, 0), R.id.tv_news_title));
        assertEquals("Seven new tasks are waiting for you today.", text(row(news, 0), R.id.tv_news_message));
        assertEquals("Faster payouts", text(row(news, 1), R.id.tv_news_title));
        // Only the presence of the formatted time is checked, not its exact text.
        assertFalse(text(row(news, 1), R.id.tv_news_time).isEmpty());

        RecyclerView.Adapter before = news.getAdapter();
        refresh((SwipeRefreshLayout) activity.findViewById(R.id.sf_layout));
        assertNotSame(before, news.getAdapter());
        assertEquals(2, news.getAdapter().getItemCount());
    }

    @Test
    public void failedReloadsStopTheSpinnerAndKeepTheNews() throws Exception {
        signIn();
        MainActivity activity = openFromMenu(R.id.ll_notification);
        reloadWhileFailing(activity);
        // The two items from the first load remain after reloadWhileFailing.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_contact)).getAdapter().getItemCount());
    }

    @Test
    public void turningWhileTheNewsLoadsShowsItOnTheNewScreen() throws Throwable {
        signIn();
        // turnWhileOpening returns the activity shown after the turn, and its list must already be
        // filled.
        RecyclerView news = turnWhileOpening(R.id.ll_notification).findViewById(R.id.rv_contact);
        assertEquals(2, news.getAdapter().getItemCount());
    }

    @Test
    public void aTimeInAnotherFormReadsAsZero() {
        // The test passes only if no exception is thrown, so an unreadable string gives 0 rather
        // than throwing.
        assertEquals(0, Utils.getMilisecond("05/03/2024 10:00"));
    }
}
