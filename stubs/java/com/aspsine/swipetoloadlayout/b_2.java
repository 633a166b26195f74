// Stand-in for SwipeToLoadLayout's load-more listener, under the obfuscated build's name (f_ = onLoadMore).
package com.aspsine.swipetoloadlayout;

public interface b_2 {
    void f_();
}
