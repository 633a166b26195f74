/*
 * Holds one goods item as Gson reads it from API replies; the fields are filled by reflection, so
 * only getters are exposed.
 */
package com.calneto.shoppingguide.model;

/**
 * 商品
 */
public class NormGoodsBean {
    private String id;
    private String title;
    private String pic;
    private double price;
    private double org_price;
    private double coupon;
    private int sales;
    private String url;
    /**
     * Counted and tagged as invalid on the favorites page.
     */
    private boolean invalid;

    /**
     * The favorites page uses this key for selection and deletion.
     */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public double getCoupon() {
        return coupon;
    }

    public int getSales() {
        return sales;
    }

    public String getUrl() {
        return url;
    }

    public boolean isInvalid() {
        return invalid;
    }
}
