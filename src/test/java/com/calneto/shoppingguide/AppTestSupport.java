package com.calneto.shoppingguide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import java.util.function.BooleanSupplier;

import apistub.ApiServer;

/**
 * Helpers the screen tests share: the server stand-in, waiting for answers, finger drags.
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Starts a server stand-in and points the app's api.base.url at it. */
    public static ApiServer startServer() throws Exception {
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
        for (int n = 0; n <= steps + 1; n++) {
            int action = n == 0 ? MotionEvent.ACTION_DOWN : n > steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float f = Math.min(n, steps) / (float) steps;
            float x = at[0] + view.getWidth() * (fromX + (toX - fromX) * f);
            float y = at[1] + view.getHeight() * (fromY + (toY - fromY) * f);
            MotionEvent event = MotionEvent.obtain(down, down + n * 10, action, x, y, 0);
            decor.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Idles the main looper until the condition holds (answers come from the server thread). */
    public static void waitFor(BooleanSupplier condition) {
        for (int n = 0; n < 200; n++) {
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
