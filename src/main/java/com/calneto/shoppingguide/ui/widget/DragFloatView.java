/*
 * A container the user can drag around, while taps that stay within the touch slop still reach its
 * children as clicks. onInterceptTouchEvent takes over the gesture once the finger moves past the
 * slop. onTouchEvent then moves the view by each step's distance through its translation.
 */
package com.calneto.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * 悬浮广告 -- 手指可拖动；没有拖动时按点击处理
 */
public class DragFloatView extends RelativeLayout {
    private final int touchSlop;
    private float downX, downY;
    private boolean dragging;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Raw screen coordinates are used because translation moves the view's own frame.
            // Example: slop 8 and a move of 6 right and 6 down gives 8.49, so dragging starts. The
            // flag stays set until the next down.
            dragging = dragging || Math.hypot(ev.getRawX() - downX, ev.getRawY() - downY) > touchSlop;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragging) {
            setTranslationX(getTranslationX() + ev.getRawX() - downX);
            setTranslationY(getTranslationY() + ev.getRawY() - downY);
            // The anchor moves to the current point, so the next step adds only the new distance.
            downX = ev.getRawX();
            downY = ev.getRawY();
        }
        // Always true, so the rest of the gesture keeps coming here.
        return true;
    }
}
