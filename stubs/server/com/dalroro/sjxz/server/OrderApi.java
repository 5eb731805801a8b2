/*
 * Backend replacement (stands in for the app's own server): the cart, check-out (addresses and the
 * address parser, sender, express and fees), orders and their states, payment (Alipay order
 * strings, which stay unpaid, and the wallet's xzPay), and after-sale cases with their states and
 * logs. The seller's side of an order or a case is driven through the public methods at the end.
 */
package com.dalroro.sjxz.server;

import com.dalroro.sjxz.server.BackendServer.Api;
import com.dalroro.sjxz.server.BackendServer.Fail;
import com.dalroro.sjxz.server.Store.Addr;
import com.dalroro.sjxz.server.Store.CartLine;
import com.dalroro.sjxz.server.Store.Checkout;
import com.dalroro.sjxz.server.Store.Goods;
import com.dalroro.sjxz.server.Store.Order;
import com.dalroro.sjxz.server.Store.Refund;
import com.dalroro.sjxz.server.Store.Region;
import com.dalroro.sjxz.server.Store.Shop;
import com.dalroro.sjxz.server.Store.SubOrder;
import com.dalroro.sjxz.server.Store.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.dalroro.sjxz.server.Store.m;
import static com.dalroro.sjxz.server.Store.money;
import static com.dalroro.sjxz.server.Store.num;

public final class OrderApi {

    private OrderApi() {
    }

