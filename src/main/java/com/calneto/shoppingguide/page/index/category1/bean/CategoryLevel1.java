/*
 * Holds one left tab's category id and title; only the title is read back, by
 * CategoryLevel1TabAdapter.
 */
package com.calneto.shoppingguide.page.index.category1.bean;

/**
 * 左侧一级分类标签
 */
public class CategoryLevel1 {
    private int c_id;
    private String title;

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
