// Stand-in for the support library's LinearLayoutManager (the app was decompiled from a build that bundled it):
// stacks the RecyclerView's items in a column (full width, own height) or a row (own width, full height);
// the vertical layout also handles rows of several equal columns for GridLayoutManager.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * Fixed once built: this stub has no setOrientation, which the support library's class offers.
     */
    final int orientation;
    /** Columns per row in the vertical layout (1 for a plain list; set by GridLayoutManager). */
    int spanCount = 1;
    // reverseLayout is accepted but ignored: items are always laid out from the start.

    private final Rect insets = new Rect();

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Any value other than HORIZONTAL becomes VERTICAL here, whereas the support library
        // throws IllegalArgumentException for an unknown orientation.
        this.orientation = orientation == HORIZONTAL ? HORIZONTAL : VERTICAL;
    }

    public int findFirstVisibleItemPosition() {
        return firstVisiblePosition();
    }

    @Override
    boolean isVertical() {
        return orientation == VERTICAL;
    }

    @Override
    void measureChildren(RecyclerView rv, int crossAvail, int crossLimit, int mainAvail) {
        boolean vertical = isVertical();
        // Spans apply only to the vertical layout; the support library's GridLayoutManager also
        // splits a horizontal layout into span rows.
        int span = vertical ? Math.max(1, spanCount) : 1;
        int mainStart = vertical ? rv.getPaddingTop() : rv.getPaddingLeft();
        int mainEndPad = vertical ? rv.getPaddingBottom() : rv.getPaddingRight();
        int crossStart = vertical ? rv.getPaddingLeft() : rv.getPaddingTop();
        int cellLimit = crossLimit < 0 ? -1 : crossLimit / span;

        childBounds.clear();
        slots.clear();
        crossLength = 0;
        int rowStart = mainStart;
        int rowMain = 0;
        int rowCross = 0;
        int count = rv.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = rv.getChildAt(i);
            int col = i % span;
            if (col == 0 && i > 0) {
                rowStart += rowMain;
                rowMain = 0;
                rowCross = 0;
            }
            rv.getItemInsets(child, insets);
            int mainBefore = vertical ? insets.top : insets.left;
            int mainAfter = vertical ? insets.bottom : insets.right;
            int crossBefore = vertical ? insets.left : insets.top;
            int crossAfter = vertical ? insets.right : insets.bottom;
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int lpMain = lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : (vertical ? lp.height : lp.width);
            int lpCross = lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : (vertical ? lp.width : lp.height);

            int cellStart;
            int crossSpec;
            if (crossAvail >= 0) {
                cellStart = crossStart + crossAvail * col / span;
                int cellSize = crossAvail * (col + 1) / span - crossAvail * col / span;
                crossSpec = exactly(cellSize - crossBefore - crossAfter);
            } else {
                cellStart = crossStart + rowCross;
                if (lpCross >= 0) {
                    crossSpec = exactly(lpCross);
                } else if (cellLimit >= 0) {
                    crossSpec = View.MeasureSpec.makeMeasureSpec(
                            Math.max(0, cellLimit - crossBefore - crossAfter), View.MeasureSpec.AT_MOST);
                } else {
                    crossSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                }
            }
            int mainSpec;
            if (lpMain >= 0) {
                mainSpec = exactly(lpMain);
            } else if (lpMain == ViewGroup.LayoutParams.MATCH_PARENT && mainAvail >= 0) {
                mainSpec = exactly(mainAvail - mainBefore - mainAfter);
            } else {
                mainSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            }
            if (vertical) {
                child.measure(crossSpec, mainSpec);
            } else {
                child.measure(mainSpec, crossSpec);
            }
            int childMain = vertical ? child.getMeasuredHeight() : child.getMeasuredWidth();
            int childCross = vertical ? child.getMeasuredWidth() : child.getMeasuredHeight();
            int slotMain = mainBefore + childMain + mainAfter;
            int slotCross = crossBefore + childCross + crossAfter;
            if (crossAvail >= 0) {
                slotCross = crossAvail * (col + 1) / span - crossAvail * col / span;
            }

            childBounds.add(rect(vertical, rowStart + mainBefore, cellStart + crossBefore, childMain, childCross));
            slots.add(rect(vertical, rowStart, cellStart, slotMain, slotCross));
            rowMain = Math.max(rowMain, slotMain);
            rowCross += slotCross;
            crossLength = Math.max(crossLength, rowCross);
        }
        contentLength = rowStart + rowMain + mainEndPad;
    }

    private static int exactly(int size) {
        return View.MeasureSpec.makeMeasureSpec(Math.max(0, size), View.MeasureSpec.EXACTLY);
    }

    private static Rect rect(boolean vertical, int main, int cross, int mainSize, int crossSize) {
        return vertical
                ? new Rect(cross, main, cross + crossSize, main + mainSize)
                : new Rect(main, cross, main + mainSize, cross + crossSize);
    }
}
