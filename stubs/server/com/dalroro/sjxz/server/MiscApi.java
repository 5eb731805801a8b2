/*
 * Backend replacement (stands in for the app's own server and, behind it, the Taobao open
 * platform and the Taobao picture-upload service): Taobao binding state, templates, shop
 * categories, window counts, uploads of goods and their pictures, uploaded goods, the user's
 * Taobao orders and their relation to app goods; the share-to-WeChat data and records; articles,
 * their categories, likes and comments.
 */
package com.dalroro.sjxz.server;

import com.dalroro.sjxz.server.BackendServer.Api;
import com.dalroro.sjxz.server.BackendServer.Fail;
import com.dalroro.sjxz.server.Store.Article;
import com.dalroro.sjxz.server.Store.ArticleCat;
import com.dalroro.sjxz.server.Store.Checkout;
import com.dalroro.sjxz.server.Store.Comment;
import com.dalroro.sjxz.server.Store.Goods;
import com.dalroro.sjxz.server.Store.Shop;
import com.dalroro.sjxz.server.Store.TbOrderSeed;
import com.dalroro.sjxz.server.Store.Uploaded;
import com.dalroro.sjxz.server.Store.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.dalroro.sjxz.server.Store.m;
import static com.dalroro.sjxz.server.Store.money;
import static com.dalroro.sjxz.server.Store.num;

final class MiscApi {

    private MiscApi() {
    }

