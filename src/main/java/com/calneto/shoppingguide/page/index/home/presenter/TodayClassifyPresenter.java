/*
 * Drives the home page. It loads the category list into one goods page per category, fetches hot
 * search words for the search box, fills the category pop-up grid, opens the search screen and
 * shows an optional floating ad. The category and hot word lists are static, so all instances
 * share them and they outlive any one page; fillPopGrid and defaultWord read whatever the last
 * successful load stored. Every request is built with ParamsUtil, runs on the io scheduler and
 * delivers on the main thread. Failures are logged, and only a failed category load shows an error
 * layout.
 */
package com.calneto.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ArrayAdapter;

import com.calneto.shoppingguide.model.BaseResponse;
import com.calneto.shoppingguide.model.db.Goods_Search_Hot_New;
import com.calneto.shoppingguide.model.db.Today_Classify;
import com.calneto.shoppingguide.net.ApiClient;
import com.calneto.shoppingguide.net.ParamsUtil;
import com.calneto.shoppingguide.page.index.home.GoodsListPageFragment;
import com.calneto.shoppingguide.page.index.home.IndexHomeFragment;
import com.calneto.shoppingguide.page.index.home.IndexHomeView;
import com.calneto.shoppingguide.page.search.GoodsSearchProActivity;
import com.calneto.shoppingguide.ui.adapter.TabFgAdapter;
import com.calneto.shoppingguide.util.JumpHelper;
import com.calneto.shoppingguide.util.common.LogUtil;
import com.dataoke.shoppingguide.app550416.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页 -- 分类、热搜词、分类弹层、搜索跳转、悬浮广告
 */
public class TodayClassifyPresenter {
    /**
     * Replaced as a whole by each successful loadClassify and empty until then, so calling
     * fillPopGrid earlier gives an empty grid.
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();
    /**
     * Replaced as a whole by each successful loadHotSearch. While it holds no entry with assign 1,
     * defaultWord falls back to a placeholder.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
    private final IndexHomeView view;

    public TodayClassifyPresenter(IndexHomeView view) {
        this.view = view;
    }

    // 重新加载按钮
    public void initReload() {
        // Reload repeats only the category request.
        view.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadClassify();
            }
        });
    }

    // 加载分类，每个分类一页商品
    public void loadClassify() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", ParamsUtil.toParam("home/classify"));
        ApiClient.getService("http://mapi.shopping.example/")
                .getTodayClassify(ParamsUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<List<Today_Classify>>>() {
                    @Override
                    public void call(BaseResponse<List<Today_Classify>> response) {
                        todayClassifyList = response.getData();
                        List<Fragment> fragments = new ArrayList<>();
                        List<String> titles = new ArrayList<>();
                        // Each category becomes a home-source GoodsListPageFragment with an empty
                        // keyword, and the titles are kept in the same order.
                        for (Today_Classify classify : todayClassifyList) {
                            fragments.add(GoodsListPageFragment.newInstance("home", classify.getCid(), ""));
                            titles.add(classify.getName());
                        }
                        view.getViewPager().setAdapter(new TabFgAdapter(view.getChildFragmentManager().m(), fragments, titles));
                        // The tab layout is bound after the adapter is set, so it reads the new
                        // pages.
                        view.getTabLayout().setViewPager(view.getViewPager());
                        view.getErrorReloadLayout().setVisibility(View.GONE);
                        // handlePushJump runs only once the category pages are in place.
                        IndexHomeFragment.handlePushJump();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("TodayClassifyPresenter_b---HTTP_ERROR->" + throwable.toString());
                        // Pages already shown stay where they are; only the error layout is
                        // revealed.
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    // 热搜词，标题搜索框显示默认词
    public void loadHotSearch() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", ParamsUtil.toParam("search/hot"));
        ApiClient.getService("http://mapi.shopping.example/")
                .getSearchHot(ParamsUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<List<Goods_Search_Hot_New>>>() {
                    @Override
                    public void call(BaseResponse<List<Goods_Search_Hot_New>> response) {
                        hotSearchList = response.getData();
                        // The box shows the default word, or the placeholder when no hot word has
                        // assign 1.
                        view.getTitleSearchDesc().setText(defaultWord().getName());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("TodayClassifyPresenter_c---HTTP_ERROR->" + throwable.toString());
                    }
                });
    }

    // 分类弹层的网格
    public void fillPopGrid() {
        List<String> names = new ArrayList<>();
        for (Today_Classify classify : todayClassifyList) {
            names.add(classify.getName());
        }
        // Names follow todayClassifyList order, so grid position i matches category i and pager
        // page i.
        view.getTodayDeployGrid().setAdapter(new ArrayAdapter<String>(view.getHostActivity(), R.layout.item_home_pop_grid, names));
    }

    // 打开搜索页，带上默认词
    public void openSearch() {
        Intent intent = new Intent(view.getHostActivity(), GoodsSearchProActivity.class);
        // The extra is the same word shown in the search box, or the placeholder.
        intent.putExtra("intent_search_data_from", defaultWord());
        view.getHostActivity().startActivity(intent);
    }

    // 悬浮广告
    public void loadFloatAd() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", ParamsUtil.toParam("home/float"));
        ApiClient.getService("http://mapi.shopping.example/")
                .getHomeFloat(ParamsUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<JsonElement>>() {
                    @Override
                    public void call(BaseResponse<JsonElement> response) {
                        // A missing or non-object payload means there is no ad, and the float view
                        // is left as it was.
                        if (response.getData() == null || !response.getData().isJsonObject()) {
                            return;
                        }
                        final JsonObject ad = response.getData().getAsJsonObject();
                        view.getDragFloatView().setVisibility(View.VISIBLE);
                        view.getImageFloatContent().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // jump_type, jump_value and title are read from the ad object when
                                // it is tapped, not when it is loaded.
                                JumpHelper.jump(view.getHostActivity(), ad.get("jump_type").getAsInt(),
                                        ad.get("jump_value").getAsString(), ad.get("title").getAsString());
                            }
                        });
                        view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing only hides the view, so a later loadFloatAd can show it
                                // again.
                                view.getDragFloatView().setVisibility(View.GONE);
                            }
                        });
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("TodayClassifyPresenter_f---HTTP_ERROR->" + throwable.toString());
                    }
                });
    }

    // 默认搜索词（assign 为 1），没有时为占位词“搜索”
    private static Goods_Search_Hot_New defaultWord() {
        // This placeholder is returned when hotSearchList has no entry with assign 1.
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        word.setDescribe("搜索");
        word.setName("搜索");
        word.setAssign(1);
        // The loop has no break, so when several entries have assign 1 the last one wins; for
        // assign values 0, 1, 1 the third entry is returned.
        for (Goods_Search_Hot_New g : hotSearchList) {
            if (g.getAssign() == 1) {
                word = g;
            }
        }
        return word;
    }
}
