/*
 * Backend replacement (stands in for the app's own server): browsing and search — sites and the
 * located city, home adverts and spreads, categories, markets, floors and shops, today's new goods,
 * keyword / category / shop / picture search with paging and sort, goods detail, favourite goods
 * and shops.
 */
package com.dalroro.sjxz.server;

import com.dalroro.sjxz.server.BackendServer.Api;
import com.dalroro.sjxz.server.BackendServer.Fail;
import com.dalroro.sjxz.server.Store.Collect;
import com.dalroro.sjxz.server.Store.Goods;
import com.dalroro.sjxz.server.Store.Market;
import com.dalroro.sjxz.server.Store.Shop;
import com.dalroro.sjxz.server.Store.Site;
import com.dalroro.sjxz.server.Store.Spread;
import com.dalroro.sjxz.server.Store.TopCat;
import com.dalroro.sjxz.server.Store.User;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import static com.dalroro.sjxz.server.Store.m;

final class ShopApi {

    private ShopApi() {
    }

    static void register(Map<String, Api> a) {
        // ---- sites, home
        a.put("sites", r -> {
            List<Object> list = new ArrayList<>();
            for (Site s : r.s.seed.sites) {
                list.add(m("siteName", s.siteName, "webSite", s.webSite, "hasSex", s.hasSex));
            }
            return m("sites", list);
        });
        a.put("localSite", r -> {
            String city = r.str("cityName"), prov = r.str("provName");
            for (Site s : r.s.seed.sites) {
                if (city != null && (city.contains(s.siteName) || city.equals(s.cityName))
                        || city == null && prov != null && prov.equals(s.provName)) {
                    return m("siteName", s.siteName, "webSite", s.webSite, "hasSex", s.hasSex);
                }
            }
            throw new Fail("当前城市暂未开通");
        });
        a.put("imgSpread", r -> {
            List<Object> list = new ArrayList<>();
            for (Spread s : spreads(r)) {
                list.add(m("imgsrc", r.s.img(s.imgsrc), "href", s.href, "text", s.text));
            }
            return m("spreads", list);
        });
        a.put("itemSpread", r -> {
            List<Object> list = new ArrayList<>();
            for (Spread s : spreads(r)) {
                if (s.goodsId > 0 && r.s.goods(s.goodsId) != null) {
                    Goods g = r.s.goods(s.goodsId);
                    Shop sh = r.s.shop(g.shopId);
                    list.add(m("goodsId", String.valueOf(g.id), "imgsrc", r.s.img(g.pics.get(0)), "piprice", g.price,
                            "title", g.title, "storeId", String.valueOf(sh.id), "storeNum", sh.shopNum,
                            "marketText", r.s.market(sh.marketId).name));
                } else if (s.shopId > 0 && r.s.shop(s.shopId) != null) {
                    Shop sh = r.s.shop(s.shopId);
                    list.add(m("storeId", String.valueOf(sh.id), "imgsrc", r.s.shopHead(sh), "storeNum", sh.shopNum,
                            "marketText", r.s.market(sh.marketId).name, "title", sh.name));
                }
            }
            return m("spreads", list);
        });

        // ---- categories
        a.put("websiteCat", r -> {
            List<Object> big = new ArrayList<>();
            for (TopCat t : topCats(r)) {
                List<Object> cats = new ArrayList<>();
                for (Store.SubCat c : t.children) {
                    cats.add(m("searchCid", c.searchCid, "cateName", c.cateName, "searchKeyword", c.searchKeyword,
                            "cateImg", r.s.img(c.cateImg == null ? "cat" + c.searchCid : c.cateImg), "topCatId", t.topCatId));
                }
                big.add(m("catName", t.cateName, "cat", cats));
            }
            return m("bigCat", big);
        });
        a.put("topCat", r -> {
            List<Object> list = new ArrayList<>();
            for (TopCat t : topCats(r)) {
                list.add(m("topCatId", t.topCatId, "cateName", t.cateName, "pid", t.pid));
            }
            return m("topCats", list);
        });
        a.put("topCatChildren", r -> {
            TopCat t = r.s.topCat(r.lng("topCatId", 0));
            List<Object> cats = new ArrayList<>();
            if (t != null) {
                for (Store.SubCat c : t.children) {
                    cats.add(m("searchCid", c.searchCid, "cateName", c.cateName, "searchKeyword", c.searchKeyword,
                            "cateImg", r.s.img(c.cateImg == null ? "cat" + c.searchCid : c.cateImg), "topCatId", t.topCatId));
                }
            }
            return m("cats", cats);
        });
        a.put("selMarketByPid", r -> {
            long pid = r.lng("pid", 0);
            List<Object> list = new ArrayList<>();
            for (Market mk : r.s.seed.markets) {
                if (mk.webSite.equals(r.site()) && (pid == 0 || mk.pids.contains(pid))) {
                    list.add(m("outMarketId", mk.id, "marketName", mk.name));
                }
            }
            return m("marketList", list);
        });
        a.put("catGoodsSearch", r -> {
            long pid = r.lng("pid", 0), cid = r.lng("searchCid", 0), mid = r.lng("mid", 0);
            String kw = r.hex("searchKeyWord");
            String lo = r.str("startPrice"), hi = r.str("endPrice");
            int days = r.num("dayOffset", 0), sex = r.num("type", 0);
            List<Goods> found = goods(r, g -> {
                TopCat t = r.s.topCat(g.topCatId);
                Shop sh = r.s.shop(g.shopId);
                return (pid == 0 || t != null && t.pid == pid)
                        && (cid == 0 || g.cid == cid || g.topCatId == cid)
                        && (cid != 0 || matches(r.s, g, kw))
                        && (mid == 0 || sh.marketId == mid)
                        && (lo == null || lo.isEmpty() || Store.num(g.price) >= Store.num(lo))
                        && (hi == null || hi.isEmpty() || Store.num(g.price) <= Store.num(hi))
                        && (days == 0 || g.daysAgo < days)
                        && sexMatches(g, sex);
            });
            return pageOfGoods(r, found, "page", "pageSize", false);
        });

        // ---- today's new goods
        a.put("searchNav", r -> {
            List<Object> navs = new ArrayList<>();
            int type = r.num("type", 0);
            for (Store.SearchNav n : r.s.seed.searchNavs) {
                if (n.webSite.equals(r.site()) && (type == 0 || n.type == 0 || n.type == type)) {
                    navs.add(m("navId", n.navId, "name", n.name));
                }
            }
            return m("navs", navs);
        });
        a.put("getNewNGoods", r -> {
            Store.SearchNav nav = null;
            for (Store.SearchNav n : r.s.seed.searchNavs) {
                if (n.navId == r.lng("navId", 0)) {
                    nav = n;
                }
            }
            Store.SearchNav fn = nav;
            List<Goods> found = goods(r, g -> fn != null && (fn.topCatId == 0 || g.topCatId == fn.topCatId)
                    && sexMatches(g, fn.type));
            found.sort(Comparator.comparingInt(g -> g.daysAgo));
            return pageOfGoods(r, found, "index", "size", true);
        });

        // ---- markets and shops
        a.put("appMarketList", r -> {
            List<Object> list = new ArrayList<>();
            for (Market mk : r.s.seed.markets) {
                if (mk.webSite.equals(r.site())) {
                    list.add(m("outMarketId", mk.id, "marketName", mk.name));
                }
            }
            return m("marketList", list);
        });
        a.put("appFloorList", r -> {
            Market mk = r.s.market(r.lng("outMarketId", 0));
            if (mk == null) {
                throw new Fail("市场不存在");
            }
            List<Object> floors = new ArrayList<>();
            for (String f : mk.floors) {
                List<Object> shops = new ArrayList<>();
                for (Shop s : r.s.seed.shops) {
                    if (s.marketId == mk.id && f.equals(s.floor)) {
                        shops.add(m("shopId", s.id, "shopNum", s.shopNum, "isNew", s.isNew, "tag", s.tag,
                                "servicies", s.services));
                    }
                }
                floors.add(m("floorName", f, "shopList", shops));
            }
            return m("floorList", floors);
        });
        a.put("oneShop", r -> {
            Shop s = r.s.shop(r.lng("shopId", 0));
            if (s == null) {
                throw new Fail("店铺不存在");
            }
            User u = r.userOrNull();
            Collect c = u == null ? null : r.s.collectOf(r.s.shopCollects, u.id, s.id);
            int today = 0;
            for (Goods g : r.s.seed.goods) {
                today += g.shopId == s.id && g.daysAgo == 0 ? 1 : 0;
            }
            Map<String, Object> out = r.s.shopBlock(s);
            out.put("todayAdd", today);
            out.put("collectId", c == null ? 0 : c.id);
            return out;
        });
        a.put("shopGoodsSearch", r -> {
            long shopId = r.lng("shopId", 0);
            String scid = r.str("scid");
            String kw = r.hex("keyWord");
            List<String> cats = scid == null || scid.isEmpty() ? null : shopCatNames(r.s.shop(shopId), scid);
            List<Goods> found = goods(r, g -> g.shopId == shopId && matches(r.s, g, kw)
                    && (cats == null || cats.stream().anyMatch(c -> g.title.contains(c))), false);
            return pageOfGoods(r, found, "page", "pageSize", false);
        });
        a.put("shopCat", r -> {
            Shop s = r.s.shop(r.lng("shopId", 0));
            if (s == null) {
                throw new Fail("店铺不存在");
            }
            List<Object> cats = new ArrayList<>();
            for (Store.ShopCat c : s.cats) {
                List<Object> subs = new ArrayList<>();
                for (Store.ShopCat sc : c.subCats) {
                    subs.add(m("scid", sc.scid, "catName", sc.catName, "itemNum", countIn(r.s, s, sc.catName)));
                }
                cats.add(m("scid", c.scid, "catName", c.catName, "itemNum", countIn(r.s, s, c.catName), "subCats", subs));
            }
            return m("cats", cats, "totalItemNum", r.s.itemNum(s.id));
        });
        a.put("shopSearch", r -> {
            String kw = r.hex("keyword");
            List<Object> all = new ArrayList<>();
            for (Shop s : r.s.seed.shops) {
                if (s.webSite.equals(r.site()) && (kw == null || kw.isEmpty() || s.name.contains(kw) || s.shopNum.contains(kw)
                        || r.s.fullStoreName(s).contains(kw) || s.mainCase != null && s.mainCase.contains(kw))) {
                    all.add(r.s.shopBlock(s));
                }
            }
            int page = r.num("index", 1), size = r.num("size", 10);
            return m("shops", Store.page(all, page, size), "hasNext", Store.hasNext(all.size(), page, size));
        });
        a.put("doStoreCollect", r -> {
            User u = r.user();
            Shop s = r.s.shop(r.lng("shopId", 0));
            if (s == null) {
                throw new Fail("店铺不存在");
            }
            Collect c = r.s.collectOf(r.s.shopCollects, u.id, s.id);
            if ("true".equals(r.str("yesOrNo"))) {
                if (c == null) {
                    c = collect(r.s, r.s.shopCollects, u, s.id, s.webSite);
                }
                return m("collectId", c.id);
            }
            if (c != null) {
                r.s.shopCollects.remove(c);
            }
            return m("collectId", 0);
        });

        // ---- search
        a.put("commonGoodsSearch", r -> {
            String kw = r.hex("keyWord");
            if (kw == null || kw.trim().isEmpty()) {
                throw new Fail("请输入搜索内容");
            }
            int sex = r.num("type", 0);
            return pageOfGoods(r, goods(r, g -> matches(r.s, g, kw) && sexMatches(g, sex)), "page", "pageSize", false);
        });
        a.put("imgSearch", r -> {
            String url = r.hex("imgurl");
            byte[] pic = r.srv.bytesAt(url);
            if (pic == null) {
                throw new Fail("图片不存在");
            }
            int[] look = look(pic);
            List<Object> items = new ArrayList<>();
            for (Goods g : r.s.seed.goods) {
                if (!site(r.s, g).equals(r.site())) {
                    continue;
                }
                for (String p : g.pics) {
                    byte[] served = BackendServer.placeholderPng(p);
                    if (Arrays.equals(pic, served) || look != null && sameLook(look, look(served))) {
                        items.add(r.s.goodsBlock(g));
                        break;
                    }
                }
            }
            return m("items", items);
        });

        // ---- goods detail
        a.put("appItemDetail", r -> {
            Goods g = r.s.goods(r.lng("itemId", 0));
            if (g == null) {
                throw new Fail("商品不存在或已下架");
            }
            g.viewNum++;
            return detail(r, g);
        });
        a.put("imSeller", r -> m("imSeller", r.user().imSeller ? 1 : 0));
        a.put("goodsCollect", r -> {
            User u = r.user();
            Goods g = r.s.goods(r.lng("goodsId", 0));
            if (g == null) {
                throw new Fail("商品不存在");
            }
            Collect c = r.s.collectOf(r.s.goodsCollects, u.id, g.id);
            if (c != null) {
                r.s.goodsCollects.remove(c);
                return m("collectId", 0);
            }
            return m("collectId", collect(r.s, r.s.goodsCollects, u, g.id, site(r.s, g)).id);
        });

        // ---- favourites
        a.put("itemCollect", r -> {
            User u = r.user();
            List<Object> all = new ArrayList<>();
            for (int i = r.s.goodsCollects.size() - 1; i >= 0; i--) {
                Collect c = r.s.goodsCollects.get(i);
                Goods g = r.s.goods(c.targetId);
                if (c.userId == u.id && g != null && (c.webSite == null || c.webSite.equals(r.site()))) {
                    Map<String, Object> b = r.s.goodsBlock(g);
                    b.put("collectId", c.id);
                    all.add(b);
                }
            }
            int page = r.num("index", 1), size = r.num("size", 10);
            return m("items", Store.page(all, page, size), "hasNext", Store.hasNext(all.size(), page, size));
        });
        a.put("delItemCollect", r -> delCollects(r, r.s.goodsCollects));
        a.put("storeCollect", r -> {
            User u = r.user();
            List<Object> all = new ArrayList<>();
            for (int i = r.s.shopCollects.size() - 1; i >= 0; i--) {
                Collect c = r.s.shopCollects.get(i);
                Shop s = r.s.shop(c.targetId);
                if (c.userId == u.id && s != null && (c.webSite == null || c.webSite.equals(r.site()))) {
                    Map<String, Object> b = r.s.shopBlock(s);
                    b.put("marketCollectId", c.id);
                    all.add(b);
                }
            }
            int page = r.num("index", 1), size = r.num("size", 10);
            return m("shops", Store.page(all, page, size), "hasNext", Store.hasNext(all.size(), page, size));
        });
        a.put("delStoreCollect", r -> delCollects(r, r.s.shopCollects));
    }

