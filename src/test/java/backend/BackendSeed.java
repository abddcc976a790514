package backend;

import app.remote.model.UserProfile;

/** More sample users in the running backend replacement, for lists longer than a page. */
public final class BackendSeed {
    private BackendSeed() {
    }

    /** Adds count users of the region, each with one video; returns the nickname of the first. */
    public static String addUsers(int count, String region) {
        Backend backend = BackendServer.backend();
        String first = null;
        synchronized (backend) {
            for (int i = 0; i < count; i++) {
                Backend.Account a = new Backend.Account();
                a.profile = new UserProfile();
                a.profile.userID = 20000 + backend.accounts.size();
                a.profile.nickname = "u" + a.profile.userID;
                a.profile.phone = String.valueOf(90000000 + a.profile.userID);
                a.profile.name = "Seed" + i;
                a.profile.filter = region;
                a.profile.rank = 100 + i;
                Backend.Video video = new Backend.Video();
                video.id = 900000 + a.profile.userID;
                video.video = "http://127.0.0.1/video-" + a.profile.nickname + ".mp4";
                a.videos.add(video);
                backend.accounts.add(a);
                first = first == null ? a.profile.nickname : first;
            }
        }
        return first;
    }
}
