/*
 * Attaches the category fragment's eight view fields to views found in a layout source, and later
 * detaches them. bind finds each id with findRequiredView, which fails with the given field
 * description if the view is absent, and castView converts the result to the field's declared
 * type. unbind sets the same fields back to null, so the fragment stops holding the views. bind
 * must run before the fragment reads these fields; the fragment's onDestroyView triggers unbind
 * through ButterKnife.unbind.
 */
package com.calneto.shoppingguide.page.index.category1;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app550416.R;

public class IndexCategoryPro1Fg$$ViewBinder<T extends IndexCategoryPro1Fg> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The quoted text is used only to describe the field in the error raised for a missing or
        // mistyped view. The id is passed again to castView so a type mismatch can be reported
        // against it.
        target.linearSearchKeywordBac = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.linear_title_search_bac, "field 'linearSearchKeywordBac'"),
                R.id.linear_title_search_bac, "field 'linearSearchKeywordBac'");
        target.tvSearch = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_search_keyword, "field 'tvSearch'"),
                R.id.tv_search_keyword, "field 'tvSearch'");

        target.linearLoading = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"),
                R.id.linear_loading, "field 'linearLoading'");
        target.linearCategoryBase = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.linear_category_base, "field 'linearCategoryBase'"),
                R.id.linear_category_base, "field 'linearCategoryBase'");

        target.imageErrorReminder = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"),
                R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"),
                R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = (Button) finder.castView(
                (View) finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"),
                R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"),
                R.id.linear_error_reload, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // Nulling mirrors bind field by field. A field bound above but not cleared here would keep
        // its view referenced after the view is gone.
        target.linearSearchKeywordBac = null;

        target.tvSearch = null;

        target.linearLoading = null;
        target.linearCategoryBase = null;

        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
