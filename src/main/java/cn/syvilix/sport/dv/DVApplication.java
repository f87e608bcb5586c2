/*
 * Application subclass that, at start, gives the install a persistent random ID, reads the
 * status-bar height, creates the cover, JPG, log and download folders, fills the fixed EV option
 * list, installs a crash handler and then records the application context. Most other members are
 * static: shared camera and connection state that any class can read and write, formatting helpers
 * for sizes and durations, bitmap loading and saving, a scan of downloaded media, language
 * mapping, a registry of open activities that can all be finished at once, and Gson persistence of
 * the last connected device in preferences. Because these statics live as long as the process, a
 * value set by one screen stays visible to every other until it is changed. getContext returns
 * null until onCreate has finished.
 */
package cn.syvilix.sport.dv;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import cn.syvilix.sport.dv.bean.ConnectedDevice;
import cn.syvilix.sport.dv.bean.MediaInfo;
import cn.syvilix.sport.dv.bean.SettingOption;
import cn.syvilix.sport.dv.bean.Settings;
import cn.syvilix.sport.dv.lianyong.bean.SettingOptionLianYong;
import cn.syvilix.sport.dv.sth.CommenUitls;
import cn.syvilix.sport.dv.sth.PreferencesUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class DVApplication extends Application {


    public static final String RECORD_MODE_KEY = "Camera.Preview.MJPEG.status.record";
    public static final String VIDEO_MODE_KEY = "Camera.Preview.MJPEG.status.mode";
    public static final String CameraModeRecord = "record";
    public static final String CameraModeCapture = "capture";
    /**
     * Process-wide camera status by key. It starts empty and, being public, can be filled by any
     * class; getCameraStatusValue reads it.
     */
    public static Map<String, String> mCameraStatus = new HashMap<>();
    public static String FILE_COVER_PATH = "/cache_cover/";
    public static String FILE_JPG_PATH = "/cache_JPG/";
    public static String LOG_PATH = "/log_path/";
    /**
     * Computed once when the class loads: a DVApex folder inside the public DCIM directory, ending
     * in a separator so callers append a bare file name. initFilePaths creates it.
     */
    public static String FILE_DOWNLOAD_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + File.separator + "DVApex" + File.separator;

    public static Settings mSettingsForAWB;
    public static String UUID_APK = "";
    /**
     * Set to the application context at the end of onCreate; getContext returns null before that.
     */
    private static Context instance;
    /**
     * Defaults to capture; CameraModeRecord and CameraModeCapture are the two values defined here
     * for it.
     */
    public static String mCameraMode = CameraModeCapture;
    public static boolean mIsRecording = false;
    public static Settings mSettingsForLoopingVideo;
    public static Settings mSettingsForVideoRES;
    public static Settings mSettingsForImageRES;
    public static Settings mSettingsForEV;
    public static boolean hasRequestAdInfo = false;
    public static String mLogFilePath;
    /**
     * Format string with a single %s placeholder, placed after the URL= label.
     */
    public static String mSaveContentStart = "\n******请求开始******\nURL=%s\n";


    /**
     * Activities registered through addActivity and removed through deleteActivity;
     * backToDeviceConnectActivity finishes whatever is still listed. The list holds strong
     * references, so an activity that is never removed stays referenced.
     */
    private static List<Activity> mActivitySet = new ArrayList<>();
    public static boolean mSoftCoder = false;
    public static String CAMERA_TYPE = "MSTAR";
    public static String CAMERA_MSTAR = "MSTAR";
    public static String CAMERA_DLK = "DLK";
    public static String CAMERA_LIANYONG = "LIANYONG";
    public static String CAMERA_ICATCH = "ICATCH";
    public static int CAMERA_CONNECT_STATUS_ONLINE = 1;
    public static int CAMERA_CONNECT_STATUS_OFFLINE = 0;
    /**
     * Boxed flag set to true in onCreate and back to false by MyUncaughtExceptionHandler.
     */
    public static Boolean mHttpRequestManagerRunning = false;
    public static Boolean mLocalChina = false;
    public static boolean playerHasExit = false;
    public static String API_HOST = "http://192.168.1.254";//网络Cmd命令
    public static String mCurrentCameraSSID = "";
    public static String mLifeTimeTotal = "";
    public static String mRemainLifeTime = "";
    public static int mStatusBarHeight = 10;
    public static List<SettingOptionLianYong> mSettingOptions;


    @Override
    public void onCreate() {
        super.onCreate();
        // The assignment sits inside the test: the stored ID is read first, and only when it is
        // empty is a new "APK_" plus random UUID generated and saved, so the same ID survives
        // later launches.
        if (TextUtils.isEmpty(UUID_APK = PreferencesUtils.getValue(this, PreferencesUtils.UUID_APK, ""))) {
            UUID_APK = "APK_" + UUID.randomUUID().toString();
            PreferencesUtils.saveValue(this, PreferencesUtils.UUID_APK, UUID_APK);
        }
        // Runs before anything else in onCreate; if the platform dimension is not found, the
        // default of 10 stays.
        getStatusBarHeight(this);
        mHttpRequestManagerRunning = true;
        // Creates the cache subfolders and the download folder before the log file is set up and
        // its path stored below.
        initFilePaths(this);
        CommenUitls.createLogFile(DVApplication.this);
        // The path is the external cache folder plus LOG_PATH plus log.txt; if getAPPCachePath
        // returns "" the path begins with /log_path/.
        mLogFilePath = CommenUitls.getAPPCachePath(this) + LOG_PATH + "log.txt";
        initEVSettings();
        // Replaces the default handler. It clears mHttpRequestManagerRunning, then passes the
        // throwable on to the earlier handler.
        MyUncaughtExceptionHandler exceptionHandler = new MyUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
        // Set last, so getContext returns null to any code that runs during the steps above.
        instance = getApplicationContext();

    }

    class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
        /**
         * Captured when the handler object is built, which happens before
         * setDefaultUncaughtExceptionHandler installs it, so this holds the earlier handler. Built
         * after installation, it would point at itself and recurse.
         */
        private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            mHttpRequestManagerRunning = false;
            if (previous != null) {
                previous.uncaughtException(thread, ex);
            }
        }
    }

    /**
     * Builds the fixed list of thirteen exposure options, ordered from -2 to +2 in steps of about
     * a third, each pairing an ID with its display value, and stores it as mSettingsForEV named
     * EV. Positive whole values carry a .0 ("1.0", "2.0") while negative ones do not ("-1", "-2"),
     * so any code comparing these strings has to use these exact forms.
     */
    private void initEVSettings() {
        List<SettingOption> listEV = new ArrayList<>();
        SettingOption evn2 = new SettingOption();
        evn2.setStrID("EVN200");
        evn2.setStrValue("-2");
        listEV.add(evn2);
        SettingOption evn1_7 = new SettingOption();
        evn1_7.setStrID("EVN167");
        evn1_7.setStrValue("-1.7");
        listEV.add(evn1_7);
        SettingOption evn1_3 = new SettingOption();
        evn1_3.setStrID("EVN133");
        evn1_3.setStrValue("-1.3");
        listEV.add(evn1_3);
        SettingOption evn1 = new SettingOption();
        evn1.setStrID("EVN100");
        evn1.setStrValue("-1");
        listEV.add(evn1);
        SettingOption evn0_7 = new SettingOption();
        evn0_7.setStrID("EVN067");
        evn0_7.setStrValue("-0.7");
        listEV.add(evn0_7);
        SettingOption evn0_3 = new SettingOption();
        evn0_3.setStrID("EVN033");
        evn0_3.setStrValue("-0.3");
        listEV.add(evn0_3);
        SettingOption ev0 = new SettingOption();
        ev0.setStrID("EV0");
        ev0.setStrValue("0");
        listEV.add(ev0);
        SettingOption ep0_3 = new SettingOption();
        ep0_3.setStrID("EVP033");
        ep0_3.setStrValue("0.3");
        listEV.add(ep0_3);
        SettingOption ep0_7 = new SettingOption();
        ep0_7.setStrID("EVP067");
        ep0_7.setStrValue("0.7");
        listEV.add(ep0_7);
        SettingOption evp1 = new SettingOption();
        evp1.setStrID("EVP100");
        evp1.setStrValue("1.0");
        listEV.add(evp1);
        SettingOption evp1_3 = new SettingOption();
        evp1_3.setStrID("EVP133");
        evp1_3.setStrValue("1.3");
        listEV.add(evp1_3);
        SettingOption evp1_7 = new SettingOption();
        evp1_7.setStrID("EVP167");
        evp1_7.setStrValue("1.7");
        listEV.add(evp1_7);
        SettingOption evp2 = new SettingOption();
        evp2.setStrID("EVP200");
        evp2.setStrValue("2.0");
        listEV.add(evp2);

        mSettingsForEV = new Settings();
        mSettingsForEV.setSettingItems(listEV);
        mSettingsForEV.setSettingName("EV");
    }

    /**
     * Returns "" while the map is null or empty, but once it has entries an unknown key yields
     * null, so callers may see either.
     */
    public static String getCameraStatusValue(String key) {
        if (mCameraStatus != null && mCameraStatus.size() > 0) {
            return mCameraStatus.get(key);
        }
        return "";
    }

    /**
     * Splits on single spaces and returns the first part only when there are exactly two parts.
     * For example, "A B" gives "A", while "A B C", "A" or empty input give "".
     */
    public static String getDateFromTimeStr(String strTime) {
        if (TextUtils.isEmpty(strTime)) {
            return "";
        }
        String[] arr = strTime.split(" ");
        if (arr != null && arr.length == 2)
            return arr[0];
        return "";
    }


    /**
     * Integer division by 1024 makes anything under 1024 bytes show as 0KB. Below 1024 KB the
     * whole KB count is shown; otherwise KB/1024 is rounded half-up to one decimal. For example,
     * 500000 bytes gives 488KB, and 5000000 bytes gives 4882 KB, then 4.767..., shown as 4.8MB.
     */
    public static String getFileSize(long size) {
        String fileSize = "0KB";
        try {
            //如果小于1024就显示KB 如果大于等于1024就显示M
            Long count = size / 1024;
            if (count < 1024) {
                fileSize = count + "KB";
            } else {
                double value = (double) count / 1024.0;
                BigDecimal b = new BigDecimal(value);
                fileSize = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "MB";
            }
        } catch (Exception e) {
            fileSize = "0KB";
        }
        return fileSize;
    }

    /**
     * 获取视频时长(s)
     *
     * @param second 秒数
     */
    public static String getVideoDuration(String second) {
        // Rounds the fractional seconds half-up to a whole count, then splits it into hours,
        // minutes and seconds, each padded to two digits. For example, "3725.6" becomes 3726 s,
        // that is 1 h 2 min 6 s, giving "01:02:06"; 100 hours or more print in full. A non-numeric
        // string makes parseDouble throw NumberFormatException, which is not caught here.
        if (TextUtils.isEmpty(second)) {
            return "";
        }
        double dSecond = Double.parseDouble(second);
        BigDecimal b = new BigDecimal(dSecond);
        long iSecond = b.setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
        long hour;
        long hourLeft;
        long minute;
        long sec;
        hour = iSecond / (60 * 60);
        hourLeft = iSecond % (60 * 60);
        minute = hourLeft / 60;
        sec = hourLeft % 60;
        String result = "";
        if (hour < 10) {
            result += "0" + hour + ":";
        } else {
            result += hour + ":";
        }

        if (minute < 10) {
            result += "0" + minute + ":";
        } else {
            result += minute + ":";
        }

        if (sec < 10) {
            result += "0" + sec;
        } else {
            result += sec;
        }
        return result;
    }

    /**
     * Lists the files directly inside FILE_DOWNLOAD_PATH. It skips subfolders and any name not
     * ending in .MOV, .MP4 or .JPG written all upper or all lower case, and builds one MediaInfo
     * per remaining file with its size, local path and a cover path in the cover cache under the
     * same name. Returns an empty list when the folder is missing or unreadable.
     */
    public static ArrayList<MediaInfo> getMediaInfoFromDCIM(Context context) {
        ArrayList<MediaInfo> list = new ArrayList<>();
        File file1 = new File(FILE_DOWNLOAD_PATH);
        File[] fileS = file1.listFiles();
        if (fileS != null) {
            for (int i = 0; i < fileS.length; i++) {
                if (!fileS[i].isDirectory()) {
                    String fileName = fileS[i].getName();
                    if (TextUtils.isEmpty(fileName) ||
                            !(fileName.endsWith(".MOV") || fileName.endsWith(".MP4") ||
                                    fileName.endsWith(".JPG") || fileName.endsWith(".mov") ||
                                    fileName.endsWith(".mp4") || fileName.endsWith(".jpg"))
                    ) {
                        continue;
                    }
                    MediaInfo info = new MediaInfo();
                    info.setName(fileName);
                    info.setSize(fileS[i].length());
                    info.setLocalFilePath(FILE_DOWNLOAD_PATH + fileName);
                    info.setCoverPath(getAPPCachePath(context) + FILE_COVER_PATH + fileName);
                    // These suffix checks are upper-case only: .MOV and .MP4 get a /SD/Video/
                    // path, and .JPG gets a /SD/Photo/ path plus a cached JPG path; lower-case
                    // files are listed without either.
                    if (fileName.endsWith(".MOV") || fileName.endsWith(".MP4")) {
                        info.setPath("/SD/Video/" + fileName);
                    } else if (fileName.endsWith(".JPG")) {
                        info.setJPGPath(getAPPCachePath(context) + FILE_JPG_PATH + fileName);
                        info.setPath("/SD/Photo/" + fileName);
                    }
                    // A cover already present in the cache marks the item as downloaded; otherwise
                    // the state is not set here.
                    if (new File(info.getCoverPath()).exists()) {
                        info.setmCoverPicState(MediaInfo.CoverPicState.DOWNLOADED);
                    }
                    info.setEditState(MediaInfo.EDIT_MODE_UN);
                    list.add(info);
                }
            }
        }
        return list;
    }

    /**
     * Sums file lengths recursively through subfolders. listFiles returns null for a non-folder or
     * an unreadable folder, which counts as 0; an exception stops the walk and the partial sum is
     * returned.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            if (fileList == null) {
                return 0;
            }
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * getExternalCacheDir can return null when shared storage is unavailable. The resulting
     * exception is swallowed and "" is returned, so paths built on it begin with the bare suffix,
     * such as /cache_cover/.
     */
    public static String getAPPCachePath(Context context) {
        String path = "";
        try {
            File cacheDir = context.getExternalCacheDir();
            path = cacheDir.getAbsolutePath();
        } catch (Exception e) {
        }
        return path;
    }

    /**
     * Same hh:mm:ss layout as getVideoDuration, but from a whole int with no rounding. For
     * example, 59 gives "00:00:59" and 3661 gives "01:01:01".
     */
    public static String getRecordTimeStr(int second) {
        String result = "";
        long hour;
        long hourLeft;
        long minute;
        long sec;
        hour = second / (60 * 60);
        hourLeft = second % (60 * 60);
        minute = hourLeft / 60;
        sec = hourLeft % 60;
        if (hour < 10) {
            result += "0" + hour + ":";
        } else {
            result += hour + ":";
        }

        if (minute < 10) {
            result += "0" + minute + ":";
        } else {
            result += minute + ":";
        }

        if (sec < 10) {
            result += "0" + sec;
        } else {
            result += sec;
        }
        return result;
    }

    /**
     * Reads outWidth and outHeight, so options must come from a bounds-only decode. When either
     * side exceeds the request, it rounds each ratio to the nearest whole number and takes the
     * smaller. For example, a 4000x3000 image requested at 1000x1000 gives ratios 4 and 3, so 3;
     * an image that already fits gives 1. A ratio can round to 0 when the other side is far
     * smaller, and BitmapFactory treats values of 1 or less as 1.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);
            inSampleSize = halfHeight < halfWidth ? halfHeight : halfWidth;
        }

        return inSampleSize;
    }

    /**
     * Two passes: the first decode, with inJustDecodeBounds set, only fills in the image size; the
     * second decodes pixels at the computed sample size. The flag must be cleared before the
     * second call, or no bitmap would be returned.
     */
    public static Bitmap getSmallBitmap(String pathName, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }

    public static Bitmap getBitmap(String pathName) {
        return BitmapFactory.decodeFile(pathName);
    }

    /**
     * @param filePath
     * @param bitmap
     * @Title: saveBitmap
     * @Description: 保存bitmap到file
     */

    public static void saveBitmap(String filePath, Bitmap bitmap) {
        // Deletes any existing file, then writes the bitmap as PNG whatever the file name's
        // extension; quality 100 has no effect on lossless PNG. Open and write errors are printed,
        // not thrown, so callers cannot tell whether the file was written.
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * mkdir creates only the last folder, so each parent (the external cache folder, DCIM) must
     * already exist; failures are ignored, and existing folders are left as they are.
     */
    public static void initFilePaths(Context context) {
        String filePath = getAPPCachePath(context) + FILE_COVER_PATH;
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdir();
        }
        String filePath2 = getAPPCachePath(context) + FILE_JPG_PATH;
        File file2 = new File(filePath2);
        if (!file2.exists()) {
            file2.mkdir();
        }
        String filePath3 = FILE_DOWNLOAD_PATH;
        File file3 = new File(filePath3);
        if (!file3.exists()) {
            file3.mkdir();
        }
        String filePath4 = getAPPCachePath(context) + LOG_PATH;
        File file4 = new File(filePath4);
        if (!file4.exists()) {
            file4.mkdir();
        }
    }


    /**
     * Returns the versionName of this package, or "" if the package cannot be found.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * From API 24, a content URI is produced through FileProvider with this fixed authority. The
     * authority must match a provider declared for the app, or FileProvider throws
     * IllegalArgumentException. Older releases get a plain file URI.
     */
    public static Uri getUriForFile(Context context, File file) {
        Uri fileUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(context.getApplicationContext(), "cn.sytalia.apex.fileprovider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }

    /**
     * Maps the default locale's language code to the codes the app uses: zh to cn, da to dk, ja to
     * jp, ko to kr. The codes de, nl, fr, pt, ru, es, tr and it pass through, and any other or
     * empty code gives en. Lower-casing uses Locale.US so that the default locale's own case rules
     * do not change the letters being compared.
     */
    public static String getLanguage() {
        String defaultLanguageCode = Locale.getDefault().getLanguage();
        if (!TextUtils.isEmpty(defaultLanguageCode)) {
            if (defaultLanguageCode.toLowerCase(Locale.US).equals("zh")) {
                defaultLanguageCode = "cn";
            } else if (defaultLanguageCode.toLowerCase(Locale.US).equals("de")) {
                defaultLanguageCode = "de";
            } else if (defaultLanguageCode.toLowerCase(Locale.US).equals("da")) {
                defaultLanguageCode = "dk";
            } else if (defaultLanguageCode.toLowerCase(Locale.US).equals("nl")) {
                defaultLanguageCode = "nl";
            } else if (defaultLanguageCode.toLowerCase(Locale.US).equals("fr")) {
                defaultLanguageCode = "fr";
            } else if (defaultLanguageCode.toLowerCase(Locale.US).equals("ja")) {
                defaultLanguageCode = "jp";
            } else if (defaultLanguageCode.toLowerCase(Locale.US).equals("ko")) {
                defaultLanguageCode = "kr";
            } else if (defaultLanguageCode.toLowerCase(Locale.US).equals("pt")) {
                defaultLanguageCode = "pt";
            } else if (defaultLanguageCode.toLowerCase(Locale.US).equals("ru")) {
                defaultLanguageCode = "ru";
            } else if (defaultLanguageCode.toLowerCase(Locale.US).equals("es")) {
                defaultLanguageCode = "es";
            } else if (defaultLanguageCode.toLowerCase(Locale.US).equals("tr")) {
                defaultLanguageCode = "tr";
            } else if (defaultLanguageCode.toLowerCase(Locale.US).equals("it")) {
                defaultLanguageCode = "it";
            } else {
                defaultLanguageCode = "en";
            }
            return defaultLanguageCode;
        }
        return "en";
    }

    public static Context getContext() {
        return instance;
    }

    public static void addActivity(Activity activity) {
        mActivitySet.add(activity);
    }

    /**
     * Removal uses equals, which for activities is identity; removing an activity that was never
     * added does nothing.
     */
    public static void deleteActivity(Activity activity) {
        mActivitySet.remove(activity);
    }

    /**
     * Calls finish on every registered activity in list order; the list itself is not cleared
     * here. Any exception stops the loop and is only logged.
     */
    public static void backToDeviceConnectActivity() {
        try {
            if (mActivitySet != null && mActivitySet.size() > 0) {
                for (int i = 0; i < mActivitySet.size(); i++) {
                    Activity activity = mActivitySet.get(i);
                    activity.finish();
                }
            }
        } catch (Exception ex) {
            Log.d("backToDeviceFrag", ex.getMessage());
        }
    }

    /**
     * Returns the stored option that equals a probe carrying only cmd, by SettingOptionLianYong's
     * equals, or null when none matches. mSettingOptions must be assigned before this is called.
     */
    public static SettingOptionLianYong getSettingOptionByCMD(String cmd) {
        SettingOptionLianYong option = new SettingOptionLianYong();
        option.setCmd(cmd);
        int index = mSettingOptions.indexOf(option);
        if (index > -1) {
            return mSettingOptions.get(index);
        }
        return null;
    }


    /**
     * Only one device is stored, as a single JSON object, so the list holds zero or one entry.
     * Gson returns null for an empty string, which gives an empty list on first use; malformed
     * JSON is caught, logged and also gives an empty list.
     */
    public static List<ConnectedDevice> getConnectedDevicesList(Context context) {
        List<ConnectedDevice> data = new ArrayList<>();
        try {
            // 读取相关存储的值的时候
            String devicesData = PreferencesUtils.getValue(context, PreferencesUtils.CONNECTED_DEVICE_DATA, "");
            Type type = new TypeToken<ConnectedDevice>() {
            }.getType();
            ConnectedDevice device = new Gson().fromJson(devicesData, type);
            if (device != null) {
                data.add(device);
            }
        } catch (Exception e) {
            Log.d("getConnectedDevicesList", "getConnectedDevicesList ex:" + e.getMessage());
            return data;
        }
        return data;
    }

    /**
     * Overwrites the stored value, so only the most recent device is kept.
     */
    public static void savaConnectedDevice(Context context, ConnectedDevice device) {
        Type type = new TypeToken<ConnectedDevice>() {
        }.getType();
        String json = new Gson().toJson(device, type);
        PreferencesUtils.saveValue(context, PreferencesUtils.CONNECTED_DEVICE_DATA, json);
    }

    /**
     * Looks up the platform status_bar_height dimension by name. When it is not found the
     * identifier is 0 and mStatusBarHeight keeps its earlier value.
     */
    public void getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            mStatusBarHeight = resources.getDimensionPixelSize(resourceId);
        }
        Log.d("getStatusBarHeight", "getStatusBarHeight:" + mStatusBarHeight);
    }
}
