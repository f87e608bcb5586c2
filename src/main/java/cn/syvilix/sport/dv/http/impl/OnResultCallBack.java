/*
 * Callback contract for replies without an action id: onResult gets a status code from these
 * constants and a result object.
 */
package cn.syvilix.sport.dv.http.impl;

public interface OnResultCallBack {


    public static final int reqERR = -1;
    public static final int reqJsonErr = -2;
    /**
     * 请求到数据
     */
    public static final int reqData = 0;
    /**
     * 文件下载完成
     */
    public static final int reqDownloadComp = 1;


    public void onResult(int status, Object obj);
}
