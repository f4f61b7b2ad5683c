// Stand-in for the app's own server endpoints of the purchase area (products, orders, pay port):
// each handler computes its answer from the request, the seed's products and the orders made.
// Nothing here pays an order: only a test's own call to markPaid does.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubserver.AppServer.Call;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

/** Same envelope and session rules as {@link Endpoints}; products from seed-purchase.json. */
public final class PurchaseEndpoints {

    /** The instance of the running server (each AppServer.start makes a fresh one). */
    private static PurchaseEndpoints current;

    /** The app's key for the pay link's sign (HttpClientUtil.SIGN_KEY). */
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    private final Store store;
    /** The open classes (a paid one's order: /Pay/openClassOrder). */
    private final ClassroomStore rooms;
    private final JsonObject seed;
    /** Orders by id, in the order they were made: order_id, userId, goodsId, title, order_money, pay_money, status, time. */
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private int nextOrder = 1;

    PurchaseEndpoints(Store store, ClassroomStore rooms) throws IOException {
        this.store = store;
        this.rooms = rooms;
        this.seed = loadSeed();
        current = this;
    }

    Map<String, Function<Call, JsonObject>> routes() {
        Map<String, Function<Call, JsonObject>> r = new LinkedHashMap<>();
        r.put("/Product/getProductsList", this::products);
        r.put("/Pay/myOrder", this::myOrders);
        r.put("/Pay/confirmOrderPort", this::confirmOrderPort);
        r.put("/Api/Pay/confirmOrder", this::confirmOrder);
        r.put("/Pay/checkOrder", this::checkOrder);
        r.put("/User/getChildrenSongs", this::childrenSongs);
        return r;
    }

    /** The order pages (PurchaseDetailActivity's web view): the order each makes, as a page to pay it from. */
    Map<String, Function<Call, String>> pages() {
        Map<String, Function<Call, String>> p = new LinkedHashMap<>();
        p.put("/Pay/order", c -> orderPage(c, order(c, c.param("point_id"))));
        p.put("/Pay/naOrder", c -> orderPage(c, order(c, c.param("goodsId"))));
        p.put("/Pay/openClassOrder", c -> orderPage(c, openClassOrder(c)));
        return p;
    }

    /**
     * The page of the order answer: the goods, price and order id, and the link the app pays it by
     * (PurchaseDetailActivity.onProcessNextUrl: /wappay/prepayOrder for the signed-in user, signed as
     * HttpClientUtil.verifySign checks it: MD5 of each other parameter's name and value in name
     * order, then the app's sign key); a refused order: its reason.
     */
    private String orderPage(Call c, JsonObject answer) {
        if (answer.get("code").getAsInt() != Endpoints.OK) {
            return "<!DOCTYPE html><html><head><title>Order</title></head><body><p>"
                    + answer.get("remindMsg").getAsString() + "</p></body></html>";
        }
        JsonObject o = answer.getAsJsonObject("res");
        TreeMap<String, String> link = new TreeMap<>();
        link.put("uid", user(c).id);
        link.put("orderid", o.get("order_id").getAsString());
        link.put("payMethod", "alipay");
        StringBuilder signed = new StringBuilder();
        StringBuilder href = new StringBuilder("/wappay/prepayOrder?");
        for (Map.Entry<String, String> e : link.entrySet()) {
            signed.append(e.getKey()).append(e.getValue());
            href.append(e.getKey()).append('=').append(e.getValue()).append("&amp;");
        }
        href.append("sign=").append(Store.md5Hex(signed + SIGN_KEY));
        return "<!DOCTYPE html><html><head><title>Order " + o.get("order_id").getAsString() + "</title></head><body><h1>"
                + o.get("title").getAsString() + "</h1><p>Price: " + o.get("order_money").getAsString() + "</p><p>Order: "
                + o.get("order_id").getAsString() + "</p><p><a href=\"" + href + "\">Pay</a></p></body></html>";
    }

    /**
     * Marks the order paid (status 1, the whole amount paid). For tests only: no endpoint pays an
     * order. Returns false when the running server has no such order.
     */
    public static synchronized boolean markPaid(String orderId) {
        PurchaseEndpoints p = current;
        if (p == null) {
            return false;
        }
        synchronized (p) {
            JsonObject o = p.orders.get(orderId);
            if (o == null) {
                return false;
            }
            o.addProperty("status", 1);
            o.addProperty("pay_money", o.get("order_money").getAsString());
            o.addProperty("left_money", "0");
            return true;
        }
    }

