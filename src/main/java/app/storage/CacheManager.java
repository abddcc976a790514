/*
 * Resolves and maintains the app's storage folders for images, avatars, feedback, logs, updates,
 * resources, temporary files and HTTP and web caches. The first call to getInstance picks three
 * roots, on external storage when it is available and in internal app storage otherwise, and then
 * creates the working folders. Every root getter goes through getInstance, so the roots are set
 * before use. The clear methods empty single folders and ignore failures, recreating a .nomedia
 * marker where one belongs, and clearAll runs them in sequence.
 */
package app.storage;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.quavarix.module_base.MyApplication;

import app.browser.HashUtils;
import app.net.HttpClients;
import app.core.base.util.DateUtils;
import base.util.FileUtils;
import base.util.StorageUtils;

import java.io.File;

public class CacheManager{

    /**
     * The roots are set by getInstance, and each ends with a path separator, so getters can append
     * folder names directly.
     */
    public static String cacheDir;
    public static String baseDir;
    public static String filesDir;
    /**
     * Volatile so that the double-checked lock in getInstance publishes the roots, written before
     * the instance, to other threads.
     */
    public static volatile CacheManager instance;

    public static final String FLIPPED_DIR = "flipped";
    /**
     * Resolves to ".flipped". Most folders sit under this dotted name, while getFlippedRoot and
     * getUserImagesDir use the undotted FLIPPED_DIR.
     */
    public static final String FLIPPED_SUFFIX = '.' + FLIPPED_DIR;
    /**
     * Android's media scanner skips any folder that contains a file with this name, which keeps
     * these image folders out of media listings.
     */
    public static final String NO_MEDIA = ".nomedia";
    public static final String DATABASE_DIR = "database";
    public static final String OK_HTTP_DIR = "okHttp";
    public static final String IMAGE_DIR = "image";
    public static final String AVATAR_DIR = "avatar";
    public static final String UPDATE_DIR = "update";
    public static final String RESOURCE_DIR = "resource";
    public static final String USER_IMAGES_DIR = "user_images";
    public static final String FEEDBACK_DIR = "feedback";
    public static final String LOGGER_DIR = "logger";
    public static final String TEMP_DIR = "temp";

    public CacheManager(){}

    /**
     * Going through getInstance ensures the roots are initialized; reading the static field
     * directly could return null before the first call.
     */
    public static String getBaseDir(){
        return getInstance().baseDir;
    }

    public static String getCacheRoot(){
        return getInstance().cacheDir;
    }

    public static String getFilesRoot(){
        return getInstance().filesDir;
    }

    public static String getFilesFlippedDir(){
        return getFilesRoot() + FLIPPED_SUFFIX + File.separator;
    }

    /**
     * This differs from getFlippedRoot only by the leading dot. With baseDir "/b/", this returns
     * "/b/.flipped/" and getFlippedRoot returns "/b/flipped/".
     */
    public static String getFlippedDir(){
        return getBaseDir() + FLIPPED_SUFFIX + File.separator;
    }

    public static String getFlippedRoot(){
        return getBaseDir() + FLIPPED_DIR + File.separator;
    }

    /**
     * Sits under the base root, while the avatar and feedback image folders sit under the cache
     * root.
     */
    public static String getImageDir(){
        return getFlippedDir() + IMAGE_DIR + File.separator;
    }

    /**
     * With cacheDir "/c/", this is "/c/.flipped/temp/".
     */
    public static String getTempDir(){
        return getCacheRoot() + FLIPPED_SUFFIX + File.separator + TEMP_DIR + File.separator;
    }

    /**
     * Built from the files root rather than the cache root: with filesDir "/f/", this is
     * "/f/.flipped/update/".
     */
    public static String getUpdateDir(){
        return getFilesRoot() + FLIPPED_SUFFIX + File.separator + UPDATE_DIR + File.separator;
    }

    public static String getLoggerDir(){
        return getBaseDir() + FLIPPED_SUFFIX + File.separator + LOGGER_DIR + File.separator;
    }