    static void register(Map<String, Api> a) {
        // ---- Taobao upload
        a.put("updateTbTemplate", r -> m("code", "1", "templates", templates(r.s, tbUser(r))));
        a.put("selTbTemplate", r -> m("code", "1", "templates", templates(r.s, tbUser(r))));
        a.put("selTbShopcat", r -> {
            tbUser(r);
            return m("code", "1", "shopcats", r.s.seed.tbShopCats);
        });
        a.put("updateTbShopcat", r -> {
            tbUser(r);
            return m("code", "1", "shopcats", r.s.seed.tbShopCats);
        });
        a.put("selTbWindowNum", r -> {
            User u = tbUser(r);
            long used = 0;
            for (Uploaded x : r.s.uploaded) {
                used += x.userId == u.id && x.state == 1 && x.showcase ? 1 : 0;
            }
            long all = r.s.seed.tbWindowCount;
            return m("code", "1", "allCount", all, "usedCount", used, "remainCount", all - used);
        });
        a.put("selPublishData", r -> {
            User u = tbUser(r);
            Goods g = goods(r);
            List<String> main = new ArrayList<>();
            for (String p : g.pics) {
                main.add(r.s.img(p));
            }
            List<Object> props = new ArrayList<>();
            for (int i = 0; i < g.colors.size(); i++) {
                props.add(m("key", "1627207:" + (1000 + i), "url", main.get(Math.min(i, main.size() - 1)), "name", g.colors.get(i)));
            }
            List<String> details = new ArrayList<>();
            StringBuilder html = new StringBuilder("<p>" + g.title + "</p>");
            for (String d : g.details.isEmpty() ? g.pics : g.details) {
                details.add(r.s.img(d));
                html.append("<img src=\"").append(r.s.img(d)).append("\"/>");
            }
            return m("code", "1", "templateId", r.s.seed.tbTemplates.get(0).templateId, "mainImgs", main, "detailImgs", details,
                    "propImgs", props, "detail", html.toString(), "tbUserId", u.tbUserId);
        });
        a.put("upToTb", r -> {
            User u = tbUser(r);
            Goods g = goods(r);
            String title = r.hex("title");
            if (title == null || title.trim().isEmpty() || title.getBytes(BackendServer.GBK).length > 60) {
                throw new Fail("宝贝标题不能为空且不能超过30个汉字");
            }
            String profit = r.str("profit");
            if (profit == null || !profit.matches("-?\\d+(\\.\\d+)?") || num(g.price) + num(profit) < 1) {
                throw new Fail("利润填写有误");
            }
            String mainImgs = inPictureSpace(r.s, u, g.id, "main", r.hex("mainImgs"));
            if (mainImgs == null || mainImgs.isEmpty()) {
                throw new Fail("主图上传失败");
            }
            if (!templateIds(r.s).contains(r.str("postageId"))) {
                throw new Fail("运费模板不存在");
            }
            Uploaded x = new Uploaded();
            x.id = r.s.newId();
            x.userId = u.id;
            x.goodsId = g.id;
            x.numIid = String.valueOf(600000000000L + x.id);
            x.title = title;
            x.price = money(num(g.price) + num(profit));
            x.created = Store.now();
            x.state = "instock".equals(r.str("startTime")) ? 2 : 1;
            x.showcase = "yes".equals(r.str("hasShowcase"));
            x.mainImgs.addAll(AccountApi.csv(mainImgs));
            x.propImgs.addAll(AccountApi.csv(inPictureSpace(r.s, u, g.id, "prop", r.hex("propImgs"))));
            x.detail = r.hex("detail");
            x.postageId = r.str("postageId");
            x.sellerCids = r.str("sellerCids");
            x.sellPromise = r.str("sellPromise");
            r.s.uploaded.add(x);
            r.s.tbRelations.put(x.numIid, g.id);
            return m("code", "1", "numIid", x.numIid, "msg", "");
        });
        a.put("makePhoneDetail", r -> {
            uploadedOf(r, tbUser(r));
            return m("code", "1");
        });
        a.put("makePhoneToTb", r -> {
            Uploaded x = uploadedOf(r, tbUser(r));
            String d = r.hex("detail");
            if (d != null && !d.isEmpty()) {
                x.detail = d;
            }
            return m("code", "1");
        });
        a.put("bindMainImgTb", r -> {
            User u = tbUser(r);
            Uploaded x = uploadedOf(r, u);
            x.mainImgs.clear();
            x.mainImgs.addAll(AccountApi.csv(inPictureSpace(r.s, u, x.goodsId, "main", r.hex("imgUrl"))));
            return m("code", "1");
        });
        a.put("bindPropImgTb", r -> {
            User u = tbUser(r);
            Uploaded x = uploadedOf(r, u);
            x.propImgs.clear();
            x.propImgs.addAll(AccountApi.csv(inPictureSpace(r.s, u, x.goodsId, "prop", r.hex("imgUrl"))));
            return m("code", "1");
        });
        a.put("uploadedItem", r -> {
            User u = r.user();
            int type = r.num("type", 1);
            List<Object> all = new ArrayList<>();
            for (int i = r.s.uploaded.size() - 1; i >= 0; i--) {
                Uploaded x = r.s.uploaded.get(i);
                Goods g = r.s.goods(x.goodsId);
                boolean supplierDown = g.onSale != 1;
                if (x.userId != u.id || type == 2 && !(supplierDown && x.state != 3) || type == 3 && x.state != 3) {
                    continue;
                }
                all.add(m("goodsId", g.id, "uploadId", x.id, "numIid", x.numIid, "title", x.title, "piprice", x.price,
                        "imgsrc", r.s.img(g.pics.get(0)), "imDown", x.state == 3 ? 2 : 1, "supperDown", supplierDown ? 2 : 1,
                        "createTime", x.created));
            }
            int page = r.num("index", 1), size = r.num("size", 10);
            return m("items", Store.page(all, page, size), "hasNext", Store.hasNext(all.size(), page, size));
        });
        a.put("instockMyItem", r -> {
            User u = r.user();
            if (u.tbStatus != 3) {
                return m("type", 1);
            }
            for (Uploaded x : r.s.uploaded) {
                if (x.userId == u.id && String.valueOf(x.id).equals(r.str("uploadedId"))) {
                    x.state = 3;
                    return m("type", 2);
                }
            }
            throw new Fail("商品不存在");
        });

        // ---- Taobao orders
        a.put("appTbOrder", r -> {
            User u = tbUser(r);
            String id = r.str("orderId");
            List<Object> all = new ArrayList<>();
            for (TbOrderSeed t : tbOrders(r.s, u)) {
                if (id == null || id.isEmpty() || t.tbId.contains(id)) {
                    all.add(tbOrder(r.s, u, t));
                }
            }
            int page = r.num("page", 1), size = r.num("pageSize", 10);
            return m("tbOrders", Store.page(all, page, size), "hasNext", Store.hasNext(all.size(), page, size) ? 1 : 0);
        });
        a.put("appAllGlGoods", r -> {
            r.user();
            String kw = r.hex("keyword");
            List<Object> all = new ArrayList<>();
            for (Goods g : r.s.seed.goods) {
                Shop s = r.s.shop(g.shopId);
                if (s.webSite.equals(r.site()) && ShopApi.matches(r.s, g, kw)) {
                    all.add(m("goodsId", g.id, "goodsNo", g.goodsNo, "imgSrc", r.s.img(g.pics.get(0)),
                            "marketName", r.s.market(s.marketId).name, "storeNum", s.shopNum, "price", g.price, "title", g.title));
                }
            }
            int page = r.num("page", 1), size = r.num("pageSize", 10);
            return m("relationGoods", Store.page(all, page, size), "hasNext", Store.hasNext(all.size(), page, size) ? 1 : 0);
        });
        a.put("relevanceGoods", r -> {
            User u = tbUser(r);
            Goods g = goods(r);
            String numId = r.str("numId");
            if (numId == null || "0".equals(numId)) {
                throw new Fail("淘宝商品不存在");
            }
            boolean known = false;
            for (TbOrderSeed t : tbOrders(r.s, u)) {
                for (Map<String, Object> it : t.items) {
                    known |= numId.equals(String.valueOf(((Number) it.get("numId")).longValue()));
                }
            }
            if (!known) {
                throw new Fail("淘宝商品不存在");
            }
            r.s.tbRelations.put(numId, g.id);
            return m();
        });
        a.put("appSubmitTbOrder", r -> {
            User u = tbUser(r);
            TbOrderSeed t = null;
            for (TbOrderSeed x : tbOrders(r.s, u)) {
                if (x.tbId.equals(r.str("tbId"))) {
                    t = x;
                }
            }
            if (t == null) {
                throw new Fail("淘宝订单不存在");
            }
            Checkout co = new Checkout();
            co.userId = u.id;
            co.fromCart = false;
            co.tbId = t.tbId;
            for (Map<String, Object> it : t.items) {
                Long gid = r.s.tbRelations.get(String.valueOf(((Number) it.get("numId")).longValue()));
                Goods g = gid == null ? null : r.s.goods(gid);
                if (g == null) {
                    throw new Fail("请先关联商品");
                }
                Store.CartLine l = new Store.CartLine();
                l.id = r.s.newId();
                l.userId = u.id;
                l.goodsId = g.id;
                l.color = g.colors.contains(it.get("color")) ? (String) it.get("color") : g.colors.get(0);
                l.size = g.sizes.contains(it.get("size")) ? (String) it.get("size") : g.sizes.get(0);
                l.num = ((Number) it.get("num")).intValue();
                co.lines.add(l);
                co.webSite = ShopApi.site(r.s, g);
            }
            String code = "T" + r.s.newId();
            r.s.checkouts.put(code, co);
            return m("code", code, "address", t.address);
        });

        // ---- share
        a.put("upToWx", r -> {
            Goods g = goods(r);
            List<String> imgs = new ArrayList<>(), colors = new ArrayList<>(), details = new ArrayList<>();
            for (String p : g.pics) {
                imgs.add(r.s.img(p));
            }
            for (int i = 0; i < g.colors.size(); i++) {
                colors.add(imgs.get(Math.min(i, imgs.size() - 1)));
            }
            for (String d : g.details.isEmpty() ? g.pics : g.details) {
                details.add(r.s.img(d));
            }
            return m("title", g.title + " ¥" + g.price, "imgSrcs", imgs, "colors", colors, "details", details);
        });
        a.put("addUpToWxRecord", r -> {
            User u = r.user();
            Goods g = goods(r);
            r.s.wxShares.add(m("userId", u.id, "goodsId", g.id, "webSite", r.site(), "time", Store.now()));
            return m();
        });

        // ---- articles
        a.put("appNewZiXunCat", r -> m("zixunCategorys", cats(r, false)));
        a.put("appNewZiXunCanAddedCat", r -> m("zixunCategorys", cats(r, true)));
        a.put("appNewZiXunList", r -> {
            long cat = r.lng("categoryId", 0);
            String kw = r.hex("keyWord");
            List<Object> all = new ArrayList<>();
            for (int i = r.s.articles.size() - 1; i >= 0; i--) {
                Article x = r.s.articles.get(i);
                if (x.webSite.equals(r.site()) && (cat == 0 || x.categoryId == cat)
                        && (kw == null || kw.isEmpty() || x.title.contains(kw) || x.content.contains(kw))) {
                    all.add(m("articleId", x.articleId, "categoryId", x.categoryId, "categoryName", catName(r.s, x.categoryId),
                            "title", x.title, "createTime", x.createTime, "commentNum", commentNum(r.s, x), "praiseNum", likes(x, "good"),
                            "clickNum", x.clickNum, "logoUrl", x.logoUrl, "author", x.author));
                }
            }
            int page = r.num("page", 1), size = r.num("pageSize", 10);
            return m("ziXunInfos", Store.page(all, page, size), "currentPage", page,
                    "hasNext", Store.hasNext(all.size(), page, size) ? 1 : 0);
        });
        a.put("appNewZiXunInfo", r -> {
            Article x = article(r);
            User u = r.userOrNull();
            x.clickNum++;
            String like = u == null ? null : x.likes.get(u.id);
            return m("articleId", x.articleId, "title", x.title, "author", x.author, "createTime", x.createTime,
                    "articleContent", x.content, "logoUrl", x.logoUrl, "clickNum", x.clickNum, "imgList", x.pics,
                    "likeState", "good".equals(like) ? 1 : "bad".equals(like) ? 2 : 0,
                    "shareAddress", "datas/zixun.htm?id=" + x.articleId, "commentNum", commentNum(r.s, x),
                    "praiseNum", likes(x, "good"));
        });
        a.put("appNewZiXunGiveLike", r -> {
            User u = r.user();
            Article x = article(r);
            String type = r.str("type");
            if (!"good".equals(type) && !"bad".equals(type)) {
                throw new Fail("参数错误");
            }
            if (type.equals(x.likes.get(u.id))) {
                x.likes.remove(u.id);
            } else {
                x.likes.put(u.id, type);
            }
            return m("praiseNum", likes(x, "good"));
        });
        a.put("appNewZiXunCommentList", r -> {
            Article x = article(r);
            List<Object> all = new ArrayList<>();
            for (int i = r.s.comments.size() - 1; i >= 0; i--) {
                Comment c = r.s.comments.get(i);
                if (c.articleId != x.articleId) {
                    continue;
                }
                User w = r.s.userById(c.userId);
                Comment to = null;
                for (Comment p : r.s.comments) {
                    if (p.id == c.replyTo) {
                        to = p;
                    }
                }
                all.add(m("commentsId", c.id, "commentContext", c.text, "commentTime", c.time, "headUrl", w.headUrl,
                        "originator", w.nick, "replyerNick", to == null ? "" : r.s.userById(to.userId).nick));
            }
            int page = r.num("page", 1), size = r.num("pageSize", 10);
            return m("commentList", Store.page(all, page, size), "currentPage", page,
                    "hasNext", Store.hasNext(all.size(), page, size) ? 1 : 0);
        });
        a.put("appNewZiXunAddComment", r -> {
            User u = r.user();
            Article x = article(r);
            String text = r.hex("context");
            if (text == null || text.trim().isEmpty()) {
                throw new Fail("评论内容不能为空");
            }
            Comment c = new Comment();
            c.id = r.s.newId();
            c.articleId = x.articleId;
            c.userId = u.id;
            c.replyTo = r.lng("commentsId", 0);
            c.text = text;
            c.time = Store.now();
            r.s.comments.add(c);
            return m("commentsId", c.id);
        });
        a.put("appNewZiXunAddArticle", r -> {
            User u = r.user();
            long cat = r.lng("type", 0);
            ArticleCat ac = null;
            for (ArticleCat c : r.s.seed.articleCats) {
                if (c.categoryId == cat && c.canAdd) {
                    ac = c;
                }
            }
            String title = r.hex("title"), text = r.hex("context");
            if (ac == null) {
                throw new Fail("请选择分类");
            }
            if (title == null || title.trim().isEmpty() || text == null || text.trim().isEmpty()) {
                throw new Fail("标题和内容不能为空");
            }
            Article x = new Article();
            x.articleId = r.s.newId();
            x.categoryId = cat;
            x.userId = u.id;
            x.webSite = ac.webSite;
            x.title = title;
            x.content = text;
            x.author = u.nick;
            x.logoUrl = u.headUrl;
            x.createTime = Store.now();
            x.pics.addAll(AccountApi.csv(r.str("pics")));
            r.s.articles.add(x);
            return m("articleId", x.articleId);
        });
    }

