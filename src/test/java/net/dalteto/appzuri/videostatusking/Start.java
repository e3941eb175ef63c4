/*
 * Reproduces a cold launch. The launcher activity is resolved through the package manager and
 * started. After the app's start-up request has landed, each activity that the current one starts
 * is launched in turn until none remains. The final screen is then saved as a bitmap and its texts
 * are printed.
 */
package net.dalteto.appzuri.videostatusking;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import net.dalteto.appzuri.videostatusking.manager.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not part of the test run: launches the app as Android does, with
 * the backend's replacement, follows the activities it starts, then writes the screen to
 * target/start.png and prints its texts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends ServerTest {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first matching activity and throws if the manifest declares no
        // launcher.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity activity = launch(launcher);
        // Waiting here lets the start-up request finish first, so the screens that follow see what
        // it stored.
        waitFor(() -> !PreferenceManager.getInstance().getAppBannerId().equals("0"));
        // Each started intent is taken from the newest activity's shadow. This follows a chain
        // such as MainActivity handing over to LoginActivity to its end.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            activity = launch(next);
        }
        waitForAnswer();
        View screen = activity.getWindow().getDecorView();
        // The native graphics mode on the class is what makes drawing produce real pixels. The
        // bitmap takes the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName() + ", written to " + png.getAbsolutePath());
        for (String text : texts(screen)) {
            System.out.println("  " + text);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The component's class name becomes the activity type. The cast is unchecked, hence the
        // suppression on the method.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
