/*
 * Shows a two-pane category browser: a vertical tab list of top-level categories, a vertical pager
 * of per-category pages, and a search bar that opens the search screen. createContentView inflates
 * the layout, stores the tab layout, pager and activity in static fields, then calls lazyLoad.
 * lazyLoad fills the search keyword and, while the pager has no adapter, calls loadCategories.
 * loadCategories fetches categories off the main thread and builds one tab and one item list per
 * category, passing them to the static setupTabs and setSubCategories. The listeners keep tab and
 * page selection in step, and a failed request shows a reload button that reruns loadCategories.
 */
package com.calneto.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app550416.R;
import com.calneto.shoppingguide.model.db.Goods_Search_Hot_New;
import com.calneto.shoppingguide.net.ApiClient;
import com.calneto.shoppingguide.net.ParamsUtil;
import com.calneto.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.calneto.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.calneto.shoppingguide.page.index.category1.adapter.CategoryLevel1TabAdapter;
import com.calneto.shoppingguide.page.index.category1.adapter.CategoryLevel2FgAdapter;
import com.calneto.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.calneto.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.calneto.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.calneto.shoppingguide.page.index.category1.widget.verticaltablayout.TabItemView;
import com.calneto.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.calneto.shoppingguide.page.index.home.presenter.TodayClassifyPresenter;
import com.calneto.shoppingguide.page.search.GoodsSearchProActivity;
import com.calneto.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.calneto.shoppingguide.util.common.DensityUtil;
import com.calneto.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.b.i;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loading is gated by the base class flags isVisible and isPrepared. The class is also registered
 * as a load-more listener, which reuses the full reload.
 */
