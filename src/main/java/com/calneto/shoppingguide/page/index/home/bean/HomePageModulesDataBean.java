package com.calneto.shoppingguide.page.index.home.bean;

/**
 * One item of a home-page module.
 */
public class HomePageModulesDataBean {
}