    // ------------------------------------------------------------ helpers

    /** AppItemDetailResponse of one goods. */
    static Map<String, Object> detail(Req r, Goods g) {
        Shop s = r.s.shop(g.shopId);
        User u = r.userOrNull();
        Collect c = u == null ? null : r.s.collectOf(r.s.goodsCollects, u.id, g.id);
        List<String> imgs = new ArrayList<>();
        for (String p : g.pics) {
            imgs.add(r.s.img(p));
        }
        List<Object> colors = new ArrayList<>();
        for (int i = 0; i < g.colors.size(); i++) {
            List<Object> sizes = new ArrayList<>();
            for (String z : g.sizes) {
                sizes.add(m("sizeName", z, "num", 0, "price", g.price, "color", g.colors.get(i)));
            }
            colors.add(m("colorName", g.colors.get(i), "imgSrc", imgs.get(Math.min(i, imgs.size() - 1)), "skuSizes", sizes));
        }
        return m("goodsId", g.id, "title", g.title, "lowestPrice", g.price, "highestPrice", g.price, "goodsNo", g.goodsNo,
                "imgSrcs", imgs, "onSale", g.onSale, "onlineSale", g.onlineSale, "profit", g.profit,
                "market", r.s.market(s.marketId).name, "storeNum", s.shopNum, "storeId", s.id, "services", g.services,
                "collectId", c == null ? 0 : c.id, "createTime", r.s.createTime(g), "h5Url", "item.htm?id=" + g.id,
                "lastup", 0, "shopHeadUrl", r.s.shopHead(s), "shopTelephone", s.telephone, "starNum", s.starNum,
                "viewNum", g.viewNum, "skuColors", colors, "webSite", s.webSite);
    }