    static void register(Map<String, Api> a) {
        // ---- cart
        a.put("addGoodsToCart", r -> {
            User u = r.user();
            Goods g = r.s.goods(r.lng("goodsId", 0));
            if (g == null || g.onSale != 1) {
                throw new Fail("商品已下架");
            }
            String sku = r.hex("goodsSku");
            int added = 0;
            for (String part : sku == null ? new String[0] : sku.split(";")) {
                String[] f = part.split(":");
                if (f.length < 3 || (int) num(f[2]) <= 0) {
                    continue;
                }
                if (!g.colors.contains(f[0]) || !g.sizes.contains(f[1])) {
                    throw new Fail("请选择正确的颜色和尺码");
                }
                CartLine line = null;
                for (CartLine c : r.s.cart) {
                    if (c.userId == u.id && c.goodsId == g.id && c.color.equals(f[0]) && c.size.equals(f[1])) {
                        line = c;
                    }
                }
                if (line == null) {
                    line = new CartLine();
                    line.id = r.s.newId();
                    line.userId = u.id;
                    line.goodsId = g.id;
                    line.color = f[0];
                    line.size = f[1];
                    r.s.cart.add(line);
                }
                line.num += (int) num(f[2]);
                added++;
            }
            if (added == 0) {
                throw new Fail("请选择颜色和尺码");
            }
            return m();
        });
        a.put("cart", r -> {
            User u = r.user();
            Map<Long, List<CartLine>> byShop = new LinkedHashMap<>();
            List<Object> invalid = new ArrayList<>();
            Map<Long, List<CartLine>> invalidByGoods = new LinkedHashMap<>();
            for (CartLine c : r.s.cart) {
                Goods g = r.s.goods(c.goodsId);
                if (c.userId != u.id || g == null) {
                    continue;
                }
                (g.onSale == 1 ? byShop.computeIfAbsent(g.shopId, k -> new ArrayList<>())
                        : invalidByGoods.computeIfAbsent(g.id, k -> new ArrayList<>())).add(c);
            }
            List<Object> orders = new ArrayList<>();
            for (Map.Entry<Long, List<CartLine>> e : byShop.entrySet()) {
                Shop sh = r.s.shop(e.getKey());
                Map<Long, List<CartLine>> byGoods = new LinkedHashMap<>();
                for (CartLine c : e.getValue()) {
                    byGoods.computeIfAbsent(c.goodsId, k -> new ArrayList<>()).add(c);
                }
                List<Object> groups = new ArrayList<>();
                double total = 0;
                int pieces = 0;
                for (Map.Entry<Long, List<CartLine>> ge : byGoods.entrySet()) {
                    Goods g = r.s.goods(ge.getKey());
                    List<Object> children = new ArrayList<>();
                    for (CartLine c : ge.getValue()) {
                        children.add(childLine(c, g, false));
                        total += num(g.price) * c.num;
                        pieces += c.num;
                    }
                    groups.add(m("goodsid", g.id, "webSite", sh.webSite, "imgsrc", r.s.img(g.pics.get(0)), "title", g.title,
                            "goodsNo", g.goodsNo, "childOrders", children));
                }
                orders.add(m("orderId", sh.id, "shopId", sh.id, "storeNum", sh.shopNum, "marketName", r.s.market(sh.marketId).name,
                        "sendPalce", r.s.site(sh.webSite).siteName, "webSite", sh.webSite, "childOrderNum", pieces,
                        "total", money(total), "goodsCartGroup", groups));
            }
            for (Map.Entry<Long, List<CartLine>> e : invalidByGoods.entrySet()) {
                Goods g = r.s.goods(e.getKey());
                List<Object> children = new ArrayList<>();
                double total = 0;
                int pieces = 0;
                for (CartLine c : e.getValue()) {
                    children.add(childLine(c, g, true));
                    total += num(g.price) * c.num;
                    pieces += c.num;
                }
                invalid.add(m("invalidNum", pieces, "childOrders", children, "total", money(total), "goodsid", g.id,
                        "imgsrc", r.s.img(g.pics.get(0)), "title", g.title, "lastModify", System.currentTimeMillis()));
            }
            return m("orders", orders, "invalidOrders", invalid, "canSelectAll", byShop.isEmpty() ? 0
                    : byShop.keySet().stream().map(r.s::shopWebSite).distinct().count() == 1 ? 1 : 0);
        });
        a.put("editChildOrderNum", r -> {
            CartLine c = line(r, r.lng("childOrderId", 0));
            int n = r.num("num", 0);
            if (n < 1) {
                throw new Fail("数量至少为1");
            }
            c.num = n;
            return m();
        });
        a.put("removeOrders", r -> {
            User u = r.user();
            List<String> ids = AccountApi.csv(r.str("childOrderIds"));
            if (ids.isEmpty()) {
                throw new Fail("请选择商品");
            }
            r.s.cart.removeIf(c -> c.userId == u.id && ids.contains(String.valueOf(c.id)));
            return m();
        });
        a.put("moveOrderToCollect", r -> {
            User u = r.user();
            List<String> ids = AccountApi.csv(r.str("goodsIds"));
            if (ids.isEmpty()) {
                throw new Fail("请选择商品");
            }
            for (String id : ids) {
                Goods g = r.s.goods((long) num(id));
                if (g != null && r.s.collectOf(r.s.goodsCollects, u.id, g.id) == null) {
                    ShopApi.collect(r.s, r.s.goodsCollects, u, g.id, ShopApi.site(r.s, g));
                }
            }
            r.s.cart.removeIf(c -> c.userId == u.id && ids.contains(String.valueOf(c.goodsId)));
            return m();
        });
        a.put("submitOrders", r -> {
            User u = r.user();
            List<String> ids = AccountApi.csv(r.str("childOrderIds"));
            Checkout co = new Checkout();
            co.userId = u.id;
            for (CartLine c : r.s.cart) {
                if (c.userId == u.id && ids.contains(String.valueOf(c.id))) {
                    String w = ShopApi.site(r.s, r.s.goods(c.goodsId));
                    if (co.webSite != null && !co.webSite.equals(w)) {
                        throw new Fail("不同站点的商品不能一起结算");
                    }
                    co.webSite = w;
                    co.lines.add(c);
                }
            }
            if (co.lines.isEmpty()) {
                throw new Fail("请选择商品");
            }
            String code = "C" + r.s.newId();
            r.s.checkouts.put(code, co);
            return m("code", code);
        });

        // ---- check-out
        a.put("confirmOrder", r -> {
            Checkout co = checkout(r);
            List<Long> kinds = new ArrayList<>();
            List<String> imgs = new ArrayList<>();
            int pieces = 0;
            for (CartLine c : co.lines) {
                Goods g = r.s.goods(c.goodsId);
                if (!kinds.contains(g.id)) {
                    kinds.add(g.id);
                    imgs.add(r.s.img(g.pics.get(0)));
                }
                pieces += c.num;
            }
            List<String> goat = new ArrayList<>();
            goat.add("满" + r.s.seed.freePostCost + "元免运费");
            return m("kind", kinds.size(), "total", pieces, "totalFee", money(goodsTotal(r.s, co.lines)), "goatText", goat, "imgs", imgs);
        });
        a.put("viewOrders", r -> {
            Checkout co = checkout(r);
            List<Object> list = new ArrayList<>();
            for (CartLine c : co.lines) {
                Goods g = r.s.goods(c.goodsId);
                list.add(m("imgSrc", r.s.img(g.pics.get(0)), "title", g.title, "price", g.price, "color", c.color, "size", c.size,
                        "num", c.num, "goodsNo", g.goodsNo));
            }
            return m("orders", list);
        });
        a.put("senderList", r -> {
            r.user();
            Checkout co = r.s.checkouts.get(r.str("code"));
            String w = co != null && co.webSite != null ? co.webSite : r.site();
            List<Object> list = new ArrayList<>();
            for (Store.Sender s : r.s.seed.senders) {
                if (s.webSite.equals(w)) {
                    list.add(m("senderId", String.valueOf(s.senderId), "text", s.text));
                }
            }
            if (list.isEmpty()) {
                throw new Fail("当前站点暂无发货方式");
            }
            return m("senderInfos", list);
        });
        a.put("postList", r -> {
            User u = r.user();
            ownAddr(r, u, r.lng("addressId", 0));
            List<Object> list = new ArrayList<>();
            for (Store.Post p : r.s.seed.posts) {
                list.add(m("postId", p.postId, "text", p.text + " ¥" + p.price, "checked", 0, "price", p.price));
            }
            return m("postList", list);
        });
        a.put("otherCost", r -> {
            User u = r.user();
            Checkout co = checkout(r);
            ownAddr(r, u, r.lng("addressId", 0));
            Store.Post p = post(r.s, r.lng("postId", 0));
            double[] fees = fees(r.s, co.lines, p);
            return m("postPrice", money(fees[0]), "servicePrice", money(fees[1]), "freePostCost", money(fees[2]));
        });
        a.put("createOrders", r -> {
            User u = r.user();
            Checkout co = checkout(r);
            Addr ad = ownAddr(r, u, r.lng("addressId", 0));
            Store.Post p = post(r.s, r.lng("postId", 0));
            double[] fees = fees(r.s, co.lines, p);
            Order o = new Order();
            o.id = r.s.newId();
            o.userId = u.id;
            o.addrId = ad.id;
            o.senderId = r.lng("senderId", 0);
            o.postId = p.postId;
            o.companyName = p.text;
            o.webSite = co.webSite;
            o.createdMs = System.currentTimeMillis();
            o.created = Store.now();
            o.postPrice = money(fees[0] - fees[2]);
            o.servicePrice = money(fees[1]);
            o.tbOrder = co.tbId != null;
            o.outerId = co.tbId;
            for (CartLine c : co.lines) {
                Goods g = r.s.goods(c.goodsId);
                SubOrder s = new SubOrder();
                s.childOrderId = r.s.newId();
                s.goodsId = g.id;
                s.color = c.color;
                s.size = c.size;
                s.num = c.num;
                s.price = g.price;
                o.items.add(s);
            }
            r.s.orders.add(o);
            if (co.fromCart) {
                r.s.cart.removeAll(co.lines);
            }
            r.s.checkouts.remove(r.str("code"));
            return m("orderId", o.id);
        });

        // ---- addresses
        a.put("collectedAddrList", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (Addr ad : r.s.addrs) {
                if (ad.userId == u.id && "1".equals(ad.type)) {
                    list.add(collectedAddr(r.s, ad));
                }
            }
            return m("addrList", list);
        });
        a.put("delAddr", r -> {
            User u = r.user();
            List<String> ids = AccountApi.csv(r.str("addressIds"));
            if (ids.isEmpty()) {
                throw new Fail("请选择地址");
            }
            r.s.addrs.removeIf(ad -> ad.userId == u.id && ids.contains(String.valueOf(ad.id)));
            return m();
        });
        a.put("addressInfo", r -> {
            User u = r.user();
            return addrInfo(r.s, ownAddr(r, u, r.lng("addressId", 0)));
        });
        a.put("selAddr", r -> {
            r.user();
            int level = r.num("type", 1);
            List<Region> regions = r.s.seed.regions;
            if (level > 1) {
                Region parent = r.s.region(r.lng("addressId", 0));
                if (parent == null) {
                    throw new Fail("地区不存在");
                }
                regions = parent.children;
            }
            List<Object> list = new ArrayList<>();
            for (Region g : regions) {
                list.add(m("addrId", g.id, "name", g.name));
            }
            return m("addrs", list);
        });
        a.put("collectAddr", r -> {
            User u = r.user();
            String name = r.hex("name"), phone = r.str("mobilePhone"), detail = r.hex("address");
            if (name == null || name.isEmpty() || phone == null || phone.isEmpty() || detail == null || detail.isEmpty()) {
                throw new Fail("请填写完整的收货信息");
            }
            Region prov = r.s.region(r.lng("provId", 0)), city = r.s.region(r.lng("cityId", 0)),
                    county = r.s.region(r.lng("countyId", 0));
            if (prov == null || city == null || county == null) {
                throw new Fail("请选择所在地区");
            }
            Addr ad = new Addr();
            ad.id = r.s.newId();
            ad.userId = u.id;
            ad.name = name;
            ad.phone = phone;
            ad.provId = prov.id;
            ad.cityId = city.id;
            ad.countyId = county.id;
            ad.detail = detail;
            ad.type = r.str("type") == null ? "1" : r.str("type");
            r.s.addrs.add(ad);
            return m("addressId", ad.id);
        });
        a.put("analyzeAddress", r -> {
            r.user();
            String text = r.hex("address");
            Map<String, Object> out = analyze(r.s, text == null ? "" : text);
            if (out == null) {
                throw new Fail("无法识别该地址，请手动填写");
            }
            return out;
        });

