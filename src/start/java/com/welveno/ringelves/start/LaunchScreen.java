/*
 * The launch method drives the run. It reads the launcher intent, and the private launch(Intent)
 * helper builds each activity with Robolectric, runs it through setup and idles the main looper
 * for 500 ms. The main loop then repeatedly advances the looper, taps the dialog's confirm button
 * once, and replaces the current activity with whatever activity was started next. The last
 * activity reached is the one printTexts walks and the one drawn into the bitmap.
 */
package com.welveno.ringelves.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.ContentServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the content server stand-in and points the app's server setting at it, then
 * launches the manifest's launcher activity the way the system does, lets the main looper run,
 * agrees to the privacy dialog as a user would, follows the activities it starts, then prints the texts on the screen and saves a PNG of the
 * window (target/start-screen.png). Run by {@link Start}; its name keeps it out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchScreen {
    @Test
    public void launch() throws Exception {
        String server = new ContentServer().start(0);
        // The server address must be set as this system property before the launcher activity is
        // built, so that the app can read it when it starts.
        System.setProperty("ringelves.server", server);
        System.out.println("== content server at " + server);
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        Activity activity = launch(intent);
        boolean agreed = false;
        // Forty rounds, each advancing the looper 500 ms and sleeping 100 ms of real time. That
        // gives about 20 s of looper time and at least 4 s of wall time for dialogs and follow-on
        // activities to appear.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            // The user agrees to the privacy dialog when it shows.
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            View agree = dialog != null && dialog.isShowing() ? dialog.findViewById(com.ddx.coolmusic.R.id.confirm_button) : null;
            // The agreed flag limits this to a single tap, even if the dialog is still reported as
            // showing in later rounds.
            if (agree != null && !agreed) {
                System.out.println("== agreeing to the privacy dialog");
                agree.performClick();
                agreed = true;
            }
            // Each round takes at most one started intent off the record. Intents without a
            // component are skipped.
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = launch(next);
            }
        }
        System.out.println("== screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root, "  ");
        File png = new File("target/start-screen.png");
        // createBitmap rejects a zero width or height, so an unlaid-out window still gets a 1×1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + png.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class is loaded by name from the intent's component. A missing class throws
        // ClassNotFoundException out of launch.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("== launching " + cls.getName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return controller.get();
    }

    private static void printTexts(View view, String indent) {
        // A GONE or INVISIBLE view is skipped together with its whole subtree, so hidden texts are
        // not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(indent + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children are printed with the same indent, so the output is a flat list in tree
                // order.
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