    static String site(Store s, Goods g) {
        String w = s.goodsWebSite(g);
        return w == null ? "" : w;
    }

    private static List<Spread> spreads(Req r) {
        List<Spread> out = new ArrayList<>();
        for (Spread s : r.s.seed.spreads) {
            if (r.site().equals(s.webSite) && s.code.equals(r.str("spreadCode"))) {
                out.add(s);
            }
        }
        return out;
    }

    private static List<TopCat> topCats(Req r) {
        int type = r.num("type", 0);
        List<TopCat> out = new ArrayList<>();
        for (TopCat t : r.s.seed.topCats) {
            if (t.webSite.equals(r.site()) && (type == 0 || t.type == 0 || t.type == type)) {
                out.add(t);
            }
        }
        return out;
    }

    private static List<Goods> goods(Req r, Predicate<Goods> p) {
        return goods(r, p, true);
    }

    /** Goods of the request's site (or of any site) that pass p, in the order the request asks. */
    private static List<Goods> goods(Req r, Predicate<Goods> p, boolean bySite) {
        List<Goods> out = new ArrayList<>();
        for (Goods g : r.s.seed.goods) {
            if ((!bySite || site(r.s, g).equals(r.site())) && p.test(g)) {
                out.add(g);
            }
        }
        String order = r.str("orderBy");
        if ("xp".equals(order) || "time_down".equals(order)) {
            out.sort(Comparator.comparingInt(g -> g.daysAgo));
        } else if ("popular".equals(order)) {
            out.sort(Comparator.comparingInt((Goods g) -> g.popular).reversed());
        } else if ("price-asc".equals(order)) {
            out.sort(Comparator.comparingDouble(g -> Store.num(g.price)));
        } else if ("price-desc".equals(order)) {
            out.sort(Comparator.comparingDouble((Goods g) -> Store.num(g.price)).reversed());
        }
        return out;
    }

