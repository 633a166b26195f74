/*
 * One hot search word from search/hot. Gson reads it from replies, and its fields can also be set
 * one by one; it is Serializable.
 */
package com.calneto.shoppingguide.model.db;

import java.io.Serializable;

/**
 * 搜索词 -- 热搜词(search/hot)，assign 为 1 的是默认搜索词
 */
public class Goods_Search_Hot_New implements Serializable {
    /**
     * Gson matches JSON keys to these field names, so renaming a field stops that key from being
     * read.
     */
    private String name;
    private String describe;
    private int type;
    private int assign;
    private int act;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAssign() {
        return assign;
    }

    public void setAssign(int assign) {
        this.assign = assign;
    }

    public void setAct(int act) {
        this.act = act;
    }
}
