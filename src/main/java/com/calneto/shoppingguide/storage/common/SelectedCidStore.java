/*
 * Holds one category id in a static field for the life of the process; it is "-1" until set.
 */
package com.calneto.shoppingguide.storage.common;

/**
 * 推送跳转选中的分类 cid（内存中）
 */
public class SelectedCidStore {
    private static String selectedCid = "-1";

    public static String getSelectedCid() {
        return selectedCid;
    }

    public static void setSelectedCid(String cid) {
        selectedCid = cid;
    }
}