    public static String getResourceDir(){
        return getBaseDir() + FLIPPED_SUFFIX + File.separator + RESOURCE_DIR + File.separator;
    }

    /**
     * Uses the undotted folder, "/b/flipped/user_images/", and no clear method here touches it.
     */
    public static String getUserImagesDir(){
        return getBaseDir() + FLIPPED_DIR + File.separator + USER_IMAGES_DIR + File.separator;
    }

    /**
     * With cacheDir "/c/", this is "/c/.flipped/image/avatar/"; the feedback folder is its
     * sibling.
     */
    public static String getAvatarDir(){
        return getCacheRoot() + FLIPPED_SUFFIX + File.separator + IMAGE_DIR + File.separator + AVATAR_DIR + File.separator;
    }

    public static String getFeedbackDir(){
        return getCacheRoot() + FLIPPED_SUFFIX + File.separator + IMAGE_DIR + File.separator + FEEDBACK_DIR + File.separator;
    }

    /**
     * Resolved from the application context on every call, not from the roots. getExternalFilesDir
     * returns null when shared storage is unavailable, and then this call throws.
     */
    public static String getYsSdkDir(){
        return MyApplication.getInstance().getApplicationContext().getExternalFilesDir("yssdk").getAbsolutePath() + File.separator;
    }

    /**
     * Deletes the folder's contents and then recreates the .nomedia marker, since the deletion
     * removes it along with the images.
     */
    public static void clearAvatar(){
        try{
            File path = new File(getAvatarDir());
            FileUtils.deleteAll(path);
            FileUtils.createFile(path.getAbsolutePath(), NO_MEDIA);
        }catch(Exception e){
            // ignore
        }
    }

    public static void clearFeedback(){
        try{
            File path = new File(getFeedbackDir());
            FileUtils.deleteAll(path);
            FileUtils.createFile(path.getAbsolutePath(), NO_MEDIA);
        }catch(Exception e){
            // ignore
        }
    }

    public static void rotateFeedback(){
        try{
            File path = new File(getFeedbackDir());
            // Unlike clearFeedback, this passes today's date, formatted as yyyy-MM-dd, to
            // deleteAllExcept as the entry to spare.
            FileUtils.deleteAllExcept(path, DateUtils.getNowString("yyyy-MM-dd"));
            FileUtils.createFile(path.getAbsolutePath(), NO_MEDIA);
        }catch(Exception e){
            // ignore
        }
    }

    public static void clearLogger(){
        try{
            // No marker is recreated here or in clearTemp and clearUpdate; cleanDirectories places
            // .nomedia only in the avatar, resource and feedback folders.
            FileUtils.deleteAll(new File(getLoggerDir()));
        }catch(Exception e){
            // ignore
        }
    }

    public static void clearCacheDirectory(){
        try{
            // Targets the disk cache folder of the shared default HTTP client. If that client has
            // no cache, cache() returns null and the resulting exception is ignored.
            FileUtils.deleteAll(HttpClients.getDefaultClient().cache().directory());
        }catch(Exception e){
            // ignore
        }
    }

    public static void clearResource(){
        try{
            File path = new File(getResourceDir());
            FileUtils.deleteAll(path);
            FileUtils.createFile(path.getAbsolutePath(), NO_MEDIA);
        }catch(Exception e){
            // ignore
        }
    }

    public static void clearTemp(){
        try{
            FileUtils.deleteAll(new File(getTempDir()));
        }catch(Exception e){
            // ignore
        }
    }

    public static void clearUpdate(){
        try{
            FileUtils.deleteAll(new File(getUpdateDir()));
        }catch(Exception e){
            // ignore
        }
    }

    public static void clearYsSdk(){
        try{
            // Also catches the exception getYsSdkDir throws when shared storage is unavailable.
            FileUtils.deleteAll(new File(getYsSdkDir()));
        }catch(Exception e){
            // ignore
        }
    }