        // ---- orders
        a.put("appMyOrder", r -> {
            User u = r.user();
            int status = r.num("status", 0), type = r.num("type", 1), orderType = r.num("orderType", 0);
            int keyType = r.num("keywordsType", 0);
            String kw = r.hex("keywords");
            List<Object> all = new ArrayList<>();
            for (int i = r.s.orders.size() - 1; i >= 0; i--) {
                Order o = expire(r.s, r.s.orders.get(i));
                if (o.userId != u.id || o.deleted || status != 0 && o.state != status
                        || orderType == 1 && !o.tbOrder || orderType == 2 && o.tbOrder
                        || type == 2 && casesOf(r.s, o).isEmpty()
                        || kw != null && !kw.isEmpty() && !keyMatches(r.s, o, keyType, kw)) {
                    continue;
                }
                all.add(myOrder(r.s, o));
            }
            int page = r.num("page", 1), size = r.num("pageSize", 10);
            int pages = Math.max(1, (all.size() + Math.max(size, 1) - 1) / Math.max(size, 1));
            return m("appMyOrders", Store.page(all, page, size), "currentPage", page, "totalPages", pages);
        });
        a.put("appOrderDetail", r -> {
            Order o = ownOrder(r);
            Map<String, Object> out = new LinkedHashMap<>();
            Addr ad = r.s.addr(o.addrId);
            double goods = goodsTotalOf(o);
            out.put("orderId", o.id);
            out.put("mainState", o.state);
            out.put("orderStateNum", o.state);
            out.put("orderCreateTime", o.created);
            out.put("orderDealTime", o.payTime == null ? "" : o.payTime);
            out.put("orderAddrInfo", ad == null ? m() : m("name", ad.name, "phone", ad.phone, "address", fullAddress(r.s, ad)));
            out.put("childOrders", subOrders(r.s, o));
            out.put("expressPrice", o.postPrice);
            out.put("servicePrice", o.servicePrice);
            out.put("childOrderPrice", money(goods));
            out.put("orderTotalPrice", money(total(o)));
            out.put("leftTime", leftTime(r.s, o));
            out.put("outerId", o.outerId == null ? "" : o.outerId);
            out.put("companyName", o.companyName);
            out.put("expressCode", o.expressCode);
            return out;
        });
        a.put("appCancelOrder", r -> {
            Order o = ownOrder(r);
            if (r.num("type", 1) == 2) {
                if (o.state != 4 && o.state != 5) {
                    throw new Fail("该订单不能删除");
                }
                o.deleted = true;
            } else {
                if (o.state != 1) {
                    throw new Fail("该订单不能取消");
                }
                o.state = 5;
            }
            return m();
        });
        a.put("appOrderTbSend", r -> {
            Order o = ownOrder(r);
            if (!o.tbOrder || o.state != 3) {
                throw new Fail("该订单不能标记淘宝发货");
            }
            o.tbShipments = 1;
            return m("tbShipments", 1);
        });
        a.put("appOrderCountdown", r -> m("leftTime", leftTime(r.s, ownOrder(r))));

