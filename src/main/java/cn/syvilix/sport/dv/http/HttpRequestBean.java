/*
 * Holds one queued GET request: the URL to fetch, the callback that receives the result, and the
 * action code handed back to that callback so it can tell requests apart.
 */
package cn.syvilix.sport.dv.http;

import cn.syvilix.sport.dv.http.impl.OnHttpResultCallBack;

public class HttpRequestBean {


    private String mRequestUrl;

    private OnHttpResultCallBack mOnResultCallBack;
    private int mRequestAction;

    /**
     * Defaults to false; when true, the queue worker stays out of IDLE after the response, so the
     * next request waits until setRequestStatus resets it.
     */
    private boolean isDownloadFile = false;

    public String getRequestUrl() {
        return mRequestUrl;
    }


    public void setRequestUrl(String requestUrl) {
        mRequestUrl = requestUrl;
    }

    public OnHttpResultCallBack getOnResultCallBack() {
        return mOnResultCallBack;
    }

    public void setOnHttpResultCallBack(OnHttpResultCallBack onResultCallBack) {
        mOnResultCallBack = onResultCallBack;
    }

    public int getRequestAction() {
        return mRequestAction;
    }

    public void setRequestAction(int requestAction) {
        mRequestAction = requestAction;
    }

    public  boolean isDownloadFile() {
        return isDownloadFile;
    }

    public void setDownloadFile(boolean downloadFile) {
        isDownloadFile = downloadFile;
    }
}
