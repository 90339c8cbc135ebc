/*
 * Runs as a Robolectric test with native graphics, so drawing the decor view produces real pixels.
 * The single method waits in two stages: first for list data, then for a fixed time window. It
 * then forces a 1080 by 1920 layout, walks the view tree for visible text, and encodes the drawn
 * bitmap as PNG.
 */
package com.lanlania.cup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.config.ApiTest;
import com.lanlania.cup.ui.activities.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test run): starts the API server stand-in, launches
 * MainActivity under Robolectric pointed at it, waits for the first list page, prints the texts on
 * the screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Runs before the activity is built, so whatever configuration it applies is already in
        // place when MainActivity starts its first load.
        ApiTest.pointAppAtServer();
        System.out.println("API server stand-in: " + ApiTest.server().baseUrl());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity activity = controller.get();
        // Polls until recycler_view exists, has an adapter, and that adapter reports at least one
        // item; each null check guards the call after it.
        ApiTest.idleUntil(() -> {
            RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        // lets Glide put the first images in place
        final long imagesBy = System.currentTimeMillis() + 2000;
        // The deadline is fixed before polling and the condition looks only at the clock, so this
        // is a plain wait of about two seconds through idleUntil.
        ApiTest.idleUntil(() -> System.currentTimeMillis() > imagesBy);
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs make the root take 1080 by 1920 whatever the window reports; layout then
        // places it at that size, which getWidth and getHeight below rely on.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        printTexts(root);
        // ARGB_8888 keeps full colour and alpha, and the bitmap matches the laid-out size exactly.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if the target folder does not exist, the
        // stream constructor throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png (" + root.getWidth() + "x" + root.getHeight() + ")");
    }

    /**
     * Depth-first walk that prints the text of each non-empty TextView, indented by two spaces. A
     * view that is not VISIBLE is skipped along with its whole subtree. Subclasses such as Button
     * and EditText count as TextView and print too.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
