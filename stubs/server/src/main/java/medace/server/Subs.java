// Stand-in for the app's backend REST server (test and local use only): subscriptions, plans and orders.
package medace.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import medace.server.BackendServer.ApiError;

/**
 * Plans, prices, coupons and subscription pages. Entitlement stays with the server: a subscription exists only
 * when a test sets one through {@link BackendServer#grantSubscription}; payment verification, Play entitlement
 * claims and trial requests are refused, so nothing here grants access.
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
                data.add(J.obj("duration", (int) ((to - from) / 86400), "expiryDate", to, "pdf_location", J.obj("type", "pdf", "url", "invoices/" + J.s(sub, "_id") + ".pdf"),
                        "orderId", J.s(sub, "_id"), "purchasedAt", from, "paymentMethod", "NONE", "packageName", J.s(sub, "code"), "duration_unit", "days", "username", r.user.phone));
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
                    if (J.strings(cp, "plans").contains(J.s(p, "id"))) codes.add(J.obj("code", J.s(cp, "code"), "plan_type", "PLAN", "isApplied", false));
                if (!codes.isEmpty()) coupons.add(J.obj("codes", codes, "plan_id", J.s(p, "id")));
            }
            if (plans.isEmpty()) throw BackendServer.notFound("Program " + prog);
            return J.obj("list", J.obj("addons", addons, "coupons", coupons, "plans", plans));
        });
        s.route("POST", S + "plan/applyCoupon", r -> {
            String code = BackendServer.require(J.s(r.json(), "code"), "code").toUpperCase();
            List<String> ids = J.strings(r.json(), "plan_ids");
            JsonObject coupon = null;
            for (JsonObject cp : c.list("coupons")) if (code.equals(J.s(cp, "code"))) coupon = cp;
            JsonObject plan = ids.isEmpty() ? null : c.plans.get(ids.get(0));
            if (coupon == null || plan == null || !J.strings(coupon, "plans").contains(J.s(plan, "id")))
                throw new ApiError(400, BackendServer.COUPON_INVALID, "invalid_coupon", "This coupon is not valid for the chosen plan.");
            int total = 0;
            for (String id : ids) if (c.plans.containsKey(id)) total += J.i(c.plans.get(id), "orig_price", 0);
            int off = coupon.has("percent") ? Math.round(J.i(plan, "orig_price", 0) * J.i(coupon, "percent", 0) / 100f) : J.i(coupon, "flat", 0);
            return J.obj("coupon", J.obj("code", code, "sku", J.s(plan, "sku"), "offer_price", Math.max(0, total - off)));
        });
        s.route("GET", S + "subs/collegesNYears", r -> {
            List<Object> colleges = new ArrayList<>(), years = new ArrayList<>();
            for (var x : c.root.getAsJsonArray("colleges")) colleges.add(J.obj("id", x.getAsJsonArray().get(0), "name", x.getAsJsonArray().get(1)));
            for (var x : c.root.getAsJsonArray("years")) years.add(J.obj("id", x.getAsJsonArray().get(0), "name", x.getAsJsonArray().get(1)));
            return J.obj("data", J.obj("colleges", colleges, "years", years));
        });
        s.route("POST", S + "order/create", r -> {
            String sku = BackendServer.require(J.s(r.json(), "sku"), "sku");
            JsonObject plan = null;
            for (JsonObject p : c.plans.values()) if (sku.equals(J.s(p, "sku")) || sku.equals(J.s(p, "id"))) plan = p;
            if (plan == null) throw BackendServer.notFound("Plan " + sku);
            JsonObject order = J.obj("order_id", s.newId("order"), "amount", J.i(plan, "orig_price", 0) * 100, "currency", "INR",
                    "description", J.s(plan, "name"), "key_id", "rzp_test_standin", "status", "created", "sku", J.s(plan, "sku"));
            r.user.orders.add(order);
            JsonObject out = order.deepCopy();
            out.remove("status");
            out.remove("sku");
            return out;
        });
        s.route("POST", S + "order/verify", r -> {
            BackendServer.require(J.s(r.json(), "payment_id"), "payment_id");
            throw new ApiError(402, BackendServer.PAYMENT_NOT_VERIFIED, "payment_not_verified", "The payment could not be verified. No plan was activated.");
        });
        s.route("POST", S + "subs/verifyNClaimEntitlement", r -> {
            BackendServer.require(J.s(r.json(), "purchaseToken"), "purchaseToken");
            throw new ApiError(402, BackendServer.PAYMENT_NOT_VERIFIED, "purchase_not_verified", "The purchase could not be verified. No plan was activated.");
        });
        s.route("POST", S + "subs/trialSubs", r -> {
            BackendServer.require(J.s(r.json(), "plan_id"), "plan_id");
            throw new ApiError(403, BackendServer.TRIAL_NOT_AVAILABLE, "trial_not_available", "No free trial is available for this account.");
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
                "trial_days", J.i(p, "trial_days", 0), "trial_eligible", false, "type", addon ? "ADDON" : "PLAN");
    }
}
