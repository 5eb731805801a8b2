/*
 * Backend replacement (stands in for the app's own server's database): the in-memory state of the
 * replacement. It starts from stubs/server/data/seed.json (sites, markets, shops, categories,
 * goods, adverts, articles, express, contacts, Taobao data, one account) and everything else is
 * added by the requests. Callers hold the Store's monitor while they read or change it.
 */
package com.dalroro.sjxz.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Store {

    // ------------------------------------------------------------ seeded kinds

    public static class Site {
        public String webSite, siteName, provName, cityName;
        public int hasSex;
    }

    public static class Market {
        public long id;
        public String webSite, name;
        public List<String> floors = new ArrayList<>();
        /** Category groups (TopCat.pid) the market carries. */
        public List<Long> pids = new ArrayList<>();
    }

    public static class ShopCat {
        public String scid, catName;
        public List<ShopCat> subCats = new ArrayList<>();
    }

    public static class Shop {
        public long id, marketId;
        public String webSite, floor, shopNum, name, telephone, mainCase, starNum, tag, qq;
        public int isNew;
        public List<Integer> services = new ArrayList<>();
        public List<ShopCat> cats = new ArrayList<>();
    }

    public static class SubCat {
        public long searchCid;
        public String cateName, searchKeyword, cateImg;
    }

    public static class TopCat {
        public long topCatId, pid;
        public String webSite, cateName, group;
        /** 1 men, 2 women, 0 a site without the split. */
        public int type;
        public List<SubCat> children = new ArrayList<>();
    }

    public static class Goods {
        public long id, shopId, topCatId, cid;
        public String title, goodsNo, price, profit = "10.00";
        public int sex, daysAgo, popular, viewNum, onSale = 1, onlineSale = 1;
        public List<String> colors = new ArrayList<>(), sizes = new ArrayList<>(), pics = new ArrayList<>(),
                services = new ArrayList<>(), details = new ArrayList<>();
    }

    public static class Spread {
        public String webSite, code, imgsrc, href, text;
        public long goodsId, shopId;
    }

    public static class SearchNav {
        public long navId, topCatId;
        public String webSite, name;
        public int type;
    }

    public static class ArticleCat {
        public long categoryId;
        public String webSite, categoryName;
        public boolean canAdd = true;
    }

    public static class Article {
        public long articleId, categoryId, userId;
        public String webSite, title, content, author, logoUrl, createTime;
        public int clickNum;
        public List<String> pics = new ArrayList<>();
        public Map<Long, String> likes = new HashMap<>();
    }

    public static class Sender {
        public long senderId;
        public String webSite, text;
    }

    public static class Post {
        public long postId;
        public String text, price;
    }

    public static class Contact {
        public String contactName, contactInfo;
        public int contactType;
    }

    public static class ContactGroup {
        public String siteName;
        public List<Contact> contacts = new ArrayList<>();
    }

    public static class Region {
        public long id;
        public String name;
        public List<Region> children = new ArrayList<>();
    }

    public static class TbTemplate {
        public String templateId, name;
    }

    public static class TbOrderSeed {
        public String tbId, address, profits;
        public List<Map<String, Object>> items = new ArrayList<>();
    }

    public static class Version {
        public long versionCode;
        public int forced;
        public String content;
    }

    public static class User {
        public long id;
        public String phone, password, nick, headUrl, payPassword, wxUnionId, inviteCode;
        public boolean imSeller;
        /** Taobao authorisation: 1 unbound, 2 expired, 3 bound. */
        public int tbStatus = 1;
        public String tbUserId;
        public double balance, blockedMoney, redPack;
        public boolean inviteRedPackUsed;
    }

    static class Seed {
        List<Site> sites;
        List<Market> markets;
        List<Shop> shops;
        List<TopCat> topCats;
        List<Goods> goods;
        List<Spread> spreads;
        List<SearchNav> searchNavs;
        List<ArticleCat> articleCats;
        List<Article> articles;
        List<Sender> senders;
        List<Post> posts;
        List<Contact> defaultContacts;
        List<ContactGroup> contactGroups;
        List<Region> regions;
        List<TbTemplate> tbTemplates;
        List<ShopCat> tbShopCats;
        long tbWindowCount;
        List<TbOrderSeed> tbOrders;
        Map<String, Long> tbRelations;
        Version version;
        List<User> users;
        Map<String, Integer> personCenterSwitch;
        int inviteActivityFinished;
        String servicePrice;
        String freePostCost;
        List<Map<String, String>> refundReasons;
        Map<String, String> returnAddress;
        long orderPayMinutes;
    }

    // ------------------------------------------------------------ kinds made by requests

    public static class CartLine {
        public long id, userId, goodsId;
        public String color, size;
        public int num;
    }

    public static class Addr {
        public long id, userId, provId, cityId, countyId;
        public String name, phone, detail;
        /** "1" address book, "2" temporary. */
        public String type;
    }

    public static class SubOrder {
        public long childOrderId, goodsId;
        public String color, size, price;
        public int num;
    }

    public static class Order {
        public long id, userId, addrId, senderId, postId;
        public String webSite, created, payTime, postPrice, servicePrice, companyName, expressCode, outerId;
        public long createdMs;
        /** 1 unpaid, 2 to ship, 3 shipped, 4 done, 5 cancelled. */
        public int state = 1;
        public boolean deleted, tbOrder;
        public int tbShipments;
        public List<SubOrder> items = new ArrayList<>();
    }

    public static class Refund {
        public long id, userId, orderId, childOrderId;
        /** 1 refund only, 2 return and refund. */
        public int type;
        /**
         * refundStateNum as the app reads it. Refund only: 2 in progress, 3 refunded. Return and
         * refund: 2 under review (waitState 1 waiting, 2 refused), 3 returning (returnState 1
         * agreed, fill in the parcel; 2 parcel sent; 3 amount changed by the seller; 4 buyer refused
         * that amount; 5 refund failed), 4 refunded.
         */
        public int stateNum = 2, waitState = 1, returnState;
        public int count, reason;
        public String money, modifyMoney, desc, refuseReason, expressName, expressCode, created, finished;
        public List<Map<String, Object>> log = new ArrayList<>();

        public boolean open() {
            return !(type == 1 && stateNum == 3 || type == 2 && (stateNum == 4 || stateNum == 2 && waitState == 2));
        }
    }

    /** What submitOrders (or appSubmitTbOrder) chose, waiting for createOrders under its code. */
    public static class Checkout {
        public long userId;
        public String webSite, tbId;
        public List<CartLine> lines = new ArrayList<>();
        public boolean fromCart = true;
    }

    public static class Trade {
        public long userId;
        /** 1 money, 2 red packet. */
        public int kind;
        public String createTime, flowDirection, outTradeNo, totalPrice;
    }

    public static class AliAccount {
        public long id, userId;
        public String account, realName;
    }

    public static class Uploaded {
        public long id, userId, goodsId;
        public String numIid, title, price, created;
        /** 1 on sale, 2 in the warehouse, 3 taken off the shelf. */
        public int state;
        public boolean showcase;
        public List<String> mainImgs = new ArrayList<>(), propImgs = new ArrayList<>();
        public String detail;
        /** Freight template, shop categories (comma-separated) and 7-day returns ("yes"/"no") chosen. */
        public String postageId, sellerCids, sellPromise;
    }

    public static class Comment {
        public long id, articleId, userId, replyTo;
        public String text, time;
    }

    public static class Collect {
        public long id, userId, targetId;
        public String webSite;
    }

    // ------------------------------------------------------------ state

    public String baseUrl = "http://127.0.0.1/";
    public String loginExpired, notSetPassword;
    final Seed seed;
    final Random random = new Random();
    private long nextId = 100000;

    public final List<User> users = new ArrayList<>();
    public final Map<String, Long> tokens = new HashMap<>();
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, String> lastCode = new HashMap<>();
    public final List<Collect> goodsCollects = new ArrayList<>();
    public final List<Collect> shopCollects = new ArrayList<>();
    public final List<CartLine> cart = new ArrayList<>();
    /** submitOrders' / appSubmitTbOrder's code → what is being checked out. */
    public final Map<String, Checkout> checkouts = new HashMap<>();
    public final List<Addr> addrs = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Refund> refunds = new ArrayList<>();
    public final List<Trade> trades = new ArrayList<>();
    public final List<AliAccount> aliAccounts = new ArrayList<>();
    public final List<Uploaded> uploaded = new ArrayList<>();
    /** Taobao picture space: "tbUserId|goodsId|main/prop|picture URL" → URL of the copy. */
    public final Map<String, String> tbPictures = new HashMap<>();
    public final List<Article> articles = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Map<String, Object>> feedbacks = new ArrayList<>();
    public final List<Map<String, Object>> bugReports = new ArrayList<>();
    public final List<Map<String, Object>> installReports = new ArrayList<>();
    public final List<Map<String, Object>> behaviors = new ArrayList<>();
    public final List<Map<String, Object>> wxShares = new ArrayList<>();
    public final List<Map<String, Object>> payRequests = new ArrayList<>();
    /** Taobao orders of each user's shop (seeded for every account bound to Taobao). */
    public final Map<Long, List<TbOrderSeed>> tbOrders = new HashMap<>();
    public final Map<String, Long> tbRelations = new HashMap<>();
    public Version version;

    private Store(Seed seed) {
        this.seed = seed;
        for (User u : seed.users) {
            users.add(u);
            nextId = Math.max(nextId, u.id + 1);
        }
        for (Article a : seed.articles) {
            a.createTime = a.createTime == null ? now() : a.createTime;
            articles.add(a);
            nextId = Math.max(nextId, a.articleId + 1);
        }
        version = seed.version;
        tbRelations.putAll(seed.tbRelations);
    }

    static Store load() throws IOException {
        Path p = Paths.get(System.getProperty("sjxz.server.seed", "stubs/server/data/seed.json"));
        Seed seed;
        try (Reader r = Files.newBufferedReader(p, StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        }
        Store s = new Store(seed);
        s.loginExpired = s.appString("loginexpired", "登录已过期，请重新登录");
        s.notSetPassword = s.appString("notsetthepassword", "未设置支付密码");
        return s;
    }

    /** A string of the app's strings.xml, read so that the texts the app compares match. */
    private String appString(String name, String fallback) {
        Path p = Paths.get(System.getProperty("sjxz.server.strings", "src/main/res/values/strings.xml"));
        try {
            String xml = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("<string\\s+name=\"" + name + "\"[^>]*>(.*?)</string>", Pattern.DOTALL).matcher(xml);
            if (m.find()) {
                return m.group(1).replace("\\'", "'").replace("\\\"", "\"");
            }
        } catch (IOException ignored) {
            // falls through to the constant
        }
        System.out.println("[backend] string " + name + " not found in " + p + ", using: " + fallback);
        return fallback;
    }

    // ------------------------------------------------------------ look-ups

    long newId() {
        return nextId++;
    }

    String newToken() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
    }

    public User userByPhone(String phone) {
        for (User u : users) {
            if (phone != null && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    public User userById(long id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    public User userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    /** Logs the user in: a new token for this session. */
    public String login(User u) {
        String t = newToken();
        tokens.put(t, u.id);
        return t;
    }

    /** A goods its shop puts up. */
    public synchronized void addGoods(Goods g) {
        seed.goods.add(g);
    }

    public Goods goods(long id) {
        for (Goods g : seed.goods) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    public Shop shop(long id) {
        for (Shop s : seed.shops) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    public Market market(long id) {
        for (Market m : seed.markets) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    public Site site(String webSite) {
        for (Site s : seed.sites) {
            if (s.webSite.equals(webSite)) {
                return s;
            }
        }
        return null;
    }

    public TopCat topCat(long id) {
        for (TopCat t : seed.topCats) {
            if (t.topCatId == id) {
                return t;
            }
        }
        return null;
    }

    public Order order(long id) {
        for (Order o : orders) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    /** The order holding this child order, or null. */
    public Order orderOfChild(long childOrderId) {
        for (Order o : orders) {
            for (SubOrder s : o.items) {
                if (s.childOrderId == childOrderId) {
                    return o;
                }
            }
        }
        return null;
    }

    public SubOrder child(long childOrderId) {
        Order o = orderOfChild(childOrderId);
        if (o != null) {
            for (SubOrder s : o.items) {
                if (s.childOrderId == childOrderId) {
                    return s;
                }
            }
        }
        return null;
    }

    public Refund refund(long id) {
        for (Refund r : refunds) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    public Addr addr(long id) {
        for (Addr a : addrs) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    public Region region(long id) {
        for (Region p : seed.regions) {
            if (p.id == id) {
                return p;
            }
            for (Region c : p.children) {
                if (c.id == id) {
                    return c;
                }
                for (Region d : c.children) {
                    if (d.id == id) {
                        return d;
                    }
                }
            }
        }
        return null;
    }

    String shopWebSite(long shopId) {
        Shop s = shop(shopId);
        return s == null ? null : s.webSite;
    }

    String goodsWebSite(Goods g) {
        return shopWebSite(g.shopId);
    }

    Collect collectOf(List<Collect> list, long userId, long targetId) {
        for (Collect c : list) {
            if (c.userId == userId && c.targetId == targetId) {
                return c;
            }
        }
        return null;
    }

    // ------------------------------------------------------------ served values

    public String img(String name) {
        return baseUrl + "img/" + name + ".png";
    }

    String shopHead(Shop s) {
        return img("shop" + s.id);
    }

    String fullStoreName(Shop s) {
        Market m = market(s.marketId);
        return (m == null ? "" : m.name) + " " + s.shopNum;
    }

    /** AppGoodsBlock / SearchedGoodsInfo: one goods in a list. */
    Map<String, Object> goodsBlock(Goods g) {
        Shop s = shop(g.shopId);
        return m("goodsId", g.id, "title", g.title, "piprice", g.price, "imgsrc", img(g.pics.get(0)),
                "fullStoreName", s == null ? "" : fullStoreName(s), "storeId", g.shopId,
                "createTime", createTime(g), "goodsNo", g.goodsNo);
    }

    String createTime(Goods g) {
        return day(System.currentTimeMillis() - g.daysAgo * 86400000L);
    }

    /** AppShopBlock: one shop in a list. */
    Map<String, Object> shopBlock(Shop s) {
        Market m = market(s.marketId);
        return m("shopId", s.id, "shopNum", s.shopNum, "market", m == null ? "" : m.name, "shopHeadUrl", shopHead(s),
                "telephone", s.telephone, "mainCase", s.mainCase, "starNum", s.starNum, "itemNum", itemNum(s.id),
                "shopName", s.name);
    }

    int itemNum(long shopId) {
        int n = 0;
        for (Goods g : seed.goods) {
            if (g.shopId == shopId) {
                n++;
            }
        }
        return n;
    }

    // ------------------------------------------------------------ helpers

    /** A JSON object from key/value pairs; null values are left out. */
    public static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                m.put((String) kv[i], kv[i + 1]);
            }
        }
        return m;
    }

    public static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    public static double num(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(ms));
    }

    public static String md5Hex(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's RequestBean.strTo16: the GBK bytes as lower-case hex. */
    public static String strTo16(String s) {
        StringBuilder sb = new StringBuilder();
        for (byte b : s.getBytes(BackendServer.GBK)) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** Decodes a hex-encoded GBK value (RequestBean.strTo16); anything else comes back as it is. */
    public static String unhex(String s) {
        if (s == null || s.length() % 2 != 0 || !s.matches("[0-9a-fA-F]*")) {
            return s;
        }
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(b, BackendServer.GBK);
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * Math.max(size, 1));
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(size, 1))));
    }

    static boolean hasNext(int total, int page, int size) {
        return Math.max(page, 1) * (long) Math.max(size, 1) < total;
    }
}
