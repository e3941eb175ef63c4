/*
 * Checks the share screen from ll_share. Copy puts the seed user's stored referral code ASHA10 on
 * the clipboard, and share starts a chooser whose wrapped intent's text contains "Refer code
 * ASHA10".
 */
package net.dalteto.appzuri.videostatusking.fragments;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import net.dalteto.appzuri.videostatusking.R;
import net.dalteto.appzuri.videostatusking.ServerTest;
import net.dalteto.appzuri.videostatusking.ui.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareFragmentTest extends ServerTest {

    @Test
    public void copyAndShareHandOnTheStoredReferralCode() throws Exception {
        signIn();
        MainActivity activity = openFromMenu(R.id.ll_share);
        activity.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ASHA10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.btn_share).performClick();
        // The share button launches a chooser, so the text is in the Intent under EXTRA_INTENT,
        // not on the chooser itself.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Refer code ASHA10"));
    }
}
