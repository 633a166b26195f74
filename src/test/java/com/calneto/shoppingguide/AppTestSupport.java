package com.calneto.shoppingguide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app550416.R;

import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import apistub.ApiServer;

/**
 * Helpers the screen tests share: the server stand-in, waiting for answers, finger drags.
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Runs a server stand-in around each test, with api.base.url pointing at it. */
    public static class ServerRule extends ExternalResource {
        private ApiServer server;

        @Override
        protected void before() throws Exception {
            server = new ApiServer();
            restart();
        }

        /** Starts (again) the same server, which keeps its sessions. */
        public void restart() throws Exception {
            // api.base.url is set again to whatever start answers, so code that reads it
            // afterwards reaches the restarted server.
            System.setProperty("api.base.url", server.start());
        }

        public void stop() {
            server.stop();
        }

        public JsonObject catalog() {
            return server.catalog();
        }

        @Override
        protected void after() {
            // The property is cleared so a later test never reaches a stopped server.
            server.stop();
            System.clearProperty("api.base.url");
        }
    }

    /** Taps the index's bottom tab with this title and answers the page it shows. */
    public static View openIndexTab(Activity index, String title) {
        ViewGroup bar = (ViewGroup) index.findViewById(R.id.linear_index_tabs);
        // Every tab with the title is tapped; none matching taps nothing. The page is returned
        // without waiting for it to load.
        for (int n = 0; n < bar.getChildCount(); n++) {
            if (((TextView) bar.getChildAt(n)).getText().toString().equals(title)) {
                bar.getChildAt(n).performClick();
            }
        }
        return shownPage((ViewPager) index.findViewById(R.id.viewpager_index));
    }

    /** Starts a server stand-in and points the app's api.base.url at it. */
    public static ApiServer startServer() throws Exception {
        // Unlike ServerRule, the caller must stop it and clear api.base.url itself.
        ApiServer server = new ApiServer();
        System.setProperty("api.base.url", server.start());
        return server;
    }

    /** The pager's shown page. */
    public static View shownPage(ViewPager pager) {
        for (int n = 0; n < pager.getChildCount(); n++) {
            if (pager.getChildAt(n).getVisibility() == View.VISIBLE) {
                return pager.getChildAt(n);
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Drags a finger across the view, given as fractions of its size, through the window. */
    public static void drag(Activity activity, View view, float fromX, float fromY, float toX, float toY) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View decor = activity.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        int steps = 10;
        // steps 10 gives 12 events: DOWN at the start, 10 MOVEs, then UP at the end point, since f
        // stays at 1.
        for (int n = 0; n <= steps + 1; n++) {
            int action = n == 0 ? MotionEvent.ACTION_DOWN : n > steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float f = Math.min(n, steps) / (float) steps;
            // Window coordinates, because the events go to the decor view and are routed down from
            // there.
            float x = at[0] + view.getWidth() * (fromX + (toX - fromX) * f);
            float y = at[1] + view.getHeight() * (fromY + (toY - fromY) * f);
            // Events are 10 ms apart, so the whole drag spans 110 ms; changing that changes the
            // speed the views see.
            MotionEvent event = MotionEvent.obtain(down, down + n * 10, action, x, y, 0);
            decor.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Idles the main looper until the condition holds (answers come from the server thread). */
    public static void waitFor(BooleanSupplier condition) {
        // Up to 200 rounds with 25 ms sleeps, about 5 seconds, before failing.
        for (int n = 0; n < 200; n++) {
            // Idling first runs main-thread work the server's answers posted, before the condition
            // is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }
}
