/*
 * Drives the favorites screen. It loads the logged-in user's favorites, shows the total and
 * invalid counts, and runs a manage mode in which items are ticked and deleted. init must run
 * before loadData or any click, because it creates the adapter the other methods notify. goodsList
 * is shared with the adapter and selectedIds holds the ticked ids; both are rebuilt after every
 * fetch or delete, because the delete reply carries the remaining list. Requests run on the io
 * scheduler and their results are handled on the main thread.
 */
package com.calneto.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.calneto.shoppingguide.model.BaseResponse;
import com.calneto.shoppingguide.model.NormGoodsBean;
import com.calneto.shoppingguide.net.ApiClient;
import com.calneto.shoppingguide.net.ParamsUtil;
import com.calneto.shoppingguide.page.favorite.IFavoriteView;
import com.calneto.shoppingguide.page.personal.login.UserLoginActivity;
import com.calneto.shoppingguide.ui.adapter.GoodsListAdapter;
import com.calneto.shoppingguide.util.common.LogUtil;
import com.calneto.shoppingguide.util.common.LoginChecker;
import com.calneto.shoppingguide.util.recycler.SpaceItemDecoration;
import com.dataoke.shoppingguide.app550416.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 收藏页面 -- Presenter 实现：收藏列表、全部/失效数量、管理(勾选、删除)
 */
public class FavoritePresenter implements IFavoritePresenter, View.OnClickListener {
    private final IFavoriteView view;
    /**
     * The adapter receives this same list instance, so the list is changed in place and never
     * reassigned.
     */
    private final List<NormGoodsBean> goodsList = new ArrayList<>();
    // 勾选的商品 id
    private final Set<String> selectedIds = new HashSet<>();
    private GoodsListAdapter adapter;
    /**
     * The adapter reads this when binding to show or hide each row's checkbox.
     */
    private boolean editing;

    public FavoritePresenter(IFavoriteView view) {
        this.view = view;
    }

