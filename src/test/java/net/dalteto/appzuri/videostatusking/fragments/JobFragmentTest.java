/*
 * Exercises the task grid opened from ll_play and the TaskActivity it launches. start taps the
 * start button and returns the Intent aimed at TaskActivity, whose "data" extra is a Data holding
 * the chosen task's index. doTask builds TaskActivity from such an Intent, taps done and waits for
 * it to finish. The tests check the grid icons per task state and that doing a task moves the next
 * choice from index "3" to "4". They also cover the all-done and expired-session states, server
 * failures and a rotation while loading.
 */
package net.dalteto.appzuri.videostatusking.fragments;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import net.dalteto.appzuri.videostatusking.R;
import net.dalteto.appzuri.videostatusking.ServerTest;
import net.dalteto.appzuri.videostatusking.models.Data;
import net.dalteto.appzuri.videostatusking.ui.MainActivity;
import net.dalteto.appzuri.videostatusking.ui.TaskActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JobFragmentTest extends ServerTest {

    /** Taps the start button and returns the task it hands to TaskActivity. */
    static Intent start(MainActivity activity) {
        activity.findViewById(R.id.task_start).performClick();
        // getNextStartedActivity takes the next recorded launch off the queue, so each call to
        // start reads its own launch.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Does the task in TaskActivity and waits until it closes. */
    static void doTask(Intent intent) throws Exception {
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class, intent).setup().get();
        task.findViewById(R.id.btn_task_done).performClick();
        // Blocks until TaskActivity calls finish after the done tap, so the caller sees the task
        // completed.
        waitFor(task::isFinishing);
    }

    @Test
    public void gridShowsTheUsersTasksAndStartsTheFirstUndone() throws Exception {
        signIn();
        MainActivity activity = openFromMenu(R.id.ll_play);
        RecyclerView grid = activity.findViewById(R.id.rl_listCategory);
        assertEquals(7, grid.getAdapter().getItemCount());
        // Advancing the main looper by 100 ms runs any posted work due within that time before the
        // grid's height is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(grid.getHeight() > 0);
        // Positions 0 and 1 show task_complete, so position 2 is the first undone task. Its Data
        // index reads "3", which is what start hands on below.
        assertEquals(R.drawable.task_complete, drawable(grid, 0));
        assertEquals(R.drawable.task_complete, drawable(grid, 1));
        assertEquals(R.drawable.task_view, drawable(grid, 2));
        assertEquals(R.drawable.task_click, drawable(grid, 5));
        assertEquals("3", ((Data) start(activity).getSerializableExtra("data")).getIndex());
    }

    private static int drawable(RecyclerView grid, int position) {
        ImageView icon = row(grid, position).findViewById(R.id.task_view);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void doingATaskFlagsItAndTheGridChoosesTheNext() throws Exception {
        signIn();
        // A controller is kept instead of a bare activity so the test can pause and stop
        // MainActivity while TaskActivity runs, then restart and resume it.
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.ll_play).performClick();
        waitForAnswer();
        Intent intent = start(controller.get());
        controller.pause().stop();
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class, intent).setup().get();
        assertEquals("Task: view", ((TextView) task.findViewById(R.id.tv_task_type)).getText().toString());
        task.findViewById(R.id.btn_task_done).performClick();
        waitFor(task::isFinishing);
        assertEquals("Task done: \u20b9 2 added to your wallet", ShadowToast.getTextOfLatestToast());

        // After resuming, the wait lets the grid reload before start reads the next undone task,
        // which now has index "4".
        controller.restart().resume();
        waitForAnswer();
        assertEquals("4", ((Data) start(controller.get()).getSerializableExtra("data")).getIndex());
    }

    @Test
    public void withEveryTaskDoneTheButtonReadsCompletedAndIsDisabled() throws Exception {
        // This account has every task already done, so the button shows today_task_completed.
        signInAs("c04f6a7e13b8", "3");
        Button start = openFromMenu(R.id.ll_play).findViewById(R.id.task_start);
        assertEquals(start.getContext().getString(R.string.today_task_completed), start.getText().toString());
        assertFalse(start.isEnabled());
        // isShown confirms the disabled button stays visible rather than being hidden.
        assertTrue(start.isShown());
    }

    @Test
    public void aServerErrorShowsTheConnectionError() throws Exception {
        openWhileServerFails(R.id.ll_play);
    }

    @Test
    public void anExpiredSessionShowsTheServersMessage() throws Exception {
        // The server rejects this secret and returns its expiry message, which is shown instead of
        // the connection error.
        signInAs("not-a-secret", "1");
        waitForText(openFromMenu(R.id.ll_play), "Your session has expired, please sign in again");
    }

    @Test
    public void aTaskTheServerFailsToRecordStaysOpenToTryAgain() throws Exception {
        signIn();
        Intent intent = start(openFromMenu(R.id.ll_play));
        // The failure is set after start has read the grid, so only the done request fails.
        server.failWith(500);
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class, intent).setup().get();
        Button done = task.findViewById(R.id.btn_task_done);
        done.performClick();
        // The done button is re-enabled once the failed request returns. The activity then stays
        // open so the task can be done again.
        waitFor(done::isEnabled);
        assertEquals(task.getString(R.string.connection_error), ShadowToast.getTextOfLatestToast());
        assertFalse(task.isFinishing());
    }

    @Test
    public void turningWhileTheTasksLoadShowsThemOnTheNewScreen() throws Throwable {
        signIn();
        RecyclerView grid = turnWhileOpening(R.id.ll_play).findViewById(R.id.rl_listCategory);
        // Seven tasks, the same count as in a grid opened without a turn.
        assertEquals(7, grid.getAdapter().getItemCount());
    }
}
