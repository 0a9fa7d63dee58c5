/*
 * Boots the app the way a home-screen launch does, follows every activity it starts, then prints
 * the visible text of the screen the user would end on and renders that screen to a PNG. The
 * launcher class comes from the launcher system property and the output path from png, each with a
 * default. open runs each activity through its full lifecycle and then advances the main looper
 * five seconds, so delayed hand-offs such as a splash timer fire before the next started intent is
 * read. A showing popup wins over a showing dialog, which wins over the activity's own window, and
 * print walks the chosen view tree depth-first.
 */
package com.obronor.yshjss;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts a launcher as Android does, lets the clock run, prints the texts of the screen it lands on and saves a PNG.
 * mvn -o -q test -Dtest=Start -Dlauncher=com.obronor.yshjss.myheart.view.activity.AppLoadingActivity
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        String launcher = System.getProperty("launcher", "com.obronor.yshjss.myheart.view.activity.AppLoadingActivity");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), launcher);
        Activity activity = open(intent);
        // Follows intents until the latest opened activity starts none. Each opened activity's own
        // pending start is drained, so a chain A to B to C ends holding C.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            activity = open(next);
        }
        View screen = activity.getWindow().getDecorView();
        // Only the latest popup and the latest dialog are looked at, and each counts only while
        // still showing, so one dismissed earlier does not replace the activity's window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (popup != null && popup.isShowing()) screen = popup.getContentView();
        else if (dialog != null && dialog.isShowing()) screen = dialog.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        print(screen);
        // A view that was never laid out has width or height 0, and createBitmap rejects a zero
        // size, so both sides are clamped to at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("png", "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Activity open(Intent intent) throws Exception {
        // The component's class must be an Activity subclass on the test classpath, or asSubclass
        // throws ClassCastException. An intent without a component fails at getComponent().
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Advances five seconds of main-looper time so that posted and delayed work, such as a
        // timed start of the next screen, runs before the caller reads the started intent.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        return activity;
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with its whole subtree, since the children of
        // a hidden group are not shown either.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, so unlabelled TextViews add no blank lines to the output.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
