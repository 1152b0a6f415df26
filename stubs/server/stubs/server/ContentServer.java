// Stand-in for the app's content server: answers the ApiService paths from catalogue.json, keeps per-user state in memory.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

public class ContentServer {
    static class User {
        String id, token, deviceId, nickname, avatar = "", mobile = "", sex = "", birthday = "", constellation = "", password = "";
        final LinkedHashSet<String> rings = new LinkedHashSet<>(), videos = new LinkedHashSet<>();
        final List<String> usually = new ArrayList<>();
        final Map<String, Bill> bills = new LinkedHashMap<>();
        final List<Map<String, String>> feedback = new ArrayList<>(), reports = new ArrayList<>();
    }

    static class Bill {
        String id, title, desc = "";
        final List<String> rings = new ArrayList<>();
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject cat;
    private final Map<String, JsonObject> rings = new LinkedHashMap<>(), videos = new LinkedHashMap<>(), labels = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> singers = new LinkedHashMap<>();
    private final Map<String, User> byToken = new HashMap<>(), byDevice = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Map<String, String>> orders = new LinkedHashMap<>();
    private int serial;
    private HttpServer http;
    private String base;

    public ContentServer() {
        try (InputStreamReader r = new InputStreamReader(ContentServer.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8)) {
            cat = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement e : cat.getAsJsonArray("rings")) rings.put(str(e, "id"), e.getAsJsonObject());
        for (JsonElement e : cat.getAsJsonArray("videos")) videos.put(str(e, "id"), e.getAsJsonObject());
        for (JsonElement e : cat.getAsJsonArray("labels")) labels.put(str(e, "id"), e.getAsJsonObject());
        for (JsonElement e : cat.getAsJsonArray("singers")) singers.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
    }

    /** Starts on 127.0.0.1 (port 0: any free port) and gives the base URL, ending in "/". */
    public synchronized String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** The SMS code last "sent" to a mobile number. */
    public synchronized String sentCode(String mobile) {
        return codes.get(mobile);
    }

