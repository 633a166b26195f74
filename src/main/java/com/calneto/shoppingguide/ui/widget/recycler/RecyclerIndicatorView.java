/*
 * A horizontal strip of text tabs built on RecyclerView with an inline adapter over titles.
 * setTitles replaces the list and redraws. setSelected stores the index, updates the attached
 * children and scrolls to it, and onBindViewHolder gives rows bound later the same state. A tab
 * click only reports its position; the caller decides whether to call setSelected.
 */
package com.calneto.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app550416.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向指示器 -- 一排标题，点击通知监听，选中的高亮
 */
public class RecyclerIndicatorView extends RecyclerView {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Its own list: setTitles copies the entries in, so later changes to the caller's list do not
     * show until setTitles is called again.
     */
    private final List<String> titles = new ArrayList<>();
    private int selected;
    private OnItemClickListener listener;

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView tab = new TextView(parent.getContext());
                // 16 dp turned into pixels; on a density-3 screen that is 48 px on each side.
                int padding = (int) (16 * getResources().getDisplayMetrics().density);
                tab.setPadding(padding, 0, padding, 0);
                tab.setGravity(Gravity.CENTER);
                // The single-argument setTextSize uses sp.
                tab.setTextSize(16);
                tab.setTextColor(getResources().getColorStateList(R.color.color_tab_text));
                tab.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
                return new ViewHolder(tab) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                TextView tab = (TextView) holder.itemView;
                tab.setText(titles.get(position));
                tab.setSelected(position == selected);
                // Set again on each bind, so a recycled tab reports the position it now shows.
                tab.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(position);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return titles.size();
            }
        });
    }

    public void setTitles(List<String> list) {
        titles.clear();
        titles.addAll(list);
        getAdapter().notifyDataSetChanged();
    }

    // 选中一项并滚动到可见处
    public void setSelected(int position) {
        // Stored first, so rows bound during the scroll below already see the new selection.
        selected = position;
        for (int n = 0; n < getChildCount(); n++) {
            getChildAt(n).setSelected(n == position);
        }
        scrollToPosition(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
