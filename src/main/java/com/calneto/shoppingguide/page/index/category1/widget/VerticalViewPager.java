/*
 * Turns ViewPager's horizontal paging into vertical paging by swapping touch coordinates before
 * ViewPager sees them, and it reports its paging ability as vertical rather than horizontal
 * scrolling.
 */
package com.calneto.shoppingguide.page.index.category1.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 竖向翻页 -- 上下拖动换页（把触摸的横竖坐标对调后交给 ViewPager）
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Maps y into the width range and x into the height range. On a 400 by 800 view, (200, 600)
     * becomes (300, 400), and a second swap restores (200, 600).
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The event is swapped back after the check because, when it is not intercepted, the same
        // event goes on to the child views.
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }

    // 横向拖动留给外层的页面
    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Pages are laid out side by side inside ViewPager, so its horizontal check answers for
        // vertical movement.
        return super.canScrollHorizontally(direction);
    }
}
