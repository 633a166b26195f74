/*
 * Binds goods to RecyclerView rows showing title, price, coupon and sales. Tapping a row records
 * the goods in FootprintStore, then opens its URL through an ACTION_VIEW intent. Any row layout
 * works as long as it has the four view ids GoodsViewHolder looks up.
 */
package com.calneto.shoppingguide.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calneto.shoppingguide.model.NormGoodsBean;
import com.calneto.shoppingguide.storage.common.FootprintStore;
import com.dataoke.shoppingguide.app550416.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 商品列表适配器 -- 点击商品记入足迹并打开商品链接
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsViewHolder> {
    /**
     * Up to two decimals with trailing zeros dropped: 19.90 prints "19.9" and 20.0 prints "20".
     */
    private static final DecimalFormat PRICE_FORMAT = new DecimalFormat("0.##");
    private final Activity activity;
    /**
     * The caller's list is kept as given, so rows follow its contents; size and items are read
     * from it on every bind.
     */
    private final List<NormGoodsBean> goodsList;
    /**
     * The caller's row layout; it needs the ids used in GoodsViewHolder, or the holder's fields
     * come back null.
     */
    private final int layoutId;

    public GoodsListAdapter(Activity activity, List<NormGoodsBean> goodsList) {
        this(activity, goodsList, R.layout.item_goods_list);
    }

    // layoutId: 条目布局，含 item_goods_list 的各 id
    public GoodsListAdapter(Activity activity, List<NormGoodsBean> goodsList, int layoutId) {
        this.activity = activity;
        this.goodsList = goodsList;
        this.layoutId = layoutId;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(activity).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        final NormGoodsBean goods = goodsList.get(position);
        holder.tvTitle.setText(goods.getTitle());
        // The formatted number fills the argument of the goods_price string resource; coupon and
        // sales below work the same way.
        holder.tvPrice.setText(activity.getString(R.string.goods_price, PRICE_FORMAT.format(goods.getPrice())));
        // Hidden when the coupon is 0 or less. The text is still set on every bind, so a recycled
        // row never shows a previous row's amount.
        holder.tvCoupon.setVisibility(goods.getCoupon() > 0 ? View.VISIBLE : View.GONE);
        holder.tvCoupon.setText(activity.getString(R.string.goods_coupon, PRICE_FORMAT.format(goods.getCoupon())));
        holder.tvSales.setText(activity.getString(R.string.goods_sales, goods.getSales()));
        // Set again on every bind, so a recycled holder opens the goods now at its position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footprint is saved before the external page opens, so the entry exists even
                // if the user never comes back.
                FootprintStore.add(goods);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(goods.getUrl())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Finds the four text views once per created row, so binding does not search the view tree
     * again.
     */
    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvPrice;
        final TextView tvCoupon;
        final TextView tvSales;

        GoodsViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_goods_title);
            tvPrice = itemView.findViewById(R.id.tv_goods_price);
            tvCoupon = itemView.findViewById(R.id.tv_goods_coupon);
            tvSales = itemView.findViewById(R.id.tv_goods_sales);
        }
    }
}
