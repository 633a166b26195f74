/*
 * Searches all goods for the typed text. loadSearchData wires the right-side button so that
 * non-empty trimmed input becomes a search word. search then records the word in history, hides
 * the keyboard and opens the result page with source "all". The word is built by
 * DtkSearchPresenterImpl.toSearchWord, so both search pages store history the same way.
 */
package com.calneto.shoppingguide.page.search.presenter;

import android.text.TextUtils;
import android.view.View;

import com.calneto.shoppingguide.cache.search.SearchKeywordStore;
import com.calneto.shoppingguide.model.db.Goods_Search_Hot_New;
import com.calneto.shoppingguide.page.search.GoodsSearchResultActivity;
import com.calneto.shoppingguide.page.search.SearchView;
import com.calneto.shoppingguide.util.common.KeyboardUtils;

/**
 * 搜索页(全网) -- Presenter 实现: 在所有商品(无券的也算)中搜索
 */
public class AllSearchPresenterImpl implements AllSearchPresenter {
    private final SearchView view;

    public AllSearchPresenterImpl(SearchView view) {
        this.view = view;
    }

    @Override
    public void loadSearchData() {
        view.getRightIconLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the trim, input like "  " counts as empty and nothing happens; unlike
                // the on-site page, there is no fallback to a default word.
                String keyword = view.getSearchEditText().getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    search(DtkSearchPresenterImpl.toSearchWord(keyword));
                }
            }
        });
    }

    @Override
    public void search(Goods_Search_Hot_New searchWord) {
        // History is written before navigating, so the word is already stored when the user
        // returns to this page.
        saveKeyword(searchWord);
        KeyboardUtils.hideKeyboard(view.getSearchEditText(), 0);
        GoodsSearchResultActivity.start(view.getHostActivity(), "all", searchWord.getName());
    }

    @Override
    public void saveKeyword(Goods_Search_Hot_New searchWord) {
        SearchKeywordStore.addHistory(searchWord.getName());
    }
}