    private static Map<String, Object> pageOfGoods(Req r, List<Goods> found, String pageKey, String sizeKey, boolean boolNext) {
        int page = r.num(pageKey, 1), size = r.num(sizeKey, 10);
        List<Object> items = new ArrayList<>();
        for (Goods g : Store.page(found, page, size)) {
            items.add(r.s.goodsBlock(g));
        }
        boolean next = Store.hasNext(found.size(), page, size);
        return m("items", items, "hasNext", boolNext ? (Object) next : (Object) (next ? 1 : 0), "total", found.size());
    }

    /** A keyword matches the title, the goods number, the shop or the category of a goods. */
    static boolean matches(Store s, Goods g, String kw) {
        if (kw == null || kw.trim().isEmpty()) {
            return true;
        }
        Shop sh = s.shop(g.shopId);
        TopCat t = s.topCat(g.topCatId);
        for (String w : kw.trim().split("\\s+")) {
            boolean hit = g.title.contains(w) || g.goodsNo.contains(w) || sh != null && s.fullStoreName(sh).contains(w)
                    || t != null && t.cateName.contains(w);
            if (t != null && !hit) {
                for (Store.SubCat c : t.children) {
                    hit |= c.searchCid == g.cid && (c.cateName.contains(w) || w.contains(c.cateName));
                }
            }
            if (!hit) {
                return false;
            }
        }
        return true;
    }

