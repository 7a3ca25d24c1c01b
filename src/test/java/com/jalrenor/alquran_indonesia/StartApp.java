/*
 * Drives the app's launch path in one test: the launcher intent builds OpeningActivity, the intent
 * it starts becomes MainActivity's intent, and the decor view is laid out at a fixed pixel size.
 * The laid-out tree then feeds two outputs: print walks it for visible texts, and the same view is
 * drawn into a bitmap saved as a PNG.
 */
package com.jalrenor.alquran_indonesia;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the app as Android would, under Robolectric (README). OpeningActivity is started
 * from the launcher intent, the intent it starts is followed to MainActivity, the screen is laid out,
 * its texts are printed and a PNG of it is written to target/start-screen.png.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.jalrenor.alquran_indonesia", OpeningActivity.class.getName());
        // setup() runs create, start and resume, so OpeningActivity must have started its next
        // activity by then; the shadow records it for getNextStartedActivity.
        OpeningActivity opening = Robolectric.buildActivity(OpeningActivity.class, launch).setup().get();
        Intent next = shadowOf(opening).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        // Runs tasks posted to the main looper during setup, such as delayed callbacks, so the
        // screen shows their outcome before it is measured.
        ShadowLooper.idleMainLooper();
        View screen = main.getWindow().getDecorView();
        // 720 by 1280 pixels is the configured 360dp by 640dp at xhdpi, whose density is 2.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        System.out.println("Started " + next.getComponent().getShortClassName() + "; on screen:");
        print(screen);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Relative to the working directory; the target folder must already exist, or opening the
        // stream throws.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // A view that is not shown, or that has a hidden ancestor, is skipped with its whole
        // subtree; texts print depth-first in child order.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