public class IndexCategoryPro1Fg extends BaseChildFragment implements View.OnClickListener,
        com.aspsine.swipetoloadlayout.OnLoadMoreListener {

    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;
    /**
     * Static so that the static setupTabs can reach it. It is reassigned on every createContentView call.
     */
    static VerticalTabLayout tabLayout;
    /**
     * Static like tabLayout and reassigned in createContentView. lazyLoad checks whether it has an
     * adapter to decide if a load is still needed.
     */
    static VerticalViewPager viewPager;

    @Bind(R.id.tv_search_keyword)
    TextView tvSearch;//搜索栏-默认搜索词

    /**
     * Assigned in createContentView. It is the context for the tab adapter, the pager's fragment
     * manager and the search intent.
     */
    static FragmentActivity activity;
    /**
     * The keyword shown in the search bar and sent to the search screen. Each updateSearchKeyword
     * call replaces it.
     */
    Goods_Search_Hot_New hotSearch;
    /**
     * Replaced by a new, empty adapter on every loadCategories call. setSubCategories fills
     * whichever adapter is current.
     */
    static CategoryLevel2FgAdapter adapter;
    /**
     * Starts empty so onDestroyView can unsubscribe even when no request was made. Each
     * loadCategories call overwrites it, so only the latest request is held.
     */
    private Subscription subscription = Subscriptions.empty();

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    public static IndexCategoryPro1Fg newInstance() {
        Bundle args = new Bundle();
        IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
        fragment.setArguments(args);
        return fragment;
    }

    //更新默认搜索关键词
    private void updateSearchKeyword() {
        // tvSearch is null before binding and after unbind, and then nothing is updated.
        if (tvSearch != null) {

            // Reads a static list shared with the home presenter. It calls size() directly, so the
            // list must not be null here.
            List<Goods_Search_Hot_New> hotSearchList = TodayClassifyPresenter.hotSearchList;
            LogUtil.debug("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
            // Starts from a blank item so the fallback text applies when no entry has assign 1.
            // The loop keeps the last match: for assign values [0, 1, 1] it picks the third entry.
            hotSearch = new Goods_Search_Hot_New();
            for (Goods_Search_Hot_New g : hotSearchList) {
                if (g.getAssign() == 1) {
                    hotSearch = g;
                }
            }
            String name = hotSearch.getName();
            // A null or empty name shows "搜索" instead.
            if (!TextUtils.isEmpty(name)) {
                tvSearch.setText(name);
            } else {
                tvSearch.setText("搜索");
            }
        }
    }


    private void setupListeners() {
        //点击更换右侧显示
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabItemView tab, int position) {
                // Tab taps drive the pager, and onPageSelected below drives the tab, so swipes and
                // taps show the same category.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(TabItemView tab, int position) {

            }
        });
        //滑动更换状态
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }
        });
    }

    private void loadCategories() {
        // INVISIBLE rather than GONE hides the content while keeping its space in the layout.
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);
        // An empty adapter is installed before the request. From then on lazyLoad sees a non-null
        // adapter and does not start a second load.
        List<CategoryLevel2Base> list = new ArrayList<>();
        adapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // Converts 80 dp to pixels for the gap between pages, and the white drawable paints that
        // gap.
        viewPager.setPageMargin(DensityUtil.dp2px(80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_white)));

        //请求分类
        linearErrorReload.setVisibility(View.GONE);
        // The request sends route "home/agg-class" and type "0", wrapped by ParamsUtil.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", ParamsUtil.toParam("home/agg-class"));
        map.put("type", ParamsUtil.toParam("0"));
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread) is
        // required because the callbacks change views.
        subscription = ApiClient.getService("http://mapi.shopping.example/")
                .getCategoryPro(ParamsUtil.buildParams(map, j()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro responseCategoryPro) {
                        LogUtil.debug("IndexCategoryProFragment--call---->" + responseCategoryPro.getStatus());

                        if (responseCategoryPro != null) {

                            List<ResponseCategoryPro.DataBean> data = responseCategoryPro.getData();

                            List<CategoryLevel1> tabList = new ArrayList<>();
                            List<CategoryLevel2Base> datas = new ArrayList<>();

                            // Category i yields one tab and one page, and every item stores i as
                            // its parent position so it maps back to its tab.
                            for (int i = 0; i < data.size(); i++) {
                                ResponseCategoryPro.DataBean dataBeanX = data.get(i);

                                //设置tabs
                                CategoryLevel1 tab = new CategoryLevel1();
                                tab.setC_id(dataBeanX.getCid());
                                tab.setTitle(dataBeanX.getName());
                                tabList.add(tab);

                                String name_level1 = dataBeanX.getName();
                                //设置右侧
                                CategoryLevel2Base itemRefresh = new CategoryLevel2Base();
                                List<CategoryLevel2> list = new ArrayList<>();
                                // The type 4 header item and the page's own id and name are set
                                // only when the category name is non-empty.
                                if (!TextUtils.isEmpty(name_level1)) {
                                    itemRefresh.setC_id(dataBeanX.getCid());
                                    itemRefresh.setC_name(name_level1);

                                    CategoryLevel2 item_refresh = new CategoryLevel2();
                                    item_refresh.setParentPosition(i);
                                    item_refresh.setC_id(dataBeanX.getCid());
                                    item_refresh.setItem_type(4);
                                    item_refresh.setTitle(dataBeanX.getName());
                                    item_refresh.setJump_type(dataBeanX.getJump_type());
                                    item_refresh.setJump_value(dataBeanX.getJump_value());
                                    list.add(item_refresh);
                                }

                                String banner = dataBeanX.getBanner();

                                // A type 2 banner item is added only when a banner URL is present.
                                if (!TextUtils.isEmpty(banner)) {
                                    //1.banner
                                    CategoryLevel2 item_banner = new CategoryLevel2();
                                    item_banner.setParentPosition(i);
                                    item_banner.setC_id(dataBeanX.getCid());
                                    item_banner.setItem_type(2);
                                    item_banner.setTitle(dataBeanX.getName());
                                    item_banner.setPic(banner);
                                    item_banner.setJump_type(dataBeanX.getJump_type());
                                    item_banner.setJump_value(dataBeanX.getJump_value());
                                    list.add(item_banner);
                                }

                                List<ResponseCategoryPro.DataBean.SubClassBean> sub_class = dataBeanX.getSub_class();

                                //2.分类item
                                List<CategoryLevel2> item_categorys = new ArrayList<>();
                                // Each sub-class becomes a type 1 item with the parent's id but
                                // its own title, icon and jump data; sub_class must not be null. A
                                // named category with a banner and three sub-classes yields item
                                // types [4, 2, 1, 1, 1].
                                for (ResponseCategoryPro.DataBean.SubClassBean c : sub_class) {
                                    CategoryLevel2 item_category = new CategoryLevel2();
                                    item_category.setParentPosition(i);
                                    item_category.setC_id(dataBeanX.getCid());
                                    item_category.setItem_type(1);
                                    item_category.setTitle(c.getName());
                                    item_category.setPic(c.getIcon());
                                    item_category.setJump_type(c.getJump_type());
                                    item_category.setJump_value(c.getJump_value());
                                    list.add(item_category);
                                }

                                itemRefresh.setCategoryLevel2(list);
                                datas.add(itemRefresh);
                            }

                            // The loading panel is swapped for the content before the tabs and
                            // pages are installed.
                            linearLoading.setVisibility(View.GONE);
                            linearCategoryBase.setVisibility(View.VISIBLE);

                            //设置tabs
                            setupTabs(tabList);

                            //设置right
                            setSubCategories(datas);
                        } else {
                            showErrorState();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed request shows the error panel first, then logs the throwable.
                        showErrorState();
                        LogUtil.debug("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                        LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                        throwable.printStackTrace();

                    }
                });
    }

    private void showErrorState() {
        // The null check skips all view changes once unbind has cleared the fields.
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            //设置重新加载监听
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategories();
                }
            });
        }
    }

    /**
     * The load-more callback runs the full category reload.
     */
    @Override
    public void onLoadMore() {
        // Builds a new adapter, so the pages on screen are replaced rather than extended.
        loadCategories();
    }

    public static void setupTabs(List<CategoryLevel1> tabs) {
        // Sets a tab height of 45 dp before the adapter so every tab uses it. Depends on the
        // static tabLayout and activity being assigned.
        tabLayout.setTabHeight(DensityUtil.dp2px(45.0F));
        CategoryLevel1TabAdapter tabAdapter = new CategoryLevel1TabAdapter(activity, tabs);
        tabLayout.setTabAdapter(tabAdapter);
    }

    /**
     * Returns false only for the back key and true for any other key; event is not read.
     * KEYCODE_BACK gives false, and a volume key gives true.
     */
    public static boolean shouldHandleKey(int keyCode, KeyEvent event) {
        boolean handled;
        switch (keyCode) {
            case android.view.KeyEvent.KEYCODE_BACK:
                handled = false;
                break;
            default:
                handled = true;
                break;
        }
        return handled;
    }

    public static void setSubCategories(List<CategoryLevel2Base> categories) {
        // Before the first loadCategories call there is no adapter, and the categories are
        // dropped.
        if (adapter != null) {
            adapter.setData(categories);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is a base class field, assigned here.
        rootView = inflater.inflate(R.layout.fragment_index_category_pro1, container, false);

        tabLayout = rootView.findViewById(R.id.tab_layout_category_level1);

        viewPager = rootView.findViewById(R.id.vertical_viewpager_category_level1);
        // After these assignments the view is marked prepared and lazyLoad runs, so a fragment
        // already visible starts loading at once.
        activity = j();

        //视图初始化完成，允许调用父方法
        isPrepared = true;
        //父方法
        lazyLoad();

    }

    @Override
    protected void initViews() {

        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentSearch = new Intent(activity, GoodsSearchProActivity.class);
                Bundle bundleSearch_data = new Bundle();
                // With no usable keyword, a default "搜索" item with type 0 and assign 1 is stored
                // in hotSearch. Later taps reuse it until updateSearchKeyword replaces it.
                if (hotSearch == null || hotSearch.getName() == null || hotSearch.getName().equals("")) {
                    hotSearch = new Goods_Search_Hot_New();
                    hotSearch.setDescribe("搜索");
                    hotSearch.setName("搜索");
                    hotSearch.setType(0);
                    hotSearch.setAssign(1);
                    bundleSearch_data.putSerializable("intent_search_data_from", hotSearch);
                } else {
                    bundleSearch_data.putSerializable("intent_search_data_from", hotSearch);
                }
                intentSearch.putExtras(bundleSearch_data);
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getDescribe->" + hotSearch.getDescribe());
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getName->" + hotSearch.getName());

                activity.startActivity(intentSearch);
            }
        });

        // The listeners use the static tabLayout and viewPager, which createContentView must
        // already have assigned.
        setupListeners();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * 此方法用于初始化数据
     */
    @Override
    protected void lazyLoad() {
        //视图初始化完成&&当前界面可见,允许调用
        if (isVisible && isPrepared) {
            updateSearchKeyword();

            try {
                // loadCategories installs an adapter at once, so later visibility changes do not
                // fetch again. Any exception, such as a null pager, is logged and swallowed.
                if (viewPager.getAdapter() == null) {
                    loadCategories();
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * 当界面可见时的操作
     */
    @Override
    protected void onVisible() {
        super.onVisible();

        //统计开始
        if (statEnabled) {
            // Page statistics start here only when statEnabled is set, and onInvisible ends them
            // under the same label.
            StatService.onPageStart(j().getApplicationContext(), "超级分类");
            i.b(getClass().getSimpleName() + "超级分类");
        }
    }

    /**
     * 当界面不见时的操作
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (statEnabled) {
            try {
                // Ending statistics is wrapped in try so a failure there is only logged and does
                // not break the visibility change.
                StatService.onPageEnd(j().getApplicationContext(), "超级分类");
                i.d();
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing first drops any pending response, so no callback touches the views that
        // ButterKnife.unbind clears next.
        subscription.unsubscribe();
        ButterKnife.unbind(this);
    }

}
