// Part of the replacement of the app's backend (see BackendServer): the data and the work of each method.
package backend;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * The backend's data and the work of each method (action.method). The fields are the shape of seed.json plus
 * the state built at run time; all public, so that tests can read and set them.
 */
public class Store {
    static final String WALLET = "钱包支付", ALIPAY = "支付宝";
    static final String[] KINDS = {"", "加油", "洗车", "养车"};
    static String base = "https://127.0.0.1:8080";

    // configuration (seed)
    public Map<String, String> share = new HashMap<>();
    public String upgradeVersion = "1.0", upgradeContent = "", upgradeUrl = "/App/Web/upgrade";
    public String walletProduce = "", walletAgreement = "";
    public List<String> filterAll = new ArrayList<>(), filterNear = new ArrayList<>();
    public List<Job> jobs = new ArrayList<>();
    public List<Biz> businesses = new ArrayList<>();
    public Gen gasGen;
    /** users by phone; each holds its coupons, orders, bills, repayments and messages */
    public Map<String, User> users = new LinkedHashMap<>();
    // run-time state
    public Map<String, Sms> sms = new HashMap<>();
    public Map<String, String> captchas = new HashMap<>();
    public String lastCaptcha;
    public int nextId = 1000;

    public static class User {
        public int id, verify, step;
        public String phone, password, token, headimgurl = "/Img/face.png", payment = "", car_num = "";
        public double credit, used;
        public long payConfirmed;
        public Map<String, Object> docs = new LinkedHashMap<>();
        public List<Coupon> coupons = new ArrayList<>();
        public List<Order> orders = new ArrayList<>();
        public List<Bill> bills = new ArrayList<>();
        public List<Repay> repays = new ArrayList<>();
        public List<Msg> messages = new ArrayList<>();
    }

    public static class Coupon {
        public int id;
        public String title, coupon = "", end_time = "2099-12-31";
        public double money, limit;
        public boolean used;
    }

    public static class Order {
        public int id, business_id, type, status = 1;
        public String order_num, business, goods = "", goods_id = "0", card_num = "", coupon_id = "0", pay_type = WALLET;
        public double all_money, coupon_money, money, ago;
        public long time;
    }

    public static class Bill {
        public String order_num, month;
        public int status;
        public double money;
    }

    public static class Repay {
        public String month, ctime;
        public double money;
        public int status = 1;
    }

    public static class Msg {
        public int id;
        public String title, content;
        public double ago;
        public long time;
        public boolean read;
    }

    public static class Biz {
        public int id, type, order;
        public String name, logo, address;
        public double lat, lng;
        public List<Good> goods = new ArrayList<>();
        public List<Badge> coupon = new ArrayList<>();
        public List<Comment> comments = new ArrayList<>();
    }

    /** an offer badge: type 1 discount (惠), other gift (赠) */
    public static class Badge {
        public int type;
        public String name;
    }

    public static class Job {
        public int id;
        public String name;
    }

    public static class Good {
        public String id, name, price, market_price;
    }

    public static class Comment {
        public String name, face, comment;
        public double ago;
        public long time;
    }

    /** rows of gas stations made from a pattern: name and address take the row number */
    public static class Gen {
        public int count, id;
        public String name, address, logo;
        public double lat, lng, step;
        public List<List<Good>> goods;
        public List<List<Badge>> coupon;
    }

    public static class Sms {
        public String code, purpose;
        public long time;
        public boolean used;
    }

    @SuppressWarnings("serial")
    static class Fail extends RuntimeException {
        final int code;
        final Object data;

        Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /**
     * The whole state lives in memory. It is built from seed.json on each load and never written
     * back, so restarting the JVM or calling reset loses every registration, order and payment.
     */
    static Store load() {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("backend/seed.json");
             Reader r = new InputStreamReader(in != null ? in
                     : Files.newInputStream(Paths.get("stubs/server/backend/seed.json")), UTF_8)) {
            Store s = new Gson().fromJson(r, Store.class);
            s.fix();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("backend seed data", e);
        }
    }

