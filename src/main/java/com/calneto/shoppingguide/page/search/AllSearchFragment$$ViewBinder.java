/*
 * Connects the six view fields of the all-search fragment to views in its inflated layout and
 * releases them again. bind looks each view up by resource id through the Finder and casts it to
 * the field's declared type. unbind sets the same six fields back to null, so the pair brackets
 * the life of one view.
 */
package com.calneto.shoppingguide.page.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app550416.R;
import com.calneto.shoppingguide.ui.widget.CleanableEditText;

public class AllSearchFragment$$ViewBinder<T extends AllSearchFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If the layout lacks one of these ids, the Finder fails with the
   * quoted field description instead of leaving the field null, so the layout must contain all six
   * ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'");
    target.linear_left_back = finder.castView(view, R.id.linear_left_back, "field 'linear_left_back'");
    view = finder.findRequiredView(source, R.id.linear_search_keyword_bac, "field 'linearSearchEditBac'");
    target.linearSearchEditBac = finder.castView(view, R.id.linear_search_keyword_bac, "field 'linearSearchEditBac'");
    view = finder.findRequiredView(source, R.id.edt_search_keyword, "field 'edtSearchKeyword'");
    target.edtSearchKeyword = finder.castView(view, R.id.edt_search_keyword, "field 'edtSearchKeyword'");
    view = finder.findRequiredView(source, R.id.linear_search_keyword_tv_bac, "field 'linearSearchTvBac'");
    target.linearSearchTvBac = finder.castView(view, R.id.linear_search_keyword_tv_bac, "field 'linearSearchTvBac'");
    view = finder.findRequiredView(source, R.id.tv_search_keyword, "field 'tvSearchKeyword'");
    target.tvSearchKeyword = finder.castView(view, R.id.tv_search_keyword, "field 'tvSearchKeyword'");
    view = finder.findRequiredView(source, R.id.linear_right_icon_search_all, "field 'linearRightIconSearchAll'");
    target.linearRightIconSearchAll = finder.castView(view, R.id.linear_right_icon_search_all, "field 'linearRightIconSearchAll'");
  }

  /**
   * Nulls exactly the fields bind filled, so the fragment keeps no views of a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.linear_left_back = null;
    target.linearSearchEditBac = null;
    target.edtSearchKeyword = null;
    target.linearSearchTvBac = null;
    target.tvSearchKeyword = null;
    target.linearRightIconSearchAll = null;
  }
}
