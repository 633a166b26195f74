// Stand-in for Baidu Mobile Statistics' StatService (an outside analytics service): keeps the
// page events in a list and logs them; it sends nothing.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class StatService {
    public static final List<String> EVENTS = new ArrayList<>();

    /**
     * The context is ignored here.
     */
    public static void onPageStart(Context context, String page) {
        record("start:" + page);
    }

    public static void onPageEnd(Context context, String page) {
        record("end:" + page);
    }

    private static void record(String event) {
        EVENTS.add(event);
        Log.d("StatService", event);
    }
}
