/*
 * Static store for the fetched string; getAdId returns an empty string until setAdId runs.
 */
package app.adid;

public class AdIdHolder {

    public static String adId;

    public static void init() {
        AdIdFetcher.start2();
    }

    public static String getAdId() {
        if (adId != null) {
            return adId;
        }
        return "";
    }

    public static void setAdId(String adId) {
        AdIdHolder.adId = adId;
    }
}
