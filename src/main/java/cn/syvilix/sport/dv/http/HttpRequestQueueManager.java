/*
 * Runs one HTTP GET at a time from a blocking queue. The worker loop takes the next request only
 * while the status is IDLE, marks it REQUESTING and enqueues it asynchronously on a shared OkHttp
 * client. The OkHttp callbacks deliver the outcome to the request's callback and set the status
 * back to IDLE, except after a download response, where the caller must reset it. The loop runs
 * while DVApplication.mHttpRequestManagerRunning is true and sleeps 50 ms whenever it cannot take
 * a request.
 */
package cn.syvilix.sport.dv.http;

import android.util.Log;

import cn.syvilix.sport.dv.DVApplication;
import cn.syvilix.sport.dv.http.impl.OnHttpResultCallBack;

import java.io.IOException;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequestQueueManager extends Thread {
    private volatile RequestStatus mRequestStatus = RequestStatus.IDLE;
    private BlockingDeque<HttpRequestBean> mHttpRequestQueue = new LinkedBlockingDeque<HttpRequestBean>();

    public void addHttpRequestBean(HttpRequestBean httpRequestBean) {
        try {
            // The deque is unbounded, so put does not wait for space; an interrupt is rethrown
            // unchecked.
            mHttpRequestQueue.put(httpRequestBean);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void run() {
        while (DVApplication.mHttpRequestManagerRunning) {
            try {
                // The IDLE check is what serialises requests; take follows a size check, so it
                // normally returns at once, but if the queue is cleared in between, it blocks
                // until the next request arrives.
                if (mHttpRequestQueue.size() > 0 && mRequestStatus == RequestStatus.IDLE) {
                    HttpRequestBean httpRequestBean = mHttpRequestQueue.take();
                    if (httpRequestBean != null) {
                        mRequestStatus = RequestStatus.REQUESTING;
                        doRequestGet(httpRequestBean);
                    }
                } else {
                    //防止CPU高速运转
                    sleep(50);
                }
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public void downloadFileCancel() {
        // Cancels whichever call was started last, so it reaches the download only while that is
        // the latest request.
        mCall.cancel();
    }

    static volatile OkHttpClient mOkHttpClient;

    public synchronized OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            // Built on the first call and then shared through the static field, which onResponse
            // also uses directly.
            mOkHttpClient = new OkHttpClient.Builder()
                    .readTimeout(8, TimeUnit.SECONDS)
                    .writeTimeout(8, TimeUnit.SECONDS)
                    .connectTimeout(800, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return mOkHttpClient;
    }

    public Call mCall;

    public void doRequestGet(HttpRequestBean httpRequestBean) {
        Log.i(HttpRequestManager.HTTP_TAG, "doRequestGet(),httpRequestBean url=" + httpRequestBean.getRequestUrl());

        // Each request sends Connection: close and accepts cached responses up to 2 seconds old.
        Request request = new Request.Builder().url(httpRequestBean.getRequestUrl())
                .get()
                .cacheControl(new CacheControl.Builder().maxAge(2, TimeUnit.SECONDS).build())
                .addHeader("Connection", "close")
                .build();
        mCall = getOkHttpClient().newCall(request);
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Status returns to IDLE before the callback, so the worker may start the next
                // request while this callback still runs; the callback receives reqERR and a null
                // response.
                mRequestStatus = RequestStatus.IDLE;
                httpRequestBean.getOnResultCallBack().onResult(OnHttpResultCallBack.reqERR, httpRequestBean.getRequestAction(), null);
                Log.i(HttpRequestManager.HTTP_TAG, "onFailure(),httpRequestBean url=" + httpRequestBean.getRequestUrl()+"\ne.getMessage()="+e.getMessage());
                mCall.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.headers();
                // The callback receives 0 and the live response. It must read the body before
                // returning, because the response is closed right after, even if it throws.
                try {
                    httpRequestBean.getOnResultCallBack().onResult(OnHttpResultCallBack.reqData, httpRequestBean.getRequestAction(), response);
                } finally {
                    // A download keeps the status at REQUESTING so no other request starts; the
                    // response is still closed here whatever the callback did.
                    if (!httpRequestBean.isDownloadFile()) {
                        mRequestStatus = RequestStatus.IDLE;
                    }
                    mCall.cancel();
                    response.close();
                    // Evicting the pool after each response drops the idle connections left
                    // behind, matching the Connection: close header.
                    mOkHttpClient.connectionPool().evictAll();
                }
            }
        });
    }

    public void setRequestStatus(RequestStatus requestStatus) {
        this.mRequestStatus = requestStatus;
    }

    public void clearHttpRequestQueue() {
        // Removes pending requests only; a request already taken keeps running and its callback
        // still fires.
        if (mHttpRequestQueue != null && mHttpRequestQueue.size() > 0) {
            Log.i(HttpRequestManager.HTTP_TAG, "clearHttpRequestQueue mHttpRequestQueue.size()=" + mHttpRequestQueue.size());
            mHttpRequestQueue.clear();
        }

    }
}
