/*
 * Keeps the last synced clipboard keyword and the search history in the private preferences file
 * "search_keyword". History is a JSON string array with the newest first. Every call fetches the
 * preferences through ShoppingGuideApp, so it needs the application's onCreate to have run.
 */
package com.calneto.shoppingguide.cache.search;

import android.content.Context;
import android.content.SharedPreferences;

import com.calneto.shoppingguide.ShoppingGuideApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 搜索关键词 -- 最近同步的剪贴板关键词和搜索历史(最新的在前，不重复)
 */
public class SearchKeywordStore {
    private static final Gson GSON = new Gson();

    public static String getLastKeyword() {
        return preferences().getString("last_keyword", "");
    }

    public static void setLastKeyword(String keyword) {
        preferences().edit().putString("last_keyword", keyword).apply();
    }

    public static List<String> getHistory() {
        // Parses a fresh list on each call and yields an empty list when nothing is stored.
        return GSON.fromJson(preferences().getString("history", "[]"), new TypeToken<List<String>>() {
        }.getType());
    }

    public static void addHistory(String keyword) {
        List<String> history = getHistory();
        // Removing before inserting keeps each word once. For example, ["a","b","c"] plus "b"
        // gives ["b","a","c"]. The list has no size cap.
        history.remove(keyword);
        history.add(0, keyword);
        preferences().edit().putString("history", GSON.toJson(history)).apply();
    }

    public static void clearHistory() {
        preferences().edit().remove("history").apply();
    }

    private static SharedPreferences preferences() {
        return ShoppingGuideApp.getContext().getSharedPreferences("search_keyword", Context.MODE_PRIVATE);
    }
}
