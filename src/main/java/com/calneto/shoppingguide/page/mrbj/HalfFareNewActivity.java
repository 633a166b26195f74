package com.calneto.shoppingguide.page.mrbj;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app550416.R;
import com.calneto.shoppingguide.page.mrbj.presenter.HalfFareActivityPresenter;
import com.calneto.shoppingguide.page.mrbj.presenter.HalfFareActivityPresenterImpl;
import com.calneto.shoppingguide.ui.activity.base.BaseActivity;
import com.calneto.shoppingguide.ui.widget.HackyViewPager;
import com.calneto.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.calneto.shoppingguide.util.ClickStatHelper;

/**
 * 说明 每日半价列表
 */
public class HalfFareNewActivity extends BaseActivity implements HalfFareActivityView {

    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    /**
     * Not bound by ButterKnife. It is set in initViews() from the inflated indicator layout, so it
     * stays null until initViews() runs.
     */
    CustomTabLayout tabLayout;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_title)
    ImageView imgTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * These float-button views are static so that list fragments can reach them through the static
     * getters below. Each initViews() call overwrites them with the views of the latest activity
     * instance, and they are null until the first initViews() and after onDestroy.
     */
    private static LinearLayout floatNumLayout; // 浮标数字布局
    private static TextView currentNumText; // 浮标当前编号
    private static TextView totalNumText; // 浮标总数
    private static LinearLayout floatToTopLayout; // 浮标置顶
    private static RelativeLayout floatBtnLayout; // 浮标整体
    private HalfFareActivityPresenter presenter;

    /**
     * Replaced in initViews() by the "intent_title" extra. If that extra is missing, getStringExtra
     * returns null.
     */
    private String title = "Title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @Bind field through the generated ViewBinder. A missing id or a view of the
        // wrong type throws here.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_half_fare_new;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Read before any view is touched, so the title can be applied further down.
        title = intent.getStringExtra("intent_title");
        // attachToRoot is false and the view is added explicitly. The inflated tab row gets layout
        // params from indicatorBase and is added exactly once.
        indicatorBase.addView(LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.layout_indicator_custom_tab_half_fare, indicatorBase, false));
        // The search is limited to the just-added indicator. The cast fails if that id is not a
        // CustomTabLayout.
        tabLayout = indicatorBase.findViewById(R.id.custom_smart_text_tab_half_fare);
        tabLayout.setTextSizes(17.0F, 20.0F);
        tabLayout.setScrollOffset(35);
        // These are looked up on the whole activity, not the indicator, and stored statically for
        // the fragments.
        currentNumText = findViewById(R.id.tv_float_btn_num_current);
        totalNumText = findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = findViewById(R.id.relative_float_btn);
        tvTitle.setText(title);
        // The activity is the listener, so clicks are routed to onClick below.
        linearLeftBack.setOnClickListener(this);

        // Needs presenter to be non-null. It is only assigned in initPresenter(), so initPresenter()
        // must have run before this call.
        presenter.initData();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled. Clicks on any other view fall through and do nothing.
        switch (v.getId()) {
            case R.id.linear_left_back: // 顶部左侧 - 返回按钮
                closeActivity();
                break;
        }
    }

    public void closeActivity() {
        this.finish();
    }

    @Override
    protected void s() {

    }

    @Override
    protected void t() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a page-show stat on every resume, not only the first one.
        ClickStatHelper.recordPage(getApplicationContext(), "每日半价");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        floatNumLayout = floatToTopLayout = null;
        currentNumText = totalNumText = null;
        floatBtnLayout = null;
    }

    @Override
    public void initPresenter() {
        // This is the sole place presenter is created. initViews() depends on it.
        presenter = new HalfFareActivityPresenterImpl(this);
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public RelativeLayout getTabBackLayout() {
        return relativeTabBac;
    }

    /**
     * These static getters return whatever the last initViews() stored, or null before that and
     * after onDestroy.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }
}
