/*
 * Checks the payment request screen opened from ll_request. openPaymentRequest signs in and keeps
 * the amount field, the disabled number field and the method radio group. request fills the
 * amount, checks a method when asked, taps the request button and waits. The tests cover the
 * methods from the server, the order of the field checks, a pending request showing in the history
 * and an over-balance amount being refused. They also cover the help dialog, server errors,
 * rotation and an expired session.
 */
package net.dalteto.appzuri.videostatusking.fragments;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import net.dalteto.appzuri.videostatusking.R;
import net.dalteto.appzuri.videostatusking.ServerTest;
import net.dalteto.appzuri.videostatusking.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

public class PaymentFragmentTest extends ServerTest {
    /**
     * These fields are filled anew by openPaymentRequest before every test.
     */
    private MainActivity activity;
    private EditText amount;
    private EditText number;
    private RadioGroup methods;

    @Before
    public void openPaymentRequest() throws Exception {
        signIn();
        activity = openFromMenu(R.id.ll_request);
        amount = activity.findViewById(R.id.et_amount);
        number = activity.findViewById(R.id.et_payment_number);
        methods = activity.findViewById(R.id.rg_button);
    }

    /**
     * method is a radio button id, and any value of 0 or below leaves the group unchecked. The
     * validation test relies on that to send with no method chosen.
     */
    private void request(String amountText, int method) throws Exception {
        amount.setText(amountText);
        if (method > 0) {
            methods.check(method);
        }
        activity.findViewById(R.id.btn_request).performClick();
        waitForAnswer();
    }

    @Test
    public void methodsShowCapitalisedAndTheNumberIsTheStoredMobile() {
        // Three methods load with capitalised labels, and each button id is the method's id, so id
        // 2 is Bank.
        assertEquals(3, methods.getChildCount());
        assertEquals("Paytm", ((RadioButton) methods.getChildAt(0)).getText().toString());
        assertEquals("Bank", ((RadioButton) methods.getChildAt(1)).getText().toString());
        assertEquals(2, methods.getChildAt(1).getId());
        // The number field holds the stored mobile and is disabled.
        assertEquals("9876543210", number.getText().toString());
        assertFalse(number.isEnabled());
    }

    @Test
    public void eachCheckStopsTheRequestWithItsMessage() throws Exception {
        // Checks run in order: an empty amount, then the number (nine digits fails), then the
        // method. Each check stops the request with its own error, and fixing one clears that
        // error on the next tap.
        request("", 0);
        assertEquals(activity.getString(R.string.amount_message), amount.getError().toString());
        number.setText("987654321");
        request("50", 0);
        assertNull(amount.getError());
        assertEquals(activity.getString(R.string.userName_error), number.getError().toString());
        number.setText("9876543210");
        // The latest dialog is captured before the third tap. Afterwards the same dialog is still
        // the latest and is not showing, so a missing method opens no new dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        request("50", 0);
        assertNull(number.getError());
        waitForText(activity, "Please select Payment Method");
        assertEquals(progress, ShadowDialog.getLatestDialog());
        assertFalse(progress.isShowing());
    }

    @Test
    public void aGoodRequestIsPendingInTheHistory() throws Exception {
        // Method 1 is the first radio, Paytm, as the history row shows below.
        request("50", 1);
        waitForText(activity, "Your request for \u20b9 50 is pending");
        assertEquals("", amount.getText().toString());

        // Popping the back stack returns to the home menu, where the history card can be clicked.
        activity.getFragmentManager().popBackStackImmediate();
        activity.findViewById(R.id.ll_history).performClick();
        waitForAnswer();
        RecyclerView history = activity.findViewById(R.id.rv_contact);
        // Six rows: the five seeded ones plus the new request as row 0.
        assertEquals(6, history.getAdapter().getItemCount());
        TextView status = row(history, 0).findViewById(R.id.iv_history_status);
        assertEquals("Pending", status.getText().toString());
        assertEquals("\u20b9 50", text(row(history, 0), R.id.tv_history_amount));
        assertEquals("Paytm", text(row(history, 0), R.id.tv_history_method));
    }

    @Test
    public void anAmountOverTheBalanceIsRefused() throws Exception {
        // 88 is refused for the seed user's balance, while 50 in the previous test is accepted.
        request("88", 2);
        waitForText(activity, "The amount is more than your current balance");
    }

    @Test
    public void helpOpensADialogWithARowPerMethod() throws Exception {
        Dialog progress = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.btn_help).performClick();
        // The help dialog appears only after its request returns, so the test waits for a dialog
        // other than the one captured before.
        waitFor(() -> ShadowDialog.getLatestDialog() != progress);
        Dialog help = ShadowDialog.getLatestDialog();
        assertNotSame(progress, help);
        RecyclerView rows = help.findViewById(R.id.rv_help_details);
        assertEquals(3, rows.getAdapter().getItemCount());
        // Row 2 is the third method, Recharge, with the amount "20".
        assertEquals("Recharge", text(row(rows, 2), R.id.tv_req_method));
        assertEquals("20", text(row(rows, 2), R.id.tv_req_amount));
    }

    @Test
    public void serverErrorsKeepTheAmountAndLeaveNoMethodsOrHelp() throws Exception {
        // The server fails from here on, so the request gets the error and the amount stays "50".
        server.failWith(500);
        request("50", 1);
        waitForText(activity, activity.getString(R.string.connection_error));
        assertEquals("50", amount.getText().toString());

        Dialog progress = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.btn_help).performClick();
        waitForAnswer();
        // With the server failing, help opens no dialog, and the latest dialog is still the one
        // from before the tap.
        assertEquals(progress, ShadowDialog.getLatestDialog());

        activity.getFragmentManager().popBackStackImmediate();
        activity.findViewById(R.id.ll_request).performClick();
        waitForAnswer();
        // Reopening the screen while the server still fails leaves the method group empty.
        assertEquals(0, ((RadioGroup) activity.findViewById(R.id.rg_button)).getChildCount());
    }

    @Test
    public void turningWhileTheMethodsLoadShowsThemOnTheNewScreen() throws Throwable {
        RadioGroup turned = turnWhileOpening(R.id.ll_request).findViewById(R.id.rg_button);
        assertEquals(3, turned.getChildCount());
    }

    @Test
    public void anExpiredSessionShowsTheServersMessageAndNoHelp() throws Exception {
        signInAs("not-a-secret", "1");
        // The screen was opened in openPaymentRequest under the earlier sign-in, so it is reopened
        // to run as the new account.
        activity.getFragmentManager().popBackStackImmediate();
        activity.findViewById(R.id.ll_request).performClick();
        waitForAnswer();
        waitForText(activity, "Your session has expired, please sign in again");

        Dialog progress = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.btn_help).performClick();
        waitForAnswer();
        // An expired session also gets no help dialog.
        assertEquals(progress, ShadowDialog.getLatestDialog());
    }
}
