/*
 * Builds an ApiService for an address and lets the api.base.url system property replace that
 * address when the property is set.
 */
package com.calneto.shoppingguide.net;

/**
 * 接口客户端 -- 系统属性 api.base.url 设置时，以它代替调用方给出的地址
 */
public class ApiClient {
    public static ApiService getService(String baseUrl) {
        return new ApiService(getBaseUrl(baseUrl));
    }

    public static String getBaseUrl(String baseUrl) {
        String url = System.getProperty("api.base.url");
        // An unset or empty property keeps the caller's baseUrl.
        return url == null || url.isEmpty() ? baseUrl : url;
    }
}
