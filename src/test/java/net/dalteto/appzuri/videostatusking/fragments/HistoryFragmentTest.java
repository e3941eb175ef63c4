/*
 * Checks the history screen opened from ll_history. Five seeded rows each show a status icon and
 * background drawn from the images table. Rows show or hide a hint, and tapping a status pops up a
 * tooltip with its title. A failed reload keeps the rows, and leaving during a reload returns to
 * the menu.
 */
package net.dalteto.appzuri.videostatusking.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.dalteto.appzuri.videostatusking.R;
import net.dalteto.appzuri.videostatusking.ServerTest;
import net.dalteto.appzuri.videostatusking.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HistoryFragmentTest extends ServerTest {

    @Test
    public void rowsShowTheStatusImagesAndATapShowsTheTitle() throws Exception {
        signIn();
        RecyclerView history = openFromMenu(R.id.ll_history).findViewById(R.id.rv_contact);
        // Each pair is {status icon, background} for the row at the same index. The table length
        // is also the expected row count, so a new seeded row needs a pair here.
        int[][] images = {{R.drawable.ic_panding, R.drawable.ic_panding_bg}, {R.drawable.ic_refund, R.drawable.ic_refund_bg},
                {R.drawable.ic_suspecious, R.drawable.ic_suspecious_bg}, {R.drawable.ic_hold, R.drawable.ic_hold_bg},
                {R.drawable.ic_success, R.drawable.ic_success_bg}};
        assertEquals(images.length, history.getAdapter().getItemCount());
        for (int i = 0; i < images.length; i++) {
            View row = row(history, i);
            // getCreatedFromResId gives the resource id a drawable was loaded from, which shows
            // which image the adapter chose for that row.
            assertEquals(images[i][0], shadowOf(((ImageView) row.findViewById(R.id.iv_history_status_icon)).getDrawable()).getCreatedFromResId());
            assertEquals(images[i][1], shadowOf(((ImageView) row.findViewById(R.id.iv_history_bg)).getDrawable()).getCreatedFromResId());
        }
        // Row 0 hides its hint block, while row 1 shows the hint text sent by the server.
        assertEquals(View.GONE, row(history, 0).findViewById(R.id.history_hint).getVisibility());
        assertEquals("The number could not be recharged", text(row(history, 1), R.id.tv_hint));

        row(history, 3).findViewById(R.id.iv_history_status).performClick();
        // The tooltip is read as the application's latest popup window, so it must be the most
        // recent popup shown.
        PopupWindow tooltip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tooltip.isShowing());
        assertEquals("On hold", ((TextView) tooltip.getContentView()).getText().toString());
    }

    @Test
    public void failedReloadsStopTheSpinnerAndKeepTheRows() throws Exception {
        signIn();
        MainActivity activity = openFromMenu(R.id.ll_history);
        reloadWhileFailing(activity);
        // Five matches the length of the images table in the first test.
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.rv_contact)).getAdapter().getItemCount());
    }

    @Test
    public void leavingWhileTheRowsReloadGoesBackToTheMenu() throws Throwable {
        signIn();
        MainActivity activity = openFromMenu(R.id.ll_history);
        leaveWhileReloading(activity);
    }
}
