package com.brarenex.muslimguide;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric: runs the manifest's launcher activity, prints the
 * text the screen shows and writes it to target/screen.png. Not a test (surefire skips it);
 * run with `mvn -q test-compile exec:java`. Optional arguments act as the user: the first is a
 * city to search and pick in the first-run list; each one after it is a tab number of the main
 * screen to open, or the text of a view to tap (`-Dexec.args="London 2 Duas"`).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private Activity activity;

    public static void main(String[] args) {
        System.setProperty("start.args", String.join("\n", args));
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // The host's part: the stand-in server, the media player's media info, frames that
        // come with the clock (else the host plays a whole animation at once and moves the clock on)
        // and the system image store that a share writes to.
        standin.StandInServer.start();
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), new ByteArrayOutputStream());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        idle();
        String[] args = System.getProperty("start.args", "").split("\n");
        for (int i = 0; i < args.length; i++) {
            if (args[i].isEmpty()) continue;
            if (i == 0) pickCity(args[0]);
            else if (args[i].matches("\\d")) ((ViewPager) activity.findViewById(R.id.pager_main)).setCurrentItem(Integer.parseInt(args[i]));
            else tap(args[i]);
            waitAMoment();
            follow();
        }
        View screen = screen();
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        if (screen != activity.getWindow().getDecorView()) {
            text.append("[dialog]\n");
            collect(screen, text);
        }
        System.out.println(activity.getClass().getSimpleName() + " shows:\n" + text);
        write(screen, "target/screen.png");
        System.out.println("screen written to target/screen.png");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user waits a moment before the next step, while downloads run; a frame comes every 16 ms, as on a device. */
    private static void waitAMoment() throws InterruptedException {
        for (int frame = 0; frame < 3000 / 16; frame++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
    }

    /** The showing dialog's view, else the activity's. */
    private View screen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing()
                ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    /** Chooses the city in the first-run dialog's list. */
    private void pickCity(String city) {
        screen().findViewById(R.id.bt_cancel).performClick();
        idle();
        ((EditText) screen().findViewById(R.id.edt_search)).setText(city);
        idle();
        View row = screen().findViewById(R.id.tv_city);
        if (row == null) throw new IllegalArgumentException("no city " + city + " in the list");
        row.performClick();
    }

    /** Taps the shown view with this text or description: a clickable one first, else its nearest clickable parent. */
    private void tap(String label) {
        View view = find(screen(), label, true);
        if (view == null) view = find(screen(), label, false);
        if (view == null) throw new IllegalArgumentException("nothing shows " + label);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String label, boolean clickable) {
        if (!view.isShown()) return null;
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if ((!clickable || view.isClickable()) && text != null && text.toString().trim().equalsIgnoreCase(label)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label, clickable);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Goes on to the app's activity that the last step started, as the system would. */
    private void follow() throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) return;
        if (next.getComponent() == null || !next.getComponent().getPackageName().equals(activity.getPackageName())) {
            System.out.println("started " + next);
            return;
        }
        activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
        waitAMoment();
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void write(View view, String file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
