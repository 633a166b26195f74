/*
 * Runs the keyword search page: a search bar, hot, category and history tag sections, a
 * clear-history control and a related-word list. A presenter drives all of these and reaches the
 * bound views through the DtkSearchView getters. The first time the page is both visible and
 * prepared, lazyLoad loads search data and installs the presenter's event handlers, and needsSync
 * records that this has happened for the current view. onDestroyView resets the flag, so a
 * recreated view is set up again. Each onResume asks the presenter to refresh, and visibility
 * changes open and close a StatAgent page when statistics are enabled.
 */
package com.calneto.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app550416.R;
import com.calneto.shoppingguide.model.db.Goods_Search_Hot_New;
import com.calneto.shoppingguide.page.search.presenter.DtkSearchPresenter;
import com.calneto.shoppingguide.page.search.presenter.DtkSearchPresenterImpl;
import com.calneto.shoppingguide.ui.fragment.base.BaseFragment;
import com.calneto.shoppingguide.ui.widget.CleanableEditText;
import com.calneto.shoppingguide.util.common.KeyboardUtils;
import com.xckj.stat.sdk.agent.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 搜索Fragment
 */
public class DtkSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener, OnItemClickListener, DtkSearchView {

    /**
     * Page name passed to StatAgent.onPageStart.
     */
    private static String TAG = DtkSearchFragment.class.getSimpleName();

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;

    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;

    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;

    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;

    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;

    @Bind(R.id.linear_right_icon_search)
    LinearLayout linearRightIconSearch;

    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;

    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;

    @Bind(R.id.search_history_scrollview)
    ScrollView searchHistoryScrollview;

    //HOT热搜区域
    @Bind(R.id.linear_hot_list)
    LinearLayout linearHotList;

    @Bind(R.id.tv_search_hot)
    TextView tvSearchHot;

    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayoutSearchHot;

    //分类热搜区域
    @Bind(R.id.linear_category_list)
    LinearLayout linearCategoryList;

    @Bind(R.id.tv_search_category)
    TextView tvSearchCategory;

    @Bind(R.id.flowlayout_search_category)
    TagFlowLayout flowlayoutSearchCategory;

    //历史搜索区域
    @Bind(R.id.linear_history_list)
    LinearLayout linearHistoryList;

    @Bind(R.id.tv_search_history)
    TextView tvSearchHistory;

    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;

    @Bind(R.id.linear_clear_history)
    LinearLayout linearClearHistory;

    /**
     * Built in initPresenter and used without null checks in onResume, lazyLoad and
     * setSearchKeyword, so it must exist before any of them run.
     */
    private DtkSearchPresenter presenter;

    /**
     * Stores the given string under category_tag in the arguments; this class never reads that key
     * back.
     */
    public static DtkSearchFragment newInstance(String iconUrl) {

        Bundle args = new Bundle();
        args.putString("category_tag", iconUrl);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        // needsSync is left set here, so hiding and then showing the page again never repeats the
        // initial load for the same view.
        super.onInvisible();
        if (statEnabled) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Marks that lazyLoad has already loaded data and wired events for the current view. lazyLoad
     * sets it and onDestroyView clears it.
     */
    private boolean needsSync = false;

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, whether or not lazyLoad has run yet.
        presenter.refreshSearchData();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (statEnabled) {
            // Opens the stat page that onInvisible closes again.
            StatAgent.onPageStart(TAG);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new DtkSearchPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // loads once per view, the first time the page is both visible and prepared
        if (isVisible && isPrepared && !needsSync) {
            presenter.loadSearchData();
            presenter.initSearchEvents();
            // Set only after both calls, so a later call that finds the page visible and prepared
            // sees true and installs no second set of handlers on the same views.
            needsSync = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The fields are usable from here until onDestroyView unbinds them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_dtk, container, false);
    }

    @Override
    protected void initViews() {
        // Back hides the keyboard of the search box, if it is still bound, then finishes the host
        // activity.
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtSearchKeyword != null) {
                    KeyboardUtils.hideKeyboard(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        // isPrepared must be set before lazyLoad, which returns without loading while it is false.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Listener methods left empty; paging and item clicks have no effect on this page.
     */
    @Override
    public void onLoadMore() {
    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * 获取搜索关键词
     */
    public String getSearchKeyword() {
        // Returns '' when the box is unbound and trims the text, so ' shoes ' gives 'shoes'.
        String category_keyword = "";
        if (edtSearchKeyword != null)
            category_keyword += edtSearchKeyword.getText().toString();
        category_keyword = category_keyword.trim();
        return category_keyword;
    }

    public void setSearchKeyword(String keyword) {
        // Null or empty input does nothing. Otherwise the keyword goes into the box and the label,
        // the cursor is placed after its last character (at 5 for 'shoes'), and an item with act 1
        // and the keyword as name and describe is sent to search.
        if (keyword != null && !keyword.equals("") && keyword.length() > 0) {
            //开始搜索
            Goods_Search_Hot_New search_hot_category = new Goods_Search_Hot_New();
            search_hot_category.setAct(1);
            search_hot_category.setName(keyword);
            search_hot_category.setDescribe(keyword);
            //回填搜索关键词
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            edtSearchKeyword.setSelection(keyword.length());
            presenter.search(search_hot_category);
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Intent getHostIntent() {
        return activity.getIntent();
    }

    @Override
    public CleanableEditText getSearchEditText() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getSearchTvBackLayout() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getKeywordTextView() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getRightIconLayout() {
        return linearRightIconSearch;
    }

    @Override
    public LinearLayout getHotListLayout() {
        return linearHotList;
    }

    @Override
    public LinearLayout getCategoryListLayout() {
        return linearCategoryList;
    }

    @Override
    public LinearLayout getHistoryListLayout() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getHotFlowLayout() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getCategoryFlowLayout() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getHistoryFlowLayout() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getClearHistoryLayout() {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getRelativeWordLayout() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getRelativeWordListView() {
        return list_relative_search_word;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cleared after unbinding so that the next view created for this fragment runs the initial
        // load again.
        needsSync = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