    /** The Taobao picture-upload service: the picture is copied into the user's picture space. */
    static Map<String, Object> uploadPic(BackendServer srv, Store s, boolean detail, Map<String, String> form) {
        String url = form.get("url");
        byte[] b = srv.bytesAt(url);
        if (b == null) {
            return m("status", 0, "msg", "图片下载失败");
        }
        String path = "/tbimg/" + form.get("uid") + "/" + form.get("mid") + "/" + (detail ? "detail" : form.get("witch"))
                + "-" + form.get("order") + ".png";
        synchronized (srv.files) {
            srv.files.put(path, b);
        }
        if (!detail) {
            s.tbPictures.put(form.get("uid") + "|" + form.get("mid") + "|" + form.get("witch") + "|" + url, s.baseUrl + path.substring(1));
        }
        return m("status", 1, "msg", "", "url", s.baseUrl + path.substring(1));
    }

    /** The text with each picture the user's Taobao picture space holds a copy of replaced by that copy. */
    private static String inPictureSpace(Store s, User u, long goodsId, String witch, String text) {
        if (text == null) {
            return null;
        }
        String prefix = u.tbUserId + "|" + goodsId + "|" + witch + "|";
        for (Map.Entry<String, String> e : s.tbPictures.entrySet()) {
            if (e.getKey().startsWith(prefix)) {
                text = text.replace(e.getKey().substring(prefix.length()), e.getValue());
            }
        }
        return text;
    }

