/*
 * Wraps a native camera library through JNI, exposing one lazily created instance whose native
 * handle comes from create() at construction and is released by destory() in finalize. The static
 * initializer loads the library before any native method can run, so the constructor's create()
 * call always finds it bound. Most queries and commands are native. Asynchronous ones answer
 * through listener callbacks carrying a JSON string or raw bytes plus an error string. Java-side
 * helpers parse the resolution lists that the native side returns as JSON text and match the
 * current native index against each entry's "index" field.
 */
package cn.sytalia.novacamsdk;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NCCamera {
    /**
     * Class simple name, kept as a log tag.
     */
    private static String TAG = NCCamera.class.getSimpleName();
    /**
     * Native handle returned by create(); the native methods are invoked on this object, so it
     * must stay valid for the instance's lifetime.
     */
    protected long objectPointer;
    /**
     * Lazily filled by currentCamera(); once set, every later call returns the same object and its
     * native handle.
     */
    private static NCCamera __instance;
    static {
        // Runs once, when the class is initialized, so the library is bound before initSDK, create
        // or any other native method is called.
        System.loadLibrary("NovaCamSDK");
    }
    /**
     * Builds the instance on the first call only; later calls reuse it, so create() runs at most
     * once per singleton.
     */
    public static NCCamera currentCamera(){
        if(__instance == null){
            __instance = new NCCamera();
        }
        return __instance;
    }

    /**
     * Private, so instances come only through currentCamera().
     */
    private NCCamera(){
        objectPointer = this.create();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.destory();
    }

    /*基础定义*/
    public interface NotiftyListener{
        /**
         * Receives unsolicited event codes and text from the native side.
         */
        void onNotifty(int event, String message);
    }
    public interface CompleteListener{
        /**
         * Result of an asynchronous command: JSON text and an error string.
         */
        void onComplete(String jsonStr, String error);
    }
    public interface DataCompleteListener{
        /**
         * Like CompleteListener, but for binary results such as thumbnails.
         */
        void onComplete(byte[] data, String error);
    }
    public interface ProgressListener{
        /**
         * Progress is reported as a total and the current index, both as floats, plus a status
         * code.
         */
        void onProgress(float total, float index, int status, String error);
    }



    /*常量*/
    public static int PhotoMode                 = 0;
    public static int MovieMode                 = 1;
    public static int PlaybackMode              = 2;
    public static int UnknowMode                = 3;
    /**
     * Holds MovieMode (1) at class initialization.
     */
    public static int mCurrentMode              = MovieMode;

    /**
     * Levels are codes, not percentages: a lower code means a fuller battery, and charging uses
     * 11.
     */
    public static int BATTERY_LV10   = 0;  // Battery 100%
    public static int BATTERY_LV9    = 1;  // Battery  90%
    public static int BATTERY_LV8    = 2;  // Battery  80%
    public static int BATTERY_LV6    = 3;  // Battery  60%
    public static int BATTERY_LV5    = 4;  // Battery  50%
    public static int BATTERY_LV4    = 5;  // Battery  40%
    public static int BATTERY_LV3    = 6;  // Battery  30%
    public static int BATTERY_LV2    = 7;  // Battery  20%
    public static int BATTERY_LV1    = 8;  // Battery  10%
    public static int BATTERY_LV0    = 9;  // Battery   0%
    public static int BATTERY_CHARGE = 11; // Battery Charging

    public static int PHOTO_SIZE_12M = 0;
    public static int PHOTO_SIZE_10M = 1;
    public static int PHOTO_SIZE_8M  = 2;
    public static int PHOTO_SIZE_5M  = 3;
    public static int PHOTO_SIZE_3M  = 4;

    /**
     * Values are codes, not minutes: POWER_5MIN is 4 and POWER_10MIN is 5.
     */
    public static int POWER_ON       = 0; // Don't TurnOff
    public static int POWER_1MIN     = 1; // After 01'
    public static int POWER_2MIN     = 2; // After 02'
    public static int POWER_3MIN     = 3; // After 03'
    public static int POWER_5MIN     = 4; // After 05'
    public static int POWER_10MIN    = 5; // After 10'

    public static int GSENSOR_OFF    = 0; // Sensitivity Off
    public static int GSENSOR_LOW    = 1; // Sensitivity Low
    public static int GSENSOR_MED    = 2; // Sensitivity Med
    public static int GSENSOR_HIGH   = 3; // Sensitivity High

    public static int CROSS_SHARP_1   = 0;
    public static int CROSS_SHARP_2   = 1;
    public static int CROSS_SHARP_3   = 2;
    public static int CROSS_SHARP_4   = 3;
    public static int CROSS_SHARP_5   = 4;
    public static int CROSS_SHARP_6   = 5;
    public static int CROSS_SHARP_7   = 6;
    public static int CROSS_SHARP_8   = 7;

    public static int CROSS_COLOR_GREEN = 0;
    public static int CROSS_COLOR_BLACK = 1;
    public static int CROSS_COLOR_RED = 2;
    public static int CROSS_COLOR_BLUE = 3;
    public static int CROSS_COLOR_YELLOW = 4;

    public static int CROSS_POSITION_1 = 0;
    public static int CROSS_POSITION_2 = 1;
    public static int CROSS_POSITION_3 = 2;
    public static int CROSS_POSITION_4 = 3;
    public static int CROSS_POSITION_5 = 4;

    /**
     * Codes are ordinal; DIGITAL_ZOOM_40X is sent as 3, not 40.
     */
    public static int DIGITAL_ZOOM_05X = 0;
    public static int DIGITAL_ZOOM_10X = 1;
    public static int DIGITAL_ZOOM_20X = 2;
    public static int DIGITAL_ZOOM_40X = 3;

    public static int DATE_FORMAT_YMD = 0;
    public static int DATE_FORMAT_MDY = 1;
    public static int DATE_FORMAT_DMY = 2;

    public static int OSD_ON = 0;
    public static int OSD_OFF = 1;

    public static int TIME_FORMAT_24H = 0;
    public static int TIME_FORMAT_12H = 1;

    public static int ZOOMOUT = 0;
    public static int ZOOMIN = 1;

    public static int LCDOFF_OFF = 0;
    public static int LCDOFF_1MIN = 1;
    public static int LCDOFF_3MIN = 2;
    public static int LCDOFF_5MIN = 3;

    public static int LCD_BRIGHT_AUTO = 0;
    public static int LCD_BRIGHT_LV_1 = 1;
    public static int LCD_BRIGHT_LV_2 = 2;
    public static int LCD_BRIGHT_LV_3 = 3;
    public static int LCD_BRIGHT_LV_4 = 4;
    public static int LCD_BRIGHT_LV_5 = 5;

    public static int DISTANCE_METER = 0;
    public static int DISTANCE_YARD = 1;






    /*初始化SDK*/
    public static native int initSDK(String plistJson);


    /*基础函数*/
    protected native long create();
    protected native void destory();
    /**
     * Registers the receiver for NotiftyListener events.
     */
    public native void setNotiftyListener(NotiftyListener listener);

    /*连接函数*/
    public native void connect(int millsecond, CompleteListener listener);
    /**
     * Pairs with connect.
     */
    public native void disconnect();

    /*摄像机及设置信息*/
    public native Map<String, String> modelInfo();   // 产品版本等信息
    public native Map<String, String> apInfo();
    public native String fwVersion();  // 固件版本
    public native int tfCardStatus();  // 存储卡状态
    public native int batteryLevel(); // 电量等级
    public native int cameraMode();  // 当前摄像机模式
    public native long freeDiskSpace(); // 磁盘剩余空间
    public native int freePicsCount(); // 当前磁盘剩余空间可拍照片数量
    public native boolean isRecording(); // 是否正在录影中
    public native void fetchFilesList(CompleteListener listener); // 获取存储卡文件列表

    /*菜单数据*/


    public JSONArray videoResolutions(){
        // The native side returns the list as JSON text; it is parsed here on each call.
        String str = videoResolutionsStr();
        try {
            JSONArray array = new JSONArray(str);
            return array;
        } catch (JSONException e) {
            // A parse failure is only printed, and the method falls through to null.
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Raw JSON source for videoResolutions().
     */
    protected native String videoResolutionsStr();
    public native int currentVideoResIndex();
    /**
     * Matches the native current index against each entry's "index" field, not against its array
     * position. Example: if the index is 2 and the list is [{"index":0},{"index":2}], the second
     * entry is returned.
     */
    public JSONObject currentVideoResolution(){
        int index = currentVideoResIndex();
        JSONArray array = videoResolutions();
        // The null check lets an unparsable list yield no iterations and a null result.
        for (int i = 0; array != null && i < array.length(); i++) {
            try {
                JSONObject item = array.getJSONObject(i);
                int _index = item.getInt("index");
                if(index == _index){
                    return item;
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // An entry without an integer "index" stops the search, so later entries are never
                // examined and null is returned.
                break;
            }
        }
        // Reached when no entry matches or the list was null.
        return null;
    }
    /**
     * Same parsing as videoResolutions, applied to the photo list.
     */
    public JSONArray photoResolutions(){
        String str = photoResolutionsStr();
        try {
            JSONArray array = new JSONArray(str);
            return array;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected native String photoResolutionsStr();
    public native int currentPhotoResIndex();
    /**
     * Same lookup as currentVideoResolution, over the photo list and currentPhotoResIndex().
     */
    public JSONObject currentPhotoResolution(){
        int index = currentPhotoResIndex();
        JSONArray array = photoResolutions();
        // The lookup stops at the first entry whose "index" field matches.
        for (int i = 0; array != null && i < array.length(); i++) {
            try {
                JSONObject item = array.getJSONObject(i);
                int _index = item.getInt("index");
                if(index == _index){
                    return item;
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed entry ends the search with a null result.
                break;
            }
        }
        return null;
    }
    public native boolean isEnableMovieAudio(); // 视频是否录音
    public native int osd();
    public native int language();
    /**
     * Returned as a raw string, unlike the resolution lists, which are parsed into JSONArray.
     */
    public native String allLanguages();
    public native int timeFormat();
    public native int dateFormat();
    public native int autoShutdown();







    /*摄像机及设置指令*/
    public native void enableMovieAudio(boolean enable); // 设置是否开启视频录音
    public native void changeLanuage(int type, CompleteListener listener);
    public native void changeDateTime(String timestamp); // 设置时间
    /**
     * Uses the same codes as PhotoMode, MovieMode and PlaybackMode.
     */
    public native void changeMode(int mode, CompleteListener listener); // 切换模式， 0 photo， 1 movie， 2 playback
    /**
     * The index is meant to be an entry's "index" value from videoResolutions(), the same field
     * currentVideoResolution matches on.
     */
    public native void changeVideoResolution(int index, CompleteListener listener); // 更改video resolution
    public native void changePhotoResolution(int index, CompleteListener listener); // 更改photo Resolution
    public native void factoryReset(CompleteListener listener); // 恢复出厂设置
    public native void formatTFCard(CompleteListener listener); // 格式化SD卡
    public native void takePhoto(CompleteListener listener); // 拍照
    public native void startRecord(CompleteListener listener); // 开始录像
    public native void stopRecord(CompleteListener listener); // 停止录像
    public native void startLiveview(boolean videoCall, CompleteListener listener); // 开始liveview
    public native String liveviewUrl(); // liveview的url
    /**
     * Each element of files names one file to delete.
     */
    public native void deleteFilesList(String[] files, CompleteListener listener); // 删除文件，files是文件名数组
    /**
     * The thumbnail arrives as bytes through DataCompleteListener rather than as JSON.
     */
    public native void fetchThumb(String file, DataCompleteListener listener);
    public native void takePhotoActions(CompleteListener listener);
    /**
     * The level takes the GSENSOR_ codes, from 0 (off) to 3 (high).
     */
    public native void changeGSensorLevel(int level, CompleteListener listener); // 修改gsensor的等级
    /**
     * Progress arrives through ProgressListener rather than a single completion callback.
     */
    public native void otaWithFile(String filepath, ProgressListener listener); // 升级文件
    public native void fetchMenus(CompleteListener listener); // 获取菜单数据

}
