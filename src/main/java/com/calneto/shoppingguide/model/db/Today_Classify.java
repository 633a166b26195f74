/*
 * A home-page category from home/classify: its numeric cid and its display name.
 */
package com.calneto.shoppingguide.model.db;

/**
 * 首页分类
 */
public class Today_Classify {
    private int cid;
    private String name;

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