    private static List<String> templateIds(Store s) {
        List<String> ids = new ArrayList<>();
        for (Store.TbTemplate t : s.seed.tbTemplates) {
            ids.add(t.templateId);
        }
        return ids;
    }

    // ------------------------------------------------------------ helpers

    /** The user, who must be bound to Taobao; otherwise code "3" sends the app to the Taobao login. */
    private static User tbUser(Req r) throws Fail {
        User u = r.user();
        if (u.tbStatus != 3) {
            Map<String, Object> extra = new HashMap<>();
            extra.put("code", "3");
            throw new Fail(u.tbStatus == 2 ? "淘宝授权已过期，请重新授权" : "请先绑定淘宝账号", extra);
        }
        return u;
    }

    private static Goods goods(Req r) throws Fail {
        Goods g = r.s.goods(r.lng("goodsId", 0));
        if (g == null) {
            throw new Fail("商品不存在");
        }
        return g;
    }

    private static Uploaded uploadedOf(Req r, User u) throws Fail {
        for (Uploaded x : r.s.uploaded) {
            if (x.userId == u.id && x.numIid.equals(r.str("numIid"))) {
                return x;
            }
        }
        throw new Fail("淘宝商品不存在");
    }

    private static List<Object> templates(Store s, User u) {
        List<Object> list = new ArrayList<>();
        for (Store.TbTemplate t : s.seed.tbTemplates) {
            list.add(m("templateId", t.templateId, "name", t.name));
        }
        return list;
    }

