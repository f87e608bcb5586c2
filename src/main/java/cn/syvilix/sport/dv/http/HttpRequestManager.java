/*
 * Application-wide entry point for HTTP requests. A single eager instance wraps each URL, action
 * code and callback in an HttpRequestBean and hands it to one HttpRequestQueueManager worker
 * thread. initHttpRequestQueueManager must run first, because every other method forwards to that
 * worker and the reference is null until then. The action constants travel with each request and
 * come back unchanged in its callback.
 */
package cn.syvilix.sport.dv.http;

import cn.syvilix.sport.dv.http.impl.OnHttpResultCallBack;

public class HttpRequestManager {

    public static String HTTP_TAG = "HttpRequest";

    public static HttpRequestManager getInstance() {
        return mInstance;
    }


    public void initHttpRequestQueueManager() {
        // Each call creates and starts a new worker and replaces the reference, so later requests
        // and status changes go to the newest queue only.
        mHttpRequestQueueManager = new HttpRequestQueueManager();
        mHttpRequestQueueManager.start();
    }

    public void addHttpRequest(String url, int action, OnHttpResultCallBack onResultCallBack) {
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setRequestUrl(url);
        httpRequestBean.setRequestAction(action);
        httpRequestBean.setOnHttpResultCallBack(onResultCallBack);
        mHttpRequestQueueManager.addHttpRequestBean(httpRequestBean);
    }
    /**
     * Same as the three-argument form, plus the download flag that keeps the worker in REQUESTING
     * once the response arrives.
     */
    public void addHttpRequest(String url, int action, OnHttpResultCallBack onResultCallBack, boolean isDownloadFile) {
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setRequestUrl(url);
        httpRequestBean.setRequestAction(action);
        httpRequestBean.setOnHttpResultCallBack(onResultCallBack);
        httpRequestBean.setDownloadFile(isDownloadFile);
        mHttpRequestQueueManager.addHttpRequestBean(httpRequestBean);
    }

    /**
     * Lets the caller free the worker after a download, since such requests leave the status at
     * REQUESTING; any other value set here also stops the worker from taking requests until IDLE
     * is set again.
     */
    public void setRequestStatus(RequestStatus requestStatus){
         mHttpRequestQueueManager.setRequestStatus(requestStatus);
    }

    public void downloadFileCancel() {
        mHttpRequestQueueManager.downloadFileCancel();
    }

    public void clearHttpRequestQueue() {
        mHttpRequestQueueManager.clearHttpRequestQueue();
    }


    private static final HttpRequestManager mInstance = new HttpRequestManager();

    private HttpRequestManager() {

    }

    private HttpRequestQueueManager mHttpRequestQueueManager;

    public static final int DLK_CONFIGURATION = 1;
    public static final int DLK_CAMERA_STATUS = 2;
    public static final int N_CAMERA_STATUS = 3;
    public static final int N_SET_TIME = 4;
    public static final int DLK_CONFIGS = 5;
    public static final int DLK_CAMERA_SETTINGS = 6;
    public static final int DLK_RECORD_GET_SD_CARD_REMAIN = 7;
    public static final int DLK_RECORD_START = 8;
    public static final int DLK_CAPTURE_GET_SD_CARD_REMAIN = 9;
    public static final int DLK_CAPTURE_START = 10;
    public static final int DLK_RECORD_STOP = 11;
    public static final int N_FORMAT_SDCARD = 12;
    public static final int N_RESET_DEVICE = 13;
    public static final int DLK_SET_VIDEO_RESOLUTION = 14;
    public static final int DLK_SET_AWB = 15;
    public static final int N_SET_EV = 16;
    public static final int N_GET_CAMERA_FW_VER = 17;
    public static final int N_DOWNLOAD_FILE = 21;


    /**
     * Each N_ code below that shares a name with a DLK_ code is 1000 above it, e.g. N_CONFIGS 1005
     * against DLK_CONFIGS 5; all action codes in this class are distinct.
     */
    public static final int N_RECORD_GET_SD_CARD_REMAIN = 1007;
    public static final int N_CAPTURE_GET_SD_CARD_REMAIN = 1009;
    public static final int N_CONFIGS = 1005;

    public static final int N_SET_AWB = 1015;

    public static final int DLK_GET_VIDEO_LIST = 18;
    public static final int N_GET_VIDEO_LIST = 1018;
    public static final int DLK_GET_PHOTO_LIST = 19;
    public static final int N_GET_PHOTO_LIST = 1019;
    public static final int DLK_DELETE_FILE = 20;
    public static final int N_DELETE_FILE = 1020;

    public static final int DLK_SET_PHOTO_RESOLUTION = 141;


}
