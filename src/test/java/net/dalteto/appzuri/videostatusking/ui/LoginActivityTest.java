/*
 * Checks the sign-in screen. openFromLauncher starts MainActivity, which finishes at once, and
 * builds LoginActivity from the intent it launched. One test signs in after granting
 * READ_PHONE_STATE, which stores the user's details in PreferenceManager and opens MainActivity.
 * The others cover a wrong password, empty fields refused before any request or permission prompt,
 * and a server error.
 */
package net.dalteto.appzuri.videostatusking.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.EditText;

import net.dalteto.appzuri.videostatusking.R;
import net.dalteto.appzuri.videostatusking.ServerTest;
import net.dalteto.appzuri.videostatusking.manager.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends ServerTest {
    private LoginActivity activity;

    @Before
    public void openFromLauncher() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity finishing right away means no one is signed in, and its next started
        // activity is the login intent.
        assertTrue(main.isFinishing());
        activity = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Fills both fields and taps login. Callers check errors, permission requests and dialogs
     * afterwards.
     */
    private void type(String mobile, String password) {
        ((EditText) activity.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void signInAfterThePermissionOpensTheMenuAndStoresTheUser() throws Exception {
        type("9876543210", "asha123");
        // The first tap asks for READ_PHONE_STATE. Robolectric does not answer the request, so the
        // test grants the permission and calls onRequestPermissionsResult with the same request
        // code.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // A successful sign-in finishes LoginActivity and starts MainActivity.
        waitFor(activity::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        PreferenceManager manager = PreferenceManager.getInstance();
        // Each field the server returned for the seed user is stored.
        assertEquals("a7c1e9f04b2d", manager.getSecreteCode());
        assertEquals("1", manager.getUserId());
        assertEquals("9876543210", manager.getMobileNumber());
        assertEquals("ASHA10", manager.getReferralCode());
        assertEquals("Asha Verma", manager.getUserName());
        assertEquals("asha@example.com", manager.getEmail());
    }

    @Test
    public void wrongPasswordStaysWithTheServersMessage() throws Exception {
        // Granting the permission in advance lets the tap go to the request without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        type("9876543210", "wrong");
        waitForAnswer();
        assertNotNull(ShadowDialog.getLatestDialog());
        waitForText(activity, "Wrong mobile number or password");
        assertFalse(activity.isFinishing());
        // After the failed sign-in the stored secret still reads "Invalid".
        assertEquals("Invalid", PreferenceManager.getInstance().getSecreteCode());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        // An empty mobile gets field_required. Filling it in and leaving the password empty clears
        // that error and sets one on the password field instead.
        type("", "asha123");
        EditText mobile = activity.findViewById(R.id.et_mobile);
        assertEquals(activity.getString(R.string.field_required), mobile.getError().toString());
        type("9876543210", "");
        assertNull(mobile.getError());
        assertNotNull(((EditText) activity.findViewById(R.id.et_password)).getError());
        // Neither tap asked for the permission or opened a dialog, so the field checks run before
        // both.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aServerErrorShowsTheConnectionError() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server.failWith(500);
        type("9876543210", "asha123");
        waitForText(activity, activity.getString(R.string.connection_error));
        // The screen stays open so the user can try again.
        assertFalse(activity.isFinishing());
    }
}
