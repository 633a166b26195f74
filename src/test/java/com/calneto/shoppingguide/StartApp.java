/*
 * Launches the app under Robolectric against a local ApiServer and captures what the first screen
 * shows. The test points api.base.url at the server, starts IndexActivity, and waits until its
 * list has rows. It then draws the window into target/start.png and prints every visible non-empty
 * text, depth first. The finally block stops the server and clears the property even if a step
 * fails.
 */
package com.calneto.shoppingguide;

import static com.calneto.shoppingguide.AppTestSupport.startServer;
import static com.calneto.shoppingguide.AppTestSupport.waitFor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calneto.shoppingguide.page.index.aindex.IndexActivity;
import com.dataoke.shoppingguide.app550416.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;

import apistub.ApiServer;

/**
 * Starts the app: the server stand-in on 127.0.0.1, then IndexActivity as the launcher on a phone-sized
 * screen. Writes target/start.png and prints the texts on the screen. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // startServer stores the server's base URL in the api.base.url system property.
        ApiServer server = startServer();
        try {
            // setup() takes the activity through create, start, resume and visibility, so it has a
            // window and can lay out.
            Activity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
            // Server answers arrive on another thread; waitFor idles the main looper until the
            // list has at least one row.
            waitFor(() -> {
                RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
                return list != null && list.getChildCount() > 0;
            });
            View screen = activity.getWindow().getDecorView();
            // The bitmap is sized to the decor view, so the image covers the whole window,
            // including any bars.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            printTexts(screen);
        } finally {
            // Clearing the property keeps later tests in the same JVM from reading this server's
            // URL.
            server.stop();
            System.clearProperty("api.base.url");
        }
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so each hidden subtree is
        // skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
                printTexts(((ViewGroup) view).getChildAt(n));
            }
        }
    }
}