    private void fix() {
        long now = System.currentTimeMillis();
        for (int i = 0; gasGen != null && i < gasGen.count; i++) {
            Biz b = new Biz();
            b.id = gasGen.id + i;
            b.type = 1;
            b.name = String.format(gasGen.name, i + 1);
            b.address = String.format(gasGen.address, 8 * i + 3);
            b.logo = gasGen.logo;
            b.lat = gasGen.lat + gasGen.step * (i % 5);
            b.lng = gasGen.lng + gasGen.step * (i / 5);
            b.order = 7 * i % 60 + 5;
            b.goods = gasGen.goods.get(i % gasGen.goods.size());
            b.coupon = gasGen.coupon.get(i % gasGen.coupon.size());
            businesses.add(b);
        }
        for (Biz b : businesses) {
            for (Comment c : b.comments) c.time = now - (long) (c.ago * 3600000);
            b.comments.sort(Comparator.comparingLong((Comment c) -> c.time).reversed());
        }
        for (User u : users.values()) {
            u.orders.sort(Comparator.comparingDouble((Order o) -> o.ago).reversed());
            for (Order o : u.orders) {
                o.time = now - (long) (o.ago * 3600000);
                o.id = nextId++;
                o.order_num = orderNum(o.time, o.id);
                Biz b = biz(String.valueOf(o.business_id));
                o.type = b.type;
                o.business = b.name;
            }
            u.messages.sort(Comparator.comparingDouble((Msg m) -> m.ago).reversed());
            for (Msg m : u.messages) {
                m.time = now - (long) (m.ago * 3600000);
                m.id = nextId++;
            }
            u.used = 0;
            for (Bill b : u.bills) if (b.status != 1) u.used += b.money;
            for (Order o : monthWallet(u)) u.used += o.money;
        }
    }

