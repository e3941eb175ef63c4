/*
 * Drives the support chat screen inside MainActivity against the server set up by ServerTest. Each
 * test reaches the chat through openChat. openChat signs in first, so the menu action runs as the
 * seed user, and it waits for the answer before any row is read. The tests cover the loaded
 * history, sending, a swipe reload, a server error, a failed reload and leaving during a reload.
 * The first test sets the static App.unreadMessage beforehand and checks that opening the chat
 * resets it.
 */
package net.dalteto.appzuri.videostatusking.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import net.dalteto.appzuri.videostatusking.App;
import net.dalteto.appzuri.videostatusking.R;
import net.dalteto.appzuri.videostatusking.ServerTest;
import net.dalteto.appzuri.videostatusking.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactFragmentTest extends ServerTest {

    /** Opens the support chat from the options menu, as the signed-in seed user. */
    private static MainActivity openChat() throws Exception {
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // clickMenuItem returns whether the support item was handled, so the test fails here if
        // the options menu lacks it.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_support));
        waitForAnswer();
        return activity;
    }

    @Test
    public void chatOpensFromTheMenuShowsHistorySendsAndReloads() throws Exception {
        // Starting at 1 rather than 0 makes the later check for 0 prove that opening the chat
        // cleared the counter.
        App.unreadMessage = 1;
        MainActivity activity = openChat();
        assertEquals(ContactFragment.class, activity.getFragmentManager().findFragmentById(R.id.fragment_container).getClass());
        assertEquals(0, App.unreadMessage);

        RecyclerView chat = activity.findViewById(R.id.rv_contact);
        // The seed history holds two messages: row 0 from the user shows chat_left and hides
        // chat_right, and row 1 from support shows the reverse.
        assertEquals(2, chat.getAdapter().getItemCount());
        View mine = row(chat, 0);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.chat_left).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.chat_right).getVisibility());
        assertEquals("When is my payout paid?", text(mine, R.id.tv_user));
        assertEquals("A", text(mine, R.id.btn_contact_sender_header));
        View support = row(chat, 1);
        assertEquals(View.VISIBLE, support.findViewById(R.id.chat_right).getVisibility());
        assertEquals(View.GONE, support.findViewById(R.id.chat_left).getVisibility());
        assertEquals("Payouts are paid within two working days.", text(support, R.id.tv_admin));

        EditText message = activity.findViewById(R.id.et_contact);
        // Tapping send with an empty field only sets this error on the EditText, so the list stays
        // at two rows.
        activity.findViewById(R.id.iv_send).performClick();
        assertEquals("Please Enter message", message.getError().toString());

        message.setText("Is my request paid?");
        activity.findViewById(R.id.iv_send).performClick();
        // The wait is on the item count rather than a fixed time: the third row appears only after
        // the server accepts the message, and the field is cleared then.
        waitFor(() -> chat.getAdapter().getItemCount() == 3);
        assertEquals("Message sent Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Is my request paid?", text(row(chat, 2), R.id.tv_user));
        assertEquals("", message.getText().toString());

        // A reload installs a new adapter, so comparing against the old one detects it. A count of
        // 3 shows that the sent message came back from the server.
        RecyclerView.Adapter before = chat.getAdapter();
        refresh((SwipeRefreshLayout) activity.findViewById(R.id.sf_layout));
        assertNotSame(before, chat.getAdapter());
        assertEquals(3, chat.getAdapter().getItemCount());
    }

    @Test
    public void serverErrorsAndGoingOfflineKeepTheMessageAndStopTheSpinner() throws Exception {
        MainActivity activity = openChat();
        // The failure is set before sending, so the send itself gets the 500 and the text stays in
        // the field for another try.
        server.failWith(500);
        EditText message = activity.findViewById(R.id.et_contact);
        message.setText("Is my request paid?");
        activity.findViewById(R.id.iv_send).performClick();
        waitForText(activity, activity.getString(R.string.connection_error));
        assertEquals("Is my request paid?", message.getText().toString());
        reloadWhileFailing(activity);
        // The two rows from the first load are still there after the failed reload.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_contact)).getAdapter().getItemCount());
    }

    @Test
    public void leavingWhileTheChatReloadsGoesBackToTheMenu() throws Throwable {
        MainActivity activity = openChat();
        leaveWhileReloading(activity);
    }
}