    public static void clearAll(Activity activity){
        // Runs first and is not wrapped in a catch. Glide's clearDiskCache, called inside it,
        // throws on the main thread, so clearAll must run on a background thread or none of the
        // later steps run.
        clearActivityCache(activity);
        clearWebCache(activity);
        clearCacheDirectory();
        clearResource();
        clearUpdate();
        clearTemp();
        clearLogger();
        clearYsSdk();
    }

    public static void clearActivityCache(final Activity activity){
        // Glide's clearMemory must run on the main thread, while clearDiskCache below must not.
        // The memory clear is therefore queued and may finish after this method returns.
        activity.runOnUiThread(new Runnable(){
            @Override
            public void run(){
                Glide.get(activity).clearMemory();
            }
        });

        Glide.get(activity).clearDiskCache();
        clearAvatar();
        clearFeedback();
        try{
            // Clears the picture selector library's cached files, first for all media types, then
            // the whole cache folder; failures are ignored.
            PictureFileUtils.deleteCacheDirFile(activity, PictureMimeType.ofAll());
            PictureFileUtils.deleteAllCacheDirFile(activity);
        }catch(Exception e){
            // ignore
        }
    }

    public static void clearWebCache(final Context context){
        // WebStorage and WebView must be used on the main thread, so this part is posted and runs
        // later. The database, cookie and folder deletions below run immediately on the caller's
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable(){
            @Override
            public void run(){
                try{
                    WebStorage.getInstance().deleteAllData();
                    // A WebView is created only to reach its clear methods and is destroyed
                    // straight after.
                    WebView view = new WebView(context);
                    view.clearCache(true);
                    view.clearHistory();
                    view.clearFormData();
                    view.clearSslPreferences();
                    view.removeAllViews();
                    view.destroy();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });

        try{
            // deleteDatabase returns false rather than throwing when the named database does not
            // exist.
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        }catch(Exception e){
            e.printStackTrace();
        }

        try{ // 清除浏览器Cookie
            // A null callback means completion is not reported; flush then writes the emptied
            // cookie store to storage.
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        }catch(Exception e){
            e.printStackTrace();
        }

        try{
            // Deletes the database folder under whichever root getRootCacheDir picks at this
            // moment.
            FileUtils.deleteAll(new File(getDatabaseDir(context)));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static void cleanDirectories(File externalCacheDirectory){
        // Only creates folders and markers; nothing is deleted. It must run after the roots are
        // set: its getters re-enter getInstance, which finds the roots already set.
        FileUtils.createDir(CacheManager.getFlippedRoot());
        FileUtils.createDir(CacheManager.getFlippedDir());
        FileUtils.createDir(CacheManager.getImageDir());
        FileUtils.createDir(CacheManager.getAvatarDir());
        FileUtils.createDir(CacheManager.getFeedbackDir());
        FileUtils.createDir(CacheManager.getUserImagesDir());
        FileUtils.createDir(CacheManager.getUpdateDir());
        FileUtils.createDir(CacheManager.getTempDir());
        FileUtils.createDir(CacheManager.getResourceDir());
        FileUtils.createDir(CacheManager.getLoggerDir());

        FileUtils.createFile(CacheManager.getAvatarDir(), NO_MEDIA);
        FileUtils.createFile(CacheManager.getResourceDir(), NO_MEDIA);
        FileUtils.createFile(CacheManager.getFeedbackDir(), NO_MEDIA);

        // These two folders come from the passed root, not from getRootCacheDir. getInstance
        // passes the same root that getRootCacheDir would choose, so getDatabaseDir and
        // getOkHttpDir point here.
        FileUtils.createDir(externalCacheDirectory + File.separator + DATABASE_DIR);
        FileUtils.createDir(externalCacheDirectory + File.separator + OK_HTTP_DIR);
    }

    public static boolean removeCacheFile(Context context, String url) {
        try{
            String  hash    = HashUtils.hash(url);
            // The entry name is the URL's hash plus ".1", inside getOkHttpDir.
            File cacheFile = new File(getOkHttpDir(context) + hash + ".1");
            if (cacheFile.exists()) {
                cacheFile.delete();

            }
            // Returns true even when no file existed or the delete returned false; the method
            // returns false only if a step throws.
            return true;
        }catch(Exception e){
            return false;
        }
    }

    /**
     * Uses the same file naming as removeCacheFile. Returns the file's text, or null when the file
     * is absent or any step throws.
     */
    public static String readCacheFile(Context context, String urlString) {
        try {
            String md5Hash = HashUtils.hash(urlString);
            File cacheFile = new File(getOkHttpDir(context) + md5Hash + ".1");
            if (cacheFile.exists()) {
                return FileUtils.readFile(cacheFile.getAbsolutePath());
            }
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    /**
     * With external storage available and an external cache folder of "/e/cache", this returns
     * "/e/cache/database/".
     */
    public static String getDatabaseDir(Context context) { return getRootCacheDir(context) + DATABASE_DIR + File.separator; }
    
    /**
     * Checks storage availability on every call, unlike the roots fixed by getInstance, so the
     * result can change between calls.
     */
    public static String getRootCacheDir(Context context) { return StorageUtils.isExternalStorageAvailable() ? context.getExternalCacheDir().getPath() + File.separator : context.getCacheDir().getPath() + File.separator; }

    public static String getOkHttpDir(Context context) { return getRootCacheDir(context) + OK_HTTP_DIR + File.separator; }

    /**
     * 首次调用时初始化 {@link #baseDir}、{@link #filesDir}、{@link #cacheDir}
     */
    public static CacheManager getInstance(){
        // Double-checked locking: the unlocked test keeps later calls cheap, and the test inside
        // the lock stops two threads from both initializing.
        if(instance == null){
            synchronized(CacheManager.class){
                if(instance == null){
                    Context context = MyApplication.getInstance().getApplicationContext();
                    if(StorageUtils.isExternalStorageAvailable()){
                        // If all three roots are already set, they are kept and cleanDirectories
                        // is skipped.
                        if(baseDir == null || filesDir == null || cacheDir == null){
                            CacheManager.baseDir = StorageUtils.getExternalStoragePath();

                            try{
                                // getExternalFilesDir returns null when the volume is not ready.
                                // The resulting NullPointerException falls back to baseDir, so
                                // updates then go to baseDir plus ".flipped/update/".
                                CacheManager.filesDir = context.getExternalFilesDir("app")
                                        .getAbsolutePath() + File.separator;
                            }catch(NullPointerException e){
                                CacheManager.filesDir = CacheManager.baseDir;
                            }

                            try{
                                // Same fallback to baseDir, but this catch accepts any exception.
                                CacheManager.cacheDir = context.getExternalCacheDir()
                                        .getAbsolutePath() + File.separator;
                            }catch(Exception e){
                                CacheManager.cacheDir = CacheManager.baseDir;
                            }

                            // Its getters re-enter getInstance on this thread. The lock is
                            // reentrant and the roots are now set, so that nested call skips setup
                            // and assigns the instance itself.
                            CacheManager.cleanDirectories(context.getExternalCacheDir());
                        }
                    }else{
                        if(baseDir == null || filesDir == null || cacheDir == null){
                            // Internal storage has no separate base, so the base and files roots
                            // share the app's files folder and only the cache root differs.
                            CacheManager.baseDir = CacheManager.filesDir =
                                    context.getFilesDir().getAbsolutePath() + File.separator;
                            CacheManager.cacheDir =
                                    context.getCacheDir().getAbsolutePath() + File.separator;
                            CacheManager.cleanDirectories(context.getCacheDir());
                        }
                    }
                    // The nested call made through cleanDirectories usually sets instance first;
                    // this check keeps the outer call from replacing it.
                    if(instance == null){
                        instance = new CacheManager();
                    }
                }
            }
        }
        return instance;
    }
}