    static List<TbOrderSeed> tbOrders(Store s, User u) {
        return s.tbOrders.computeIfAbsent(u.id, k -> new ArrayList<>(s.seed.tbOrders));
    }

    private static Map<String, Object> tbOrder(Store s, User u, TbOrderSeed t) {
        List<Object> children = new ArrayList<>();
        boolean all = true;
        List<String> sites = new ArrayList<>();
        int i = 0;
        for (Map<String, Object> it : t.items) {
            long numId = ((Number) it.get("numId")).longValue();
            Long gid = s.tbRelations.get(String.valueOf(numId));
            Goods g = gid == null ? null : s.goods(gid);
            all &= g != null;
            if (g != null && !sites.contains(ShopApi.site(s, g))) {
                sites.add(ShopApi.site(s, g));
            }
            children.add(m("tbChildOrderId", t.tbId + "-" + (++i), "numId", numId,
                    "imgSrc", g == null ? s.img("tb" + numId) : s.img(g.pics.get(0)), "title", it.get("title"),
                    "color", it.get("color"), "size", it.get("size"), "goodsNo", g == null ? "" : g.goodsNo,
                    "tbPrice", it.get("tbPrice"), "xzPrice", g == null ? "" : g.price, "num", it.get("num"),
                    "webSite", g == null ? "" : ShopApi.site(s, g), "skuId", numId * 10 + i));
        }
        return m("tbId", t.tbId, "payTime", Store.now(), "lastTime", Store.now(), "profits", t.profits, "address", t.address,
                "canOrder", all && !ordered(s, u, t) ? 1 : 0, "childOrders", children, "multiWebSite", sites.size() > 1 ? 1 : 0);
    }

