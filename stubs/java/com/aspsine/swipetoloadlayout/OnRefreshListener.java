// Stand-in for SwipeToLoadLayout's refresh listener (the app was decompiled from a build that bundled the library).
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
