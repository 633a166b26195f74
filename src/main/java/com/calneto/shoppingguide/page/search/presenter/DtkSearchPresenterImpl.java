/*
 * Drives the on-site search page. loadSearchData shows the default word from the Intent as the
 * input hint, draws the history and requests hot words. initSearchEvents wires typing suggestions,
 * the search button and clearing history. Every path ends in search, which stores the name, hides
 * the keyboard and opens results with source "search". Hot and history words appear as tags whose
 * click also calls search. loadSearchData must run before the search button is used, because it
 * sets hint, which the empty-input fallback reads.
 */
package com.calneto.shoppingguide.page.search.presenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calneto.shoppingguide.cache.search.SearchKeywordStore;
import com.calneto.shoppingguide.model.BaseResponse;
import com.calneto.shoppingguide.model.db.Goods_Search_Hot_New;
import com.calneto.shoppingguide.net.ApiClient;
import com.calneto.shoppingguide.net.ParamsUtil;
import com.calneto.shoppingguide.page.search.DtkSearchView;
import com.calneto.shoppingguide.page.search.GoodsSearchResultActivity;
import com.calneto.shoppingguide.util.common.KeyboardUtils;
import com.calneto.shoppingguide.util.common.LogUtil;
import com.dataoke.shoppingguide.app550416.R;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索页(本站) -- Presenter 实现: 只在有券的商品中搜索
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter {
    private final DtkSearchView view;
    /**
     * Null when the Intent carried no default word; in that case a click with empty input does
     * nothing.
     */
    private Goods_Search_Hot_New hint; // 默认搜索词

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    // 输入的关键词当作搜索词
    static Goods_Search_Hot_New toSearchWord(String keyword) {
        // Package-private and static so AllSearchPresenterImpl can reuse it. Name and describe
        // both hold the keyword, and act is set to 1 for every typed, suggested or history word.
        Goods_Search_Hot_New searchWord = new Goods_Search_Hot_New();
        searchWord.setAct(1);
        searchWord.setName(keyword);
        searchWord.setDescribe(keyword);
        return searchWord;
    }

    @Override
    public void loadSearchData() {
        // A missing extra gives null, which leaves the layout's own hint in place.
        hint = (Goods_Search_Hot_New) view.getHostIntent().getSerializableExtra("intent_search_data_from");
        if (hint != null) {
            view.getSearchEditText().setHint(hint.getName());
        }
        // History comes from local storage and is drawn at once, before the hot-word request
        // returns.
        refreshSearchData();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", ParamsUtil.toParam("search/hot"));
        ApiClient.getService("http://mapi.shopping.example/")
                .getSearchHot(ParamsUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<List<Goods_Search_Hot_New>>>() {
                    @Override
                    public void call(BaseResponse<List<Goods_Search_Hot_New>> response) {
                        if (view.getHotFlowLayout() != null) { // 页面未关闭
                            // An empty list hides the hot section, and the flow layout still gets
                            // an adapter with no tags.
                            view.getHotListLayout().setVisibility(response.getData().isEmpty() ? View.GONE : View.VISIBLE);
                            fillTags(view.getHotFlowLayout(), response.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only logged, so the hot section keeps whatever state it
                        // had.
                        LogUtil.error("DtkSearchPresenter_loadSearchData---HTTP_ERROR->" + throwable.toString());
                    }
                });
    }

    @Override
    public void initSearchEvents() {
        view.getSearchEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including deleting the last character, goes through
                // loadRelativeWords with the trimmed text.
                loadRelativeWords(s.toString().trim());
            }
        });
        view.getRelativeWordListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // The items are the plain strings the ArrayAdapter received in loadRelativeWords,
                // so the cast holds.
                search(toSearchWord((String) parent.getItemAtPosition(position)));
            }
        });
        view.getRightIconLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: input "  shoes " searches "shoes". Blank input with a hint searches the
                // hint object exactly as it arrived, with its own act and describe.
                String keyword = view.getSearchEditText().getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    search(toSearchWord(keyword));
                } else if (hint != null) {
                    search(hint);
                }
            }
        });
        view.getClearHistoryLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After clearing, the redraw gets an empty list, which hides the history section.
                SearchKeywordStore.clearHistory();
                refreshSearchData();
            }
        });
    }

    // 联想词: 标题含输入文字的商品
    private void loadRelativeWords(final String keyword) {
        // Empty text hides the suggestions without any request.
        if (keyword.isEmpty()) {
            view.getRelativeWordLayout().setVisibility(View.GONE);
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", ParamsUtil.toParam("search/words"));
        // keyword is final so the callback can later compare it with what is in the box.
        map.put("keyword", ParamsUtil.toParam(keyword));
        ApiClient.getService("http://mapi.shopping.example/")
                .getSearchWords(ParamsUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<List<String>>>() {
                    // Replies can arrive out of order. If the user typed "ab" after "a", the reply
                    // for "a" no longer matches the trimmed input and is dropped. A null edit text
                    // means the page is gone.
                    @Override
                    public void call(BaseResponse<List<String>> response) {
                        // 只显示当前输入的联想词
                        if (view.getSearchEditText() == null
                                || !keyword.equals(view.getSearchEditText().getText().toString().trim())) {
                            return;
                        }
                        List<String> words = response.getData();
                        view.getRelativeWordListView().setAdapter(new ArrayAdapter<String>(view.getHostActivity(),
                                android.R.layout.simple_list_item_1, words));
                        // Each reply replaces the adapter, and a reply with no words hides the
                        // panel.
                        view.getRelativeWordLayout().setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("DtkSearchPresenter_loadRelativeWords---HTTP_ERROR->" + throwable.toString());
                    }
                });
    }

    @Override
    public void refreshSearchData() {
        // Stored strings are wrapped with toSearchWord, so history tags act like typed words; they
        // keep the order getHistory returns.
        List<Goods_Search_Hot_New> history = new ArrayList<>();
        for (String keyword : SearchKeywordStore.getHistory()) {
            history.add(toSearchWord(keyword));
        }
        view.getHistoryListLayout().setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        fillTags(view.getHistoryFlowLayout(), history);
    }

    @Override
    public void search(Goods_Search_Hot_New searchWord) {
        // The same steps as AllSearchPresenterImpl.search; only the source "search" differs.
        SearchKeywordStore.addHistory(searchWord.getName());
        KeyboardUtils.hideKeyboard(view.getSearchEditText(), 0);
        GoodsSearchResultActivity.start(view.getHostActivity(), "search", searchWord.getName());
    }

    // 搜索词标签，点击即搜索
    private void fillTags(TagFlowLayout flowLayout, final List<Goods_Search_Hot_New> words) {
        // Each call replaces both the adapter and the click listener, so a redraw after clearing
        // history takes effect on the same layout.
        flowLayout.setAdapter(new TagAdapter<Goods_Search_Hot_New>(words) {
            @Override
            public View getView(TagFlowLayout parent, int position, Goods_Search_Hot_New word) {
                // attachToRoot is false because the view is returned to the adapter rather than
                // added here.
                TextView tag = (TextView) LayoutInflater.from(view.getHostActivity()).inflate(R.layout.item_search_tag, parent, false);
                tag.setText(word.getName());
                return tag;
            }
        });
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View tag, int position, TagFlowLayout parent) {
                // words is the list captured in this call, so position indexes the same list the
                // adapter shows; returning true marks the tag click as handled.
                search(words.get(position));
                return true;
            }
        });
    }
}