    private static JsonObject loadSeed() throws IOException {
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path candidate = dir.resolve("stubs/server/seed-purchase.json");
            if (Files.isRegularFile(candidate)) {
                try (Reader r = Files.newBufferedReader(candidate, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r).getAsJsonObject();
                }
            }
            dir = dir.getParent();
        }
        InputStream in = PurchaseEndpoints.class.getResourceAsStream("/seed-purchase.json");
        if (in == null) {
            throw new IOException("seed-purchase.json not found");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private Store.User user(Call c) {
        return store.userByToken(c.param("talk_token"));
    }

    private static JsonObject fail(int code, String message) {
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", message);
        return Endpoints.envelope(code, message, res);
    }

    private static JsonObject expired() {
        return fail(Endpoints.SESSION_EXPIRED, "Your session has expired, please sign in again");
    }

    /** recommend "y": only the products marked recommended; otherwise all of them. */
    private synchronized JsonObject products(Call c) {
        if (user(c) == null) {
            return expired();
        }
        boolean onlyRecommended = "y".equals(c.param("recommend"));
        JsonArray sections = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("productsList")) {
            JsonObject section = e.getAsJsonObject().deepCopy();
            JsonArray kept = new JsonArray();
            for (JsonElement p : section.getAsJsonArray("product_lists")) {
                JsonObject product = p.getAsJsonObject();
                if (!onlyRecommended || product.get("recommend").getAsBoolean()) {
                    kept.add(product);
                }
            }
            section.add("product_lists", kept);
            sections.add(section);
        }
        JsonObject res = new JsonObject();
        res.add("productsList", sections);
        res.add("ad", seed.getAsJsonArray("ad").deepCopy());
        res.add("adPay", seed.getAsJsonArray("adPay").deepCopy());
        return Endpoints.envelope(Endpoints.OK, "", res);
    }

    /** The type of the product list section that holds the product (point, month, na). */
    private String sectionType(JsonObject product) {
        for (JsonElement e : seed.getAsJsonArray("productsList")) {
            if (e.getAsJsonObject().getAsJsonArray("product_lists").contains(product)) {
                return e.getAsJsonObject().get("type").getAsString();
            }
        }
        return "";
    }

