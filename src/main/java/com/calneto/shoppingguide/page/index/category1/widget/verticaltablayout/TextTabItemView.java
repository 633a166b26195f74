/*
 * A tab view that shows a centered title and ties its checked state to the view's selected state,
 * so the text color state list and the background drawable switch with selection.
 */
package com.calneto.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app550416.R;

/**
 * 文字标签 -- 选中时白底红字
 */
public class TextTabItemView extends TabItemView {

    public TextTabItemView(Context context, String title) {
        super(context);
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(context.getResources().getColorStateList(R.color.color_tab_text));
        text.setText(title);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundResource(R.drawable.bg_category_tab);
    }

    @Override
    public void setChecked(boolean checked) {
        setSelected(checked);
    }

    @Override
    public boolean isChecked() {
        return isSelected();
    }

    /**
     * Flips the selected state through setChecked.
     */
    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
