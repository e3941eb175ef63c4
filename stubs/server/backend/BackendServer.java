// Stand-in for the app's backend, which can't be had here: a small HTTP server that answers the
// calls of ApiInterface from the seed data in seed.json beside it, keeping its state in memory.
// It routes by the last segment of the request's path, so the app reaches it through the JVM's
// proxy settings (http.proxyHost / http.proxyPort) with its own base address untouched.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {
    private static final String[] STATUS_TITLES = {"Pending", "Paid", "On hold", "Suspicious", "Refunded"};
    private static final double REFERRAL_SHARE = 0.1;

    private final HttpServer server;
    private final Gson gson = new Gson();
    private JsonObject state;
    private int failure;

    /** Starts on the loopback address; port 0 takes a free one. */
    public BackendServer(int port) throws IOException {
        load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Answers every later call with this HTTP error status, as a server in trouble does; 0 ends it. */
    public synchronized void failWith(int status) {
        failure = status;
    }

    /** (Re)loads the seed data, turning its relative ages into times from now. */
    public synchronized void load() {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        state = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        for (String list : new String[]{"payments", "news", "contacts"}) {
            for (JsonElement e : state.getAsJsonArray(list)) {
                JsonObject item = e.getAsJsonObject();
                long hours = item.has("daysAgo") ? item.get("daysAgo").getAsLong() * 24 : item.get("hoursAgo").getAsLong();
                item.addProperty("time", format(System.currentTimeMillis() - hours * 3600000L));
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String route = path.substring(path.lastIndexOf('/') + 1);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        JsonObject answer;
        int code;
        synchronized (this) {
            answer = failure != 0 ? error("Server error") : answer(route, parseForm(body.toString("UTF-8")));
            code = failure != 0 ? failure : answer == null ? 404 : 200;
        }
        byte[] bytes = gson.toJson(answer == null ? error("Unknown call " + route) : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private JsonObject answer(String route, Map<String, String> form) {
        if (route.equals("login")) {
            return login(form);
        }
        if (route.equals("getAdsList2")) {
            return list(state.getAsJsonArray("appAds"));
        }
        JsonObject user = find("users", "secret", form.get("secret"));
        if (user == null) {
            return error("Your session has expired, please sign in again");
        }
        String userId = form.get("user_id");
        if (userId != null && !userId.equals(str(user, "id"))) {
            return error("This account does not match your session");
        }
        switch (route) {
            case "getAdsList":
                return adsList(user);
            case "getUserTaskList":
                return taskList(user, form.get("level"));
            case "updateTaskStatus":
                return updateTask(user, form);
            case "getWalletInfo":
                return one("Wallet", wallet(user));
            case "getPaymentMethod":
                return paymentMethods(false);
            case "getPaymentMethodHelp":
                return paymentMethods(true);
            case "paymentRequest":
                return paymentRequest(user, form);
            case "paymentHistory":
                return paymentHistory(user);
            case "getUserReferral":
                return network(form.get("referral_code"));
            case "getNews":
                return news();
            case "contactHistory":
                return contactHistory(user);
            case "sendContact":
                return sendContact(user, form.get("msg"));
            default:
                return null;
        }
    }

    private JsonObject login(Map<String, String> form) {
        JsonObject user = find("users", "mobile", form.get("mobile"));
        if (user == null || !str(user, "password").equals(form.get("password"))) {
            return error("Wrong mobile number or password");
        }
        return one("Signed in", copy(user, "id", "name", "email", "mobile", "secret", "referral_code"));
    }

    private JsonObject adsList(JsonObject user) {
        JsonObject answer = list(state.getAsJsonArray("userAds"));
        int unread = 0;
        for (JsonElement e : state.getAsJsonArray("contacts")) {
            JsonObject message = e.getAsJsonObject();
            if (str(message, "user_id").equals(str(user, "id")) && str(message, "sender").equals("1") && !message.has("read")) {
                unread++;
            }
        }
        String today = format(System.currentTimeMillis()).substring(0, 10);
        int todayNews = 0;
        for (JsonElement e : state.getAsJsonArray("news")) {
            if (str(e.getAsJsonObject(), "time").startsWith(today)) {
                todayNews++;
            }
        }
        answer.addProperty("unread_contact", unread);
        answer.addProperty("todayNews", todayNews);
        return answer;
    }

    private JsonObject taskList(JsonObject user, String level) {
        JsonArray data = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject();
            if (str(task, "level").equals(level)) {
                JsonObject item = copy(task, "level", "index", "task");
                item.addProperty("flag", isDone(user, task) ? 1 : 0);
                data.add(item);
            }
        }
        return list(data);
    }

    private JsonObject updateTask(JsonObject user, Map<String, String> form) {
        for (JsonElement e : state.getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject();
            if (str(task, "level").equals(form.get("level")) && str(task, "index").equals(form.get("index"))
                    && str(task, "task").equals(form.get("type"))) {
                if (isDone(user, task)) {
                    return one("This task is already done", null);
                }
                user.getAsJsonArray("done").add(key(task));
                user.addProperty("earned", user.get("earned").getAsDouble() + task.get("reward").getAsDouble());
                return one("Task done: \u20b9 " + money(task.get("reward").getAsDouble()) + " added to your wallet", null);
            }
        }
        return error("No such task");
    }

    private boolean isDone(JsonObject user, JsonObject task) {
        for (JsonElement done : user.getAsJsonArray("done")) {
            if (done.getAsString().equals(key(task))) {
                return true;
            }
        }
        return false;
    }

    /** A task's key in a user's done list: its index for level 1, "level/index" above it. */
    private static String key(JsonObject task) {
        return str(task, "level").equals("1") ? str(task, "index") : str(task, "level") + "/" + str(task, "index");
    }

    /**
     * Total is the user's task earnings plus a tenth of the earnings of the users they referred;
     * paid requests are withdrawn, pending, held and suspicious ones are requested, refunded ones
     * count for neither.
     */
    private JsonObject wallet(JsonObject user) {
        double referral = 0;
        for (JsonElement e : state.getAsJsonArray("users")) {
            JsonObject member = e.getAsJsonObject();
            if (str(member, "parent_code").equals(str(user, "referral_code"))) {
                referral += member.get("earned").getAsDouble() * REFERRAL_SHARE;
            }
        }
        double paid = 0;
        double requested = 0;
        for (JsonElement e : state.getAsJsonArray("payments")) {
            JsonObject payment = e.getAsJsonObject();
            if (str(payment, "user_id").equals(str(user, "id"))) {
                String status = str(payment, "status");
                if (status.equals("1")) {
                    paid += payment.get("amount").getAsDouble();
                } else if (!status.equals("4")) {
                    requested += payment.get("amount").getAsDouble();
                }
            }
        }
        double total = user.get("earned").getAsDouble() + referral;
        JsonObject data = new JsonObject();
        data.addProperty("totalBalance", money(total));
        data.addProperty("referralBalance", money(referral));
        data.addProperty("withdrawalBalance", money(paid));
        data.addProperty("request_balance", money(requested));
        data.addProperty("currentWallet", money(total - paid - requested));
        return data;
    }

    private JsonObject paymentMethods(boolean help) {
        JsonArray data = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("methods")) {
            JsonObject method = e.getAsJsonObject().deepCopy();
            if (!help) {
                method.remove("count");
                method.remove("amount");
            }
            data.add(method);
        }
        JsonObject answer = list(data);
        if (help) {
            answer.addProperty("errorCode", "200");
        }
        return answer;
    }

    private JsonObject paymentRequest(JsonObject user, Map<String, String> form) {
        if (find("methods", "id", form.get("payment_method_id")) == null) {
            return error("Unknown payment method");
        }
        double amount;
        try {
            amount = Double.parseDouble(form.get("amount"));
        } catch (RuntimeException e) {
            amount = Double.NaN;
        }
        if (!(amount > 0) || Double.isInfinite(amount)) {
            return error("Please enter an amount above zero");
        }
        if (amount > Double.parseDouble(wallet(user).get("currentWallet").getAsString())) {
            return error("The amount is more than your current balance");
        }
        JsonObject payment = new JsonObject();
        payment.add("user_id", user.get("id"));
        payment.addProperty("method", form.get("payment_method_id"));
        payment.addProperty("amount", amount);
        payment.addProperty("mobile", form.get("mobile"));
        payment.addProperty("status", "0");
        payment.addProperty("time", format(System.currentTimeMillis()));
        state.getAsJsonArray("payments").add(payment);
        return one("Your request for \u20b9 " + money(amount) + " is pending", null);
    }

    private JsonObject paymentHistory(JsonObject user) {
        JsonArray data = new JsonArray();
        for (JsonObject payment : newestFirst("payments", user)) {
            JsonObject item = new JsonObject();
            String status = str(payment, "status");
            item.add("paymentMethod", find("methods", "id", str(payment, "method")).get("name"));
            item.addProperty("amount", money(payment.get("amount").getAsDouble()));
            item.add("requestAt", payment.get("time"));
            item.addProperty("status", status);
            item.addProperty("title", STATUS_TITLES[Integer.parseInt(status)]);
            if (payment.has("message")) {
                item.add("message", payment.get("message"));
            }
            data.add(item);
        }
        return list(data);
    }

    private JsonObject network(String referralCode) {
        JsonArray data = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("users")) {
            JsonObject member = e.getAsJsonObject();
            if (str(member, "parent_code").equals(referralCode)) {
                int referred = 0;
                for (JsonElement other : state.getAsJsonArray("users")) {
                    if (str(other.getAsJsonObject(), "parent_code").equals(str(member, "referral_code"))) {
                        referred++;
                    }
                }
                JsonObject item = new JsonObject();
                item.add("name", member.get("name"));
                item.addProperty("total_referral", referred);
                data.add(item);
            }
        }
        return list(data);
    }

    private JsonObject news() {
        JsonArray data = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("news")) {
            JsonObject news = e.getAsJsonObject();
            JsonObject item = copy(news, "title", "message");
            item.add("updateAt", news.get("time"));
            data.add(item);
        }
        return list(data);
    }

    private JsonObject contactHistory(JsonObject user) {
        JsonArray data = new JsonArray();
        for (JsonObject message : newestFirst("contacts", user)) {
            message.addProperty("read", true);
            JsonObject item = copy(message, "sender", "message");
            item.add("updateAt", message.get("time"));
            data.add(item);
        }
        return list(data);
    }

    private JsonObject sendContact(JsonObject user, String text) {
        if (text == null || text.isEmpty()) {
            return error("Please write a message");
        }
        JsonObject message = new JsonObject();
        message.add("user_id", user.get("id"));
        message.addProperty("sender", "0");
        message.addProperty("message", text);
        message.addProperty("time", format(System.currentTimeMillis()));
        state.getAsJsonArray("contacts").add(message);
        return one("Message sent", null);
    }

    /** The user's items of a list, newest first; items of one time keep their later-added first. */
    private List<JsonObject> newestFirst(String list, JsonObject user) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray(list)) {
            if (str(e.getAsJsonObject(), "user_id").equals(str(user, "id"))) {
                items.add(0, e.getAsJsonObject());
            }
        }
        items.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
        return items;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : state.getAsJsonArray(list)) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new object holding those fields of another. */
    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            to.add(key, from.get(key));
        }
        return to;
    }

    private static String str(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : "";
    }

    private static String money(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static JsonObject error(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", true);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static JsonObject one(String msg, JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", false);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        return answer;
    }

    private static JsonObject list(JsonArray data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", false);
        answer.add("data", data);
        return answer;
    }
}
