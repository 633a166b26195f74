// Stand-in for the SwipeToLoadLayout pull-to-refresh container (the app was decompiled from a build that
// bundled it): fills itself with its first child (the content) and turns a downward drag, started while the
// content is at its top and released far enough, into a refresh. No header view.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * There is no load-more side here. The library's SwipeToLoadLayout also takes an
 * OnLoadMoreListener and a footer for pulling up at the end of the content.
 */
public class SwipeToLoadLayout extends ViewGroup {
    private static final int REFRESH_THRESHOLD_DP = 64;

    private OnRefreshListener refreshListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;

    private final int touchSlop;
    private final float refreshThreshold;
    private float downX, downY;
    private boolean dragging;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshThreshold = REFRESH_THRESHOLD_DP * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    /** Turning refreshing on (when it was off) calls the refresh listener, as a released pull does. */
    public void setRefreshing(boolean refreshing) {
        boolean starting = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        if (starting && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    private View content() {
        // The content is simply the first child here. The library finds its views by the
        // swipe_target, swipe_refresh_header and swipe_load_more_footer ids.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        View content = content();
        int padW = getPaddingLeft() + getPaddingRight();
        int padH = getPaddingTop() + getPaddingBottom();
        int w = MeasureSpec.getSize(widthSpec);
        int h = MeasureSpec.getSize(heightSpec);
        if (content != null) {
            content.measure(fill(widthSpec, padW), fill(heightSpec, padH));
            if (MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED) {
                w = content.getMeasuredWidth() + padW;
            }
            if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED) {
                h = content.getMeasuredHeight() + padH;
            }
        } else {
            w = getDefaultSize(getSuggestedMinimumWidth(), widthSpec);
            h = getDefaultSize(getSuggestedMinimumHeight(), heightSpec);
        }
        setMeasuredDimension(w, h);
    }

    private static int fill(int spec, int padding) {
        if (MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED) {
            return spec;
        }
        return MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(spec) - padding), MeasureSpec.EXACTLY);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
    }

    // ---- pull to refresh ----

    private boolean canPull() {
        View content = content();
        return isEnabled() && refreshEnabled && !refreshing && content != null
                && !content.canScrollVertically(-1);
    }

    /** Starts the pull once the finger has gone down past the slop, mostly vertically. */
    private boolean maybeStartPull(MotionEvent ev) {
        float dy = ev.getY() - downY;
        float dx = ev.getX() - downX;
        if (dy > touchSlop && dy > Math.abs(dx) && canPull()) {
            dragging = true;
            follow(ev);
        }
        return dragging;
    }

    private void follow(MotionEvent ev) {
        View content = content();
        if (content != null) {
            content.setTranslationY(Math.max(0f, ev.getY() - downY));
        }
    }

    private void endPull(MotionEvent ev, boolean released) {
        if (!dragging) {
            return;
        }
        dragging = false;
        View content = content();
        if (content != null) {
            content.setTranslationY(0f);
        }
        if (released && ev.getY() - downY >= refreshThreshold && !refreshing) {
            setRefreshing(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragging || maybeStartPull(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endPull(ev, false);
                return false;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch: keep the gesture if a pull could follow.
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (dragging || maybeStartPull(ev)) {
                    follow(ev);
                }
                return true;
            case MotionEvent.ACTION_UP:
                endPull(ev, true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                endPull(ev, false);
                return true;
            default:
                return true;
        }
    }
}