    /** Whether an app order (not cancelled) was placed for this Taobao order. */
    static boolean ordered(Store s, User u, TbOrderSeed t) {
        for (Store.Order o : s.orders) {
            if (t.tbId.equals(o.outerId) && o.userId == u.id && o.state != 5) {
                return true;
            }
        }
        return false;
    }

    private static List<Object> cats(Req r, boolean canAdd) {
        List<Object> list = new ArrayList<>();
        for (ArticleCat c : r.s.seed.articleCats) {
            if (c.webSite.equals(r.site()) && (!canAdd || c.canAdd)) {
                list.add(m("categoryId", c.categoryId, "categoryName", c.categoryName));
            }
        }
        return list;
    }

    private static String catName(Store s, long id) {
        for (ArticleCat c : s.seed.articleCats) {
            if (c.categoryId == id) {
                return c.categoryName;
            }
        }
        return "";
    }

    private static Article article(Req r) throws Fail {
        for (Article x : r.s.articles) {
            if (x.articleId == r.lng("articleId", 0)) {
                return x;
            }
        }
        throw new Fail("文章不存在");
    }

    private static int commentNum(Store s, Article x) {
        int n = 0;
        for (Comment c : s.comments) {
            n += c.articleId == x.articleId ? 1 : 0;
        }
        return n;
    }

    private static int likes(Article x, String type) {
        int n = 0;
        for (String v : x.likes.values()) {
            n += type.equals(v) ? 1 : 0;
        }
        return n;
    }
}
