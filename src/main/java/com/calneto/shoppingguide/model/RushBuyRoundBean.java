/*
 * One rush-buy round with its title, as returned by rush/rounds; it is Serializable.
 */
package com.calneto.shoppingguide.model;

import java.io.Serializable;

/**
 * 排期 -- 场次及其标题
 */
public class RushBuyRoundBean implements Serializable {
    private String round;
    private String title;

    public String getRound() {
        return round;
    }

    public String getTitle() {
        return title;
    }
}
