/*
 * Holds one first-level category's id, name and list of right-hand entries. CategoryLevel2Fg reads
 * only the entry list, which decides what its page shows and in what order.
 */
package com.calneto.shoppingguide.page.index.category1.bean;

import com.calneto.shoppingguide.page.index.category.bean.CategoryLevel2;

import java.util.List;

/**
 * 右侧一页 -- 一个一级分类的各项
 */
public class CategoryLevel2Base {
    private int c_id;
    private String c_name;
    private List<CategoryLevel2> categoryLevel2;

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public List<CategoryLevel2> getCategoryLevel2() {
        return categoryLevel2;
    }

    public void setCategoryLevel2(List<CategoryLevel2> categoryLevel2) {
        this.categoryLevel2 = categoryLevel2;
    }
}
