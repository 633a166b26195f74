// Stand-in for an outside statistics SDK's event recorder, under the obfuscated build's name
// (com.xckj.stat.sdk.b.i): keeps the events in a list and logs them; it sends nothing.
package com.xckj.stat.sdk.b;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class i {
    public static final List<String> EVENTS = new ArrayList<>();
    private static String currentPage;

    /** An event with a label. */
    public static void a(Context context, String event, String label) {
        record(event + ":" + label);
    }

    /** Page start. */
    public static void b(String page) {
        currentPage = page;
        record("start:" + page);
    }

    /** End of the page last started. */
    public static void d() {
        record("end:" + currentPage);
    }

    private static void record(String event) {
        EVENTS.add(event);
        Log.d("StatSdk", event);
    }
}
