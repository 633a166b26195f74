/*
 * Runs a search page with a keyword box and offers the clipboard text as a search keyword.
 * onVisible checks the clipboard and sets needsSync so that onResume checks again while the page
 * stays visible, and onInvisible clears it. Text that differs from the stored last keyword opens a
 * confirm dialog whose positive button hands a keyword item to the presenter. The presenter is
 * built in initPresenter and reads the bound views through the SearchView getters. lazyLoad asks
 * it for search data once the page is both visible and prepared.
 */
package com.calneto.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app550416.R;
import com.calneto.shoppingguide.cache.search.SearchKeywordStore;
import com.calneto.shoppingguide.model.db.Goods_Search_Hot_New;
import com.calneto.shoppingguide.page.search.presenter.AllSearchPresenter;
import com.calneto.shoppingguide.page.search.presenter.AllSearchPresenterImpl;
import com.calneto.shoppingguide.ui.fragment.base.BaseFragment;
import com.calneto.shoppingguide.ui.widget.CleanableEditText;
import com.calneto.shoppingguide.ui.widget.dialog.AlertDialogs;
import com.calneto.shoppingguide.util.common.ClipboardHelper;
import com.calneto.shoppingguide.util.common.KeyboardUtils;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * All搜索Fragment
 */
public class AllSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener, OnItemClickListener, SearchView {

    private static String TAG = AllSearchFragment.class.getSimpleName();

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

    @Bind(R.id.linear_right_icon_search_all)
    LinearLayout linearRightIconSearchAll;

    /**
     * Created in initPresenter. lazyLoad and setSearchKeyword call it without a null check, while
     * the dialog checks first.
     */
    private AllSearchPresenter presenter;

    public static AllSearchFragment newInstance(String iconUrl) {

        Bundle args = new Bundle();
        args.putString("category_tag", iconUrl);
        AllSearchFragment fragment = new AllSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Offers the clipboard text only when it is non-empty and differs from the stored last
     * keyword, then stores it whether or not the user accepts. Example: with 'shoes' stored and
     * 'bag' on the clipboard, the dialog is shown and 'bag' is stored, so a later check with 'bag'
     * still on the clipboard shows nothing.
     */
    private void syncSearchKeyword() {
        String sysCache = SearchKeywordStore.getLastKeyword();
        String str = ClipboardHelper.getClipboardText();
        if (!sysCache.equals(str) && str != null && !str.equals("")) {
            //显示弹窗
            showSaveKeywordDialog(str);
            //记录最新同步关键词
            SearchKeywordStore.setLastKeyword(str);
        }
    }

    /**
     * Builds no dialog while the fragment has no activity, so a detached page skips the offer.
     */
    private void showSaveKeywordDialog(String keyword) {
        if (activity != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append("");
            sb.append(keyword);
            sb.append("");
            sb.append("");
            SpannableString spannableString = new SpannableString(sb.toString());
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("")), 6, sb.toString().length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AlertDialogs.AlertDialogBuilder dialogBuilder = new AlertDialogs.AlertDialogBuilder(activity);
            dialogBuilder.setMessage(spannableString);
            dialogBuilder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Dismisses first, then wraps the keyword as an item with act 1 and the
                    // keyword as both name and describe, the same shape setSearchKeyword sends to
                    // search.
                    dialog.dismiss();
                    //模拟实体对象
                    Goods_Search_Hot_New search_new = new Goods_Search_Hot_New();
                    search_new.setAct(1);
                    search_new.setName(keyword);
                    search_new.setDescribe(keyword);
                    if (presenter != null) {
                        presenter.saveKeyword(search_new);
                    }
                }
            });
            // Declining only closes the dialog; the keyword was already stored as the last
            // keyword, so it will not be offered again.
            dialogBuilder.setNegativeButton("", new DialogInterface.OnClickListener() {//设置取消按钮
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialogBuilder.create().show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the clipboard when the app returns to the foreground, but only while this page
        // is visible, because onInvisible clears the flag.
        if (needsSync) {
            syncSearchKeyword();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (statEnabled) {
            StatAgent.onPageEnd();
        }
        needsSync = false;
    }

    private boolean needsSync = false;

    @Override
    public void onVisible() {
        super.onVisible();
        // The clipboard is checked before the flag is set, so the first check happens on becoming
        // visible and onResume only repeats it.
        syncSearchKeyword();
        needsSync = true;
        if (statEnabled) {
            StatAgent.onPageStart(TAG);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new AllSearchPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Both flags must hold. isPrepared is set in initViews after the views are wired, so data
        // is never requested before the views exist.
        if (isVisible && isPrepared) {
            presenter.loadSearchData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the returned view; they stay valid until
        // ButterKnife.unbind in onDestroyView.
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
        rootView = inflater.inflate(R.layout.fragment_search_all, container, false);

    }

    @Override
    protected void initViews() {
        // Back hides the soft keyboard from the search box, if it is still bound, then finishes
        // the host activity.
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtSearchKeyword != null) {
                    KeyboardUtils.hideKeyboard(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        // Marks the views ready and tries to load at once, which covers a page that was already
        // visible before its views were ready.
        isPrepared = true;
        lazyLoad();
    }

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
        // Starts from an empty string so an unbound box yields ''. The text is trimmed, so '  bag
        // ' returns 'bag'.
        String category_keyword = "";
        if (edtSearchKeyword != null)
            category_keyword += edtSearchKeyword.getText().toString();
        category_keyword = category_keyword.trim();
        return category_keyword;
    }

    public void setSearchKeyword(String keyword) {
        // Null or empty keywords start no search. Otherwise the views must be bound, since they
        // are used here without null checks.
        if (keyword != null && !keyword.equals("") && keyword.length() > 0) {
            //开始搜索
            Goods_Search_Hot_New search_hot_category = new Goods_Search_Hot_New();
            search_hot_category.setAct(1);
            search_hot_category.setName(keyword);
            search_hot_category.setDescribe(keyword);
            //回填搜索关键词
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            // Puts the cursor after the last character, at 3 for 'bag', so further typing appends.
            edtSearchKeyword.setSelection(keyword.length());
            presenter.search(search_hot_category);
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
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
        return linearRightIconSearchAll;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
