/*
 * Stand-in for the app's backend (its business logic; BackendServer is its HTTP side): accounts
 * and passwords, session tokens, profiles, greetings, blocks, reports, visitors, gifts, diamonds,
 * VIP time, orders, notifications and videos, all in memory, seeded from backend/seed.json. Every
 * answer is computed from that state. Purchases are granted only when the payment stand-in that
 * took them reports them paid (see PaymentLedger).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.cloud.PlayCloud;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.paytm.pgsdk.cloud.PaytmCloud;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.analytics.EventBatch;
import app.analytics.EventNames;
import app.api.model.account.AccountCredential;
import app.api.model.account.AccountRecord;
import app.api.model.account.AccountToken;
import app.api.model.device.DeviceSize;
import app.api.model.device.DeviceTimestamp;
import app.api.model.profile.ProfileRank;
import app.api.model.profile.ProfileStats;
import app.api.model.profile.ProfileTags;
import app.api.model.request.*;
import app.api.model.session.SessionBatch;
import app.api.model.session.SessionCountBody;
import app.api.model.session.SessionRange;
import app.api.model.session.SessionRefresh;
import app.api.model.session.SessionTokenBody;
import app.chat.attachment.AnalyticsAttachment;
import app.remote.model.*;
import app.remote.model.Record;
import app.response.chat.ChatMessage;
import app.response.chat.ChatThread;
import app.response.content.LinkItem;
import app.response.content.Section;
import app.response.order.OrderForm;
import app.response.profile.AccountInfo;
import app.response.profile.FeatureFlags;
import app.response.profile.Label;
import app.response.profile.PageRange;
import app.response.profile.Toggle;
import app.response.session.ArticleDetail;
import app.response.session.FileRecord;
import app.response.session.Session;
import app.response.session.TokenStatus;
import core.app.common.net.request.body.CostDiamondsBody;

public class Backend {
    public static final int NOT_SIGNED_IN = 1, WRONG_PASSWORD = 2, NOT_FOUND = 3, BAD_REQUEST = 4,
            DIAMONDS_SHORT = 9, GREETINGS_USED = 14, ALREADY_GREETED = 27, VIP_EXPIRED = 35,
            NOT_PAID = 40, IMPROPER_NICKNAME = 45, IMPROPER_SIGNATURE = 46, BOUND_ELSEWHERE = 62, LAST_LOGIN = 63;
    static final long DAY = 86_400_000L;
    /** The IM account the server sends its own messages from. */
    static final String SYSTEM_ACCOUNT = "10000000";

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Video {
        long id;
        String video, cover;
    }

    static class Account {
        UserProfile profile;
        String password, google, facebook;
        int diamonds;
        long vipUntil, busyUntil;
        boolean registered = true;
        final Set<String> greeted = new HashSet<>(), blocked = new HashSet<>();
        final Set<Long> hiddenVideos = new HashSet<>();
        long greetDay, greetAllDay;
        int greetCount;
        final List<String> photos = new ArrayList<>();
        final List<Video> videos = new ArrayList<>();
        final List<String> visitors = new ArrayList<>();
        final List<Record> notifications = new ArrayList<>();
        int unread;
        final Map<Long, Integer> giftsReceived = new LinkedHashMap<>(), giftsSent = new LinkedHashMap<>();
    }

    static class Order {
        long id;
        Account buyer;
        Goods goods;
        String channel;
        boolean granted;
    }

    static class Goods {
        int kind, bonus, days;
        ItemDetail item;
    }

    static class Gift {
        int kind;
        String svga;
        FileRecord gift;
    }

    static class PayMethod {
        boolean paytm;
        MemberInfo method;
    }

    static class Banner {
        int position;
        AccountInfo banner;
    }

    static class Config {
        boolean facebook, google;
        int freeGreetings, voicePrice, videoPrice, photoPrice;
        List<String> bannedWords;
        String retention, guideTitle, guideText, paytmMerchant;
        Map<String, String> texts, pages;
    }

    private final Gson gson = new Gson();
    private final String base;
    Config config;
    final List<Account> accounts = new ArrayList<>();
    final Map<String, Account> sessions = new HashMap<>();
    final Map<Long, Order> orders = new HashMap<>();
    final Set<String> usedPurchaseTokens = new HashSet<>();
    final Map<String, String> rtcTokens = new HashMap<>();
    final Map<String, byte[]> media = new HashMap<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();
    public final List<Object> events = new ArrayList<>();
    List<LinkItem> regions;
    List<Goods> goods;
    List<Gift> gifts;
    List<PayMethod> payMethods;
    List<Banner> banners;
    private long nextId = 1;

    /** Loads the seed; base is the server's own URL, which the seed's media links start with. */
    Backend(String seedJson, String base) {
        this.base = base;
        JsonObject seed = gson.fromJson(seedJson.replace("${base}", base), JsonObject.class);
        config = gson.fromJson(seed.get("config"), Config.class);
        regions = list(seed, "regions", LinkItem.class);
        goods = list(seed, "goods", Goods.class);
        gifts = list(seed, "gifts", Gift.class);
        payMethods = list(seed, "payMethods", PayMethod.class);
        banners = list(seed, "banners", Banner.class);
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            Account a = new Account();
            a.profile = byFieldNames(u.getAsJsonObject("profile"));
            a.password = u.has("password") ? u.get("password").getAsString() : null;
            if (u.has("photos")) u.getAsJsonArray("photos").forEach(p -> a.photos.add(p.getAsString()));
            if (u.has("videos")) for (JsonElement v : u.getAsJsonArray("videos")) {
                Video video = gson.fromJson(v, Video.class);
                video.id = nextId++;
                a.videos.add(video);
            }
            if (u.has("visitors")) u.getAsJsonArray("visitors").forEach(p -> a.visitors.add(p.getAsString()));
            if (u.has("notifications")) u.getAsJsonArray("notifications").forEach(p -> notify(a, p.getAsString()));
            accounts.add(a);
        }
    }

    private <T> List<T> list(JsonObject seed, String name, Class<T> type) {
        List<T> out = new ArrayList<>();
        seed.getAsJsonArray(name).forEach(e -> out.add(gson.fromJson(e, type)));
        return out;
    }

    /** A profile from the seed, whose keys are UserProfile's field names. */
    private UserProfile byFieldNames(JsonObject json) {
        UserProfile p = new UserProfile();
        try {
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                Field f = UserProfile.class.getField(e.getKey());
                f.set(p, gson.fromJson(e.getValue(), f.getGenericType()));
            }
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException(ex);
        }
        return p;
    }

    // ---- the endpoints, by the Api interfaces' method names

    /** Answers one call; token names the session (null when none), parts are a multipart body's. */
    synchronized Object handle(String method, String token, Object body, Map<String, BackendServer.Part> parts) {
        Account me = token == null ? null : sessions.get(token);
        switch (method) {
            // sign-in and registration
            case "getUserInfo": {
                StateFlags flags = new StateFlags();
                flags.done = config.facebook;
                flags.deleted = config.google;
                return flags;
            }
            case "saveUser": {
                PairRequest r = (PairRequest) body;
                Account a = byPhone(r.account);
                if (a == null || a.password == null || !a.password.equals(r.password)) throw new ApiError(WRONG_PASSWORD, "Wrong account or password");
                return login(a);
            }
            case "modifyUser": {
                ItemRequest r = (ItemRequest) body;
                Account a = newAccount(r.age, r.gender);
                return login(a);
            }
            case "bindPhone": {
                NoteRequest r = (NoteRequest) body;
                Account a = byProvider("facebook", require(r.userId));
                if (a == null) {
                    a = newAccount(0, null);
                    a.facebook = r.userId;
                    a.registered = false;
                }
                return login(a);
            }
            case "refreshUser": {
                NameRequest r = (NameRequest) body;
                String google = googleUser(r.token);
                Account a = byProvider("google", google);
                if (a == null) {
                    a = newAccount(0, null);
                    a.google = google;
                    a.registered = false;
                }
                return login(a);
            }
        }
        if (me == null) throw new ApiError(NOT_SIGNED_IN, "Please sign in");
        switch (method) {
            case "removeItem": {
                ActivityRequest r = (ActivityRequest) body;
                me.profile.age = r.age;
                me.profile.intro = r.gender;
                me.registered = true;
                return null;
            }
            // own account
            case "getProfile":
                return view(me, me);
            case "saveProfile": {
                UserProfile p = (UserProfile) body;
                if (p.name == null || p.name.trim().isEmpty() || banned(p.name)) throw new ApiError(IMPROPER_NICKNAME, "Improper nickname");
                if (banned(p.job)) throw new ApiError(IMPROPER_SIGNATURE, "Improper signature");
                me.profile.name = p.name.trim();
                me.profile.job = p.job;
                me.profile.level = p.level;
                me.profile.visitCount = p.visitCount;
                return null;
            }
            case "uploadImage": {
                BackendServer.Part icon = parts.get("icon");
                if (icon == null || icon.data.length == 0) throw new ApiError(BAD_REQUEST, "No picture");
                String name = "upload-" + (nextId++) + (icon.filename.contains(".") ? icon.filename.substring(icon.filename.lastIndexOf('.')) : "");
                media.put(name, icon.data);
                String url = base + "media/" + name;
                me.profile.avatar = url;
                me.profile.province = url;
                me.profile.status = url;
                Tab tab = new Tab();
                tab.type2 = url;
                tab.title = url;
                tab.icon = url;
                return tab;
            }
            case "getSummary": {
                Switch2 s = new Switch2();
                s.enabled = me.profile.avatar == null || me.profile.avatar.isEmpty();
                return s;
            }
            case "setSettings": {
                TokenRequest r = (TokenRequest) body;
                if (me.password != null) throw new ApiError(BAD_REQUEST, "A password is already set");
                me.password = require(r.password);
                return logout(me);
            }
            case "deleteRecord": {
                TokenRequest r = (TokenRequest) body;
                if (me.password == null || !me.password.equals(r.oldPassword)) throw new ApiError(WRONG_PASSWORD, "The current password is wrong");
                me.password = require(r.password);
                return logout(me);
            }
            case "listHistory": {
                List<Option> options = new ArrayList<>();
                for (String provider : new String[]{"facebook", "google"}) {
                    Option o = new Option();
                    o.label = provider;
                    o.selected = provider(me, provider) != null;
                    options.add(o);
                }
                return options;
            }
            case "changePassword":
                return bind(me, "google", googleUser(((RequestLocaleBody) body).token));
            case "updateAddress":
                return bind(me, "facebook", ((RequestEnvelope) body).userId);
            case "reportUser": {
                String provider = ((ProviderRequest) body).provider;
                if (provider(me, provider) == null) throw new ApiError(NOT_FOUND, "Not bound");
                boolean other = me.password != null || provider(me, "google".equals(provider) ? "facebook" : "google") != null;
                if (!other) throw new ApiError(LAST_LOGIN, "This is your only way to sign in");
                if ("google".equals(provider)) me.google = null;
                else me.facebook = null;
                return null;
            }
            // other users
            case "findProfile": {
                Account a = user(((SearchRequest) body).userStringId);
                a.visitors.remove(me.profile.nickname);
                a.visitors.add(0, me.profile.nickname);
                return view(me, a);
            }
            case "listProfiles":
                return me.visitors.stream().map(this::byNickname).filter(a -> a != null && visible(me, a))
                        .map(a -> view(me, a)).collect(Collectors.toList());
            case "listRecords": {
                SpanRequest r = (SpanRequest) body;
                return page(user(r.userStringId).photos, r.page, r.size).stream().map(url -> {
                    MediaFile f = new MediaFile();
                    f.path = url;
                    f.url = url;
                    return f;
                }).collect(Collectors.toList());
            }
            case "searchRecords": {
                SpanRequest r = (SpanRequest) body;
                return page(user(r.userStringId).videos, r.page, r.size).stream().map(v -> {
                    OrderDetail d = new OrderDetail();
                    d.name = v.video;
                    d.address = v.cover;
                    return d;
                }).collect(Collectors.toList());
            }
            case "updateAccount":
                me.blocked.add(user(((RequestPayload) body).userStringId).profile.nickname);
                return null;
            case "uploadFormData":
            case "uploadFile": {
                Map<String, Object> report = new HashMap<>();
                report.put("reporter", me.profile.nickname);
                for (String key : new String[]{"userStringId", "position", "type", "content"}) {
                    BackendServer.Part part = parts.get(key);
                    report.put(key, part == null ? null : part.text());
                }
                BackendServer.Part file = parts.get("certificateFile");
                report.put("picture", file == null ? null : file.data.length);
                user((String) report.get("userStringId"));
                reports.add(report);
                return null;
            }
            // lists
            case "fetchHotList": {
                ProfileStats r = (ProfileStats) body;
                List<Account> hot = byRank(me)
                        .filter(a -> r.filter == null || r.filter.isEmpty() || r.filter.equals(a.profile.filter))
                        .collect(Collectors.toList());
                return views(me, page(hot, r.page, r.size));
            }
            case "fetchRecommendList": {
                ProfileRank r = (ProfileRank) body;
                return views(me, others(me).stream().sorted(Comparator.comparingDouble(Backend::distance))
                        .limit(Math.max(r.size, 0)).collect(Collectors.toList()));
            }
            case "fetchHomeConfig": {
                Section s = new Section();
                s.expanded = me.greetAllDay != today();
                s.items = views(me, byRank(me).filter(a -> !me.greeted.contains(a.profile.nickname))
                        .limit(6).collect(Collectors.toList()));
                return s;
            }
            case "fetchTags":
                return regions;
            case "submitAction": {
                if (!vip(me)) throw new ApiError(GREETINGS_USED, "Saying hi to everyone is for VIP");
                if (me.greetAllDay == today()) throw new ApiError(ALREADY_GREETED, "Already done today");
                for (String id : ((ProfileTags) body).userStringIds) me.greeted.add(user(id).profile.nickname);
                me.greetAllDay = today();
                return null;
            }
            case "fetchRecords": {
                DeviceSize r = (DeviceSize) body;
                List<OrderForm> all = new ArrayList<>();
                for (Account a : others(me)) {
                    for (Video v : a.videos) {
                        if (me.hiddenVideos.contains(v.id)) continue;
                        OrderForm f = new OrderForm();
                        f.id = v.id;
                        f.owner = view(me, a);
                        f.name = v.video;
                        f.address = v.cover;
                        all.add(f);
                    }
                }
                return page(all, r.page, r.size);
            }
            case "submit":
                me.hiddenVideos.add(((DeviceTimestamp) body).id);
                return null;
            case "fetchMainTabs": {
                Account a = others(me).stream().filter(x -> !me.greeted.contains(x.profile.nickname)).findFirst()
                        .orElseThrow(() -> new ApiError(NOT_FOUND, "Nobody waiting"));
                ChatMessage m = new ChatMessage();
                m.sender = view(me, a);
                m.text = String.format(Locale.ROOT, config.retention, a.profile.name);
                return m;
            }
            case "fetchMainConfig": {
                ChatThread t = new ChatThread();
                t.title = config.guideTitle;
                t.content = config.guideText;
                t.members = views(me, others(me).stream().limit(6).collect(Collectors.toList()));
                return t;
            }
            case "fetchStatus": {
                PageRequest r = (PageRequest) body;
                if (r.page <= 1) me.unread = 0;
                PageResult result = new PageResult();
                result.records = page(me.notifications, r.page, r.size);
                return result;
            }
            case "getCount":
                return me.unread;
            // greetings and gifts
            case "sayHi": {
                Account a = user(((AccountToken) body).userStringId);
                if (me.greeted.contains(a.profile.nickname)) throw new ApiError(ALREADY_GREETED, "Already greeted");
                if (me.greetDay != today()) {
                    me.greetDay = today();
                    me.greetCount = 0;
                }
                if (!vip(me) && me.greetCount >= config.freeGreetings) throw new ApiError(GREETINGS_USED, "Free greetings used up");
                me.greetCount++;
                me.greeted.add(a.profile.nickname);
                Session s = new Session();
                s.token = String.valueOf(nextId++);
                return s;
            }
            case "getGiftList": {
                AccountRecord r = (AccountRecord) body;
                return gifts.stream().filter(g -> g.kind == r.status).map(g -> g.gift).collect(Collectors.toList());
            }
            case "sendGift": {
                AccountCredential r = (AccountCredential) body;
                Account to = user(r.secret);
                Gift g = gifts.stream().filter(x -> x.gift.id == r.expiresAt).findFirst()
                        .orElseThrow(() -> new ApiError(NOT_FOUND, "No such gift"));
                charge(me, g.gift.type);
                me.giftsSent.merge(g.gift.id, 1, Integer::sum);
                to.giftsReceived.merge(g.gift.id, 1, Integer::sum);
                notify(to, me.profile.name + " sent you a " + g.gift.name);
                ArticleDetail d = new ArticleDetail();
                d.id = g.gift.id;
                d.title = g.gift.name;
                d.coverUrl = g.gift.path;
                d.level = g.gift.type;
                d.description = g.svga;
                return d;
            }
            case "queryDetail": {
                PreferenceFlags r = (PreferenceFlags) body;
                Comparison c = new Comparison();
                c.received = r.received ? records(me.giftsReceived) : null;
                c.sent = r.sent ? records(me.giftsSent) : null;
                return c;
            }
            case "reportEvents":
                events.addAll(((EventBatch) body).events);
                return null;
            // store, balance and VIP
            case "getConfig": {
                settlePaytm(me);
                Count c = new Count();
                c.count = me.diamonds;
                return c;
            }
            case "getVipStatus": {
                settlePaytm(me);
                TokenStatus s = new TokenStatus();
                s.active = vip(me);
                s.vip = s.active;
                s.expireTime = me.vipUntil;
                return s;
            }
            case "listItems": {
                int kind = ((TypeCode) body).type;
                return goods.stream().filter(g -> g.kind == kind).map(g -> g.item).collect(Collectors.toList());
            }
            case "getStatistics": {
                Keyword k = new Keyword();
                k.text = config.texts.get(String.valueOf(((ModeRequest) body).mode));
                return k;
            }
            case "listCategories":
                return bannersAt(0);
            case "listRelated":
                return bannersAt(((SessionCountBody) body).position);
            case "listBanners":
                return payMethods.stream().map(p -> p.method).collect(Collectors.toList());
            case "fetchAccount": {
                RequestCredentials r = (RequestCredentials) body;
                Order o = order(me, r.goodsId, r.channel);
                Reference ref = new Reference();
                ref.id = o.id;
                ref.name = o.goods.item.id;
                return ref;
            }
            case "getBadge": {
                RequestStamp r = (RequestStamp) body;
                PayMethod m = payMethods.stream().filter(p -> p.method.id == r.methodId).findFirst()
                        .orElseThrow(() -> new ApiError(NOT_FOUND, "No such pay method"));
                Order o = order(me, r.goodsId, m.paytm ? "paytm" : m.method.phone);
                Profile p = new Profile();
                p.id = o.id;
                p.verified = m.paytm;
                if (m.paytm) {
                    p.location = config.paytmMerchant;
                    p.bio = PaytmCloud.initiateTransaction(config.paytmMerchant, String.valueOf(o.id), o.goods.item.status);
                    p.signature = o.goods.item.status;
                    p.website = base + "pay/paytm/" + o.id;
                } else {
                    p.nickname = base + "pay/" + o.id;
                    p.avatar = "upi://pay?pa=" + config.paytmMerchant + "@upi&tr=" + o.id + "&am=" + o.goods.item.status;
                }
                return p;
            }
            case "getRecord": {
                MessageRequest r = (MessageRequest) body;
                Order o = orders.get(parseId(r.orderId));
                if (o == null || o.buyer != me) throw new ApiError(NOT_FOUND, "No such order");
                if (o.granted || usedPurchaseTokens.contains(r.purchaseToken)
                        || !playPaid(o, r.purchaseToken)) throw new ApiError(NOT_PAID, "The purchase is not paid");
                usedPurchaseTokens.add(r.purchaseToken);
                return grant(o);
            }
            // calls
            case "allowCall": {
                SessionTokenBody r = (SessionTokenBody) body;
                byPhoneOrThrow(r.account);
                FeatureFlags f = new FeatureFlags();
                f.silent = vip(me) && me.diamonds >= price(r.type);
                f.locked = vip(me) && !f.silent;
                return f;
            }
            case "loadToken": {
                String channel = require(((SessionRefresh) body).channelName);
                return label(rtcTokens.computeIfAbsent(channel, c -> UUID.randomUUID().toString()));
            }
            case "costDiamonds": {
                CostDiamondsBody r = (CostDiamondsBody) body;
                boolean call = !"privatePhoto".equals(r.type);
                if (call && !vip(me)) throw new ApiError(VIP_EXPIRED, "VIP has expired");
                charge(me, price(r.type));
                if (call) me.busyUntil = System.currentTimeMillis() + 90_000;
                PageRange left = new PageRange();
                left.balance = me.diamonds;
                return left;
            }
            case "listUsers":
                return ((SessionBatch) body).accounts.stream().map(this::byPhone).filter(a -> a != null)
                        .map(a -> view(me, a)).collect(Collectors.toList());
            case "listHosts": {
                SessionRange r = (SessionRange) body;
                return views(me, page(byRank(me).collect(Collectors.toList()), r.page, r.size));
            }
            case "checkVip": {
                Toggle t = new Toggle();
                t.enabled = vip(me);
                return t;
            }
            case "heartbeat":
                me.busyUntil = System.currentTimeMillis() + 60_000;
                return null;
            default:
                throw new ApiError(NOT_FOUND, "Unknown call " + method);
        }
    }

    // ---- helpers

    private static long today() {
        return System.currentTimeMillis() / DAY;
    }

    static boolean vip(Account a) {
        return a.vipUntil > System.currentTimeMillis();
    }

    private static double distance(Account a) {
        try {
            return Double.parseDouble(a.profile.photoUrl);
        } catch (RuntimeException e) {
            return Double.MAX_VALUE;
        }
    }

    private static String require(String value) {
        if (value == null || value.isEmpty()) throw new ApiError(BAD_REQUEST, "Missing value");
        return value;
    }

    private static long parseId(String id) {
        try {
            return Long.parseLong(id);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private boolean banned(String text) {
        String t = text == null ? "" : text.toLowerCase(Locale.ROOT);
        return config.bannedWords.stream().anyMatch(t::contains);
    }

    private int price(String callType) {
        return "videoChat".equals(callType) ? config.videoPrice : "privatePhoto".equals(callType) ? config.photoPrice : config.voicePrice;
    }

    private void charge(Account a, int diamonds) {
        if (a.diamonds < diamonds) throw new ApiError(DIAMONDS_SHORT, "Not enough diamonds");
        a.diamonds -= diamonds;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(page - 1, 0) * Math.max(size, 0);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    Account byPhone(String phone) {
        return accounts.stream().filter(a -> a.profile.phone != null && a.profile.phone.equals(phone)).findFirst().orElse(null);
    }

    private Account byPhoneOrThrow(String phone) {
        Account a = byPhone(phone);
        if (a == null) throw new ApiError(NOT_FOUND, "No such user");
        return a;
    }

    private Account byNickname(String nickname) {
        return accounts.stream().filter(a -> a.profile.nickname.equals(nickname)).findFirst().orElse(null);
    }

    private Account user(String userStringId) {
        Account a = byNickname(userStringId);
        if (a == null) throw new ApiError(NOT_FOUND, "No such user");
        return a;
    }

    private static String provider(Account a, String provider) {
        return "google".equals(provider) ? a.google : "facebook".equals(provider) ? a.facebook : null;
    }

    private Account byProvider(String provider, String id) {
        return accounts.stream().filter(a -> id.equals(provider(a, provider))).findFirst().orElse(null);
    }

    /** The Google user an ID token names: its "sub" claim (each sign-in gives a new token for the same user). */
    private String googleUser(String idToken) {
        // Only the payload's "sub" claim is read here. The token's signature, issuer, audience and
        // expiry are not checked, although OpenID Connect requires a server that accepts an ID
        // token to validate them. Any well-formed three-part token with a "sub" claim therefore
        // signs in as that user.
        String[] parts = require(idToken).split("\\.");
        try {
            return gson.fromJson(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8), JsonObject.class).get("sub").getAsString();
        } catch (RuntimeException e) {
            throw new ApiError(BAD_REQUEST, "Bad ID token");
        }
    }

    private Object bind(Account me, String provider, String id) {
        Account owner = byProvider(provider, require(id));
        if (owner != null && owner != me) throw new ApiError(BOUND_ELSEWHERE, "Bound to another account");
        if ("google".equals(provider)) me.google = id;
        else me.facebook = id;
        return null;
    }

    private boolean visible(Account me, Account a) {
        return a != me && a.registered && !me.blocked.contains(a.profile.nickname);
    }

    private List<Account> others(Account me) {
        return accounts.stream().filter(a -> visible(me, a)).collect(Collectors.toList());
    }

    /** The accounts me sees, by rank. */
    private Stream<Account> byRank(Account me) {
        return others(me).stream().sorted(Comparator.comparingInt(a -> a.profile.rank));
    }

    private Account newAccount(int age, String gender) {
        Account a = new Account();
        long id = 10001 + accounts.size();
        while (byPhone(String.valueOf(9990000 + id)) != null) id++;
        UserProfile p = new UserProfile();
        p.userID = id;
        p.phone = String.valueOf(9990000 + id);
        p.nickname = "u" + id;
        p.name = "User" + id;
        p.age = age;
        p.intro = gender;
        p.online = true;
        p.insertTime = System.currentTimeMillis();
        a.profile = p;
        accounts.add(a);
        return a;
    }

    /** A new session for the account; the IM cloud learns its token too (account = the profile's phone). */
    private Product login(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, a);
        NimCloud.registerAccount(a.profile.phone, token);
        a.profile.online = true;
        UserProfile owner = view(a, a);
        owner.token = a.password; // its owner alone gets the password back, which the account login screen prefills
        JsonObject json = new JsonObject();
        json.add("owner", gson.toJsonTree(owner));
        json.addProperty("subtitle", token);
        json.addProperty("title", a.profile.phone);
        json.addProperty("favorite", a.registered);
        return gson.fromJson(json, Product.class);
    }

    /** A password change ends the account's sessions. */
    private Object logout(Account a) {
        sessions.values().removeIf(x -> x == a);
        return null;
    }

    /** The account's profile as the viewer sees it. */
    UserProfile view(Account viewer, Account a) {
        UserProfile p = gson.fromJson(gson.toJson(a.profile), UserProfile.class);
        p.premium = viewer.greeted.contains(a.profile.nickname);
        p.vip = vip(a);
        p.approved = a.busyUntil > System.currentTimeMillis();
        p.photos = new ArrayList<>(a.photos);
        p.photoCount = a.photos.size();
        p.videoCount = a.videos.size();
        return p;
    }

    private List<UserProfile> views(Account viewer, Collection<Account> list) {
        return list.stream().map(a -> view(viewer, a)).collect(Collectors.toList());
    }

    private void notify(Account a, String html) {
        Record r = new Record();
        r.timestamp = System.currentTimeMillis();
        r.content = html;
        a.notifications.add(0, r);
        a.unread++;
    }

    private Comparison.Records records(Map<Long, Integer> counts) {
        Comparison.Records out = new Comparison.Records();
        out.records = new ArrayList<>();
        counts.forEach((id, count) -> gifts.stream().filter(g -> g.gift.id == id).findFirst().ifPresent(g -> {
            GroupItem item = new GroupItem();
            item.icon = g.gift.path;
            item.name = g.gift.name;
            item.width = count;
            item.height = g.gift.type;
            out.records.add(item);
        }));
        return out;
    }

    private List<AccountInfo> bannersAt(int position) {
        return banners.stream().filter(b -> b.position == position).map(b -> b.banner).collect(Collectors.toList());
    }

    private static Label label(String text) {
        Label l = new Label();
        l.text = text;
        return l;
    }

    private Order order(Account me, String goodsId, String channel) {
        Order o = new Order();
        o.goods = goods.stream().filter(g -> g.item.id.equals(goodsId)).findFirst()
                .orElseThrow(() -> new ApiError(NOT_FOUND, "No such goods"));
        o.id = nextId++;
        o.buyer = me;
        o.channel = require(channel);
        orders.put(o.id, o);
        return o;
    }

    /** The page an order's payment link opens: the order and whether it is paid. */
    synchronized String payPage(String orderId) {
        Order o = orders.get(parseId(orderId));
        return o == null ? null : "<html><body><h1>Order " + o.id + "</h1><p>" + o.goods.item.id + ": " + o.goods.item.status
                + "</p><p>" + (o.granted ? "Paid" : "Waiting for payment") + "</p></body></html>";
    }

    /** Paytm orders that the Paytm stand-in now reports paid are granted. */
    private void settlePaytm(Account me) {
        for (Order o : orders.values()) {
            if (o.buyer == me && !o.granted && "paytm".equals(o.channel)) {
                Map<String, String> txn = PaytmCloud.transactionStatus(config.paytmMerchant, String.valueOf(o.id));
                if (txn != null && PaytmCloud.TXN_SUCCESS.equals(txn.get("STATUS"))) grant(o);
            }
        }
    }

    /** Google Play's record of the purchase token: a purchase of the order's product, paid, for this order. */
    private static boolean playPaid(Order o, String purchaseToken) {
        Purchase purchase = PlayCloud.getPurchase(o.goods.item.id, purchaseToken);
        return purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                && String.valueOf(o.id).equals(purchase.getAccountIdentifiers().getObfuscatedAccountId());
    }

    private SortSpec grant(Order o) {
        o.granted = true;
        Account a = o.buyer;
        SortSpec s = new SortSpec();
        s.type = o.goods.kind;
        if (o.goods.kind == 1) {
            s.amount = o.goods.item.level + o.goods.bonus;
            a.diamonds += s.amount;
            s.bonusAmount = a.diamonds;
            notify(a, s.amount + " diamonds added");
        } else {
            s.amount = o.goods.days / 30;
            a.vipUntil = Math.max(a.vipUntil, System.currentTimeMillis()) + o.goods.days * DAY;
            notify(a, "VIP extended by " + o.goods.days + " days");
        }
        sendPurchaseEvent(o);
        return s;
    }

    /** The purchase event to the buyer's IM: the app records it and refreshes its VIP state. */
    private static void sendPurchaseEvent(Order o) {
        AnalyticsAttachment event = new AnalyticsAttachment();
        event.name = EventNames.PURCHASE;
        event.params = new HashMap<>();
        event.params.put("goods_id", o.goods.item.id);
        event.params.put("money", o.goods.item.status);
        event.toFirebase = true;
        NimCloud.sendFromServer(SYSTEM_ACCOUNT, "System",
                MessageBuilder.createCustomMessage(o.buyer.profile.phone, SessionTypeEnum.P2P, event));
    }
}