    public static void main(String[] args) throws IOException {
        String url = new ContentServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("content server at " + url);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("media/")) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                // Every ring comes back as a generated one-second tone and every image as a
                // one-colour 16x16 PNG, both derived from the file name's hash. Any id is
                // answered, even one not in the catalogue.
                if (path.startsWith("media/ring/")) send(ex, 200, "audio/wav", wav(name.hashCode()));
                else if (path.startsWith("media/video/")) send(ex, 200, "video/mp4", ("video " + name).getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "image/png", png(name.hashCode()));
                return;
            }
            Map<String, String> p = form(ex);
            Object data;
            synchronized (this) {
                data = api(path, p);
            }
            reply(ex, data instanceof Fail ? ((Fail) data).code : 200, data instanceof Fail ? ((Fail) data).msg : "success", data instanceof Fail ? null : data);
        } catch (RuntimeException e) {
            reply(ex, 500, String.valueOf(e.getMessage()), null);
        }
    }

    record Fail(int code, String msg) {}

    private Object api(String path, Map<String, String> p) {
        User u = byToken.get(p.getOrDefault("token", ""));
        String id = p.getOrDefault("id", "");
        switch (path) {
            case "ring/info": {
                JsonObject r = ring(id, u);
                return r == null ? new Fail(404, "铃声不存在") : r;
            }
            case "ring/search": {
                String k = p.getOrDefault("keyword", "").trim().toLowerCase();
                if (k.isEmpty()) return page(List.of(), p, u);
                return page(filter(r -> str(r, "title").toLowerCase().contains(k) || singerName(r).toLowerCase().contains(k)
                        || str(r, "aword").contains(k) || labelNames(r).contains(k)), p, u);
            }
            case "ring/label": {
                String l = first(p, "id", "categoryId", "classId", "tagId", "sceneId");
                return page(filter(r -> l.isEmpty() || has(r.getAsJsonArray("labels"), l)), p, u);
            }
            case "ring/singer": {
                String s = first(p, "id", "singerId");
                JsonObject o = page(filter(r -> str(r, "singer").equals(s)), p, u);
                JsonObject singer = singer(s);
                if (singer != null) for (String k : List.of("all_count", "listen_count", "collect_count")) o.add(k, singer.get(k));
                JsonArray cl = new JsonArray();
                filter(r -> str(r, "singer").equals(s)).stream().flatMap(r -> strings(r.getAsJsonArray("labels")).stream()).distinct()
                        .filter(l -> "category".equals(str(labels.get(l), "kind"))).forEach(l -> cl.add(obj("id", l, "name", str(labels.get(l), "name"))));
                o.add("category_list", cl);
                return o;
            }
            case "ring/rank": {
                JsonObject rank = rank(first(p, "type", "id"));
                return rank == null ? new Fail(404, "榜单不存在") : page(ids(rank.getAsJsonArray("rings")), p, u);
            }
            case "ring/recommend": return page(ids(cat.getAsJsonArray("recommend")), p, u);
            case "songlist/rings": {
                if (id.isEmpty()) return page(ids(cat.getAsJsonArray("featured")), p, u);
                for (JsonElement s : cat.getAsJsonArray("songlists"))
                    if (str(s, "id").equals(id)) return page(ids(s.getAsJsonObject().getAsJsonArray("rings")), p, u);
                return new Fail(404, "歌单不存在");
            }
            case "category/list": return labelList("category", false);
            case "category/all": return labelList(null, false);
            case "category/show": return labelList("category", true);
            case "category/tabs": {
                JsonArray a = new JsonArray();
                for (JsonObject l : labels.values()) if ("category".equals(str(l, "kind"))) a.add(obj("classId", str(l, "id"), "name", str(l, "name")));
                return obj("data", a);
            }
            case "theme/list": return obj("data", themes("theme"));
            case "language/list": return obj("data", themes("language"));
            case "singer/list": {
                List<JsonObject> all = new ArrayList<>();
                for (int s : singers.keySet()) all.add(singer(String.valueOf(s)));
                return pageOf(all, p);
            }
            case "rank/list": {
                JsonArray a = new JsonArray();
                for (JsonElement e : cat.getAsJsonArray("ranks")) {
                    JsonObject r = e.getAsJsonObject();
                    JsonArray top = new JsonArray();
                    ids(r.getAsJsonArray("rings")).stream().limit(3).forEach(x -> top.add(ring(str(x, "id"), u)));
                    a.add(obj("type", r.get("type"), "type_name", str(r, "type_name"), "list", top));
                }
                return a;
            }
            case "banner/list": {
                JsonArray a = new JsonArray();
                for (JsonElement e : cat.getAsJsonArray("banners")) {
                    JsonObject b = e.getAsJsonObject().deepCopy();
                    b.addProperty("big_images", base + "media/img/banner" + str(b, "id") + ".png");
                    b.addProperty("small_images", base + "media/img/banner" + str(b, "id") + "s.png");
                    b.addProperty("status", 1);
                    a.add(b);
                }
                return a;
            }
            case "banner/theme": {
                JsonArray a = new JsonArray();
                for (JsonElement e : cat.getAsJsonArray("themeBanners")) {
                    JsonObject b = e.getAsJsonObject().deepCopy();
                    b.addProperty("big_images", base + "media/img/theme" + str(b, "cate_id") + ".png");
                    b.addProperty("small_images", base + "media/img/theme" + str(b, "cate_id") + "s.png");
                    a.add(b);
                }
                return a;
            }
            case "scene/list": {
                JsonArray a = new JsonArray();
                for (JsonObject l : labels.values())
                    if ("scene".equals(str(l, "kind"))) a.add(obj("id", l.get("id").getAsInt(), "scene_name", str(l, "name"),
                            "scene_pic", base + "media/img/scene" + str(l, "id") + ".png", "aword", str(l, "aword")));
                return obj("data", a);
            }
            case "hotword/list": return obj("data", cat.getAsJsonArray("hotWords"));
            case "video/list": return pageOf(videoList(v -> true, u), p);
            case "video/category": {
                String c = first(p, "id", "categoryId");
                return pageOf(videoList(v -> c.isEmpty() || str(v, "cat").equals(c), u), p);
            }
            case "video/categories": {
                JsonArray a = new JsonArray();
                for (JsonElement e : cat.getAsJsonArray("videoCategories")) a.add(e);
                return obj("cols", a);
            }
            case "video/info": return videos.containsKey(id) ? obj("data", video(videos.get(id), u)) : new Fail(404, "视频不存在");
            case "video/search": {
                String k = p.getOrDefault("keyword", "").trim();
                return pageOf(k.isEmpty() ? List.of() : videoList(v -> str(v, "title").contains(k), u), p);
            }
            case "video/rank": {
                List<JsonObject> l = videoList(v -> true, u);
                l.sort(Comparator.comparingInt(v -> -Integer.parseInt(str(v, "collectCount"))));
                return pageOf(l, p).getAsJsonArray("data");
            }
            case "user/tourist": {
                String device = p.getOrDefault("deviceId", "");
                User t = device.isEmpty() ? null : byDevice.get(device);
                if (t == null) {
                    t = newUser();
                    t.deviceId = device;
                    if (!device.isEmpty()) byDevice.put(device, t);
                }
                byToken.put(t.token, t);
                return login(t);
            }
            case "user/sendCode": {
                String m = p.getOrDefault("mobile", "");
                if (!m.matches("1\\d{10}")) return new Fail(400, "请输入正确的手机号");
                // The code is never delivered to a phone, unlike a real SMS service. It is only
                // printed here and can be read back through sentCode.
                String code = String.format("%04d", new Random().nextInt(10000));
                codes.put(m, code);
                System.out.println("[content server] SMS code for " + m + ": " + code);
                return obj("mobile", m);
            }
            case "user/checkCode": return codeOk(p) ? obj() : new Fail(400, "验证码错误");
            case "user/loginMobile": {
                if (!codeOk(p)) return new Fail(400, "验证码错误");
                codes.remove(p.get("mobile"));
                return login(signIn(u, byMobile(p.get("mobile")), p.get("mobile")));
            }
            case "user/loginPassword": {
                User m = byMobile(p.getOrDefault("mobile", ""));
                if (m == null || m.password.isEmpty() || !m.password.equals(p.get("password"))) return new Fail(400, "手机号或密码错误");
                return login(signIn(u, m, m.mobile));
            }
            case "user/register": {
                if (!codeOk(p)) return new Fail(400, "验证码错误");
                User m = signIn(u, byMobile(p.get("mobile")), p.get("mobile"));
                m.password = p.getOrDefault("password", m.password);
                return obj("mobile", m.mobile, "isRegister", "1");
            }
            case "user/mobileStatus": return obj("mobile", p.get("mobile"), "isRegister", byMobile(p.getOrDefault("mobile", "")) == null ? "0" : "1");
            case "user/loginWechat": {
                // Any non-empty code is accepted. Real WeChat sign-in exchanges the code with
                // WeChat's OAuth service, which refuses codes it did not issue.
                if (p.getOrDefault("code", "").isEmpty()) return new Fail(400, "微信授权失败");
                User w = u != null ? u : newUser();
                if (w.nickname.startsWith("游客")) w.nickname = "微信用户";
                byToken.put(w.token, w);
                return login(w);
            }
            case "vip/combos": return cat.getAsJsonArray("vipCombos");
            case "app/checkUpdate": return obj("hasUpdate", 0);
        }
        if (u == null) return new Fail(401, "请先登录");
        switch (path) {
            case "collect/update": {
                boolean video = "2".equals(p.get("type"));
                if (!(video ? videos : rings).containsKey(id)) return new Fail(404, "内容不存在");
                Set<String> set = video ? u.videos : u.rings;
                if ("2".equals(p.get("isCollect"))) set.remove(id); else set.add(id);
                return obj();
            }
            case "collect/rings": {
                List<String> l = new ArrayList<>(u.rings);
                Collections.reverse(l);
                return page(l.stream().map(rings::get).collect(Collectors.toList()), p, u);
            }
            case "video/favorite": {
                List<String> l = new ArrayList<>(u.videos);
                Collections.reverse(l);
                return pageOf(l.stream().map(v -> video(videos.get(v), u)).collect(Collectors.toList()), p).getAsJsonArray("data");
            }
            case "bill/list": {
                JsonArray a = new JsonArray();
                for (Bill b : u.bills.values())
                    a.add(obj("id", b.id, "title", b.title, "desc", b.desc, "count", String.valueOf(b.rings.size()),
                            "headUrl", b.rings.isEmpty() ? "" : str(ring(b.rings.get(0), u), "imgurl")));
                return a;
            }
            case "bill/edit": {
                Bill b = u.bills.get(id);
                if (b == null) {
                    if (!id.isEmpty()) return new Fail(404, "铃单不存在");
                    b = new Bill();
                    b.id = String.valueOf(++serial);
                    b.title = p.getOrDefault("title", "新建铃单");
                    u.bills.put(b.id, b);
                }
                if (p.containsKey("title")) b.title = p.get("title");
                if (p.containsKey("desc")) b.desc = p.get("desc");
                String r = p.getOrDefault("ringId", "");
                if (rings.containsKey(r) && !b.rings.contains(r)) b.rings.add(0, r);
                return obj("id", b.id);
            }
            case "bill/delete": return u.bills.remove(id) == null ? new Fail(404, "铃单不存在") : obj();
            case "bill/deleteItem": {
                Bill b = u.bills.get(id);
                return b == null ? new Fail(404, "铃单不存在") : b.rings.remove(p.getOrDefault("ringId", "")) ? obj() : new Fail(404, "铃声不在铃单中");
            }
            case "bill/rings": {
                Bill b = u.bills.get(id);
                return b == null ? new Fail(404, "铃单不存在") : page(b.rings.stream().map(rings::get).collect(Collectors.toList()), p, u);
            }
            case "usually/list": {
                JsonArray a = new JsonArray();
                for (String r : u.usually) {
                    JsonObject o = ring(r, u);
                    a.add(obj("mediaId", r, "title", str(o, "title"), "singer", str(o, "singer"), "duration", o.get("duration").getAsInt(),
                            "listenCount", o.get("listencount").getAsInt(), "desc", str(o, "aword"), "imgUrl", str(o, "imgurl"), "audioUrl", str(o, "audiourl")));
                }
                return obj("data", a);
            }
            case "usually/set": {
                if (!rings.containsKey(id)) return new Fail(404, "铃声不存在");
                u.usually.remove(id);
                u.usually.add(0, id);
                if (u.usually.size() > 50) u.usually.remove(50);
                return obj();
            }
            case "feedback": {
                if (p.getOrDefault("content", "").isBlank()) return new Fail(400, "请输入反馈内容");
                u.feedback.add(Map.of("content", p.get("content"), "contact", p.getOrDefault("contact", "")));
                return obj();
            }
            case "report": {
                u.reports.add(Map.of("id", id, "type", p.getOrDefault("type", ""), "content", p.getOrDefault("content", "")));
                return obj();
            }
            case "user/info":
                return obj("userId", u.id, "nickname", u.nickname, "avatar", u.avatar, "mobile", u.mobile, "sex", u.sex, "birthday", u.birthday,
                        "constellation", u.constellation, "ringCollectCounts", String.valueOf(u.rings.size()), "videoCollectCounts", String.valueOf(u.videos.size()));
            case "user/update": {
                if (p.containsKey("nickname")) u.nickname = p.get("nickname");
                if (p.containsKey("avatar")) u.avatar = p.get("avatar");
                if (p.containsKey("sex")) u.sex = p.get("sex");
                if (p.containsKey("birthday")) u.birthday = p.get("birthday");
                if (p.containsKey("constellation")) u.constellation = p.get("constellation");
                return obj();
            }
            case "user/password": {
                if (p.getOrDefault("password", "").length() < 6) return new Fail(400, "密码至少6位");
                u.password = p.get("password");
                return obj();
            }
            case "user/bindMobile": {
                if (!codeOk(p)) return new Fail(400, "验证码错误");
                User other = byMobile(p.get("mobile"));
                if (other != null && other != u) return new Fail(400, "该手机号已绑定其他账号");
                u.mobile = p.get("mobile");
                return obj();
            }
            case "user/unbindMobile": u.mobile = ""; return obj();
            case "user/logout": byToken.remove(u.token); return obj();
            case "user/unregister": {
                byToken.remove(u.token);
                byDevice.values().remove(u);
                users.remove(u);
                return obj();
            }
            case "user/refreshToken": return obj("token", u.token);
            case "user/device": u.deviceId = p.getOrDefault("deviceId", u.deviceId); return obj();
            // No temporary credentials are issued, unlike an OSS STS token. The keys are the fixed
            // text "local", the session token is the user's own token, and the endpoint is this
            // server.
            case "oss/token": return obj("accessKeyId", "local", "accessKeySecret", "local", "securityToken", u.token, "bucket", "avatars", "endpoint", base);
            // Always reports "0", because no order in orders is ever marked paid.
            case "vip/info": return obj("isVip", "0");
            case "vip/payWechat":
            case "vip/payAli": {
                String combo = first(p, "comboId", "id");
                boolean known = false;
                for (JsonElement c : cat.getAsJsonArray("vipCombos")) known |= str(c, "id").equals(combo);
                if (!known) return new Fail(400, "套餐不存在");
                String order = "order" + (++serial);
                orders.put(order, Map.of("user", u.id, "combo", combo, "pay", path, "paid", "false"));
                String ts = String.valueOf(System.currentTimeMillis() / 1000);
                // A real WeChat Pay app request needs a prepay id issued by WeChat and a signature
                // made with the merchant key. Here the prepay id is the local order id and "sign"
                // is fixed text, so the WeChat SDK cannot complete a payment with these values.
                return path.equals("vip/payAli") ? obj("orderId", order, "orderInfo", "order_id=" + order + "&combo=" + combo)
                        : obj("orderId", order, "appid", "wx-standin", "partnerid", "standin", "prepayid", order,
                        "package", "Sign=WXPay", "noncestr", order, "timestamp", ts, "sign", "unsigned");
            }
        }
        return new Fail(404, "no such path: " + path);
    }

    private User newUser() {
        User t = new User();
        t.id = String.valueOf(100000 + ++serial);
        t.token = UUID.randomUUID().toString().replace("-", "");
        t.nickname = "游客" + t.id;
        users.add(t);
        return t;
    }

    /** The account a sign-in lands on: the one holding the mobile, else the current (tourist) user. */
    private User signIn(User current, User holder, String mobile) {
        User t = holder != null ? holder : current != null ? current : newUser();
        t.mobile = mobile;
        byToken.put(t.token, t);
        return t;
    }

    private User byMobile(String m) {
        if (m == null || m.isEmpty()) return null;
        for (User t : users) if (m.equals(t.mobile)) return t;
        return null;
    }

    private boolean codeOk(Map<String, String> p) {
        String c = codes.get(p.getOrDefault("mobile", ""));
        return c != null && c.equals(p.get("code"));
    }

    private JsonObject login(User t) {
        return obj("token", t.token, "userId", t.id, "nickname", t.nickname, "avatar", t.avatar, "mobile", t.mobile, "sex", t.sex,
                "birthday", t.birthday, "constellation", t.constellation, "isVip", "0");
    }

    private JsonObject ring(String id, User u) {
        JsonObject r = rings.get(id);
        if (r == null) return null;
        return obj("id", id, "title", str(r, "title"), "singer", singerName(r), "imgurl", base + "media/img/ring" + id + ".png",
                "audiourl", base + "media/ring/" + id + ".wav", "duration", str(r, "duration"), "listencount", str(r, "listen"),
                "aword", str(r, "aword"), "media_id", id, "isCollect", u != null && u.rings.contains(id) ? "1" : "0");
    }

    private JsonObject video(JsonObject v, User u) {
        String id = str(v, "id");
        return obj("id", id, "title", str(v, "title"), "coverImgUrl", base + "media/img/video" + id + ".png", "videoUrl", base + "media/video/" + id + ".mp4",
                "collectCount", String.valueOf(v.get("collect").getAsInt() + (u != null && u.videos.contains(id) ? 1 : 0)), "listencount", str(v, "play"),
                "isCollect", u != null && u.videos.contains(id) ? "1" : "0");
    }

    private List<JsonObject> videoList(Predicate<JsonObject> f, User u) {
        return videos.values().stream().filter(f).map(v -> video(v, u)).collect(Collectors.toList());
    }

    private JsonObject singer(String id) {
        JsonObject s;
        try {
            s = singers.get(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
        if (s == null) return null;
        List<JsonObject> own = filter(r -> str(r, "singer").equals(id));
        return obj("id", s.get("id"), "name", str(s, "name"), "img", base + "media/img/singer" + id + ".png", "all_count", own.size(),
                "listen_count", own.stream().mapToLong(r -> r.get("listen").getAsLong()).sum(), "collect_count", s.get("collect"));
    }

    private JsonObject rank(String type) {
        for (JsonElement e : cat.getAsJsonArray("ranks")) if (str(e, "type").equals(type)) return e.getAsJsonObject();
        return null;
    }

    private JsonArray labelList(String kind, boolean img) {
        JsonArray a = new JsonArray();
        for (JsonObject l : labels.values()) {
            if (kind != null ? !kind.equals(str(l, "kind")) : "scene".equals(str(l, "kind"))) continue;
            JsonObject o = obj("id", str(l, "id"), "name", str(l, "name"));
            if (img) o.addProperty("img", base + "media/img/label" + str(l, "id") + ".png");
            a.add(o);
        }
        return a;
    }

    private JsonArray themes(String kind) {
        JsonArray a = new JsonArray();
        for (JsonObject l : labels.values())
            if (kind.equals(str(l, "kind"))) a.add(obj("cate_id", str(l, "id"), "name", str(l, "name"), "img", base + "media/img/label" + str(l, "id") + ".png"));
        return a;
    }

    private List<JsonObject> filter(Predicate<JsonObject> f) {
        return rings.values().stream().filter(f).collect(Collectors.toList());
    }

    private List<JsonObject> ids(JsonArray a) {
        return strings(a).stream().map(rings::get).filter(Objects::nonNull).collect(Collectors.toList());
    }

    /** A page of catalogue rings as the app lists them: {data, total}. */
    private JsonObject page(List<JsonObject> src, Map<String, String> p, User u) {
        return pageOf(src.stream().map(r -> ring(str(r, "id"), u)).collect(Collectors.toList()), p);
    }

    private JsonObject pageOf(List<JsonObject> all, Map<String, String> p) {
        int page = Math.max(1, num(first(p, "page", "pageNo", "pageIndex"), 1));
        int size = Math.max(1, num(first(p, "pageSize", "limit", "size"), 20));
        JsonArray a = new JsonArray();
        all.stream().skip((long) (page - 1) * size).limit(size).forEach(a::add);
        return obj("data", a, "total", String.valueOf(all.size()));
    }

    private String singerName(JsonObject r) {
        return str(singers.get(r.get("singer").getAsInt()), "name");
    }

    private String labelNames(JsonObject r) {
        return strings(r.getAsJsonArray("labels")).stream().map(l -> str(labels.get(l), "name")).collect(Collectors.joining(" "));
    }

    private static boolean has(JsonArray a, String v) {
        return strings(a).contains(v);
    }

    private static List<String> strings(JsonArray a) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsString());
        return l;
    }

    private static String str(JsonElement o, String k) {
        JsonElement v = o == null ? null : o.getAsJsonObject().get(k);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String first(Map<String, String> p, String... keys) {
        for (String k : keys) if (p.containsKey(k) && !p.get(k).isEmpty()) return p.get(k);
        return "";
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : gson.toJsonTree(kv[i + 1]));
        return o;
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String q = ex.getRequestURI().getRawQuery();
        for (String s : ((q == null ? "" : q) + "&" + body).split("&")) {
            int i = s.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(s.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(s.substring(i + 1), StandardCharsets.UTF_8));
        }
        return p;
    }

    private void reply(HttpExchange ex, int code, String msg, Object data) throws IOException {
        JsonObject o = obj("code", code, "msg", msg);
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    /** One second of a sine tone, 8 kHz 8-bit mono. */
    private static byte[] wav(int seed) {
        int n = 8000;
        double f = 330 + Math.floorMod(seed, 400);
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * f * i / 8000)));
        return b.array();
    }

    private static byte[] png(int seed) throws IOException {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(Math.floorMod(seed, 360) / 360f, 0.5f, 0.9f);
        for (int y = 0; y < 16; y++) for (int x = 0; x < 16; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
