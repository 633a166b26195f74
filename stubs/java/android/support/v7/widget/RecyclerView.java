// Stand-in for the support library's RecyclerView (the app was decompiled from a build that bundled it):
// a plain scrolling list that creates one view per adapter item (no recycling), lets its layout manager
// measure and place them, and scrolls by dragging using the View's own scroll position.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<RecyclerView> attached = new ArrayList<>(1);

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * notifyDataSetChanged here rebuilds the views of every attached list at once. The
         * library's version only marks the data as changed and requests a layout.
         */
        public final void notifyDataSetChanged() {
            for (RecyclerView rv : new ArrayList<>(attached)) {
                rv.rebuildItems();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    /**
     * Measures and places the children. Results are kept here: the bounds of each child and its
     * decorated slot (bounds plus offsets), in content coordinates (padding included, scroll not).
     */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;
        final List<Rect> childBounds = new ArrayList<>();
        final List<Rect> slots = new ArrayList<>();
        /** Length of the content along the orientation, both paddings included. */
        int contentLength;
        /** Widest row across the orientation, paddings excluded. */
        int crossLength;

        abstract boolean isVertical();

        /**
         * Measures every child and fills childBounds / slots / contentLength / crossLength.
         * crossAvail: exact space across the orientation (paddings excluded), or -1 to let the
         * children take their own size (at most crossLimit when that is not -1).
         * mainAvail: space along the orientation for MATCH_PARENT children, or -1 if unknown.
         */
        abstract void measureChildren(RecyclerView rv, int crossAvail, int crossLimit, int mainAvail);

        void placeChildren(RecyclerView rv) {
            int n = Math.min(rv.getChildCount(), childBounds.size());
            for (int i = 0; i < n; i++) {
                Rect r = childBounds.get(i);
                rv.getChildAt(i).layout(r.left, r.top, r.right, r.bottom);
            }
        }

        int firstVisiblePosition() {
            RecyclerView rv = recyclerView;
            if (rv == null || rv.getChildCount() == 0) {
                return -1;
            }
            int n = Math.min(rv.getChildCount(), slots.size());
            int visibleStart = isVertical()
                    ? rv.getScrollY() + rv.getPaddingTop()
                    : rv.getScrollX() + rv.getPaddingLeft();
            for (int i = 0; i < n; i++) {
                Rect s = slots.get(i);
                int end = isVertical() ? s.bottom : s.right;
                if (end > visibleStart) {
                    return i;
                }
            }
            return 0; // not laid out yet: nothing is scrolled, so the first item is on top
        }
    }

    /**
     * A decoration here only adds offsets. The library's ItemDecoration also has onDraw and
     * onDrawOver hooks, so nothing a decoration would paint is drawn here.
     */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        }
    }

    /**
     * The listener here has only onScrolled. The library's OnScrollListener also has
     * onScrollStateChanged, which this class never calls.
     */
    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final Rect tmpRect = new Rect();
    private int pendingScrollPosition = -1;

    private final int touchSlop;
    private float downX, downY, lastMain;
    private boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        Adapter<?> old = this.adapter;
        if (old != null) {
            old.attached.remove(this);
        }
        this.adapter = adapter;
        Adapter<?> added = adapter;
        if (added != null) {
            added.attached.add(this);
        }
        pendingScrollPosition = -1;
        scrollTo(0, 0);
        rebuildItems();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layoutManager != null) {
            layoutManager.recyclerView = null;
        }
        layoutManager = layout;
        if (layout != null) {
            layout.recyclerView = this;
        }
        requestLayout();
    }

    /**
     * The flag is ignored here. The library keeps it and uses it to skip re-measuring when only
     * the adapter's contents change.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addItemDecoration(ItemDecoration decor) {
        decorations.add(decor);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void scrollToPosition(int position) {
        if (layoutManager != null && !isLayoutRequested()
                && getChildCount() == layoutManager.slots.size()) {
            applyScrollToPosition(position);
        } else {
            pendingScrollPosition = position;
            requestLayout();
        }
    }

    private void applyScrollToPosition(int position) {
        if (layoutManager == null || position < 0 || position >= layoutManager.slots.size()) {
            return;
        }
        Rect s = layoutManager.slots.get(position);
        if (layoutManager.isVertical()) {
            scrollTo(0, s.top - getPaddingTop());
        } else {
            scrollTo(s.left - getPaddingLeft(), 0);
        }
    }

    @SuppressWarnings("unchecked")
    private void rebuildItems() {
        // Every item gets its own holder, created and bound here, with no recycling. The library
        // creates views only for the items on screen and reuses holders as they scroll off.
        removeAllViews();
        Adapter<ViewHolder> a = adapter;
        if (a == null) {
            return;
        }
        int count = a.getItemCount();
        for (int pos = 0; pos < count; pos++) {
            ViewHolder holder = a.onCreateViewHolder(this, a.getItemViewType(pos));
            a.onBindViewHolder(holder, pos);
            addView(holder.itemView);
        }
    }

    /** Sum of all decorations' offsets plus the child's margins. */
    void getItemInsets(View child, Rect out) {
        out.setEmpty();
        for (ItemDecoration d : decorations) {
            tmpRect.setEmpty();
            d.getItemOffsets(tmpRect, child, this);
            out.left += tmpRect.left;
            out.top += tmpRect.top;
            out.right += tmpRect.right;
            out.bottom += tmpRect.bottom;
        }
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp instanceof MarginLayoutParams) {
            MarginLayoutParams m = (MarginLayoutParams) lp;
            out.left += m.leftMargin;
            out.top += m.topMargin;
            out.right += m.rightMargin;
            out.bottom += m.bottomMargin;
        }
    }

    // ---- measuring and layout ----

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        LayoutManager lm = layoutManager;
        if (lm == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        boolean vertical = lm.isVertical();
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainPad = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossPad = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainMode = MeasureSpec.getMode(mainSpec);
        int crossMode = MeasureSpec.getMode(crossSpec);
        int mainAvail = mainMode == MeasureSpec.UNSPECIFIED
                ? -1 : Math.max(0, MeasureSpec.getSize(mainSpec) - mainPad);

        int cross;
        if (crossMode == MeasureSpec.EXACTLY) {
            cross = MeasureSpec.getSize(crossSpec);
        } else {
            // Wrap across: let the children pick their size, then stretch them to the widest.
            int limit = crossMode == MeasureSpec.AT_MOST
                    ? Math.max(0, MeasureSpec.getSize(crossSpec) - crossPad) : -1;
            lm.measureChildren(this, -1, limit, mainAvail);
            cross = lm.crossLength + crossPad;
            if (crossMode == MeasureSpec.AT_MOST) {
                cross = Math.min(cross, MeasureSpec.getSize(crossSpec));
            }
        }
        lm.measureChildren(this, Math.max(0, cross - crossPad), -1, mainAvail);
        int main = resolveSize(lm.contentLength, mainSpec); // wrap_content wraps the items
        if (vertical) {
            setMeasuredDimension(cross, main);
        } else {
            setMeasuredDimension(main, cross);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layoutManager == null) {
            return;
        }
        layoutManager.placeChildren(this);
        if (pendingScrollPosition >= 0) {
            int pos = pendingScrollPosition;
            pendingScrollPosition = -1;
            applyScrollToPosition(pos);
        }
        scrollTo(getScrollX(), getScrollY()); // re-clamp to the new content length
    }

    /**
     * The defaults here are plain MarginLayoutParams, even with no layout manager. The library
     * delegates to its layout manager and throws IllegalStateException when there is none.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams
                ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---- scrolling ----

    private int maxScroll(boolean vertical) {
        LayoutManager lm = layoutManager;
        if (lm == null || lm.isVertical() != vertical) {
            return 0;
        }
        return Math.max(0, lm.contentLength - (vertical ? getHeight() : getWidth()));
    }

    /**
     * The view's own scroll position moves here, clamped to the content. The library's
     * RecyclerView does not support absolute scrolling: it ignores scrollTo and moves its children
     * instead.
     */
    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(Math.max(0, Math.min(x, maxScroll(false))),
                Math.max(0, Math.min(y, maxScroll(true))));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, l - oldl, t - oldt);
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        LayoutManager lm = layoutManager;
        return lm != null && lm.isVertical() ? Math.max(lm.contentLength, getHeight())
                : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        LayoutManager lm = layoutManager;
        return lm != null && !lm.isVertical() ? Math.max(lm.contentLength, getWidth())
                : super.computeHorizontalScrollRange();
    }

    // ---- dragging ----

    /** Starts a drag if the finger has moved past the slop along the orientation, in a scrollable direction. */
    private boolean maybeStartDrag(MotionEvent ev) {
        if (layoutManager == null) {
            return false;
        }
        boolean vertical = layoutManager.isVertical();
        float dMain = vertical ? ev.getY() - downY : ev.getX() - downX;
        float dCross = vertical ? ev.getX() - downX : ev.getY() - downY;
        if (Math.abs(dMain) <= touchSlop || Math.abs(dMain) <= Math.abs(dCross)) {
            return false;
        }
        int direction = dMain > 0 ? -1 : 1;
        if (vertical ? !canScrollVertically(direction) : !canScrollHorizontally(direction)) {
            return false;
        }
        dragging = true;
        lastMain = vertical ? ev.getY() : ev.getX();
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return true;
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
                return dragging || maybeStartDrag(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return false;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !maybeStartDrag(ev)) {
                    return true;
                }
                boolean vertical = layoutManager.isVertical();
                float pos = vertical ? ev.getY() : ev.getX();
                int delta = (int) (lastMain - pos);
                if (delta != 0) {
                    lastMain -= delta;
                    if (vertical) {
                        scrollBy(0, delta);
                    } else {
                        scrollBy(delta, 0);
                    }
                }
                return true;
            // Lifting the finger only ends the drag, with no fling. The library tracks the touch
            // velocity and flings on release.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