    @Override
    public void init() {
        Activity activity = view.getHostActivity();
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(activity));
        view.getRecyclerGoodsList().addItemDecoration(new SpaceItemDecoration(activity, 10016, 1));
        adapter = new FavoriteAdapter(activity);
        view.getRecyclerGoodsList().setAdapter(adapter);
        // One listener serves all six views; onClick tells them apart by identity.
        for (View v : new View[]{view.getNotLoginLayout(), view.getErrorReloadButton(), view.getCollectManageLayout(),
                view.getCheckboxCollectAll(), view.getCheckboxCollectInvalid(), view.getCollectDeleteLayout()}) {
            v.setOnClickListener(this);
        }
    }

    /**
     * A click that matches none of the listed views comes from one of the two checkboxes. The
     * click has already toggled it, so isChecked is the new state: ticking the all box selects
     * every item, and unticking it clears every item.
     */
    @Override
    public void onClick(View v) {
        if (v == view.getNotLoginLayout()) {
            view.getHostActivity().startActivity(new Intent(view.getHostActivity(), UserLoginActivity.class));
        } else if (v == view.getErrorReloadButton()) {
            // Reloading after an error uses the first-load type, so the loading layout shows.
            loadData(70002);
        } else if (v == view.getCollectManageLayout()) {
            setEditing(!editing);
        } else if (v == view.getCollectDeleteLayout()) {
            deleteSelected();
        } else {
            // 全部或失效勾选框
            select(v == view.getCheckboxCollectInvalid(), ((CheckBox) v).isChecked());
        }
    }

    /**
     * Shows either the not-logged-in prompt or the manage button, hides any earlier error, then
     * fetches. Type 70002 also shows the loading layout; other values rely on the pull-to-refresh
     * indicator.
     */
    @Override
    public void loadData(int type) {
        boolean loggedIn = LoginChecker.isLoggedIn(view.getHostActivity());
        view.getNotLoginLayout().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        // INVISIBLE rather than GONE keeps the manage button's space in the layout.
        view.getCollectManageLayout().setVisibility(loggedIn ? View.VISIBLE : View.INVISIBLE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        if (!loggedIn) {
            // 退出登录后不再显示上一位用户的收藏
            goodsList.clear();
            // Leaving manage mode also clears selection and refreshes the counts, so both counts
            // read 0 for the emptied list.
            setEditing(false);
            view.getSwipeToLoadLayout().setRefreshing(false);
            return;
        }
        if (type == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        request("user/favorites", null);
    }

    // 删除勾选的商品，没有勾选时只提示
    private void deleteSelected() {
        // Nothing is sent when no item is ticked.
        if (selectedIds.isEmpty()) {
            Toast.makeText(view.getHostActivity(), R.string.favorite_delete_none, Toast.LENGTH_SHORT).show();
            return;
        }
        // Ids are sent comma-joined in set order, for example "12,7".
        request("user/favorites/delete", TextUtils.join(",", selectedIds));
    }

    /**
     * Without ids it fetches favorites; with ids it deletes them. Both replies are the full
     * current list, so one success handler replaces goodsList.
     */
    private void request(String route, String ids) {
        Map<String, Object> map = new HashMap<String, Object>();
        // r names the route; both routes use the same address.
        map.put("r", ParamsUtil.toParam(route));
        if (ids != null) {
            map.put("ids", ParamsUtil.toParam(ids));
        }
        Map<String, String> params = ParamsUtil.buildParams(map, view.getHostActivity());
        (ids == null ? ApiClient.getService("http://mapi.shopping.example/").getFavorites(params)
                : ApiClient.getService("http://mapi.shopping.example/").deleteFavorites(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(BaseResponse<List<NormGoodsBean>> response) {
                        goodsList.clear();
                        goodsList.addAll(response.getData());
                        // Ticks are dropped with the old list, because their ids may no longer
                        // exist.
                        selectedIds.clear();
                        adapter.notifyDataSetChanged();
                        updateAllAndInvalid();
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure, goodsList keeps its old contents and the error layout
                        // appears.
                        LogUtil.error("FavoritePresenter_request---HTTP_ERROR->" + throwable.toString());
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                    }
                });
    }

    // 管理模式：勾选框和删除栏
    private void setEditing(boolean editing) {
        // Switches the manage-mode widgets together.
        this.editing = editing;
        int shown = editing ? View.VISIBLE : View.GONE;
        view.getCollectManageText().setText(editing ? R.string.favorite_manage_done : R.string.favorite_manage);
        view.getAllCbxLayout().setVisibility(shown);
        view.getInvalidCbxLayout().setVisibility(shown);
        view.getCollectDeleteLayout().setVisibility(shown);
        // Entering or leaving manage mode always starts with nothing ticked.
        selectedIds.clear();
        // Rebinding shows or hides every row's checkbox according to editing.
        adapter.notifyDataSetChanged();
        updateAllAndInvalid();
    }

    // 勾选或取消全部(或全部失效)商品
    private void select(boolean invalidOnly, boolean checked) {
        // invalidOnly limits the change to invalid items, and ticks are added or removed rather
        // than replaced. For example, with A valid and B invalid and both ticked, unticking the
        // invalid box removes only B.
        for (NormGoodsBean goods : goodsList) {
            if (!invalidOnly || goods.isInvalid()) {
                if (checked) {
                    selectedIds.add(goods.getId());
                } else {
                    selectedIds.remove(goods.getId());
                }
            }
        }
        adapter.notifyDataSetChanged();
        updateAllAndInvalid();
    }

    // 全部/失效区域：数量；其中的商品都勾选时勾上勾选框
    private void updateAllAndInvalid() {
        // all starts false for an empty list, so the all box is never checked when there is
        // nothing to select. Otherwise it stays true only while every item is ticked. Example: 3
        // items, 1 of them invalid, with only the invalid one ticked gives counts 3 and 1, the all
        // box unchecked and the invalid box checked.
        boolean all = !goodsList.isEmpty();
        int invalid = 0;
        int invalidSelected = 0;
        for (NormGoodsBean goods : goodsList) {
            boolean selected = selectedIds.contains(goods.getId());
            all &= selected;
            if (goods.isInvalid()) {
                invalid++;
                invalidSelected += selected ? 1 : 0;
            }
        }
        view.getCollectAllNum().setText(String.valueOf(goodsList.size()));
        view.getCollectInvalidNum().setText(String.valueOf(invalid));
        // setChecked does not fire the click listener, so this does not loop back into select.
        view.getCheckboxCollectAll().setChecked(all);
        // The invalid box needs at least one invalid item, with all of them ticked.
        view.getCheckboxCollectInvalid().setChecked(invalid > 0 && invalidSelected == invalid);
    }

    // 收藏条目：管理模式下显示勾选框
    private class FavoriteAdapter extends GoodsListAdapter {
        /**
         * Shares the presenter's goodsList and selection. GoodsListAdapter binds the row first,
         * then the checkbox and the invalid tag are set.
         */
        FavoriteAdapter(Activity activity) {
            super(activity, goodsList, R.layout.item_favorite_goods);
        }

        @Override
        public void onBindViewHolder(GoodsViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            final NormGoodsBean goods = goodsList.get(position);
            final CheckBox checkBox = holder.itemView.findViewById(R.id.checkbox_favorite_goods);
            // Rows are recycled, so visibility and checked state are set on every bind from
            // editing and selectedIds.
            checkBox.setVisibility(editing ? View.VISIBLE : View.GONE);
            checkBox.setChecked(selectedIds.contains(goods.getId()));
            // Each bind replaces the listener. It updates selection and the counts without
            // notifying the adapter, because this checkbox already shows its state.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkBox.isChecked()) {
                        selectedIds.add(goods.getId());
                    } else {
                        selectedIds.remove(goods.getId());
                    }
                    updateAllAndInvalid();
                }
            });
            holder.itemView.findViewById(R.id.tv_favorite_invalid).setVisibility(goods.isInvalid() ? View.VISIBLE : View.GONE);
        }
    }
}
