/*
 * Stand-in for the book server, with the SMS gateway, WeChat's sign-in, billing (orders stay unpaid)
 * and the ad service inside it. Data from stubs/books.json.
 */
package bookserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * 书城服务器替身
 */
public class BookServer {

    private final Gson mGson = new Gson();
    private final Map<String, Function<Map<String, String>, JsonElement>> mRoutes = new HashMap<>();
    private final List<JsonObject> mBooks = new ArrayList<>();
    private final Map<String, JsonArray> mChapters = new HashMap<>();
    private final List<JsonObject> mUsers = new ArrayList<>();
    private final Map<String, String> mPasswords = new HashMap<>();
    private final Map<String, String> mCodes = new HashMap<>();
    private final Map<String, String> mTokens = new HashMap<>();
    private final List<String> mFeedback = new ArrayList<>();
    private final List<JsonObject> mOrders = new ArrayList<>();
    private final HttpServer mServer;

    private BookServer(int port) throws IOException {
        JsonObject data = mGson.fromJson(new String(Files.readAllBytes(Paths.get("stubs/books.json")), UTF_8), JsonObject.class);
        for (JsonElement book : data.getAsJsonArray("books")) {
            mBooks.add(book.getAsJsonObject());
            mChapters.put(text(book, "id"), book.getAsJsonObject().remove("chapters").getAsJsonArray());
        }
        mBooks.sort(Comparator.comparingInt(book -> -book.get("reads").getAsInt()));
        for (String path : new String[] {"/adviseBook/getBanner", "/adviseBook/reqList", "/more/popular", "/billC/ranking"}) {
            list(path, f -> book -> true);
        }
        list("/more/serialize", f -> book -> text(book, "status").equals("0"));
        list("/billC/finishList", f -> book -> text(book, "status").equals("1"));
        list("/billC/classify", f -> book -> text(book, "category").equals(f.get("category")));
        list("/adviseBook/bookshelf", f -> {
            List<String> shelf = Arrays.asList(f.getOrDefault("bookIds", "").split(","));
            return book -> !shelf.contains(text(book, "id"));
        });
        list("/adviseBook/search", f -> {
            String keyword = need(f, "keyword");
            return book -> text(book, "name").contains(keyword) || text(book, "author").contains(keyword);
        });
        mRoutes.put("/adviseBook/findDetails", f -> ok(book(f)));
        list("/adviseBook/areWatching", f -> alike(f, "category"));
        list("/billC/findLike", f -> alike(f, "author"));
        mRoutes.put("/book/findChapter", f -> {
            JsonArray titles = mChapters.getOrDefault(f.get("bookId"), new JsonArray()).deepCopy();
            titles.forEach(chapter -> chapter.getAsJsonObject().remove("content"));
            return titles;
        });
        mRoutes.put("/book/findContent", f ->
                ok(byId(mChapters.get(text(book(f), "id")), f.get("chapterId"), 404, "chapter")));
        mRoutes.put("/user/sendCode", f -> {
            String phone = f.getOrDefault("phone", "");
            check(phone.matches("\\d{11}"), 400, "bad phone");
            mCodes.put(phone, String.format("%06d", new SecureRandom().nextInt(1000000)));
            System.out.println("SMS " + phone + " " + mCodes.get(phone));
            return ok(null);
        });
        mRoutes.put("/user/phoneRegister", f -> {
            String phone = freePhone(f);
            mPasswords.put(phone, usePassword(f));
            return ok(addUser(phone, phone, null));
        });
        mRoutes.put("/user/phoneLogin", f -> {
            check(need(f, "password").equals(mPasswords.get(f.get("phone"))), 400, "wrong phone or password");
            return ok(userWith("phone", f.get("phone")));
        });
        mRoutes.put("/user/forget", f -> {
            check(userWith("phone", f.get("phone")) != null, 400, "no such phone");
            mPasswords.put(f.get("phone"), usePassword(f));
            return ok(null);
        });
        mRoutes.put("/user/findUserInfo", f -> ok(byId(mUsers, f.get("userId"), 404, "user")));
        mRoutes.put("/user/updateUserInfo", f -> {
            JsonObject user = byId(mUsers, f.get("userId"), 404, "user");
            user.addProperty("nickname", need(f, "nickname"));
            return ok(user);
        });
        // Unlike WeChat's access_token endpoint, which also needs appid, secret and grant_type and
        // accepts each code only once, this route reads only code. It accepts any non-blank code,
        // and the same code works again.
        mRoutes.put("/sns/oauth2/access_token", f -> {
            String code = f.getOrDefault("code", "").trim();
            if (code.isEmpty()) {
                return json("errcode", 40029, "errmsg", "invalid code");
            }
            String token = UUID.randomUUID().toString();
            // The openid depends on the code alone, so one code always yields the same openid;
            // WeChat ties an openid to the user and the app, not to the code.
            mTokens.put(token, UUID.nameUUIDFromBytes(code.getBytes(UTF_8)).toString());
            // Tokens here never expire despite expires_in, and no refresh_token or scope is
            // returned, unlike WeChat.
            return json("access_token", token, "expires_in", 7200, "openid", mTokens.get(token));
        });
        mRoutes.put("/sns/userinfo", f -> {
            String openid = mTokens.get(f.get("access_token"));
            if (openid == null || !openid.equals(f.get("openid"))) {
                return json("errcode", 40001, "errmsg", "invalid access_token");
            }
            // Only openid, a nickname made from the openid's first eight characters and an empty
            // headimgurl come back, where WeChat returns the user's own nickname, avatar URL and
            // further fields.
            return json("openid", openid, "nickname", "wx_" + openid.substring(0, 8), "headimgurl", "");
        });
        mRoutes.put("/user/wechatRegister", f -> {
            JsonObject user = userWith("openid", need(f, "openid"));
            return ok(user != null ? user : addUser(null, f.get("nickname"), f.get("openid")));
        });
        mRoutes.put("/user/bindingPhone", f -> {
            JsonObject user = byId(mUsers, f.get("userId"), 404, "user");
            String phone = freePhone(f);
            useCode(f);
            user.addProperty("phone", phone);
            return ok(user);
        });
        mRoutes.put("/powerful/feedback", f -> {
            mFeedback.add("FEEDBACK " + f.get("userId") + " " + need(f, "content"));
            System.out.println(mFeedback.get(mFeedback.size() - 1));
            return ok(null);
        });
        mRoutes.put("/powerful/findContact", f -> ok(data.get("contact")));
        mRoutes.put("/price/findBookPriceList", f -> ok(data.get("prices")));
        mRoutes.put("/payment/charge", f -> {
            byId(mUsers, f.get("userId"), 400, "user");
            JsonObject price = byId(data.getAsJsonArray("prices"), f.get("priceId"), 400, "price");
            mOrders.add(json("orderNo", UUID.randomUUID().toString().replace("-", ""),
                    "money", price.get("money"), "coins", price.get("coins"), "status", 0));
            return ok(mOrders.get(mOrders.size() - 1));
        });
        mRoutes.put("/user/findUserFl", f -> ok(mBooks.get(0)));
        mServer = HttpServer.create(new InetSocketAddress(port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    /** 启动，端口为 0 时取空闲端口 */
    public static BookServer start(int port) throws IOException {
        return new BookServer(port);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Stand-in book server on port " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).port());
    }

    /** 实际端口 */
    public int port() {
        return mServer.getAddress().getPort();
    }

    /** 短信替身发出、未用的验证码 */
    public synchronized String sentCode(String phone) {
        return mCodes.get(phone);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        Map<String, String> f = new HashMap<>();
        for (String pair : ((body.hasNext() ? body.next() : "") + "&" + exchange.getRequestURI().getRawQuery()).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                f.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        Function<Map<String, String>, JsonElement> route = mRoutes.get(exchange.getRequestURI().getPath());
        JsonElement answer;
        try {
            answer = route == null ? null : route.apply(f);
        } catch (RuntimeException e) {
            answer = json("code", e instanceof Refused ? ((Refused) e).mCode : 400, "msg", e.getMessage());
        }
        byte[] bytes = answer == null ? new byte[0] : answer.toString().getBytes(UTF_8);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private JsonObject ok(Object data) {
        return json("code", 200, "msg", "ok", "data", data);
    }

    private JsonObject json(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                object.add((String) pairs[i], mGson.toJsonTree(pairs[i + 1]));
            }
        }
        return object;
    }

    private static String text(JsonElement object, String key) {
        return object.getAsJsonObject().has(key) ? object.getAsJsonObject().get(key).getAsString() : null;
    }

    private static JsonObject byId(Iterable<? extends JsonElement> items, String id, int code, String what) {
        for (JsonElement item : items) {
            if (text(item, "id").equals(id)) {
                return item.getAsJsonObject();
            }
        }
        throw new Refused(code, "no such " + what);
    }

    private static void check(boolean good, int code, String msg) {
        if (!good) {
            throw new Refused(code, msg);
        }
    }

    private static String need(Map<String, String> f, String key) {
        String value = f.getOrDefault(key, "").trim();
        check(!value.isEmpty(), 400, "blank " + key);
        return value;
    }

    private void list(String path, Function<Map<String, String>, Predicate<JsonObject>> keep) {
        mRoutes.put(path, f -> {
            List<JsonObject> books = mBooks.stream().filter(keep.apply(f)).collect(Collectors.toList());
            int size = Integer.parseInt(f.getOrDefault("size", "10"));
            int from = (Integer.parseInt(f.getOrDefault("page", "1")) - 1) * size;
            return ok(books.subList(Math.min(from, books.size()), Math.min(from + size, books.size())));
        });
    }

    private JsonObject book(Map<String, String> f) {
        return byId(mBooks, f.get("bookId"), 404, "book");
    }

    private Predicate<JsonObject> alike(Map<String, String> f, String key) {
        JsonObject book = book(f);
        return other -> other != book && text(other, key).equals(text(book, key));
    }

    private JsonObject userWith(String key, String value) {
        return mUsers.stream().filter(user -> value.equals(text(user, key))).findFirst().orElse(null);
    }

    private JsonObject addUser(String phone, String nickname, String openid) {
        mUsers.add(json("id", mUsers.size() + 1, "phone", phone, "nickname", nickname, "openid", openid));
        return mUsers.get(mUsers.size() - 1);
    }

    private String freePhone(Map<String, String> f) {
        String phone = need(f, "phone");
        check(userWith("phone", phone) == null, 400, "phone taken");
        return phone;
    }

    private void useCode(Map<String, String> f) {
        check(mCodes.remove(f.get("phone"), f.get("code")), 400, "wrong code");
    }

    private String usePassword(Map<String, String> f) {
        String password = need(f, "password");
        useCode(f);
        return password;
    }

    private static class Refused extends RuntimeException {
        private final int mCode;

        Refused(int code, String msg) {
            super(msg);
            mCode = code;
        }
    }
}
