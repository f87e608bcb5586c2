/*
 * Callback contract for HTTP replies: onResult gets a status code from the constants below, an
 * action id and a result object.
 */
package cn.syvilix.sport.dv.http.impl;

public interface OnHttpResultCallBack {


    public static final int reqERR = -1;
    public static final int reqJsonErr = -2;
    public static final int reqEvent = -1;
    public static final int reqData = 0;
    public static final int reqDownloadComp = 1;


    public void onResult(int status, int action, Object obj);
}
