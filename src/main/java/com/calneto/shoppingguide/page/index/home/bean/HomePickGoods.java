/*
 * Carries a list of goods together with a saving total kept as a long, which starts at 0 until it
 * is set.
 */
package com.calneto.shoppingguide.page.index.home.bean;

import com.calneto.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {
    private List<NormGoodsBean> list;
    private long saving;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public long getSaving() {
        return saving;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }
}
