/*
 * Builds one right-hand page of the super category screen from a CategoryLevel2Base, stacking one
 * view per entry in list order inside the root LinearLayout. Entries of type 1 are gathered into a
 * single grid, and the other entries become a title or a banner view. Every click ends in jump,
 * which hands the entry's jump type, value and title to JumpHelper.
 */
package com.calneto.shoppingguide.page.index.category1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calneto.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.calneto.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.calneto.shoppingguide.ui.fragment.base.BaseFragment;
import com.calneto.shoppingguide.ui.widget.MyGridView;
import com.calneto.shoppingguide.util.JumpHelper;
import com.dataoke.shoppingguide.app550416.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 超级分类右侧一页 -- 各项依次显示：标题(4)、banner(2)、二级分类网格(1)；点击按其跳转
 */
public class CategoryLevel2Fg extends BaseFragment implements View.OnClickListener {
    /**
     * Set by newInstance and read by createContentView, which needs it non-null with a non-null
     * entry list.
     */
    private CategoryLevel2Base data;

    public static CategoryLevel2Fg newInstance(CategoryLevel2Base data) {
        CategoryLevel2Fg fragment = new CategoryLevel2Fg();
        fragment.data = data;
        return fragment;
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category_level2, container, false);
        LinearLayout items = (LinearLayout) rootView;
        // subs and names grow in step, so a grid position indexes the matching subs entry when it
        // is clicked.
        final List<CategoryLevel2> subs = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (CategoryLevel2 item : data.getCategoryLevel2()) {
            if (item.getItem_type() == 1) {
                subs.add(item);
                names.add(item.getTitle());
                // The grid is added only when the first type-1 entry is met, so it sits at that
                // entry's place, and later type-1 entries only extend the lists behind it.
                // Example: types 4, 1, 2, 1 give a title, then a grid holding both type-1 titles,
                // then a banner.
                if (subs.size() == 1) {
                    MyGridView grid = (MyGridView) inflater.inflate(R.layout.item_category_level2_grid, items, false);
                    grid.setAdapter(new ArrayAdapter<String>(activity, R.layout.item_category_level2_sub, names));
                    grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            jump(subs.get(position));
                        }
                    });
                    items.addView(grid);
                }
            } else {
                // Type 4 uses the title layout, and every other type that is not 1, not only 2,
                // uses the banner layout.
                View view = inflater.inflate(item.getItem_type() == 4
                        ? R.layout.item_category_level2_title : R.layout.item_category_level2_banner, items, false);
                // Only a layout whose root is a TextView gets the entry title as its text.
                if (view instanceof TextView) {
                    ((TextView) view).setText(item.getTitle());
                }
                // The tag carries the entry, so the shared onClick can find what to jump to.
                view.setTag(item);
                view.setOnClickListener(this);
                items.addView(view);
            }
        }
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void onClick(View v) {
        jump((CategoryLevel2) v.getTag());
    }

    private void jump(CategoryLevel2 item) {
        JumpHelper.jump(activity, item.getJump_type(), item.getJump_value(), item.getTitle());
    }
}