    private static boolean sexMatches(Goods g, int sex) {
        return sex == 0 || g.sex == 0 || g.sex == sex;
    }

    /**
     * What a picture looks like: the average colour of each cell of an 8x8 grid over it (r, g, b
     * per cell), so a re-encoded or rescaled copy looks like the original; null for no picture.
     */
    static int[] look(byte[] picture) {
        BufferedImage img;
        try {
            img = picture == null ? null : ImageIO.read(new ByteArrayInputStream(picture));
        } catch (IOException e) {
            img = null;
        }
        if (img == null) {
            return null;
        }
        int n = 8, w = img.getWidth(), h = img.getHeight();
        int[] out = new int[n * n * 3];
        for (int cy = 0; cy < n; cy++) {
            for (int cx = 0; cx < n; cx++) {
                long[] sum = new long[3];
                int count = 0;
                for (int y = cy * h / n; y < Math.max((cy + 1) * h / n, cy * h / n + 1); y++) {
                    for (int x = cx * w / n; x < Math.max((cx + 1) * w / n, cx * w / n + 1); x++) {
                        int rgb = img.getRGB(Math.min(x, w - 1), Math.min(y, h - 1));
                        sum[0] += rgb >> 16 & 0xFF;
                        sum[1] += rgb >> 8 & 0xFF;
                        sum[2] += rgb & 0xFF;
                        count++;
                    }
                }
                for (int c = 0; c < 3; c++) {
                    out[(cy * n + cx) * 3 + c] = (int) (sum[c] / count);
                }
            }
        }
        return out;
    }

