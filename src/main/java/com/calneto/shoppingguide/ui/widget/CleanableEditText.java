/*
 * An edit text that shows a clear mark at its right end while it holds text and empties itself
 * when the mark is tapped. A text watcher adds or removes the mark after each change. onTouchEvent
 * checks, on finger up, whether the touch landed in the mark's strip.
 */
package com.calneto.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dataoke.shoppingguide.app550416.R;

/**
 * 输入框 -- 有文字时右端显示清除标记，点它清空输入
 */
public class CleanableEditText extends EditText {
    private final Drawable clearMark;

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearMark = getResources().getDrawable(R.drawable.ic_search_clear, null);
        // Bounds are set once because setCompoundDrawables draws the drawable with the bounds it
        // already has.
        clearMark.setBounds(0, 0, clearMark.getIntrinsicWidth(), clearMark.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Slot 2 is the right-hand drawable; onTouchEvent reads that slot to know whether
                // the mark is shown.
                setCompoundDrawables(null, null, s.length() > 0 ? clearMark : null, null);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit strip is the mark's width plus the right padding. Example: width 600, padding
        // 20, mark 40, so x of 540 or more clears.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearMark.getBounds().width()) {
            // Clearing fires the watcher, which removes the mark; the event is consumed so no
            // other touch handling runs.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
