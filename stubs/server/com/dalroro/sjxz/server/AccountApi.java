/*
 * Backend replacement (stands in for the app's own server and its SMS gateway): the start-up
 * endpoints (advert, update, install report, crash log, statistics), the account endpoints (SMS
 * codes, register, log in, passwords, WeChat/Taobao binding), the Mine page, feedback, customer
 * service, and the wallet (balance, records, red packets, Alipay accounts, withdraw, pay password).
 */
package com.dalroro.sjxz.server;

import com.dalroro.sjxz.server.BackendServer.Api;
import com.dalroro.sjxz.server.BackendServer.Fail;
import com.dalroro.sjxz.server.Store.AliAccount;
import com.dalroro.sjxz.server.Store.Order;
import com.dalroro.sjxz.server.Store.Refund;
import com.dalroro.sjxz.server.Store.Trade;
import com.dalroro.sjxz.server.Store.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.dalroro.sjxz.server.Store.m;
import static com.dalroro.sjxz.server.Store.money;

final class AccountApi {

    static final double WITHDRAW_FEE = 2.0;
    static final int FREE_WITHDRAWS = 3;

    private AccountApi() {
    }

    static void register(Map<String, Api> a) {
        // ---- start-up jobs
        a.put("appStartAdvert", r -> {
            List<Object> spreads = new ArrayList<>();
            for (Store.Spread s : r.s.seed.spreads) {
                if ("APP-START".equals(s.code)) {
                    spreads.add(m("imgsrc", r.s.img(s.imgsrc), "href", s.href, "text", s.text));
                }
            }
            return m("spreads", spreads);
        });
        a.put("forcedUpdate", r -> {
            Store.Version v = r.s.version;
            if (v != null && v.versionCode > r.lng("appVersion", 0)) {
                return m("needUpdate", "1", "forced", v.forced, "updateContent", v.content,
                        "updateUrl", r.s.baseUrl + "apk/SJXZ-" + v.versionCode + ".apk");
            }
            return m("needUpdate", "0", "forced", 0);
        });
        a.put("appDownLoad", r -> {
            r.s.installReports.add(m("type", r.num("type", 0), "time", Store.now()));
            return m();
        });
        a.put("bugFeedback", r -> {
            r.s.bugReports.add(m("token", r.str("token"), "brand", r.str("brand"), "mobileModel", r.hex("mobileModel"),
                    "osVersion", r.str("osVersion"), "openVersion", r.str("openVersion"), "bugs", r.hex("bugs"),
                    "time", Store.now()));
            return m();
        });
        a.put("statisticsUserBehavior", r -> {
            User u = r.user();
            r.s.behaviors.add(m("userId", u.id, "appstoreid", r.str("appstoreid"), "versions", r.str("versions"),
                    "type", r.num("type", 0), "detail", r.str("detail"), "time", Store.now()));
            return m();
        });

        // ---- account
        a.put("getPhoneMsg", r -> {
            String phone = r.str("telephone");
            int type = r.num("type", 0);
            if (phone == null || phone.isEmpty()) {
                throw new Fail("手机号不能为空");
            }
            String code = String.format("%06d", r.s.random.nextInt(1000000));
            r.s.codes.put(phone + "#" + type, code);
            r.s.lastCode.put(phone, code);
            System.out.println("[backend] SMS to " + phone + " (type " + type + "): code " + code);
            return m("msgCode", Store.md5Hex(Store.strTo16(code).getBytes()));
        });
        a.put("phoneCanRegist", r -> {
            if (r.s.userByPhone(r.str("phoneNo")) != null) {
                throw new Fail("该手机号已注册");
            }
            return m();
        });
        a.put("selInviteActivityStatus", r -> m("finished", r.s.seed.inviteActivityFinished));
        a.put("regist", r -> {
            String phone = r.str("telephone");
            checkCode(r.s, phone, 2, r.str("code"));
            if (r.s.userByPhone(phone) != null) {
                throw new Fail("该手机号已注册");
            }
            String password = r.hex("password");
            if (password == null || password.isEmpty()) {
                throw new Fail("密码不能为空");
            }
            User u = newUser(r.s, phone, password, phone);
            u.inviteCode = r.hex("inviteCode");
            return m("users", appUser(r.s, u));
        });
        a.put("login", r -> {
            String name = r.hex("userName");
            String password = r.hex("password");
            User u = r.s.userByPhone(name);
            if (r.num("type", 1) == 2) {
                String code = r.s.codes.get(name + "#1");
                if (u == null || code == null || !code.equals(password)) {
                    throw new Fail("手机号或验证码错误");
                }
                r.s.codes.remove(name + "#1");
            } else {
                if (u == null) {
                    for (User x : r.s.users) {
                        if (x.nick != null && x.nick.equals(name)) {
                            u = x;
                        }
                    }
                }
                if (u == null || !u.password.equals(password)) {
                    throw new Fail("用户名或密码错误");
                }
            }
            return m("users", appUser(r.s, u));
        });
        a.put("forgetPassword", r -> {
            String phone = r.str("telephone");
            User u = r.s.userByPhone(phone);
            if (u == null) {
                throw new Fail("该手机号还没有注册,请先去注册");
            }
            checkCode(r.s, phone, 3, r.str("msgCode"));
            String pw = r.hex("newPassword");
            if (pw == null || pw.isEmpty()) {
                throw new Fail("密码不能为空");
            }
            u.password = pw;
            return m();
        });
        a.put("changePassword", r -> {
            User u = r.user();
            if (!u.password.equals(r.hex("oldPwd"))) {
                throw new Fail("原密码错误");
            }
            String pw = r.hex("newPwd");
            if (pw == null || pw.isEmpty()) {
                throw new Fail("密码不能为空");
            }
            u.password = pw;
            return m();
        });
        a.put("wxLogin", r -> {
            String union = r.str("unionid");
            for (User u : r.s.users) {
                if (union != null && union.equals(u.wxUnionId)) {
                    return m("type", 1, "users", appUser(r.s, u));
                }
            }
            return m("type", 0);
        });
        a.put("bindUser", r -> {
            String phone = r.str("telephone");
            String tempId = r.str("tempId");
            if (tempId == null || tempId.isEmpty()) {
                throw new Fail("授权信息已失效，请重新授权");
            }
            checkCode(r.s, phone, 4, r.str("code"));
            User u = r.s.userByPhone(phone);
            if (u == null) {
                String nick = r.hex("userNick");
                u = newUser(r.s, phone, Long.toHexString(r.s.random.nextLong()), nick == null || nick.isEmpty() ? phone : nick);
            }
            if (tempId.startsWith("1_")) {
                u.wxUnionId = tempId;
            } else {
                u.tbUserId = tempId;
                u.tbStatus = 3;
            }
            return m("users", appUser(r.s, u));
        });

        // ---- Mine page and settings
        a.put("personCenterSwitch", r -> {
            Map<String, Integer> sw = r.s.seed.personCenterSwitch;
            return m("myAward", sw.get("myAward"), "inviteActivity", sw.get("inviteActivity"));
        });
        a.put("aboutMe", r -> {
            User u = r.user();
            return m("userNick", u.nick, "headUrl", u.headUrl, "phoneBind", u.phone, "imSeller", u.imSeller ? 1 : 0);
        });
        a.put("groupOrderNum", r -> {
            User u = r.user();
            long pay = 0, send = 0, sh = 0;
            for (Order o : r.s.orders) {
                if (o.userId == u.id && !o.deleted) {
                    pay += o.state == 1 ? 1 : 0;
                    send += o.state == 2 ? 1 : 0;
                }
            }
            for (Refund f : r.s.refunds) {
                sh += f.userId == u.id && f.open() ? 1 : 0;
            }
            long tb = 0;
            if (u.tbStatus == 3) {
                for (Store.TbOrderSeed t : MiscApi.tbOrders(r.s, u)) {
                    tb += MiscApi.ordered(r.s, u, t) ? 0 : 1;
                }
            }
            return m("waitPayNum", pay, "waitSendNum", send, "shOrderNum", sh, "tbOrderNum", tb);
        });
        a.put("imgUpload", r -> {
            User u = r.user();
            String url = r.hex("file");
            if (url == null || url.isEmpty()) {
                throw new Fail("上传失败");
            }
            u.headUrl = url;
            return m();
        });
        a.put("newUserFeedBack", r -> {
            User u = r.user();
            String text = r.hex("feedback");
            if (text == null || text.trim().isEmpty()) {
                throw new Fail("反馈内容不能为空");
            }
            r.s.feedbacks.add(m("userId", u.id, "feedback", text, "brand", r.str("brand"), "mobileModel", r.hex("mobileModel"),
                    "osVersion", r.str("osVersion"), "openVersion", r.str("openVersion"), "time", Store.now()));
            return m();
        });
        a.put("contactGroup", r -> m("contactGroup", r.s.seed.contactGroups, "defaultContacts", r.s.seed.defaultContacts));
        a.put("orderDetailContact", r -> {
            Store.Goods g = r.s.goods(r.lng("goodsId", 0));
            List<Object> contacts = new ArrayList<>(r.s.seed.defaultContacts);
            if (g != null) {
                Store.Shop sh = r.s.shop(g.shopId);
                if (sh != null) {
                    contacts.add(0, m("contactName", sh.name, "contactInfo", sh.telephone, "contactType", 1));
                }
            }
            return m("contacts", contacts);
        });
        a.put("appTbStatus", r -> m("status", r.user().tbStatus));

        // ---- wallet
        a.put("accountInfo", r -> {
            User u = r.user();
            return m("currentAmount", money(u.balance), "redPackAmount", money(u.redPack));
        });
        a.put("userInviteRedPack", r -> {
            User u = r.user();
            boolean used = u.inviteCode != null && !u.inviteCode.isEmpty() || u.inviteRedPackUsed;
            return m("beUsed", used ? 1 : 0, "balance", money(used ? 0 : 5));
        });
        a.put("userbalanceShow", r -> {
            User u = r.user();
            return m("balance", money(u.balance), "blockedMoney", money(u.blockedMoney),
                    "hasPayPwd", u.payPassword == null || u.payPassword.isEmpty() ? 0 : 1);
        });
        a.put("appUserPayTrade", r -> tradeLog(r, 1));
        a.put("appRedPackRecord", r -> tradeLog(r, 2));
        a.put("appRechagePay", r -> {
            User u = r.user();
            double amount = Store.num(r.str("rechageMoney"));
            if (amount <= 0) {
                throw new Fail("充值金额有误");
            }
            String no = "R" + r.s.newId();
            r.s.payRequests.add(m("userId", u.id, "kind", "recharge", "outTradeNo", no, "amount", money(amount),
                    "type", r.num("rechageType", 0), "paid", false));
            return m("code", aliOrderString(no, amount, "余额充值"));
        });
        a.put("withDrawPageInfo", r -> {
            User u = r.user();
            return m("handlingCharge", money(WITHDRAW_FEE), "freeWithdrawNum", freeWithdraws(r.s, u),
                    "withdrawLowerLimit", money(1), "withdrawUpperLimit", money(500));
        });
        a.put("realWithDrawMony", r -> {
            User u = r.user();
            double pay = Store.num(r.str("payNum"));
            return m("realMony", money(Math.max(0, pay - (freeWithdraws(r.s, u) > 0 ? 0 : WITHDRAW_FEE))));
        });
        a.put("aliPayAccountList", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (AliAccount x : r.s.aliAccounts) {
                if (x.userId == u.id) {
                    list.add(m("aliAccountId", x.id, "aliAccount", x.account, "userRealName", x.realName));
                }
            }
            return m("userAlipayBinds", list);
        });
        a.put("bindAliPayAccount", r -> {
            User u = r.user();
            checkCode(r.s, u.phone, 5, r.str("teleValidateCode"));
            String acc = r.hex("aliAccount");
            String name = r.hex("userRealName");
            if (acc == null || acc.isEmpty() || name == null || name.isEmpty()) {
                throw new Fail("请填写支付宝账号和真实姓名");
            }
            AliAccount x = new AliAccount();
            x.id = r.s.newId();
            x.userId = u.id;
            x.account = acc;
            x.realName = name;
            r.s.aliAccounts.add(x);
            return m();
        });
        a.put("deleteAliPayAccount", r -> {
            User u = r.user();
            List<String> ids = csv(r.str("aliAccountId"));
            if (ids.isEmpty()) {
                throw new Fail("请选择要删除的账号");
            }
            r.s.aliAccounts.removeIf(x -> x.userId == u.id && ids.contains(String.valueOf(x.id)));
            return m();
        });
        a.put("withDraw", r -> {
            User u = r.user();
            AliAccount acc = null;
            for (AliAccount x : r.s.aliAccounts) {
                if (x.userId == u.id && String.valueOf(x.id).equals(r.str("alipayId"))) {
                    acc = x;
                }
            }
            if (acc == null) {
                throw new Fail("请选择支付宝账号");
            }
            checkPayPassword(r.s, u, r.hex("payPassword"));
            double pay = Store.num(r.str("payNum"));
            if (pay < 1 || pay > 500) {
                throw new Fail("提现金额有误");
            }
            if (pay > u.balance + 1e-9) {
                throw new Fail("余额不足");
            }
            double fee = freeWithdraws(r.s, u) > 0 ? 0 : WITHDRAW_FEE;
            u.balance -= pay;
            addTrade(r.s, u, 1, "提现-" + acc.account + (fee > 0 ? " 手续费" + money(fee) : ""), "-" + money(pay));
            return m();
        });
        a.put("forgetXzPayPwd", r -> {
            User u = r.user();
            checkCode(r.s, u.phone, 6, r.str("teleValidateCode"));
            String pw = r.hex("newPwd");
            if (pw == null || pw.length() < 6) {
                throw new Fail("支付密码至少6位");
            }
            u.payPassword = pw;
            return m();
        });
    }

    // ------------------------------------------------------------ shared rules

    /** The SMS code kept for this phone and type must equal the one sent; it is used up. */
    static void checkCode(Store s, String phone, int type, String code) throws Fail {
        String kept = s.codes.get(phone + "#" + type);
        if (kept == null || code == null || !kept.equals(code.trim())) {
            throw new Fail("验证码错误");
        }
        s.codes.remove(phone + "#" + type);
    }

    static void checkPayPassword(Store s, User u, String pwd) throws Fail {
        if (u.payPassword == null || u.payPassword.isEmpty()) {
            throw new Fail(s.notSetPassword);
        }
        if (pwd == null || !u.payPassword.equals(pwd)) {
            throw new Fail("支付密码错误");
        }
    }

    static User newUser(Store s, String phone, String password, String nick) {
        User u = new User();
        u.id = s.newId();
        u.phone = phone;
        u.password = password;
        u.nick = nick;
        s.users.add(u);
        return u;
    }

    /** AppUser of a fresh login. */
    static Map<String, Object> appUser(Store s, User u) {
        return m("token", s.login(u), "userNick", u.nick, "imSeller", u.imSeller, "headUrl", u.headUrl, "phone", u.phone);
    }

    static void addTrade(Store s, User u, int kind, String what, String amount) {
        Trade t = new Trade();
        t.userId = u.id;
        t.kind = kind;
        t.createTime = Store.now();
        t.flowDirection = what;
        t.outTradeNo = "T" + s.newId();
        t.totalPrice = amount;
        s.trades.add(t);
    }

    static String aliOrderString(String outTradeNo, double amount, String subject) {
        return "app_id=sjxz&biz_content={\"out_trade_no\":\"" + outTradeNo + "\",\"total_amount\":\"" + money(amount)
                + "\",\"subject\":\"" + subject + "\"}&method=alipay.trade.app.pay&charset=utf-8";
    }

    static List<String> csv(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) {
            for (String x : Arrays.asList(s.split(","))) {
                if (!x.trim().isEmpty()) {
                    out.add(x.trim());
                }
            }
        }
        return out;
    }

    private static int freeWithdraws(Store s, User u) {
        int used = 0;
        String month = Store.now().substring(0, 7);
        for (Trade t : s.trades) {
            if (t.userId == u.id && t.flowDirection.startsWith("提现") && t.createTime.startsWith(month)) {
                used++;
            }
        }
        return Math.max(0, FREE_WITHDRAWS - used);
    }

    private static Map<String, Object> tradeLog(Req r, int kind) throws Fail {
        User u = r.user();
        List<Object> all = new ArrayList<>();
        for (Trade t : r.s.trades) {
            if (t.userId == u.id && t.kind == kind) {
                all.add(m("createTime", t.createTime, "flowDirection", t.flowDirection, "outTradeNo", t.outTradeNo,
                        "totalPrice", t.totalPrice));
            }
        }
        Collections.reverse(all);
        int page = r.num("page", 1), size = r.num("pageSize", 10);
        int pages = Math.max(1, (all.size() + Math.max(size, 1) - 1) / Math.max(size, 1));
        return m("tradeLog", Store.page(all, page, size), "currentPage", page, "totalPages", pages);
    }
}
