/*
 * Records app analytics events through a lazily created singleton, sending them to Firebase
 * Analytics and, for most events, also to the app's own server as an EventBatch. trackFull is the
 * main path. It builds an EventPayload with buildEventBody for ApiClient.reportEvents and a Bundle
 * with buildEventBundle for Firebase, and both are stamped with time, app name, version, ad id,
 * device model and language. VIP and diamond page events read the shared vipSource and
 * diamondSource fields, so setVipSource or setDiamondSource must run before the matching trackFull
 * call. trackWithParams and trackPurchase log to Firebase only, through buildParamBundle.
 */
package app.analytics;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quavarix.module_base.MyApplication;

import app.adid.AdIdHolder;
import com.quavarix.module_common.api.ApiClient;
import app.browser.UserManager;
import app.core.common.callback.Callback;
import app.remote.model.UserProfile;
import app.res.AppResources;
import app.response.BasicResponse;

import retrofit2.Response;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class AnalyticsTracker {

    /**
     * The holder class is initialised, and the single tracker built, only when it is first
     * touched, and the JVM's class-initialisation locking makes that happen once.
     */
    public static class AnalyticsTrackerHolder {
        public static final AnalyticsTracker instance = new AnalyticsTracker();
    }

    public static AnalyticsTracker getInstance() {
        return AnalyticsTrackerHolder.instance;
    }

    public final String category = "events";

    public FirebaseAnalytics firebase;

    public String vipSource;
    public String diamondSource;

    private long getTimestamp() {

        return System.currentTimeMillis();
    }

    private String getPhoneModel() {

        return Build.MODEL;
    }

    private String getLanguage() {

        return Locale.getDefault().getLanguage();
    }

    /**
     * Returns the current user's id from UserManager, or 0 when nobody is signed in, so anonymous
     * events carry user id 0.
     */
    private long getUserId() {

        UserProfile user = UserManager.getInstance().getCurrentUser();

        if (user != null) {
            return user.getUserId();
        } else {
            return 0;
        }
    }

    private String getAppName() {

        return MyApplication.getInstance().getString(AppResources.flipped_app_name);
    }

    /**
     * Reads versionName of this app's own package, which is returned as is even if null. If the
     * package lookup throws NameNotFoundException, the stack trace is printed and the placeholder
     * "0.0" is returned instead.
     */
    private String getAppVersion() {

        try {

            PackageManager pm = MyApplication.getInstance().getApplicationContext().getPackageManager();

            PackageInfo pi = pm.getPackageInfo(MyApplication.getInstance().getApplicationContext().getPackageName(), 0);

            return pi.versionName;

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();

        }

        return "0.0";
    }

    private String getAaid() {

        return AdIdHolder.getAdId();
    }

    /*
     * firebase event only
     */

    private Bundle buildEventBundle(String eventName, String param, long strategyID, long anchorID) {

        Bundle result = new Bundle();

        result.putLong("timestamp", getTimestamp());

        result.putString("app", getAppName());

        result.putString("version", getAppVersion());

        result.putString("aaid", getAaid());

        result.putString("phone_model", getPhoneModel());

        result.putString("language", getLanguage());

        // Only the two page events get a source key: PAGE_TO_VIP fills source1 and PAGE_TO_DIAMOND
        // fills source2. Unlike buildEventBody, the value is put here even when it is empty or
        // null, and the name comparison is case-sensitive.
        if (!TextUtils.isEmpty(eventName) && eventName.equals(EventNames.PAGE_TO_VIP)) {

            result.putString("source1", param);
        } else if (!TextUtils.isEmpty(eventName) && eventName.equals(EventNames.PAGE_TO_DIAMOND)) {

            result.putString("source2", param);
        }

        // Zero means no id, so the key is left out. For example, trackWithId(name, 5) yields
        // strategy_id 5 and no anchor_id key.
        if (strategyID != 0) {

            result.putLong("strategy_id", strategyID);
        }

        if (anchorID != 0) {

            result.putLong("anchor_id", anchorID);
        }

        return result;
    }

    /**
     * custom event only
     */

    private Bundle buildParamBundle(String eventName, HashMap<String, Object> params) {

        Bundle result = new Bundle();

        result.putLong("timestamp", getTimestamp());

        result.putString("app", getAppName());

        result.putString("version", getAppVersion());

        result.putString("aaid", getAaid());

        result.putString("phone_model", getPhoneModel());

        result.putString("language", getLanguage());

        Object v;

        // Each entry is copied with the Bundle putter that matches its runtime type, and nulls and
        // all other types are silently dropped. Entries are written after the base keys, so a
        // caller key such as "timestamp" replaces the computed value. A null params map throws
        // NullPointerException here.
        for (String key : params.keySet()) {

            v = params.get(key);

            if (v != null && v instanceof CharSequence) {

                result.putString(key, v.toString());

            } else if (v != null && v instanceof Long) {

                result.putLong(key, (Long) v);

            } else if (v != null && v instanceof Integer) {

                result.putInt(key, (Integer) v);

            } else if (v != null && v instanceof Float) {

                result.putFloat(key, (Float) v);

            } else if (v != null && v instanceof Double) {

                result.putDouble(key, (Double) v);

            } else if (v != null && v instanceof Boolean) {

                result.putBoolean(key, (Boolean) v);

            } else if (v != null && v instanceof BigDecimal) {

                // BigDecimal is narrowed to float, so digits beyond float precision are lost;
                // 19.99, for example, is stored as the nearest float.
                result.putFloat(key, ((BigDecimal)v).floatValue());

            }
        }

        return result;
    }

    /*
     * http event only
     */

    private EventBatch buildEventBody(String eventName, String param, long strategyID, long anchorID) {

        EventBatch eventBatch = new EventBatch();

        List<EventPayload> events = new ArrayList<>();

        EventPayload event = new EventPayload();

        event.aaid =  getAaid();

        event.app = getAppName();

        event.language = getLanguage();

        event.phoneModel = getPhoneModel();

        event.timestamp = getTimestamp();

        // The long user id is narrowed to int to match EventPayload.userId, so an id outside int
        // range keeps only its low 32 bits.
        event.userId = (int) getUserId();

        event.eventName = eventName;

        event.version = getAppVersion();

        // When no id is given, the field stays at its default 0, so the payload carries 0 rather
        // than omitting the id.
        if (strategyID != 0) {

            event.strategyId = strategyID;
        }

        if (anchorID != 0) {

            event.anchorId = anchorID;
        }

        if (!TextUtils.isEmpty(eventName) && eventName.equals(EventNames.PAGE_TO_VIP) && !TextUtils.isEmpty(param)) {

            // track vip event separated and in details

            event.source1 = param;

        } else if (!TextUtils.isEmpty(eventName) && eventName.equals(EventNames.PAGE_TO_DIAMOND) && !TextUtils.isEmpty(param)) {

            // track diamond purchase page separated and in details

            event.source2 = param;

        }

        // The batch holds exactly this one event.
        events.add(event);

        eventBatch.events = events;

        return eventBatch;
    }

    /**
     * Posts the batch through ApiClient.reportEvents without waiting for the result. Both callback
     * overrides only defer to the base Callback, so success and failure get no tracker-specific
     * handling and nothing is retried here.
     */
    @SuppressLint("CheckResult")
    private void sendEvent(EventBatch batch) {

        ApiClient.reportEvents(null, batch, new Callback<BasicResponse<Void>>(MyApplication.getInstance()) {

            @Override
            public void onSuccess(Response<BasicResponse<Void>> response) {
                super.onSuccess(response);

            }

            @Override
            public void onError(int failed, String error) {
                super.onError(failed, error);

            }
        });
    }

    /**
     * Creates the FirebaseAnalytics instance on first use from the application context and reuses
     * the cached field afterwards.
     */
    private void logFirebaseEvent(String name, Bundle params) {

        if (firebase == null) {

            firebase = FirebaseAnalytics.getInstance(MyApplication.getInstance().getApplicationContext());

        }

        firebase.logEvent(name, params);
    }

    // only Firebase is logged; sendToServer is not used

    public void trackWithParams(String eventName, HashMap<String, Object> params, Boolean sendToServer, Boolean sendToFirebase) {

        // Only Boolean.TRUE logs the event, while null or false skips it; the null check comes
        // first to avoid an unboxing NullPointerException.
        if (sendToFirebase != null && sendToFirebase) {

            logFirebaseEvent(eventName, buildParamBundle(eventName, params));

        }

    }

    /**
     * track uses strategy and anchor id 0, and trackWithId passes its value as the strategy id;
     * both end in trackFull.
     */
    public void track(String eventName) {

        trackWithId(eventName, 0);
    }

    public void trackWithId(String eventName, long purchasedFrom) {

        trackFull(eventName, purchasedFrom, 0);
    }

    /*
    * VIP and diamond page events are only sent once their source is set,
    * and the source is cleared afterwards
    */

    public void trackFull(String eventName, long strategyID, long anchorID) {

        // The early return means a VIP page event never falls through to the common path, even
        // when vipSource is empty and nothing is sent. For example, setVipSource("mine_vip")
        // followed by two trackFull(PAGE_TO_VIP, 0, 0) calls sends one event.
        if (!TextUtils.isEmpty(eventName) && eventName.equals(EventNames.PAGE_TO_VIP)) {

            if (!TextUtils.isEmpty(vipSource)) {

                // track vip event separated and in details

                sendEvent(buildEventBody(eventName, vipSource, strategyID, anchorID));

                logFirebaseEvent(eventName, buildEventBundle(eventName, vipSource, strategyID, anchorID));

                vipSource = "";
            }

            return;
        }

        // Diamond page events work the same way with diamondSource. The two sources are
        // independent, so setting one never releases the other page's event.
        if (!TextUtils.isEmpty(eventName) && eventName.equals(EventNames.PAGE_TO_DIAMOND)) {

            if (!TextUtils.isEmpty(diamondSource)) {

                // track diamond purchase page separated and in details

                sendEvent(buildEventBody(eventName, diamondSource, strategyID, anchorID));

                logFirebaseEvent(eventName, buildEventBundle(eventName, diamondSource, strategyID, anchorID));

                diamondSource = "";
            }

            return;
        }

        // track common event

        sendEvent(buildEventBody(eventName, "", strategyID, anchorID));

        // The empty param adds no source in either builder here, because only the two page events
        // use it. The server request is started before the Firebase log.
        logFirebaseEvent(eventName, buildEventBundle(eventName, "", strategyID, anchorID));

    }

    // Firebase log of a started purchase

    public void trackPurchase(String goodsID, String price) {

        // price is kept as a String, so "money" reaches Firebase as text. A null goodsID or price
        // is dropped by buildParamBundle's null check.
        HashMap<String, Object> params = new HashMap<>();

        params.put("goods_id", goodsID);

        params.put("money", price);

        logFirebaseEvent(EventNames.INITIATE_PURCHASE, buildParamBundle(EventNames.INITIATE_PURCHASE, params));

    }

    /**
     * Stores the page name that the next PAGE_TO_DIAMOND trackFull reads; a later call overwrites
     * a value that has not been sent yet.
     */
    public void setDiamondSource(String pageName) {

        this.diamondSource = pageName;
    }

    /**
     * Stores the page name that the next PAGE_TO_VIP trackFull consumes; trackFull resets it to ""
     * after sending.
     */
    public void setVipSource(String pageName) {

        this.vipSource = pageName;
    }

}