    /** Two looks match when in each colour their cells differ by at most 8 of 255 on average. */
    static boolean sameLook(int[] a, int[] b) {
        if (a == null || b == null) {
            return false;
        }
        long[] diff = new long[3];
        for (int i = 0; i < a.length; i++) {
            diff[i % 3] += Math.abs(a[i] - b[i]);
        }
        return Math.max(diff[0], Math.max(diff[1], diff[2])) <= 8L * (a.length / 3);
    }

    private static List<String> shopCatNames(Shop s, String scid) {
        List<String> names = new ArrayList<>();
        if (s != null) {
            for (Store.ShopCat c : s.cats) {
                if (scid.equals(c.scid)) {
                    names.add(c.catName);
                    for (Store.ShopCat sc : c.subCats) {
                        names.add(sc.catName);
                    }
                }
                for (Store.ShopCat sc : c.subCats) {
                    if (scid.equals(sc.scid)) {
                        names.add(sc.catName);
                    }
                }
            }
        }
        return names;
    }

    private static int countIn(Store st, Shop s, String catName) {
        int n = 0;
        for (Goods g : st.seed.goods) {
            n += g.shopId == s.id && g.title.contains(catName) ? 1 : 0;
        }
        return n;
    }

    static Collect collect(Store s, List<Collect> list, User u, long target, String webSite) {
        Collect c = new Collect();
        c.id = s.newId();
        c.userId = u.id;
        c.targetId = target;
        c.webSite = webSite;
        list.add(c);
        return c;
    }

    private static Map<String, Object> delCollects(Req r, List<Collect> list) throws Fail {
        User u = r.user();
        List<String> ids = AccountApi.csv(r.str("collectIds"));
        if (ids.isEmpty()) {
            throw new Fail("请选择要删除的收藏");
        }
        list.removeIf(c -> c.userId == u.id && ids.contains(String.valueOf(c.id)));
        return m();
    }
}