    private JsonObject product(String id) {
        for (JsonElement e : seed.getAsJsonArray("productsList")) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("product_lists")) {
                if (p.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return p.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Makes an unpaid order of the product for the signed-in user (what the order page posts). */
    private synchronized JsonObject order(Call c, String goodsId) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        JsonObject product = product(goodsId);
        if (product == null) {
            return fail(Endpoints.FAIL, "This product is not on sale");
        }
        // what the order holds (MyOrderListBean's combo): 1 month card, 2 points, 3 lessons
        String section = sectionType(product);
        return newOrder(u, goodsId, product.get("name").getAsString(), product.get("discount_price").getAsString(),
                "month".equals(section) ? 1 : "point".equals(section) ? 2 : 3, product.get("name").getAsString());
    }

    /** An unpaid order of the goods at its price, kept with the others (/Pay/myOrder); its answer. */
    private synchronized JsonObject newOrder(Store.User u, String goodsId, String title, String price, int comboType, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("order_id", "O" + (100000 + nextOrder++));
        o.addProperty("userId", u.id);
        o.addProperty("goodsId", goodsId);
        o.addProperty("title", title);
        o.addProperty("order_money", price);
        o.addProperty("left_money", price);
        o.addProperty("pay_money", "0");
        o.addProperty("status", 0);
        o.addProperty("time", Endpoints.DATE_TIME.format(java.time.LocalDateTime.now()));
        JsonObject combo = new JsonObject();
        combo.addProperty("type", comboType);
        combo.addProperty("content", content);
        combo.addProperty("valid_end", "");
        JsonArray extend = new JsonArray();
        extend.add(combo);
        o.add("extend_list", extend);
        orders.put(o.get("order_id").getAsString(), o);
        JsonObject res = o.deepCopy();
        res.remove("userId");
        res.addProperty("remindMsg", "");
        return Endpoints.envelope(Endpoints.OK, "", res);
    }

    /**
     * The order page of a paid open class (goodsId: its classId; is_charge 2 in seed-classrooms'
     * extra): an unpaid order of the class at its price, kept with the others (/Pay/myOrder).
     */
    private JsonObject openClassOrder(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        ClassroomStore.Room room = rooms.room(c.param("goodsId"));
        if (room == null || room.classTypeId != 1 || "1".equals(OpenClassEndpoints.extra(room, "is_charge", "1"))) {
            return fail(Endpoints.FAIL, "This class is not on sale");
        }
        String price = OpenClassEndpoints.extra(room, "nowPriceNum", "0");
        return newOrder(u, room.appointId, room.className, price, 3,
                room.className + " (" + price + " " + OpenClassEndpoints.extra(room, "nowPriceUnit", "") + ")");
    }

    /** The user's orders, newest first; none: an empty list and a reason. */
    /** The unit's child song: its relative media urls under this server's /oss/ domain. */
    private JsonObject childrenSongs(Call c) {
        for (JsonElement e : seed.getAsJsonArray("childrenSongs")) {
            JsonObject song = e.getAsJsonObject();
            if (song.get("unitId").getAsString().equals(c.param("unitId"))) {
                JsonObject res = song.deepCopy();
                res.remove("unitId");
                res.addProperty("ossDomain", AppServer.baseUrl() + "oss/");
                return Endpoints.envelope(Endpoints.OK, "", res);
            }
        }
        return Endpoints.envelope(Endpoints.FAIL, "This unit has no song", null);
    }

    private synchronized JsonObject myOrders(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (o.get("userId").getAsString().equals(u.id)) {
                JsonObject copy = o.deepCopy();
                copy.remove("userId");
                // the order list's states (OrderListAdapter): 1 paid, 2 not paid yet
                copy.addProperty("status", o.get("status").getAsInt() == 1 ? 1 : 2);
                mine.add(0, copy);
            }
        }
        JsonArray list = new JsonArray();
        mine.forEach(list::add);
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", mine.isEmpty() ? "You have no orders yet" : "");
        res.add("list", list);
        return Endpoints.envelope(Endpoints.OK, "", res);
    }

    /** The pay channel's port: the default one (PurchaseDao then posts confirmOrder over the shared client, to /Api/Pay/confirmOrder). */
    private JsonObject confirmOrderPort(Call c) {
        if (user(c) == null) {
            return expired();
        }
        JsonObject res = new JsonObject();
        res.addProperty("port", "80");
        return Endpoints.envelope(Endpoints.OK, "", res);
    }

    /** The pay parameters of the user's unpaid order (PayParams.parse): pay_type 2, Alipay, with the order's order string (alipay_str) for the amount the app sends (total_fee: the pay page's part payment), else for what is left. */
    private synchronized JsonObject confirmOrder(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        JsonObject o = orders.get(c.param("order_id"));
        if (o == null || !o.get("userId").getAsString().equals(u.id)) {
            return fail(Endpoints.FAIL, "No such order");
        }
        if (o.get("status").getAsInt() == 1) {
            return fail(Endpoints.FAIL, "This order is paid");
        }
        String id = o.get("order_id").getAsString();
        String amount = c.param("total_fee").isEmpty() ? o.get("left_money").getAsString() : c.param("total_fee");
        JsonObject res = new JsonObject();
        res.addProperty("pay_type", 2);
        res.addProperty("alipay_str", "out_trade_no=" + id + "&subject="
                + java.net.URLEncoder.encode(o.get("title").getAsString(), StandardCharsets.UTF_8)
                + "&total_amount=" + amount);
        return Endpoints.envelope(Endpoints.OK, "", res);
    }

    /** The state of the user's order (prepayid): status 0 unpaid, 1 paid. */
    private synchronized JsonObject checkOrder(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        JsonObject o = orders.get(c.param("prepayid"));
        if (o == null || !o.get("userId").getAsString().equals(u.id)) {
            return fail(Endpoints.FAIL, "No such order");
        }
        int status = o.get("status").getAsInt();
        JsonObject res = new JsonObject();
        res.addProperty("order_id", o.get("order_id").getAsString());
        res.addProperty("status", status);
        res.addProperty("remindMsg", status == 1 ? "Paid" : "Not paid yet");
        return Endpoints.envelope(Endpoints.OK, "", res);
    }
}