        // ---- payment
        a.put("payModel", r -> {
            Order o = ownOrder(r);
            User u = r.user();
            if (o.state != 1) {
                throw new Fail("订单状态已改变");
            }
            return m("amountPay", money(total(o)), "currentAmount", money(u.balance),
                    "notSetPassword", u.payPassword == null || u.payPassword.isEmpty() ? 0 : 1);
        });
        a.put("appOrderAliPay", r -> {
            Order o = ownOrder(r);
            if (o.state != 1) {
                throw new Fail("订单状态已改变");
            }
            r.s.payRequests.add(m("userId", o.userId, "kind", "order", "orderId", o.id, "amount", money(total(o)), "paid", false));
            return m("code", AccountApi.aliOrderString("O" + o.id, total(o), "订单支付"));
        });
        a.put("xzPay", r -> {
            User u = r.user();
            Order o = ownOrder(r);
            if (o.state != 1) {
                throw new Fail("订单状态已改变");
            }
            AccountApi.checkPayPassword(r.s, u, r.hex("pwd"));
            double t = total(o);
            if (u.balance + 1e-9 < t) {
                throw new Fail("余额不足");
            }
            u.balance -= t;
            o.state = 2;
            o.payTime = Store.now();
            AccountApi.addTrade(r.s, u, 1, "订单支付-" + o.id, "-" + money(t));
            return m();
        });

