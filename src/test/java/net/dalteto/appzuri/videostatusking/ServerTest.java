package net.dalteto.appzuri.videostatusking;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import net.dalteto.appzuri.videostatusking.fragments.HomeFragment;
import net.dalteto.appzuri.videostatusking.manager.PreferenceManager;
import net.dalteto.appzuri.videostatusking.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against the backend's replacement, reached through the JVM's proxy settings,
 * with the seed data loaded afresh.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    /**
     * Static and created once per JVM, because the proxy properties point every later client at
     * its port.
     */
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            // Port 0 lets the system pick a free port, and getPort reports it.
            server = new BackendServer(0);
            // Only the http.* proxy properties are set, so only plain HTTP requests reach this
            // server.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        }
    }

    @Before
    public void loadSeed() throws Exception {
        // The seed is reloaded before each test so that data changed by an earlier test, such as a
        // wallet after a task, does not carry over.
        server.load();
        // Snackbar's manager is a process-wide singleton whose timeouts die with each test's main
        // looper, so a snackbar left by an earlier test would hold back every later one.
        Field manager = Class.forName("android.support.design.widget.SnackbarManager").getDeclaredField("sSnackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    /** The next test's app starts before its @Before, so server and network must work again first. */
    @After
    public void serverWorksAgain() {
        server.failWith(0);
        // Undoes the closed port that goOffline may have put in place.
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    /** Cuts the app off from the server, as a phone that is offline: a closed port refuses it. */
    protected static void goOffline() throws IOException {
        // Takes a free loopback port and closes it when the try ends, leaving a port that refuses
        // connections.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        // Pooled connections would otherwise keep reaching the server after the proxy port
        // changes.
        client().connectionPool().evictAll();
    }

    private static OkHttpClient client() {
        // The app's own OkHttp client, so the eviction and dispatcher counts here are those of the
        // app's calls.
        return (OkHttpClient) App.getInstance().retrofit.callFactory();
    }

    /** Stores what sign-in stores for the seed's first user, Asha. */
    protected static void signIn() {
        // The secret and user id must match the seed's first user for the server to accept calls.
        // The other values only fill the stored profile.
        signInAs("a7c1e9f04b2d", "1");
        PreferenceManager manager = PreferenceManager.getInstance();
        manager.setMobileNumber("9876543210");
        manager.setReferralCode("ASHA10");
        manager.setUserName("Asha Verma");
        manager.setEmail("asha@example.com");
    }

    protected static void signInAs(String secret, String userId) {
        PreferenceManager.getInstance().setSecreteCode(secret);
        PreferenceManager.getInstance().setUserId(userId);
    }

    /** Opens the menu and taps a card, waiting for the screen's answer. */
    protected static MainActivity openFromMenu(int card) throws Exception {
        // setup creates, starts, resumes and shows the activity, so the menu is laid out and can
        // be clicked.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(card).performClick();
        waitForAnswer();
        return activity;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // A condition never met fails with "timed out" after 10000 ms instead of hanging. A
        // condition met on the last pass still passes.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The pause gives the network threads time to answer between looper passes.
            Thread.sleep(20);
        }
    }

    /** Does what a user does while the server holds its answers, then lets every answer arrive. */
    protected static void whileServerHolds(ThrowingRunnable action) throws Throwable {
        synchronized (server) {
            action.run();
        }
        // Once the action ends, waits until the app's client has no running or queued call.
        Dispatcher dispatcher = client().dispatcher();
        waitFor(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
        // Callbacks are posted to the main looper after a call ends, so one more idle delivers the
        // last of them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a card of the menu and turns the device before its screen's answer arrives. */
    protected static MainActivity turnWhileOpening(int card) throws Throwable {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        whileServerHolds(() -> {
            controller.get().findViewById(card).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Rebuilds the activity as a configuration change does, while the answer is still
            // held, so the answer reaches the rebuilt screen.
            controller.recreate();
        });
        return controller.get();
    }

    /** Signs in and taps a card of the menu while the server fails; its screen must say so. */
    protected static void openWhileServerFails(int card) throws Exception {
        signIn();
        server.failWith(500);
        MainActivity activity = openFromMenu(card);
        waitForText(activity, activity.getString(R.string.connection_error));
    }

    /** Pulls the screen's list down while the server fails, then offline: both must end the spinner. */
    protected static void reloadWhileFailing(MainActivity activity) throws Exception {
        SwipeRefreshLayout layout = activity.findViewById(R.id.sf_layout);
        server.failWith(500);
        // refresh waits for the spinner to stop, so a spinner that never stops ends in a time-out.
        refresh(layout);
        waitForText(activity, activity.getString(R.string.connection_error));
        goOffline();
        // The second reload meets a refused connection instead of a 500 status.
        refresh(layout);
    }

    /** Pulls the screen's list down and goes back to the menu before the reload's answer arrives. */
    protected static void leaveWhileReloading(MainActivity activity) throws Throwable {
        whileServerHolds(() -> {
            pull(activity.findViewById(R.id.sf_layout));
            // Goes back while the answer is held, so the answer reaches a fragment that is no
            // longer shown. Idling a second also runs delayed posts.
            activity.getFragmentManager().popBackStackImmediate();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        });
        assertEquals(HomeFragment.class, activity.getFragmentManager().findFragmentById(R.id.fragment_container).getClass());
    }

    /** Waits until a text, such as a snackbar's, shows on an activity's screen. */
    protected static void waitForText(Activity activity, String text) throws Exception {
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains(text));
    }

    /** Waits until the latest dialog, a screen's progress dialog, is gone. */
    protected static void waitForAnswer() throws Exception {
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // No dialog at all also counts as answered.
            return dialog == null || !dialog.isShowing();
        });
    }

    /** Pulls a swipe layout down as a user does, and waits until the reload has answered. */
    protected static void refresh(SwipeRefreshLayout layout) throws Exception {
        pull(layout);
        waitFor(() -> !layout.isRefreshing());
    }

    /** Pulls a swipe layout down as a user does. */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        // Read by reflection, since SwipeRefreshLayout has no getter for its listener. This ties
        // the helper to that private field's name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is set first, as a drag would, so the screen's handler is the one that must
        // clear it.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The row at a position of a list, laid out tall enough to hold every row. */
    protected static View row(RecyclerView list, int position) {
        // A fixed 480 by 4000 size lays out every row of the seed lists. A row not laid out has no
        // holder, and itemView would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the TextView with that id under a view. */
    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The texts of the shown views under root, in layout order; an empty field gives its hint. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // A hidden or gone view is skipped together with everything under it.
        if (root.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (root instanceof TextView) {
            TextView view = (TextView) root;
            // An empty field shows its hint on screen, so the hint counts as its text.
            CharSequence text = view instanceof EditText && view.length() == 0 ? view.getHint() : view.getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}
