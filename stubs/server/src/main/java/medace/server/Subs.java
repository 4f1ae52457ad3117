// Stand-in for the app's backend REST server (test and local use only): subscriptions, plans and orders.
package medace.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import medace.server.BackendServer.ApiError;

/**
 * Plans, prices, coupons, orders, trials and subscription pages. Entitlement stays with the server: a plan is
 * granted only for an order it created and that was paid in full (Razorpay's side is the test hook
 * {@link BackendServer#payOrder}), for a Play purchase token it knows as paid ({@link BackendServer#playPurchase}),
 * for a first free trial of a program, or by a test through {@link BackendServer#grantSubscription}.
 */
final class Subs {
    private static final String S = "subscription/api/v1/";

    private Subs() {
    }

    static void register(BackendServer s) {
        Catalog c = s.catalog;
        // subs/get gives the plan's dates in epoch milliseconds (the app's Sub reads them as such).
        s.route("GET", S + "subs/get", r -> {
            List<Object> subs = new ArrayList<>();
            for (JsonObject sub : r.user.subscriptions) {
                long left = J.l(sub, "subs_to", 0) - s.now();
                int days = (int) Math.ceil(left / 86400.0);
                boolean trial = J.i(sub, "status", 0) == 6;
                subs.add(J.obj("code", J.s(sub, "code"), "days_left", days, "_id", J.s(sub, "_id"), "prod_code", J.s(sub, "prod_code"),
                        "status", J.i(sub, "status", 0), "subs_from", J.l(sub, "subs_from", 0) * 1000, "subs_to", J.l(sub, "subs_to", 0) * 1000,
                        "trial_card", trial && days > 0 ? J.obj("cta", "Upgrade now", "text", "Your free trial ends in " + days + " days") : null));
            }
            return J.obj("subs", subs);
        });
        s.route("GET", S + "subs/list", r -> {
            List<Object> data = new ArrayList<>();
            for (JsonObject sub : r.user.subscriptions) {
                long from = J.l(sub, "subs_from", 0), to = J.l(sub, "subs_to", 0);
                String invoice = "invoices/" + J.s(sub, "_id") + ".pdf";
                s.media.putIfAbsent(invoice, Invoice.pdf(r.user, sub));
                data.add(J.obj("duration", (int) ((to - from) / 86400), "expiryDate", to, "pdf_location", J.obj("type", "pdf", "url", s.baseUrl() + invoice),
                        "orderId", J.s(sub, "_id"), "purchasedAt", from, "paymentMethod", J.s(sub, "method", "NONE"), "packageName", J.s(sub, "code"), "duration_unit", "days", "username", r.user.phone));
            }
            return J.obj("data", data);
        });
        s.route("GET", S + "subs/info", r -> {
            String code = r.q("productCode") != null ? r.q("productCode") : r.product == null ? "TP" : r.product;
            JsonObject info = J.o(J.o(c.root, "subsInfo"), code);
            if (info == null) throw BackendServer.notFound("Product " + code);
            List<Object> banners = new ArrayList<>(), highlights = new ArrayList<>(), faqs = new ArrayList<>(), promos = new ArrayList<>();
            for (JsonObject b : J.objects(J.a(info, "banners"))) banners.add(J.obj("image", image(J.s(b, "image")), "title", J.s(b, "title"), "subTitle", J.s(b, "subTitle")));
            for (JsonObject h : J.objects(J.a(info, "highlights"))) highlights.add(J.obj("subTitle", J.s(h, "subTitle"), "icon", image(J.s(h, "icon")), "title", J.s(h, "title")));
            for (var f : J.a(info, "faqs")) faqs.add(J.obj("qa", f.getAsJsonArray().get(0), "ans", f.getAsJsonArray().get(1)));
            for (JsonObject p : J.objects(J.a(info, "promotions"))) promos.add(J.obj("icon", image(J.s(p, "icon")), "title", J.s(p, "title")));
            return J.obj("_id", J.s(info, "_id"), "prodCode", code, "banners", banners, "desc", J.s(info, "desc"), "highlights", highlights, "faqs", faqs, "promotions", promos);
        });
        s.route("GET", S + "subs/info/homepage", r -> {
            JsonObject h = J.o(c.root, "homepage");
            List<Object> banners = new ArrayList<>(), features = new ArrayList<>(), why = new ArrayList<>();
            for (JsonObject b : J.objects(J.a(h, "banners"))) banners.add(J.obj("image", image(J.s(b, "image")), "subTitle", J.s(b, "subTitle"), "title", J.s(b, "title")));
            for (JsonObject f : J.objects(J.a(h, "features"))) features.add(J.obj("icon", image(J.s(f, "icon")), "title", J.s(f, "title")));
            for (JsonObject w : J.objects(J.a(h, "whyMedace"))) why.add(J.obj("image", image(J.s(w, "image")), "subTitle", J.s(w, "subTitle"), "title", J.s(w, "title")));
            return J.obj("banners", banners, "desc", J.o(h, "desc"), "features", features, "whyMedace", why);
        });
        s.route("GET", S + "subs/info/appFeedback", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject f : c.list("feedback")) {
                JsonObject o = f.deepCopy();
                o.add("image", image(J.s(f, "image")));
                out.add(o);
            }
            return out;
        });
        s.route("GET", S + "plan/{program}", r -> {
            String prog = r.p("program").toUpperCase();
            List<Object> plans = new ArrayList<>(), addons = new ArrayList<>(), coupons = new ArrayList<>();
            for (JsonObject p : c.plans.values()) {
                if (!prog.equals(J.s(p, "product_code"))) continue;
                (p.has("addon_to") ? addons : plans).add(plan(s, r.user, p));
                List<Object> codes = new ArrayList<>();
                for (JsonObject cp : c.list("coupons"))
                    if (J.strings(cp, "plans").contains(J.s(p, "id")) && !(cp.has("until") && c.at(cp, "until") < s.now())) codes.add(J.obj("code", J.s(cp, "code"), "plan_type", "PLAN", "isApplied", false));
                if (!codes.isEmpty()) coupons.add(J.obj("codes", codes, "plan_id", J.s(p, "id")));
            }
            if (plans.isEmpty()) throw BackendServer.notFound("Program " + prog);
            return J.obj("list", J.obj("addons", addons, "coupons", coupons, "plans", plans));
        });
        s.route("POST", S + "plan/applyCoupon", r -> {
            String code = BackendServer.require(J.s(r.json(), "code"), "code").toUpperCase();
            List<String> ids = J.strings(r.json(), "plan_ids");
            JsonObject plan = ids.isEmpty() ? null : c.plans.get(ids.get(0));
            JsonObject coupon = coupon(s, code, plan);
            int total = 0;
            for (String id : ids) if (c.plans.containsKey(id)) total += J.i(c.plans.get(id), "orig_price", 0);
            return J.obj("coupon", J.obj("code", code, "sku", J.s(plan, "sku"), "offer_price", Math.max(0, total - discount(coupon, plan))));
        });
        s.route("GET", S + "subs/collegesNYears", r -> {
            List<Object> colleges = new ArrayList<>(), years = new ArrayList<>();
            for (var x : c.root.getAsJsonArray("colleges")) colleges.add(J.obj("id", x.getAsJsonArray().get(0), "name", x.getAsJsonArray().get(1)));
            for (var x : c.root.getAsJsonArray("years")) years.add(J.obj("id", x.getAsJsonArray().get(0), "name", x.getAsJsonArray().get(1)));
            return J.obj("data", J.obj("colleges", colleges, "years", years));
        });
        s.route("POST", S + "order/create", r -> {
            String sku = BackendServer.require(J.s(r.json(), "sku"), "sku");
            JsonObject plan = planBySku(c, sku);
            if (plan == null) throw BackendServer.notFound("Plan " + sku);
            String code = J.s(r.json(), "plan_name", "");
            int price = J.i(plan, "orig_price", 0) - (code.isEmpty() ? 0 : discount(coupon(s, code.toUpperCase(), plan), plan));
            JsonObject order = J.obj("order_id", s.newId("order"), "amount", Math.max(0, price) * 100, "currency", "INR",
                    "description", J.s(plan, "name"), "key_id", "rzp_test_standin", "status", "created", "sku", J.s(plan, "sku"));
            r.user.orders.add(order);
            JsonObject out = order.deepCopy();
            out.remove("status");
            out.remove("sku");
            return out;
        });
        // A Razorpay payment grants its order's plan once the whole amount of an order of this user was paid.
        s.route("POST", S + "order/verify", r -> {
            String paymentId = BackendServer.require(J.s(r.json(), "payment_id"), "payment_id");
            JsonObject order = null;
            for (JsonObject o : r.user.orders) if (paymentId.equals(J.s(o, "payment_id"))) order = o;
            if (order == null || J.i(order, "paid", 0) < J.i(order, "amount", 0))
                throw new ApiError(402, BackendServer.PAYMENT_NOT_VERIFIED, "payment_not_verified", "The payment could not be verified. No plan was activated.");
            if (!"claimed".equals(J.s(order, "status"))) {
                grant(s, r.user, planBySku(c, J.s(order, "sku")), "RAZORPAY");
                order.addProperty("status", "claimed");
            }
            return J.obj("result", "success");
        });
        // A Play purchase grants its product's plan once, to the first user who claims its token.
        s.route("POST", S + "subs/verifyNClaimEntitlement", r -> {
            JsonObject b = r.json();
            JsonObject purchase = s.playPurchases.get(BackendServer.require(J.s(b, "purchaseToken"), "purchaseToken"));
            int claimedBy = purchase == null ? 0 : J.i(purchase, "user", 0);
            if (purchase == null || !J.s(purchase, "sku").equals(J.s(b, "sku")) || (claimedBy != 0 && claimedBy != r.user.id))
                throw new ApiError(402, BackendServer.PAYMENT_NOT_VERIFIED, "purchase_not_verified", "The purchase could not be verified. No plan was activated.");
            JsonObject plan = planBySku(c, J.s(purchase, "sku"));
            if (claimedBy == 0) {
                grant(s, r.user, plan, "GOOGLE");
                purchase.addProperty("user", r.user.id);
            }
            int paid = J.i(purchase, "amount", 0);
            return J.obj("result", "success", "purchased_product", J.s(plan, "product_code"), "original_amount", J.i(plan, "orig_price", 0),
                    "amount_paid", paid, "discount_amount", J.i(plan, "orig_price", 0) - paid, "coupon_code_applied", J.s(b, "code"));
        });
        s.route("POST", S + "subs/trialSubs", r -> {
            JsonObject b = r.json();
            BackendServer.require(J.s(b, "college_id"), "college_id");
            BackendServer.require(J.s(b, "year_id"), "year_id");
            JsonObject plan = c.plans.get(BackendServer.require(J.s(b, "plan_id"), "plan_id"));
            if (plan == null) throw BackendServer.notFound("Plan " + J.s(b, "plan_id"));
            if (!trialEligible(s, r.user, plan))
                throw new ApiError(403, BackendServer.TRIAL_NOT_AVAILABLE, "trial_not_available", "No free trial of this program: it was used already or a plan of it is active.");
            grant(s, r.user, plan, "TRIAL");
            return J.obj("result", "success", "purchased_product", J.s(plan, "product_code"));
        });
        s.route("POST", S + "subs/info/callback", r -> {
            JsonObject b = r.json();
            BackendServer.require(J.s(b, "type"), "type");
            long from = J.l(b, "start_time", 0), to = J.l(b, "end_time", 0);
            if (from > 0 && to > 0 && to < from) throw new ApiError(400, BackendServer.BAD_INPUT, "invalid_time", "The end time is before the start time.");
            JsonObject saved = b.deepCopy();
            saved.addProperty("at", s.now());
            r.user.callbacks.add(saved);
            return b;
        });
    }

    /** Razorpay's side of a checkout: the order is paid in full; answers the payment id. */
    static String pay(BackendServer s, String orderId) {
        for (User u : s.users.values())
            for (JsonObject o : u.orders)
                if (orderId.equals(J.s(o, "order_id"))) {
                    o.addProperty("paid", J.i(o, "amount", 0));
                    o.addProperty("payment_id", s.newId("pay"));
                    return J.s(o, "payment_id");
                }
        throw new IllegalStateException("no order " + orderId);
    }

    /** A coupon of the data that applies to [plan] and has not expired; else the server's refusal. */
    private static JsonObject coupon(BackendServer s, String code, JsonObject plan) {
        for (JsonObject cp : s.catalog.list("coupons")) {
            if (!code.equals(J.s(cp, "code")) || plan == null || !J.strings(cp, "plans").contains(J.s(plan, "id"))) continue;
            if (cp.has("until") && s.catalog.at(cp, "until") < s.now())
                throw new ApiError(400, BackendServer.COUPON_INVALID, "coupon_expired", "This coupon has expired.");
            return cp;
        }
        throw new ApiError(400, BackendServer.COUPON_INVALID, "invalid_coupon", "This coupon is not valid for the chosen plan.");
    }

    private static int discount(JsonObject coupon, JsonObject plan) {
        return coupon.has("percent") ? Math.round(J.i(plan, "orig_price", 0) * J.i(coupon, "percent", 0) / 100f) : J.i(coupon, "flat", 0);
    }

    static JsonObject planBySku(Catalog c, String sku) {
        for (JsonObject p : c.plans.values()) if (sku != null && (sku.equals(J.s(p, "sku")) || sku.equals(J.s(p, "id")))) return p;
        return null;
    }

    /** A first trial of a program, for a user who holds no plan of it now. */
    private static boolean trialEligible(BackendServer s, User u, JsonObject plan) {
        String prod = J.s(plan, "product_code");
        for (JsonObject sub : u.subscriptions) if (prod.equals(J.s(sub, "prod_code")) && J.i(sub, "status", 0) == 6) return false;
        return J.i(plan, "trial_days", 0) > 0 && !s.hasAccess(u, prod);
    }

    /** Adds the plan's subscription (status 2, or 6 for a trial) from now for its duration. */
    private static void grant(BackendServer s, User u, JsonObject plan, String method) {
        boolean trial = "TRIAL".equals(method);
        int days = trial ? J.i(plan, "trial_days", 0) : J.i(plan, "duration", 0) * ("months".equals(J.s(plan, "duration_unit")) ? 30 : 1);
        long from = s.now();
        u.subscriptions.add(J.obj("_id", s.newId("sub"), "code", J.s(plan, "name"), "prod_code", J.s(plan, "product_code"),
                "status", trial ? 6 : 2, "subs_from", from, "subs_to", from + days * 86400L, "method", method));
    }

    private static JsonObject image(String path) {
        return J.obj("type", "image", "url", path);
    }

    private static JsonObject plan(BackendServer s, User u, JsonObject p) {
        boolean addon = p.has("addon_to");
        return J.obj("addon_offer_price", addon ? J.i(p, "offer_price", 0) : 0, "addon_to", J.a(p, "addon_to"), "duration", J.i(p, "duration", 0),
                "duration_unit", J.s(p, "duration_unit"), "_id", J.s(p, "id"), "id", J.s(p, "id"), "label", J.s(p, "label"), "meta", J.a(p, "meta"),
                "name", J.s(p, "name"), "orig_price", J.i(p, "orig_price", 0), "price_unit", "INR", "product_code", J.s(p, "product_code"),
                "product_ids", List.of(J.s(p, "product_code")), "savings", addon ? J.i(p, "orig_price", 0) - J.i(p, "offer_price", 0) : 0,
                "sku", J.obj("google", J.s(p, "sku"), "razorpay", J.s(p, "sku")), "status", 1, "targets", List.of(J.s(p, "product_code")),
                "trial_days", J.i(p, "trial_days", 0), "trial_eligible", !addon && trialEligible(s, u, p), "type", addon ? "ADDON" : "PLAN");
    }
}
