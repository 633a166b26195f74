// Stand-in for an outside statistics SDK's page agent: keeps the page events in a list and logs
// them; it sends nothing.
package com.xckj.stat.sdk.agent;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class StatAgent {
    public static final List<String> EVENTS = new ArrayList<>();
    private static String currentPage;

    public static void onPageStart(String page) {
        currentPage = page;
        record("start:" + page);
    }

    public static void onPageEnd() {
        record("end:" + currentPage);
    }

    private static void record(String event) {
        EVENTS.add(event);
        Log.d("StatAgent", event);
    }
}
