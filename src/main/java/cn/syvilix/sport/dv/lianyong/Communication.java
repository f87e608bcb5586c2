/*
 * Downloads a camera media file over HTTP into a local file and reports progress, completion or
 * failure through OnResultCallBack. getOkHttpClient lazily builds one shared client with 5-second
 * read, write and connect timeouts. downLoadFile uses that shared field directly, so
 * getOkHttpClient must have been called once before any download. The most recent Call is kept in
 * a static field so downloadFileCancel can stop it, and a cancelled call ends in reqERR through
 * onFailure or a failed stream read. Every callback runs on an OkHttp worker thread, not the main
 * thread.
 */
package cn.syvilix.sport.dv.lianyong;

import android.content.Context;
import android.util.Log;

import cn.syvilix.sport.dv.lianyong.bean.MediaFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Communication {
    static String TAG = ">>:Communication";
    static OkHttpClient mOkHttpClient;


    /**
     * The Context is not used. The first call builds the client, and every later call returns that
     * same instance.
     */
    public static OkHttpClient getOkHttpClient(Context context) {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .readTimeout(5, TimeUnit.SECONDS)//设置读取超时时间
                    .writeTimeout(5, TimeUnit.SECONDS)//设置写的超时时间
                    .connectTimeout(5, TimeUnit.SECONDS)//设置连接超时时间
                    .build();
        }
        return mOkHttpClient;
    }

    /**
     * Each downLoadFile call overwrites this, so only the latest download can be cancelled through
     * downloadFileCancel.
     */
    public static Call call;

    public static void downloadFileCancel() {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * callback中可根据status反馈下载状态 {@link OnResultCallBack#reqData},{@link OnResultCallBack#reqERR}
     *
     * @param file         保存的文件
     * @param mediaInfo    下载的文件信息
     * @param onResultCallBack 结果反馈
     */
    public static void downLoadFile(File file, MediaFile mediaInfo, OnResultCallBack onResultCallBack) {
        //下载路径
        String url = mediaInfo.getFileDownloadPath();
        Request request = new Request.Builder().url(url).build();

        // Uses the static client directly; it is null, and this line throws, until getOkHttpClient
        // has been called.
        call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            /**
             * 请求失败回调
             * @param call
             * @param e
             */
            @Override
            public void onFailure(Call call, IOException e) {
                //下载失败
                Log.i(TAG, e.toString());
                // Covers connection errors, timeouts and cancellation that happen before any
                // response arrives.
                onResultCallBack.onResult(OnResultCallBack.reqERR, mediaInfo);
            }

            /**
             * 请求成功回调
             * @param call
             * @param response
             */
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.i(TAG, "取消下载了2" + response.toString());
                InputStream is = null;
                // Each read returns at most 2048 bytes, so a 5000-byte body gives at least three
                // reqData callbacks, with current at 2048, 4096 and 5000 when reads fill the
                // buffer.
                byte[] buf = new byte[2048];
                int len;
                long current = 0;
                FileOutputStream fos = null;
                try {
                    // contentLength is only logged, and OkHttp gives -1 when the server sends no
                    // length; progress totals come from the MediaFile instead.
                    long total = response.body().contentLength();
                    Log.e(TAG, "total------>" + total);
                    is = response.body().byteStream();
                    // An error reply is not the file: it ends in reqERR below.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        current += len;
                        fos.write(buf, 0, len);
                        //下载进度回调
                        mediaInfo.setCurrentDownloadSize(current);
                        onResultCallBack.onResult(OnResultCallBack.reqData, mediaInfo);
                    }
                    Log.e(TAG, "current------>" + current);
                    fos.flush();
                    //下载完成
                    onResultCallBack.onResult(OnResultCallBack.reqDownloadComp, mediaInfo);
                } catch (IOException e) {
                    Log.e(TAG, "取消下载了1" + e.toString());
                    // A cancel during reading, a write failure or an error reply lands here. The
                    // file at the media's local cache path is then deleted, and any failure to
                    // delete is ignored.
                    onResultCallBack.onResult(OnResultCallBack.reqERR, mediaInfo);
                    try {
                        new File(mediaInfo.getFileLocalCachePath()).delete();
                    } catch (Exception e1) {

                    }
                } finally {
                    // Closes both streams whether the copy succeeded or not; close errors are only
                    // logged and never reach the callback.
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        Log.e(TAG, e.toString());
                    }
                }
            }
        });
    }


    /**
     * Status values passed to onResult: reqData (0) after each chunk, reqDownloadComp (1) once
     * after flush, and reqERR (-1) on request or stream failure or an error reply. reqJsonErr is
     * never sent by Communication. The object is always the MediaFile given to downLoadFile.
     */
    public interface OnResultCallBack {
        int reqData = 0;//请求到返回值
        int reqERR = -1;//下载错误
        int reqJsonErr = -2;//json错误
        int reqDownloadComp = 1;//下载完成

        void onResult(int status, Object object);

    }

}