        // ---- after-sale
        a.put("refundMoney", r -> {
            SubOrder s = ownChild(r);
            Order o = r.s.orderOfChild(s.childOrderId);
            if (o.state != 2) {
                throw new Fail("当前订单状态不能申请退款");
            }
            return m("refundOrderInfo", refundOrderInfo(o), "refundSubOrderInfo", refundSubOrderInfo(r.s, s, refundable(r.s, s), ""));
        });
        a.put("refundMoneyApply", r -> {
            SubOrder s = ownChild(r);
            Order o = r.s.orderOfChild(s.childOrderId);
            int n = r.num("refundCount", 0);
            if (o.state != 2) {
                throw new Fail("当前订单状态不能申请退款");
            }
            if (n < 1 || n > refundable(r.s, s)) {
                throw new Fail("退款数量有误");
            }
            Refund f = newCase(r, o, s, 1, n, money(num(s.price) * n));
            f.stateNum = 2;
            return m("refundId", f.id);
        });
        a.put("orderRefund", r -> {
            SubOrder s = ownChild(r);
            Order o = r.s.orderOfChild(s.childOrderId);
            if (o.state != 3 && o.state != 4) {
                throw new Fail("当前订单状态不能申请售后");
            }
            List<Object> reasons = new ArrayList<>(r.s.seed.refundReasons);
            return m("refundOrderInfo", refundOrderInfo(o), "refundSubOrderInfo", refundSubOrderInfo(r.s, s, refundable(r.s, s), ""),
                    "reasons", reasons, "services", new ArrayList<>());
        });
        a.put("orderRefundApply", r -> {
            SubOrder s = ownChild(r);
            Order o = r.s.orderOfChild(s.childOrderId);
            int n = r.num("refundCount", 0);
            double want = num(r.hex("refundMoney"));
            if (o.state != 3 && o.state != 4) {
                throw new Fail("当前订单状态不能申请售后");
            }
            if (n < 1 || n > refundable(r.s, s)) {
                throw new Fail("退货数量有误");
            }
            if (r.str("refundReason") == null) {
                throw new Fail("请选择退货原因");
            }
            if (want <= 0 || want > num(s.price) * n + 1e-9) {
                throw new Fail("退款金额不能超过实付金额");
            }
            Refund f = newCase(r, o, s, 2, n, money(want));
            f.reason = r.num("refundReason", 0);
            f.desc = r.hex("refundDesc");
            return m("refundId", f.id);
        });
        a.put("orderRefundMoneyInfo", r -> {
            Refund f = ownCase(r);
            Order o = r.s.order(f.orderId);
            return m("refundId", f.id, "totalRefund", f.money, "refundOrderInfo", refundOrderInfo(o),
                    "refundSubOrderInfo", refundSubOrderInfo(r.s, r.s.child(f.childOrderId), f.count, ""),
                    "refundEndInfo", m("refundGoto", "退回至账户余额", "refundSuccessTime", f.finished),
                    "refuseReason", f.refuseReason, "refundStateNum", f.stateNum);
        });
        a.put("orderRefundInfo", r -> {
            Refund f = ownCase(r);
            Order o = r.s.order(f.orderId);
            Map<String, String> back = r.s.seed.returnAddress;
            Shop sh = r.s.shop(r.s.goods(r.s.child(f.childOrderId).goodsId).shopId);
            return m("refundId", String.valueOf(f.id), "refundOrderInfo", refundOrderInfo(o),
                    "buyerAddrInfo", m("name", back.get("name"), "phone", back.get("phone"), "address", back.get("address")),
                    "refundEndInfo", m("refundGoto", "退回至账户余额", "refundSuccessTime", f.finished),
                    "afterSaleExpress", f.expressCode == null ? null : m("code", f.expressName + " " + f.expressCode, "name", f.expressName),
                    "canChangeExpress", f.stateNum == 3 && f.returnState == 2 ? 1 : 0,
                    "refundSubOrderInfo", refundSubOrderInfo(r.s, r.s.child(f.childOrderId), f.count, ""),
                    "totalRefund", f.modifyMoney != null && f.returnState != 4 ? f.modifyMoney : f.money,
                    "imAliww", sh.qq, "telephone", sh.telephone,
                    "returnStatusInfo", m("childOrderId", f.childOrderId, "refuseReason", f.refuseReason, "modifyRefundMoney", f.modifyMoney,
                            "refundStateNum", f.stateNum, "waitState", f.waitState, "returnState", f.returnState));
        });
        a.put("agreeRefundMoney", r -> {
            Refund f = ownCase(r);
            if (f.type != 2 || f.stateNum != 3 || f.returnState != 3) {
                throw new Fail("当前状态不能操作");
            }
            int agree = r.num("agreeState", 0);
            if (agree == 1) {
                f.money = f.modifyMoney;
                log(r.s, f, 1, "同意了修改后的退款金额 ¥" + f.modifyMoney);
                refundNow(r.s, f);
            } else if (agree == 2) {
                f.returnState = 4;
                log(r.s, f, 1, "不同意修改后的退款金额，等待客服处理");
            } else {
                throw new Fail("参数错误");
            }
            return m();
        });
        a.put("refundLog", r -> {
            Refund f = ownCase(r);
            SubOrder s = r.s.child(f.childOrderId);
            Goods g = r.s.goods(s.goodsId);
            List<Object> list = new ArrayList<>(f.log);
            return m("afterGoodsNum", f.count, "afterSaleCost", f.money, "failReason", f.refuseReason == null ? "" : f.refuseReason,
                    "failNum", f.returnState == 5 || f.waitState == 2 ? f.count : 0, "applylist", list,
                    "childOrderCode", g.goodsNo, "childOrderColor", s.color, "childOrderSize", s.size);
        });
        a.put("changeExpress", r -> {
            Refund f = ownCase(r);
            String name = r.hex("expressName"), code = r.hex("expressCode");
            if (name == null || name.trim().isEmpty() || code == null || code.trim().isEmpty()) {
                throw new Fail("请填写快递公司和快递单号");
            }
            if (f.type != 2 || f.stateNum != 3 || f.returnState != 1 && f.returnState != 2) {
                throw new Fail("当前状态不能填写物流");
            }
            boolean change = f.returnState == 2;
            f.expressName = name.trim();
            f.expressCode = code.trim();
            f.returnState = 2;
            log(r.s, f, 1, (change ? "修改了退货物流：" : "填写了退货物流：") + f.expressName + " " + f.expressCode);
            return m();
        });
    }

    // ------------------------------------------------------------ the seller's side (tests and console)

    /** The seller ships a paid order. */
    public static void sellerShip(Store s, long orderId, String expressCode) {
        synchronized (s) {
            Order o = s.order(orderId);
            o.state = 3;
            o.expressCode = expressCode;
        }
    }

    /** The buyer's order is received and done. */
    public static void finish(Store s, long orderId) {
        synchronized (s) {
            s.order(orderId).state = 4;
        }
    }

    /** The seller agrees to a return (type 2 under review) or refunds a refund-only case. */
    public static void sellerAgree(Store s, long refundId) {
        synchronized (s) {
            Refund f = s.refund(refundId);
            if (f.type == 1) {
                refundNow(s, f);
            } else {
                f.stateNum = 3;
                f.returnState = 1;
                log(s, f, 0, "商家同意了退货申请，请填写退货物流");
            }
        }
    }

    public static void sellerRefuse(Store s, long refundId, String reason) {
        synchronized (s) {
            Refund f = s.refund(refundId);
            f.refuseReason = reason;
            if (f.stateNum == 3) {
                f.returnState = 5;
                log(s, f, 0, "退款失败：" + reason);
            } else {
                f.waitState = 2;
                log(s, f, 0, "商家拒绝了申请：" + reason);
            }
        }
    }

    /** The seller offers another amount for a return whose parcel arrived. */
    public static void sellerChangeMoney(Store s, long refundId, String money) {
        synchronized (s) {
            Refund f = s.refund(refundId);
            f.modifyMoney = money;
            f.returnState = 3;
            log(s, f, 0, "商家将退款金额修改为 ¥" + money);
        }
    }

    /** The seller refunds a return case at the amount applied for. */
    public static void sellerRefund(Store s, long refundId) {
        synchronized (s) {
            refundNow(s, s.refund(refundId));
        }
    }

    // ------------------------------------------------------------ helpers

    private static void refundNow(Store s, Refund f) {
        f.stateNum = f.type == 1 ? 3 : 4;
        f.finished = Store.now();
        User u = s.userById(f.userId);
        u.balance += num(f.money);
        AccountApi.addTrade(s, u, 1, "退款-" + f.orderId, "+" + f.money);
        log(s, f, 0, "退款成功 ¥" + f.money + "，已退回账户余额");
    }

    private static Refund newCase(Req r, Order o, SubOrder s, int type, int count, String money) throws Fail {
        for (Refund x : r.s.refunds) {
            if (x.childOrderId == s.childOrderId && x.open()) {
                throw new Fail("该商品已有进行中的售后");
            }
        }
        Refund f = new Refund();
        f.id = r.s.newId();
        f.userId = o.userId;
        f.orderId = o.id;
        f.childOrderId = s.childOrderId;
        f.type = type;
        f.count = count;
        f.money = money;
        f.created = Store.now();
        r.s.refunds.add(f);
        log(r.s, f, 1, (type == 1 ? "申请仅退款" : "申请退货退款") + " x" + count + "，金额 ¥" + money);
        return f;
    }

    private static void log(Store s, Refund f, int userType, String text) {
        User u = s.userById(f.userId);
        f.log.add(m("userType", userType, "recordContent", text, "recordTime", Store.now(),
                "userNickname", userType == 1 ? u.nick : "客服", "userHeadimg", userType == 1 ? u.headUrl : s.img("service"),
                "afterSaleInfoShowIs", f.log.isEmpty() ? 1 : 0));
    }

    private static int refundable(Store s, SubOrder sub) {
        int n = sub.num;
        for (Refund f : s.refunds) {
            if (f.childOrderId == sub.childOrderId && (f.open() || f.stateNum == (f.type == 1 ? 3 : 4))) {
                n -= f.count;
            }
        }
        return Math.max(0, n);
    }

    private static int refunded(Store s, SubOrder sub) {
        int n = 0;
        for (Refund f : s.refunds) {
            n += f.childOrderId == sub.childOrderId && f.stateNum == (f.type == 1 ? 3 : 4) ? f.count : 0;
        }
        return n;
    }

    private static List<Refund> casesOf(Store s, Order o) {
        List<Refund> out = new ArrayList<>();
        for (Refund f : s.refunds) {
            if (f.orderId == o.id) {
                out.add(f);
            }
        }
        return out;
    }

    private static Map<String, Object> myOrder(Store s, Order o) {
        List<Refund> cases = casesOf(s, o);
        boolean refundMoney = false;
        for (Refund f : cases) {
            refundMoney |= f.type == 1;
        }
        return m("orderId", o.id, "tradeTime", o.created, "tradePay", money(total(o)), "postPay", o.postPrice,
                "serverPay", o.servicePrice, "payTime", o.payTime, "mainState", o.state, "childOrderNum", o.items.stream().mapToInt(i -> i.num).sum(),
                "companyName", o.state >= 3 ? o.companyName : null, "expressCode", o.expressCode,
                "allHasRefundMoney", refundMoney ? 1 : 0, "allHasSaleAfter", cases.isEmpty() ? 0 : 1, "tbOrder", o.tbOrder ? 1 : 0,
                "webSite", o.webSite, "tbShipments", o.tbShipments, "childOrders", subOrders(s, o));
    }

    private static List<Object> subOrders(Store s, Order o) {
        List<Object> list = new ArrayList<>();
        for (SubOrder sub : o.items) {
            Goods g = s.goods(sub.goodsId);
            List<Object> after = new ArrayList<>();
            boolean open = false;
            for (Refund f : s.refunds) {
                if (f.childOrderId != sub.childOrderId) {
                    continue;
                }
                open |= f.open();
                int stage = f.type == 1 || f.stateNum == 2 ? 0 : f.returnState == 2 ? 2 : f.returnState == 5 ? 3
                        : f.returnState == 3 || f.returnState == 4 ? 5 : 1;
                int state = f.open() ? 1 : f.stateNum == (f.type == 1 ? 3 : 4) ? 2 : 3;
                after.add(m("refundId", f.id, "type", f.type, "state", state, "afterSaleNum", f.count,
                        "afterSaling", java.util.Collections.singletonList(m("type", stage, "opeAfterSaleNum", f.count))));
            }
            list.add(m("childOrderId", sub.childOrderId, "goodsId", sub.goodsId, "title", g.title, "imgsrc", s.img(g.pics.get(0)),
                    "color", sub.color, "size", sub.size, "price", sub.price, "num", sub.num, "goodsNo", g.goodsNo,
                    "stockoutNum", 0, "haveGoodsTime", "", "haveTakeGoodsNum", 0, "hasAfter", open ? 1 : 0, "downIs", 0,
                    "refundCount", refunded(s, sub), "afterSales", after));
        }
        return list;
    }

    private static boolean keyMatches(Store s, Order o, int keyType, String kw) {
        Addr ad = s.addr(o.addrId);
        if (keyType == 2) {
            return ad != null && ad.name.contains(kw);
        }
        if (keyType == 3) {
            return ad != null && ad.phone.contains(kw);
        }
        return String.valueOf(o.id).contains(kw);
    }

    private static Map<String, Object> childLine(CartLine c, Goods g, boolean disabled) {
        return m("childOrderId", c.id, "color", c.color, "size", c.size, "num", c.num, "price", g.price, "weight", 1,
                "disabled", disabled);
    }

    private static Map<String, Object> collectedAddr(Store s, Addr ad) {
        return m("addressId", ad.id, "name", ad.name, "phone", ad.phone, "province", s.region(ad.provId).name,
                "city", s.region(ad.cityId).name, "town", s.region(ad.countyId).name, "address", ad.detail);
    }

    private static Map<String, Object> addrInfo(Store s, Addr ad) {
        return m("addressId", ad.id, "name", ad.name, "mobilePhone", ad.phone, "address", ad.detail,
                "provId", ad.provId, "cityId", ad.cityId, "countyId", ad.countyId,
                "provName", s.region(ad.provId).name, "cityName", s.region(ad.cityId).name, "countyName", s.region(ad.countyId).name);
    }

    static String fullAddress(Store s, Addr ad) {
        return s.region(ad.provId).name + s.region(ad.cityId).name + s.region(ad.countyId).name + ad.detail;
    }

    private static final Pattern PHONE = Pattern.compile("1[2-9]\\d{9}");

    /**
     * Splits a pasted address ("张三 13800000000 浙江省杭州市西湖区文三路1号") into name, phone,
     * province, city, county and the rest, by the regions the replacement knows.
     */
    static Map<String, Object> analyze(Store s, String text) {
        String rest = text.replaceAll("[,，;；:：\\n\\t]", " ").trim();
        String phone = null;
        Matcher pm = PHONE.matcher(rest.replaceAll("[-\\s](?=\\d)", ""));
        if (pm.find()) {
            phone = pm.group();
            rest = rest.replaceAll("1[2-9]\\d[-\\s]?\\d{4}[-\\s]?\\d{4}", " ");
        }
        Region prov = null, city = null, county = null;
        for (Region p : s.seed.regions) {
            for (Region c : p.children) {
                for (Region d : c.children) {
                    if (rest.contains(d.name) && (rest.contains(c.name) || rest.contains(shortName(c.name)))) {
                        prov = p;
                        city = c;
                        county = d;
                    }
                }
            }
        }
        if (county == null || phone == null) {
            return null;
        }
        int end = rest.indexOf(county.name) + county.name.length();
        String before = rest.substring(0, rest.indexOf(county.name));
        for (String n : new String[]{prov.name, shortName(prov.name), city.name, shortName(city.name)}) {
            before = before.replace(n, " ");
        }
        String after = rest.substring(end).trim();
        String name = before.trim();
        String detail = after;
        if (name.isEmpty()) {
            String[] parts = after.split("\\s+");
            if (parts.length > 1) {
                name = parts[parts.length - 1];
                detail = after.substring(0, after.lastIndexOf(name)).trim();
            }
        } else if (name.contains(" ")) {
            name = name.split("\\s+")[0];
        }
        return m("name", name, "mobilePhone", phone, "address", detail.replaceAll("\\s+", ""), "provId", prov.id, "cityId", city.id,
                "countyId", county.id, "provName", prov.name, "cityName", city.name, "countyName", county.name);
    }

    private static String shortName(String n) {
        return n.replaceAll("(省|市|自治区|特别行政区)$", "");
    }

    private static Map<String, Object> refundOrderInfo(Order o) {
        return m("orderId", o.id, "orderDealTime", o.payTime, "orderGoodsPrice", money(goodsTotalOf(o)),
                "orderExpressPrice", o.postPrice, "orderServicePrice", o.servicePrice, "orderTotalPrice", money(total(o)));
    }

    private static Map<String, Object> refundSubOrderInfo(Store s, SubOrder sub, int number, String other) {
        Goods g = s.goods(sub.goodsId);
        return m("childOrderId", sub.childOrderId, "childOrderImgSrc", s.img(g.pics.get(0)), "childOrderCode", g.goodsNo,
                "childOrderColor", sub.color, "childOrderSize", sub.size, "refundGoodsPrice", sub.price, "refundNumber", number,
                "otherRefundPrice", other, "title", g.title);
    }

    private static Checkout checkout(Req r) throws Fail {
        User u = r.user();
        Checkout co = r.s.checkouts.get(r.str("code"));
        if (co == null || co.userId != u.id) {
            throw new Fail("订单信息已失效，请重新提交");
        }
        return co;
    }

    private static CartLine line(Req r, long id) throws Fail {
        User u = r.user();
        for (CartLine c : r.s.cart) {
            if (c.id == id && c.userId == u.id) {
                return c;
            }
        }
        throw new Fail("商品不在进货车中");
    }

    private static Addr ownAddr(Req r, User u, long id) throws Fail {
        Addr ad = r.s.addr(id);
        if (ad == null || ad.userId != u.id) {
            throw new Fail("请选择收货地址");
        }
        return ad;
    }

    private static Order ownOrder(Req r) throws Fail {
        User u = r.user();
        Order o = r.s.order(r.lng("orderId", 0));
        if (o == null || o.userId != u.id || o.deleted) {
            throw new Fail("订单不存在");
        }
        return expire(r.s, o);
    }

    private static SubOrder ownChild(Req r) throws Fail {
        User u = r.user();
        Order o = r.s.orderOfChild(r.lng("childOrderId", 0));
        if (o == null || o.userId != u.id) {
            throw new Fail("订单不存在");
        }
        return r.s.child(r.lng("childOrderId", 0));
    }

    private static Refund ownCase(Req r) throws Fail {
        User u = r.user();
        Refund f = r.s.refund(r.lng("refundId", 0));
        if (f == null || f.userId != u.id) {
            throw new Fail("售后单不存在");
        }
        return f;
    }

    private static Store.Post post(Store s, long id) throws Fail {
        for (Store.Post p : s.seed.posts) {
            if (p.postId == id) {
                return p;
            }
        }
        throw new Fail("请选择快递");
    }

    /** Freight, service charge and the freight waived, for these lines and express. */
    private static double[] fees(Store s, List<CartLine> lines, Store.Post p) {
        int pieces = 0;
        for (CartLine c : lines) {
            pieces += c.num;
        }
        double post = num(p.price);
        double service = num(s.seed.servicePrice) * pieces;
        double free = goodsTotal(s, lines) >= num(s.seed.freePostCost) ? post : 0;
        return new double[]{post, service, free};
    }

    private static double goodsTotal(Store s, List<CartLine> lines) {
        double t = 0;
        for (CartLine c : lines) {
            t += num(s.goods(c.goodsId).price) * c.num;
        }
        return t;
    }

    private static double goodsTotalOf(Order o) {
        double t = 0;
        for (SubOrder sub : o.items) {
            t += num(sub.price) * sub.num;
        }
        return t;
    }

    static double total(Order o) {
        return goodsTotalOf(o) + num(o.postPrice) + num(o.servicePrice);
    }

    private static long leftTime(Store s, Order o) {
        return o.state != 1 ? 0 : Math.max(0, o.createdMs + s.seed.orderPayMinutes * 60000L - System.currentTimeMillis());
    }

    /** An unpaid order past its payment time is cancelled. */
    private static Order expire(Store s, Order o) {
        if (o.state == 1 && leftTime(s, o) == 0) {
            o.state = 5;
        }
        return o;
    }
}
