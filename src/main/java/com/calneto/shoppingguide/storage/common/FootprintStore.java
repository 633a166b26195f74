/*
 * Stores browsed goods in SharedPreferences as one JSON array, newest first. add reads the whole
 * list, removes every entry with the same id, inserts the new goods at index 0 and writes the list
 * back. getGoods parses the stored text and yields an empty list when nothing has been saved yet.
 */
package com.calneto.shoppingguide.storage.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.calneto.shoppingguide.ShoppingGuideApp;
import com.calneto.shoppingguide.model.NormGoodsBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 足迹 -- 浏览过的商品，最新的在前
 */
public class FootprintStore {
    private static final String KEY_GOODS = "goods";
    private static final Gson GSON = new Gson();

    public static void add(NormGoodsBean goods) {
        List<NormGoodsBean> list = getGoods();
        // The loop runs backward so that a removal does not shift the indexes still to be visited;
        // every earlier copy with that id is removed.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getId().equals(goods.getId())) {
                list.remove(i);
            }
        }
        list.add(0, goods);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        preferences().edit().putString(KEY_GOODS, GSON.toJson(list)).apply();
    }

    public static List<NormGoodsBean> getGoods() {
        return GSON.fromJson(preferences().getString(KEY_GOODS, "[]"),
                new TypeToken<List<NormGoodsBean>>() {
                }.getType());
    }

    private static SharedPreferences preferences() {
        return ShoppingGuideApp.getContext().getSharedPreferences("footprint", Context.MODE_PRIVATE);
    }
}