    Object call(String m, Map<String, String> p, Map<String, byte[]> files, String session) {
        String phone = p.getOrDefault("phone", "").trim();
        User u;
        Biz b;
        Order o;
        switch (m) {
            case "user.login":
                u = users.get(phone);
                need(u != null && u.password.equals(p.get("password")), "手机号或密码错误");
                u.token = UUID.randomUUID().toString().replace("-", "");
                return user(u);
            case "user.send_code":
                freePhone(phone);
                return sendSms(phone, "register");
            case "user.register":
                freePhone(phone);
                checkSms(phone, "register", p.get("code"));
                u = new User();
                u.id = nextId++;
                u.phone = phone;
                u.password = password(p.get("password"));
                u.token = UUID.randomUUID().toString().replace("-", "");
                users.put(phone, u);
                message(u, "欢迎使用即用", "注册成功，开通即用钱包即可先加油、后付款。");
                return user(u);
            case "user.forget_send_code":
                need(users.containsKey(phone), "该手机号未注册");
                return sendSms(phone, "reset");
            case "user.forget_password":
                u = users.get(phone);
                need(u != null, "该手机号未注册");
                String pw = password(p.get("password"));
                checkSms(phone, "reset", p.get("code"));
                u.password = pw;
                return null;
            case "user.get_user":
                return user(auth(p));
            case "user.upgrade":
                return map("is_upgrade", newer(upgradeVersion, p.getOrDefault("version", "0")), "version", upgradeVersion,
                        "content", upgradeContent, "url", url(upgradeUrl));
            case "user.share":
                return map("title", share.get("title"), "content", share.get("content"), "img", url(share.get("img")));
            case "user.change_password":
                u = auth(p);
                need(u.password.equals(p.get("old_password")), "原密码错误");
                u.password = password(p.get("new_password"));
                return "密码修改成功";
            case "user.updatePhoneNext": {
                u = auth(p);
                String want = session != null && captchas.containsKey(session) ? captchas.get(session) : lastCaptcha;
                if (want == null || !want.equalsIgnoreCase(p.getOrDefault("image_code", "").trim()))
                    throw new Fail(419, "图片验证码错误", null);
                freePhone(phone);
                return sendSms(phone, "change");
            }
            case "user.change_phone":
                u = auth(p);
                need(!users.containsKey(phone), "该手机号已注册");
                checkSms(phone, "change", p.get("code"));
                users.remove(u.phone);
                u.phone = phone;
                users.put(phone, u);
                return "手机号修改成功";
            case "user.dredge_wallet":
                u = auth(p);
                return map("produce", walletProduce, "agreement", url("/App/Web/agreement"),
                        "is_open", u.verify == 0 || u.verify == 2,
                        "msg", u.verify == 1 ? "您的即用钱包已开通" : u.verify == 3 ? "您的资料正在审核中，请耐心等待" : "");
            case "user.upload_identity":
            case "user.upload_driving": {
                u = auth(p);
                need(u.verify == 0 || u.verify == 2, u.verify == 1 ? "您的即用钱包已开通" : "您的资料正在审核中");
                boolean id = m.endsWith("identity");
                need(id || u.step >= 1, "请先上传身份证照片");
                byte[] f = files.get("front"), k = files.get("back");
                need(f != null && f.length > 0 && k != null && k.length > 0, "请上传正反两面照片");
                u.docs.put(id ? "identity_front" : "driving_front", f);
                u.docs.put(id ? "identity_back" : "driving_back", k);
                u.step = Math.max(u.step, id ? 1 : 2);
                return id ? "身份证上传成功" : "行驶证上传成功";
            }
            case "user.upload_bank": {
                u = auth(p);
                need(u.step >= 2, "请先上传行驶证照片");
                String card = p.getOrDefault("bank_card", "").replaceAll("\\s", "");
                need(card.matches("\\d{12,19}"), "请输入正确的银行卡号");
                need(!p.getOrDefault("bank_name", "").trim().isEmpty(), "请输入开户行");
                need(p.getOrDefault("bank_phone", "").trim().matches("1\\d{10}"), "请输入正确的预留手机号");
                u.docs.put("bank_card", card);
                u.docs.put("bank_name", p.get("bank_name").trim());
                u.docs.put("bank_phone", p.get("bank_phone").trim());
                u.step = Math.max(u.step, 3);
                return "银行卡信息提交成功";
            }
            case "user.job_list":
                auth(p);
                return jobs;
            case "user.upload_job":
                u = auth(p);
                need(u.verify == 0 || u.verify == 2, u.verify == 1 ? "您的即用钱包已开通" : "您的资料正在审核中");
                need(u.step >= 3, "请先填写银行卡信息");
                need(jobs.stream().anyMatch(j -> String.valueOf(j.id).equals(p.get("company_type"))), "请选择职业");
                for (String k : new String[]{"company_name", "company_tel", "connect_name", "connect_phone"}) {
                    need(!p.getOrDefault(k, "").trim().isEmpty(), "请填写完整的工作信息");
                    u.docs.put(k, p.get(k).trim());
                }
                u.docs.put("company_type", p.get("company_type"));
                u.step = 4;
                // Submitting the last step leaves the user under review (verify 3). Nothing in
                // this class ever sets verify to 1 or 2, so an opened wallet comes only from the
                // seed or from a test setting the field.
                u.verify = 3;
                return "资料提交成功，请等待审核";
            case "user.set_payment":
                u = auth(p);
                need(u.verify == 1, "您的即用钱包尚未开通");
                need(u.payment == null || u.payment.isEmpty(), "支付密码已设置");
                u.payment = payPassword(p.get("payment"));
                return "支付密码设置成功";
            case "user.confirm_payment":
                u = auth(p);
                need(u.payment != null && !u.payment.isEmpty(), "请先设置支付密码！");
                need(u.payment.equals(p.get("old_payment")), "支付密码错误");
                u.payConfirmed = System.currentTimeMillis();
                return "验证成功";
            case "user.change_payment":
                u = auth(p);
                need(System.currentTimeMillis() - u.payConfirmed < 600000, "请先验证原支付密码");
                u.payment = payPassword(p.get("new_payment"));
                u.payConfirmed = 0;
                return "支付密码修改成功";
            case "user.get_coupon": {
                List<Object> list = new ArrayList<>();
                for (Coupon c : auth(p).coupons)
                    if (usable(c)) list.add(map("id", String.valueOf(c.id), "title", c.title, "coupon", c.coupon,
                            "coupon_money", money(c.money), "end_time", c.end_time));
                return list;
            }
            case "user.get_message": {
                List<Object> list = new ArrayList<>();
                for (Msg x : auth(p).messages) list.add(0, message(x));
                return list;
            }
            case "user.message_detail": {
                u = auth(p);
                String id = p.containsKey("") ? p.get("") : p.get("id");
                for (Msg x : u.messages)
                    if (String.valueOf(x.id).equals(id == null ? null : id.trim())) {
                        x.read = true;
                        return message(x);
                    }
                throw new Fail(1, "消息不存在", null);
            }
            case "user.get_current_bill": {
                u = auth(p);
                Calendar c = Calendar.getInstance();
                String period = date(c.getTimeInMillis(), "yyyy.MM.01-yyyy.MM.")
                        + c.getActualMaximum(Calendar.DAY_OF_MONTH);
                c.add(Calendar.MONTH, 1);
                List<Object> list = new ArrayList<>();
                for (Order x : monthWallet(u))
                    list.add(0, map("type", x.type, "business", x.business, "date", date(x.time, "MM-dd HH:mm"),
                            "money", money(x.money)));
                return map("data", map("wallet_number", money(u.credit), "userd_wallet", money(u.used),
                        "repayment", date(c.getTimeInMillis(), "yyyy-MM-10"), "time", period), "list", list);
            }
            case "user.get_bill_count": {
                List<Object> list = new ArrayList<>();
                for (Bill x : auth(p).bills)
                    list.add(map("month", x.month, "status", x.status, "order_num", x.order_num, "money", money(x.money)));
                return list;
            }
            case "user.get_bill_payment": {
                List<Object> list = new ArrayList<>();
                for (Repay x : auth(p).repays)
                    list.add(0, map("month", x.month, "money", money(x.money), "ctime", x.ctime, "status", x.status));
                return list;
            }
            case "business.get_select":
                return map("all", filterAll, "near", filterNear);
            case "business.business_list": {
                int type = num(p.get("type"), 1);
                String petrol = p.getOrDefault("petrol", "");
                boolean filter = type == 1 && !petrol.isEmpty() && !(filterAll.size() > 0 && petrol.equals(filterAll.get(0)));
                double[] at = at(p);
                List<Biz> all = new ArrayList<>();
                for (Biz x : businesses)
                    if (x.type == type && (!filter || x.goods.stream().anyMatch(g -> g.name.equals(petrol)))) all.add(x);
                if (at != null) all.sort(Comparator.comparingDouble(x -> meters(at, x)));
                List<Object> list = new ArrayList<>();
                for (Biz x : page(all, num(p.get("page"), 1))) {
                    List<Object> prices = new ArrayList<>();
                    for (Good g : x.goods.subList(0, Math.min(2, x.goods.size())))
                        prices.add(map("name", g.name, "price", g.price));
                    list.add(map("id", x.id, "name", x.name, "logo", url(x.logo), "address", x.address,
                            "distance", distance(at, x), "lat", String.valueOf(x.lat), "lng", String.valueOf(x.lng),
                            "petrol", prices, "coupon", x.coupon));
                }
                return list;
            }
            case "business.business_detail": {
                b = biz(p.get("business_id"));
                int deals = b.order;
                for (User x : users.values())
                    for (Order y : x.orders) if (y.business_id == b.id && y.status == 1) deals++;
                return map("name", b.name, "logo", url(b.logo), "address", b.address, "order", String.valueOf(deals),
                        "distance", distance(at(p), b), "lat", String.valueOf(b.lat), "lng", String.valueOf(b.lng),
                        "coupon", b.coupon, "goods", b.goods);
            }
            case "business.business_comment": {
                b = biz(p.get("business_id"));
                List<Object> list = new ArrayList<>();
                for (Comment c : page(b.comments, num(p.get("page"), 1)))
                    list.add(map("face", url(c.face), "name", c.name, "ctime", date(c.time, "yyyy-MM-dd HH:mm"),
                            "comment", c.comment));
                return list;
            }
            case "business.add_comment": {
                u = auth(p);
                b = biz(p.get("business_id"));
                String text = p.getOrDefault("comment", "");
                need(!text.isEmpty(), "请输入评论内容");
                Comment c = new Comment();
                c.name = u.phone.substring(0, 3) + "****" + u.phone.substring(7);
                c.face = u.headimgurl;
                c.comment = text;
                c.time = System.currentTimeMillis();
                b.comments.add(0, c);
                return "评论成功";
            }
            case "business.near_business": {
                double[] at = at(p);
                Biz best = null;
                for (Biz x : businesses) if (at != null && (best == null || meters(at, x) < meters(at, best))) best = x;
                need(best != null && meters(at, best) <= 500, "附近500米内没有商家");
                return map("id", String.valueOf(best.id), "type", String.valueOf(best.type), "name", best.name);
            }
            case "order.pay": {
                u = auth(p);
                b = biz(p.get("business_id"));
                if (b.type == 1) {
                    Coupon best = null;
                    for (Coupon c : u.coupons) if (usable(c) && (best == null || c.money > best.money)) best = c;
                    return map("business", b.name, "goods", "", "car_num", u.car_num, "money", "0", "all_money", "0",
                            "coupon_money", "0", "type", "1", "limit_price", best == null ? "0" : money(best.limit),
                            "coupon", map("coupon_id", best == null ? "0" : String.valueOf(best.id),
                                    "name", best == null ? "" : best.title, "coupon_money", best == null ? null : money(best.money)));
                }
                Good g = good(b, p.get("goods_id"));
                double[] q = quote(b, g);
                return map("business", b.name, "goods", g.name, "car_num", u.car_num, "money", money(q[2]),
                        "all_money", money(q[0]), "coupon_money", money(q[1]), "type", String.valueOf(b.type),
                        "limit_price", "0", "coupon", map("coupon_id", "0", "name", "", "coupon_money", null));
            }
            case "order.submit_order": {
                u = auth(p);
                b = biz(p.get("business_id"));
                o = new Order();
                o.business_id = b.id;
                o.type = b.type;
                o.business = b.name;
                if (b.type == 1) {
                    o.card_num = p.getOrDefault("card_num", "").trim();
                    need(!o.card_num.isEmpty(), "请输入车牌号!");
                    o.all_money = dbl(p.get("all_money"));
                    need(o.all_money > 0, "请输入正确的金额!");
                    String cid = p.getOrDefault("coupon_id", "0");
                    if (!cid.isEmpty() && !cid.equals("0")) {
                        Coupon c = coupon(u, cid);
                        need(c != null && usable(c), "优惠券不可用");
                        need(o.all_money >= c.limit, "消费满" + money(c.limit) + "元才能使用该优惠券");
                        need(c.money <= o.all_money, "优惠券面额过大!");
                        o.coupon_id = cid;
                        o.coupon_money = c.money;
                    }
                    o.money = o.all_money - o.coupon_money;
                    u.car_num = o.card_num;
                } else {
                    Good g = good(b, p.get("goods_id"));
                    double[] q = quote(b, g);
                    o.goods = g.name;
                    o.goods_id = g.id;
                    o.all_money = q[0];
                    o.coupon_money = q[1];
                    o.money = q[2];
                }
                need(Math.abs(dbl(p.get("money")) - o.money) < 0.005, "订单金额有误，请重新下单");
                o.status = 0;
                o.pay_type = "";
                o.time = System.currentTimeMillis();
                o.id = nextId++;
                o.order_num = orderNum(o.time, o.id);
                u.orders.add(o);
                return map("order_id", String.valueOf(o.id), "order_num", o.order_num);
            }
            case "order.confirm_order": {
                u = auth(p);
                o = null;
                for (Order x : u.orders)
                    if (String.valueOf(x.id).equals(p.get("order_id")) || x.order_num.equals(p.get("order_num"))) o = x;
                Object result = o == null ? map("order_num", "", "money", "0", "card_num", "", "ctime", "", "business", "",
                        "coupon_money", map("coupon_money", "0")) : payResult(o);
                if (o == null) throw new Fail(1, "订单不存在", result);
                if (o.status != 0) throw new Fail(1, "订单已支付", result);
                if (u.verify != 1) throw new Fail(1, "您的即用钱包尚未开通", result);
                if (u.payment == null || u.payment.isEmpty()) throw new Fail(1, "请先设置支付密码！", result);
                if (!u.payment.equals(p.get("payment"))) throw new Fail(1, "支付密码错误", result);
                if (u.credit - u.used < o.money - 0.005) throw new Fail(1, "钱包可用余额不足!", result);
                Coupon c = coupon(u, o.coupon_id);
                if (c != null && !usable(c)) throw new Fail(1, "优惠券不可用", result);
                paid(u, o, WALLET);
                u.used += o.money;
                return payResult(o);
            }
            case "order.pay_order_wechat":
            case "order.pay_order_ali": {
                u = auth(p);
                String num = p.getOrDefault("order_num", "");
                double amount = -1;
                for (Order x : u.orders) if (x.order_num.equals(num) && x.status == 0) amount = x.money;
                for (Bill x : u.bills) if (x.order_num.equals(num) && x.status != 1) amount = x.money;
                need(amount >= 0, "订单不存在或已支付");
                // Neither WeChat Pay nor Alipay is contacted. The nonce, the fixed ids and the MD5
                // signs are all made up here, so these parameters would not pass either service's
                // real signature check.
                String nonce = md5(UUID.randomUUID().toString()), time = String.valueOf(System.currentTimeMillis() / 1000);
                if (m.endsWith("wechat"))
                    return map("appid", "", "partnerid", "1900000109", "prepayid", "wx" + time + num, "noncestr", nonce,
                            "timestamp", time, "sign", md5(num + money(amount) + nonce + time).toUpperCase());
                String info = "app_id=2016000000000000&biz_content={\"out_trade_no\":\"" + num + "\",\"total_amount\":\""
                        + money(amount) + "\",\"subject\":\"即用\"}&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + time;
                return map("sign", info + "&sign=" + md5(info));
            }
            case "order.pay_order_callback": {
                u = auth(p);
                need("success".equals(p.get("type")), "支付未完成");
                String num = p.getOrDefault("order_num", "");
                for (Order x : u.orders)
                    if (x.order_num.equals(num)) {
                        if (x.status == 0) paid(u, x, ALIPAY);
                        return map("coupon_money", money(x.coupon_money), "money", money(x.money), "business", x.business,
                                "order_num", x.order_num, "ctime", date(x.time, "yyyy-MM-dd HH:mm:ss"), "card_num", x.card_num,
                                "goods", x.goods, "type", String.valueOf(x.type));
                    }
                for (Bill x : u.bills)
                    if (x.order_num.equals(num)) {
                        if (x.status != 1) {
                            x.status = 1;
                            Repay r = new Repay();
                            r.month = x.month;
                            r.money = x.money;
                            r.ctime = date(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
                            u.repays.add(r);
                            u.used = Math.max(0, u.used - x.money);
                        }
                        return map("coupon_money", "", "money", money(x.money), "business", "即用钱包", "order_num", num,
                                "ctime", date(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), "card_num", "",
                                "goods", x.month + "月账单还款", "type", "");
                    }
                throw new Fail(1, "订单不存在", null);
            }
            case "order.order_list": {
                u = auth(p);
                long from = dayStart(p.get("start"), 0), to = dayStart(p.get("end"), Long.MAX_VALUE - 86400000L) + 86400000L;
                int last = num(p.get("last_id"), 0);
                List<Object> list = new ArrayList<>();
                String prev = "";
                for (int i = u.orders.size() - 1; i >= 0 && list.size() < 20; i--) {
                    Order x = u.orders.get(i);
                    if (x.status != 1 || x.time < from || x.time >= to) continue;
                    String month = date(x.time, "yyyy年M月");
                    if (last <= 0 || x.id < last)
                        list.add(map("id", x.id, "today", date(x.time, "MM-dd"), "hour", date(x.time, "HH:mm"),
                                "money", money(x.money), "business", x.business, "type", x.type,
                                "month", month.equals(prev) ? "" : month));
                    prev = month;
                }
                return list;
            }
            case "order.order_detail":
                u = auth(p);
                for (Order x : u.orders)
                    if (String.valueOf(x.id).equals(p.get("order_id")))
                        return map("name", x.business, "money", money(x.money), "order_num", x.order_num,
                                "ctime", date(x.time, "yyyy-MM-dd HH:mm:ss"), "pay_type", x.status == 1 ? x.pay_type : "未支付",
                                "type", KINDS[x.type] + (x.goods.isEmpty() ? "" : " - " + x.goods), "status", x.status);
                throw new Fail(1, "订单不存在", null);
            case "order.get_current_order": {
                u = auth(p);
                List<Object> list = new ArrayList<>();
                for (Order x : monthWallet(u))
                    list.add(0, map("today", date(x.time, "MM-dd"), "hour", date(x.time, "HH:mm"), "type", x.type,
                            "money", money(x.money), "business", x.business));
                return map("list", list, "data", map("wallet_number", money(u.credit), "user_wallet", money(u.credit - u.used)));
            }
            case "order.bill_order":
                u = auth(p);
                for (Bill x : u.bills)
                    if (x.order_num.equals(p.get("order_num"))) {
                        need(x.status != 1, "该账单已还清");
                        return map("money", money(x.money));
                    }
                throw new Fail(1, "账单不存在", null);
            default:
                throw new Fail(1, "未知的接口 " + m, null);
        }
    }

    // ---- helpers

    static void need(boolean ok, String msg) {
        if (!ok) throw new Fail(1, msg, null);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    User auth(Map<String, String> p) {
        String id = p.getOrDefault("user_id", p.get("userid"));
        String token = p.get("token");
        for (User u : users.values())
            if (token != null && token.equals(u.token) && (id == null || id.isEmpty() || id.equals(String.valueOf(u.id))))
                return u;
        throw new Fail(301, "登录已失效，请重新登录", null);
    }

    Map<String, Object> user(User u) {
        return map("id", u.id, "token", u.token, "phone", u.phone, "headimgurl", url(u.headimgurl), "verify", u.verify,
                "payment", u.payment == null || u.payment.isEmpty() ? "" : "1", "wallet_number", money(u.credit),
                "user_wallet", money(u.credit - u.used), "userd_wallet", money(u.used));
    }

    /** a well-formed phone that no user has yet */
    void freePhone(String phone) {
        need(phone.matches("1\\d{10}"), "请输入正确的手机号");
        need(!users.containsKey(phone), "该手机号已注册");
    }

    static String password(String pw) {
        need(pw != null && pw.matches("[A-Za-z0-9]{6,16}"), "密码须为6-16位字母或数字");
        return pw;
    }

    static String payPassword(String pw) {
        need(pw != null && pw.matches("\\d{6}"), "支付密码须为6位数字");
        return pw;
    }

    String sendSms(String phone, String purpose) {
        Sms s = new Sms();
        s.code = String.format("%06d", new Random().nextInt(1000000));
        s.purpose = purpose;
        s.time = System.currentTimeMillis();
        sms.put(phone, s);
        // No text message goes to the phone. The code is only printed and kept in sms, where
        // lastSmsCode reads it.
        System.out.println("[backend] SMS to " + phone + ": 验证码 " + s.code + " (" + purpose + ")");
        return "验证码已发送";
    }

    void checkSms(String phone, String purpose, String code) {
        Sms s = sms.get(phone);
        need(s != null && !s.used && s.purpose.equals(purpose) && s.code.equals(code == null ? "" : code.trim()), "验证码错误");
        need(System.currentTimeMillis() - s.time < 600000, "验证码已过期，请重新获取");
        s.used = true;
    }

    void message(User u, String title, String content) {
        Msg m = new Msg();
        m.id = nextId++;
        m.title = title;
        m.content = content;
        m.time = System.currentTimeMillis();
        u.messages.add(m);
    }

    static Map<String, Object> message(Msg m) {
        return map("id", m.id, "title", m.title, "content", m.content, "ctime", date(m.time, "yyyy-MM-dd HH:mm"));
    }

    Biz biz(String id) {
        for (Biz b : businesses) if (String.valueOf(b.id).equals(id == null ? null : id.trim())) return b;
        throw new Fail(1, "商家不存在", null);
    }

    static Good good(Biz b, String id) {
        for (Good g : b.goods) if (g.id != null && g.id.equals(id)) return g;
        throw new Fail(1, "请选择服务项目", null);
    }

    /** {list price, discount, to pay}: a car wash good's market_price is its discount, a car care good's its old price */
    static double[] quote(Biz b, Good g) {
        double price = dbl(g.price), mp = g.market_price == null || g.market_price.isEmpty() ? 0 : dbl(g.market_price);
        if (b.type == 2) return new double[]{price, Math.min(mp, price), price - Math.min(mp, price)};
        double all = Math.max(mp, price);
        return new double[]{all, all - price, price};
    }

    static Coupon coupon(User u, String id) {
        for (Coupon c : u.coupons) if (String.valueOf(c.id).equals(id)) return c;
        return null;
    }

    static boolean usable(Coupon c) {
        return !c.used && c.end_time.compareTo(date(System.currentTimeMillis(), "yyyy-MM-dd")) >= 0;
    }

    void paid(User u, Order o, String how) {
        o.status = 1;
        o.pay_type = how;
        Coupon c = coupon(u, o.coupon_id);
        if (c != null) c.used = true;
        message(u, "支付成功", "您在" + o.business + "消费" + money(o.money) + "元（" + how + "），订单号" + o.order_num + "。");
    }

    static Map<String, Object> payResult(Order o) {
        return map("order_num", o.order_num, "money", money(o.money), "card_num", o.card_num,
                "ctime", date(o.time, "yyyy-MM-dd HH:mm:ss"), "business", o.business,
                "coupon_money", map("coupon_money", money(o.coupon_money)));
    }

    /** the wallet-paid orders of this month, oldest first */
    static List<Order> monthWallet(User u) {
        List<Order> list = new ArrayList<>();
        String now = date(System.currentTimeMillis(), "yyyyMM");
        for (Order o : u.orders)
            if (o.status == 1 && WALLET.equals(o.pay_type) && date(o.time, "yyyyMM").equals(now)) list.add(o);
        return list;
    }

    static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, (page - 1) * 20);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + 20));
    }

    static double[] at(Map<String, String> p) {
        try {
            return new double[]{Double.parseDouble(p.get("lat")), Double.parseDouble(p.get("lng"))};
        } catch (RuntimeException e) {
            return null;
        }
    }

    static double meters(double[] at, Biz b) {
        double r = Math.PI / 180, dLat = (b.lat - at[0]) * r, dLng = (b.lng - at[1]) * r;
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(at[0] * r) * Math.cos(b.lat * r) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    static String distance(double[] at, Biz b) {
        if (at == null) return "";
        double d = meters(at, b);
        return d < 1000 ? Math.round(d) + "m" : String.format(Locale.US, "%.1fkm", d / 1000);
    }

    static String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path == null ? "" : path : base + path;
    }

    static boolean newer(String latest, String client) {
        String[] a = latest.split("\\."), b = client.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? num(a[i], 0) : 0, y = i < b.length ? num(b[i], 0) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    static String orderNum(long time, int id) {
        return "JY" + date(time, "yyyyMMddHHmmss") + id;
    }

    static long dayStart(String day, long otherwise) {
        try {
            return new SimpleDateFormat("yyyy-M-d", Locale.US).parse(day.trim()).getTime();
        } catch (Exception e) {
            return otherwise;
        }
    }

    static String date(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }

    static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    static int num(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    static double dbl(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
