/*
 * The login result from user/login, which carries only the token string.
 */
package com.calneto.shoppingguide.model;

/**
 * 登录结果 -- 登录令牌
 */
public class UserLoginBean {
    private String token;

    public String getToken() {
        return token;
    }
}
