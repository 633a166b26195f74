// Stand-in for the support library's ViewPager: shows the current page full size; a horizontal
// drag past a third of its width moves one page.
package android.support.v4.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewPager extends ViewGroup {
    public interface OnPageChangeListener {
        void onPageScrollStateChanged(int state);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);
    }

    private PagerAdapter adapter;
    private int currentItem;
    /**
     * Pages stay here once built until the adapter or its data changes; the support library
     * destroys pages beyond its offscreen limit and builds the current page's neighbours in
     * advance.
     */
    private final Map<Integer, Object> items = new HashMap<>();
    private OnPageChangeListener listener;
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private float downX, downY;
    private boolean dragging;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            clear();
            this.adapter.pager = null;
        }
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null) {
            adapter.pager = this;
            rebuild();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != currentItem;
        currentItem = item;
        populate();
        if (changed) {
            for (OnPageChangeListener l : allListeners()) {
                l.onPageSelected(item);
            }
        }
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        // smoothScroll is ignored: the page switches at once, with none of the support library's
        // scrolling animation.
        setCurrentItem(item);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /** One page shows at a time, so there is no margin between pages to draw. */
    public void setPageMargin(int marginPixels) {
    }

    public void setPageMarginDrawable(Drawable d) {
    }

    private List<OnPageChangeListener> allListeners() {
        List<OnPageChangeListener> all = new ArrayList<>(listeners);
        if (listener != null) {
            all.add(listener);
        }
        return all;
    }

    private void clear() {
        for (Map.Entry<Integer, Object> e : items.entrySet()) {
            adapter.destroyItem(this, e.getKey(), e.getValue());
        }
        items.clear();
        removeAllViews();
    }

    /**
     * Destroys and rebuilds every page; on a data-set change the support library keeps existing
     * pages and asks the adapter for their new positions through getItemPosition.
     */
    void rebuild() {
        clear();
        if (adapter.getCount() > 0) {
            currentItem = Math.min(currentItem, adapter.getCount() - 1);
            populate();
        }
    }

    /** Instantiates the current page if needed, makes it primary and shows only its views. */
    private void populate() {
        Object current = items.get(currentItem);
        if (current == null) {
            current = adapter.instantiateItem(this, currentItem);
            items.put(currentItem, current);
        }
        adapter.setPrimaryItem(this, currentItem, current);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(adapter.isViewFromObject(child, current) ? VISIBLE : GONE);
        }
        for (OnPageChangeListener l : allListeners()) {
            // Reports only a settled offset of zero, never the fractional offsets the support
            // library gives while a page slides.
            l.onPageScrolled(currentItem, 0f, 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)
                        && !childCanScroll(this, downX > ev.getX() ? 1 : -1, (int) ev.getX(), (int) ev.getY())) {
                    startDrag();
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return adapter != null && currentItem + direction >= 0 && currentItem + direction < adapter.getCount();
    }

    /** Whether a view under the finger (a pager inside this one) takes the horizontal drag itself. */
    private static boolean childCanScroll(ViewGroup group, int direction, int x, int y) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            int cx = x + group.getScrollX() - child.getLeft();
            int cy = y + group.getScrollY() - child.getTop();
            if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                    && (child.canScrollHorizontally(direction)
                    || child instanceof ViewGroup && childCanScroll((ViewGroup) child, direction, cx, cy))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    startDrag();
                }
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                // The page turns on drag distance alone; the support library also weighs fling
                // velocity, and it reports a settling state (2) between dragging and idle, which
                // never happens here.
                if (dragging && Math.abs(dx) > getWidth() / 3f) {
                    setCurrentItem(currentItem + (dx < 0 ? 1 : -1));
                }
                endDrag();
                return true;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return true;
        }
        return false;
    }

    private void startDrag() {
        dragging = true;
        getParent().requestDisallowInterceptTouchEvent(true);
        for (OnPageChangeListener l : allListeners()) {
            l.onPageScrollStateChanged(1);
        }
    }

    private void endDrag() {
        if (dragging) {
            dragging = false;
            for (OnPageChangeListener l : allListeners()) {
                l.onPageScrollStateChanged(0);
            }
        }
    }
}
