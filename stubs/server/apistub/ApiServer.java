// Stand-in for the app's API server (the real backend http://mapi.shopping.example/ can't be had).
// It answers from the test resource catalog.json and is used by tests only.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ApiServer {
    private static final int PAGE_SIZE = 10;

    private final JsonObject catalog;
    private HttpServer server;
    // per-user state: login token -> phone, phone -> favourite goods ids
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, List<String>> favoriteIds = new HashMap<>();

    public ApiServer() {
        try (InputStream in = ApiServer.class.getResourceAsStream("/catalog.json")) {
            if (in == null) {
                throw new IllegalStateException("catalog.json not found on the classpath");
            }
            catalog = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read catalog.json", e);
        }
    }

    /** A test may change what it answers. */
    public JsonObject catalog() {
        return catalog;
    }

    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith("/page/")) {
            page(ex);
            return;
        }
        JsonObject answer;
        try {
            answer = route(parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        } catch (RuntimeException e) {
            answer = answer(1, "bad request: " + e, null);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject route(Map<String, String> form) {
        String r = form.getOrDefault("r", "");
        switch (r) {
            case "rush/rounds":
                return answer(0, "", rushRounds(form));
            case "goods/list":
                return goodsList(form);
            case "search/hot":
                return answer(0, "", catalog.getAsJsonArray("search_hot"));
            case "search/words":
                return answer(0, "", searchWords(form));
            case "home/classify":
                return answer(0, "", homeClassify());
            case "home/float":
                return answer(0, "", catalog.get("home_float"));
            case "user/login":
                return login(form);
            case "user/favorites":
                return favorites(form, "");
            case "user/favorites/delete":
                return favorites(form, form.getOrDefault("ids", ""));
            case "home/agg-class":
                return answer(0, "", aggClass());
            case "user/info":
                return userData(form, "name", "logo");
            case "user/coupon-times":
                return userData(form, "total_saving");
            case "app/version":
                return answer(0, "", catalog.get("version"));
            default:
                return answer(1, "unknown route: " + r, null);
        }
    }

    private JsonArray rushRounds(Map<String, String> form) {
        String type = form.getOrDefault("type", "");
        JsonArray list = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("rounds")) {
            JsonObject round = e.getAsJsonObject();
            if (type.equals(round.get("type").getAsString())) {
                JsonObject item = new JsonObject();
                item.addProperty("round", round.get("round").getAsString());
                item.addProperty("title", round.get("title").getAsString());
                list.add(item);
            }
        }
        return list;
    }

    private JsonObject goodsList(Map<String, String> form) {
        String source = form.getOrDefault("source", "");
        int cid = intField(form, "cid", 0);
        String keyword = form.getOrDefault("keyword", "");
        String round = form.getOrDefault("round", "");
        int sort = intField(form, "sort", 0);
        int page = Math.max(1, intField(form, "page", 1));

        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            boolean cidOk = cid == 0 || g.get("cid").getAsInt() == cid;
            String title = g.get("title").getAsString();
            boolean keep;
            switch (source) {
                case "home":
                    keep = cidOk;
                    break;
                case "nine":
                    keep = cidOk && g.get("price").getAsBigDecimal().compareTo(new BigDecimal("9.9")) <= 0;
                    break;
                case "search":
                    keep = title.contains(keyword) && g.get("coupon").getAsBigDecimal().signum() > 0;
                    break;
                case "all":
                    keep = title.contains(keyword);
                    break;
                case "round":
                    keep = g.getAsJsonArray("rounds").contains(new JsonPrimitive(round));
                    break;
                default:
                    return answer(1, "unknown source: " + source, null);
            }
            if (keep) {
                found.add(g);
            }
        }

        switch (sort) {
            case 0:
                break;
            case 1:
                found.sort(Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed());
                break;
            case 2:
                found.sort(Comparator.comparing((JsonObject g) -> g.get("price").getAsBigDecimal()));
                break;
            default:
                return answer(1, "unknown sort: " + sort, null);
        }

        int from = Math.min((page - 1) * PAGE_SIZE, found.size());
        int to = Math.min(from + PAGE_SIZE, found.size());
        JsonArray list = new JsonArray();
        BigDecimal saving = BigDecimal.ZERO;
        long now = System.currentTimeMillis();
        for (JsonObject g : found.subList(from, to)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", g.get("id").getAsString());
            item.addProperty("title", g.get("title").getAsString());
            item.addProperty("pic", g.get("pic").getAsString());
            item.addProperty("price", g.get("price").getAsBigDecimal());
            item.addProperty("org_price", g.get("org_price").getAsBigDecimal());
            item.addProperty("coupon", g.get("coupon").getAsBigDecimal());
            item.addProperty("sales", g.get("sales").getAsInt());
            item.addProperty("url", g.get("url").getAsString());
            item.addProperty("invalid", g.get("end_time").getAsLong() * 1000L < now);
            list.add(item);
            saving = saving.add(g.get("coupon").getAsBigDecimal());
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("saving", saving);
        return answer(0, "", data);
    }

    private JsonArray homeClassify() {
        JsonArray list = new JsonArray();
        JsonObject pick = new JsonObject();
        pick.addProperty("cid", 0);
        pick.addProperty("name", "精选");
        list.add(pick);
        list.addAll(catalog.getAsJsonArray("categories"));
        return list;
    }

    private static JsonObject answer(int status, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static int intField(Map<String, String> form, String name, int missing) {
        String v = form.get(name);
        return v == null || v.isEmpty() ? missing : Integer.parseInt(v.trim());
    }

    private static Map<String, String> parseForm(String s) {
        Map<String, String> form = new HashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private JsonArray searchWords(Map<String, String> form) {
        String keyword = form.getOrDefault("keyword", "");
        JsonArray list = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("goods")) {
            String title = e.getAsJsonObject().get("title").getAsString();
            if (title.contains(keyword)) {
                list.add(title);
            }
        }
        return list;
    }

    // user/login: only the users of the data file, with their passwords
    private JsonObject login(Map<String, String> form) {
        JsonObject user = user(form.getOrDefault("phone", ""));
        if (user == null || !user.get("password").getAsString().equals(form.getOrDefault("password", ""))) {
            return answer(1, "手机号或密码错误", null);
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, user.get("phone").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("name", user.get("name").getAsString());
        return answer(0, "", data);
    }

    // user/favorites(/delete): removes the given ids, answers the favourites left
    private JsonObject favorites(Map<String, String> form, String ids) {
        String phone = sessions.get(form.getOrDefault("token", ""));
        if (phone == null) {
            return answer(1, "请先登录", null);
        }
        List<String> kept = favoriteIds.computeIfAbsent(phone, p -> {
            List<String> list = new ArrayList<>();
            user(p).getAsJsonArray("favorites").forEach(id -> list.add(id.getAsString()));
            return list;
        });
        kept.removeAll(List.of(ids.split(",")));
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonElement e : catalog.getAsJsonArray("goods")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            if (kept.contains(item.get("id").getAsString())) {
                item.addProperty("invalid", item.get("end_time").getAsLong() * 1000L < now);
                list.add(item);
            }
        }
        return answer(0, "", list);
    }

    private JsonObject user(String phone) {
        for (JsonElement e : catalog.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // 超级分类：一级分类（默认搜其名字）及其 banner，每个二级分类词搜该词
    private JsonArray aggClass() {
        JsonArray list = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("agg_class")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("cid", c.get("cid"));
            item.add("name", c.get("name"));
            item.add("jump_type", c.has("jump_type") ? c.get("jump_type") : new JsonPrimitive(1));
            item.add("jump_value", c.has("jump_value") ? c.get("jump_value") : c.get("name"));
            item.add("banner", c.has("banner") ? c.get("banner") : new JsonPrimitive(""));
            JsonArray subs = new JsonArray();
            for (JsonElement word : c.getAsJsonArray("sub_class")) {
                JsonObject sub = new JsonObject();
                sub.add("name", word);
                sub.addProperty("icon", "");
                sub.addProperty("jump_type", 1);
                sub.add("jump_value", word);
                subs.add(sub);
            }
            item.add("sub_class", subs);
            list.add(item);
        }
        return list;
    }

    // user/info, user/coupon-times: the signed-in user's fields of the data file
    private JsonObject userData(Map<String, String> form, String... keys) {
        String phone = sessions.get(form.getOrDefault("token", ""));
        if (phone == null) {
            return answer(1, "请先登录", null);
        }
        JsonObject data = new JsonObject();
        for (String key : keys) {
            data.add(key, user(phone).get(key));
        }
        return answer(0, "", data);
    }

    // GET /page/<name>: a small HTML page of the data file's "pages"
    private void page(HttpExchange ex) throws IOException {
        JsonElement text = catalog.getAsJsonObject("pages").get(ex.getRequestURI().getPath().substring(6));
        byte[] body = ("<html><meta charset=\"utf-8\"><body>" + (text == null ? "" : text.getAsString()) + "</body></html>")
                .getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(text == null ? 404 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
