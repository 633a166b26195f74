/*
 * Sends each API call as a form POST to one fixed address and turns the JSON reply into a typed
 * object. Each public method only chooses the result Type and passes the caller's params to post.
 * The route travels in the form field r, not in the URL. post wraps the request in an Observable
 * that does nothing until subscribed and repeats the request on each subscription; the subscriber
 * chooses the thread. A reply whose status is not 0 becomes an IOException carrying msg, which
 * goes to the subscriber's error path.
 */
package com.calneto.shoppingguide.net;

import com.calneto.shoppingguide.model.BaseResponse;
import com.calneto.shoppingguide.model.NormGoodsBean;
import com.calneto.shoppingguide.model.RushBuyRoundBean;
import com.calneto.shoppingguide.model.UserLoginBean;
import com.calneto.shoppingguide.model.db.Goods_Search_Hot_New;
import com.calneto.shoppingguide.model.db.Today_Classify;
import com.calneto.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.calneto.shoppingguide.page.index.home.bean.HomePickGoods;
import com.calneto.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * 接口 -- 每个方法对应一个接口(表单字段 r)，以表单 POST 提交，应答 JSON 由 Gson 读取。
 * 应答的 status 不为 0 时以 msg 报错。
 */
public class ApiService {
    private static final Gson GSON = new Gson();
    /**
     * Every request goes to this address. The instance holds no other state, so one ApiService can
     * serve any route.
     */
    private final String baseUrl;

    ApiService(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    // rush/rounds -- 排期
    public Observable<BaseResponse<List<RushBuyRoundBean>>> getRushBuyRounds(Map<String, String> params) {
        // An anonymous TypeToken subclass captures the full generic type, such as
        // BaseResponse<List<...>>, which a plain Class cannot express.
        return post(params, new TypeToken<BaseResponse<List<RushBuyRoundBean>>>() {
        }.getType());
    }

    // goods/list -- 商品列表
    public Observable<BaseResponse<HomePickGoods>> getGoodsList(Map<String, String> params) {
        return post(params, new TypeToken<BaseResponse<HomePickGoods>>() {
        }.getType());
    }

    // search/hot -- 热搜词
    public Observable<BaseResponse<List<Goods_Search_Hot_New>>> getSearchHot(Map<String, String> params) {
        return post(params, new TypeToken<BaseResponse<List<Goods_Search_Hot_New>>>() {
        }.getType());
    }

    // search/words -- 联想词
    public Observable<BaseResponse<List<String>>> getSearchWords(Map<String, String> params) {
        return post(params, new TypeToken<BaseResponse<List<String>>>() {
        }.getType());
    }

    // home/classify -- 首页分类
    public Observable<BaseResponse<List<Today_Classify>>> getTodayClassify(Map<String, String> params) {
        return post(params, new TypeToken<BaseResponse<List<Today_Classify>>>() {
        }.getType());
    }

    // home/float -- 首页悬浮广告
    public Observable<BaseResponse<JsonElement>> getHomeFloat(Map<String, String> params) {
        // data stays a raw JsonElement, so the caller decodes its shape.
        return post(params, new TypeToken<BaseResponse<JsonElement>>() {
        }.getType());
    }

    // user/login -- 登录
    public Observable<BaseResponse<UserLoginBean>> login(Map<String, String> params) {
        return post(params, new TypeToken<BaseResponse<UserLoginBean>>() {
        }.getType());
    }

    // user/favorites -- 收藏的商品
    public Observable<BaseResponse<List<NormGoodsBean>>> getFavorites(Map<String, String> params) {
        return post(params, new TypeToken<BaseResponse<List<NormGoodsBean>>>() {
        }.getType());
    }

    // user/favorites/delete -- 删除收藏，应答余下的
    public Observable<BaseResponse<List<NormGoodsBean>>> deleteFavorites(Map<String, String> params) {
        return post(params, new TypeToken<BaseResponse<List<NormGoodsBean>>>() {
        }.getType());
    }

    // home/agg-class -- 超级分类
    public Observable<ResponseCategoryPro> getCategoryPro(Map<String, String> params) {
        // This reply type is not generic, so it is passed as a Class. post still checks status
        // before binding.
        return post(params, ResponseCategoryPro.class);
    }

    // user/info -- 用户名称与头像
    public Observable<BaseResponse<JsonObject>> getUserInfo(Map<String, String> params) {
        return post(params, new TypeToken<BaseResponse<JsonObject>>() {
        }.getType());
    }

    // user/coupon-times -- 用户的节省记录
    public Observable<ResponseGetCouponTimes> getCouponTimes(Map<String, String> params) {
        return post(params, ResponseGetCouponTimes.class);
    }

    // app/version -- 最新版本
    public Observable<BaseResponse<JsonObject>> getAppVersion(Map<String, String> params) {
        return post(params, new TypeToken<BaseResponse<JsonObject>>() {
        }.getType());
    }

    /**
     * Builds the form, posts it, reads the whole reply, checks status, then binds the reply to
     * type. Any exception, including the status error, reaches the subscriber's onError.
     */
    private <T> Observable<T> post(final Map<String, String> params, final Type type) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                // Fields are joined as key=value with & between them, and each part is URL-encoded
                // as UTF-8. For example, {r=user/favorites, ids=1,2} gives
                // r=user%2Ffavorites&ids=1%2C2, in the map's iteration order. A null key or value
                // makes URLEncoder throw.
                StringBuilder form = new StringBuilder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (form.length() > 0) {
                        form.append('&');
                    }
                    form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
                // Opening the connection sends nothing yet; the request goes out when the output
                // stream is written.
                HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl).openConnection();
                try {
                    // Ten-second limits apply to connecting and to each read; exceeding either
                    // throws and ends in the error path.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    // Enabling output makes HttpURLConnection send this body as a POST.
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                    }
                    // For an HTTP error status, getInputStream throws IOException instead of
                    // returning a body.
                    String body = read(connection.getInputStream());
                    // The body is parsed once as a tree, so status and msg can be checked before
                    // binding to the target type.
                    JsonObject json = GSON.fromJson(body, JsonObject.class);
                    if (json.get("status").getAsInt() != 0) {
                        throw new IOException(json.get("msg").getAsString());
                    }
                    // Binds from the parsed tree without reading the text again; the whole reply,
                    // status included, maps onto type.
                    return GSON.fromJson(json, type);
                } finally {
                    // Runs on success and on every exception, so each path disconnects.
                    connection.disconnect();
                }
            }
        });
    }

    /**
     * Reads the stream to its end in 4 KB chunks and decodes it as UTF-8; try-with-resources
     * closes the stream even if a read fails.
     */
    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
