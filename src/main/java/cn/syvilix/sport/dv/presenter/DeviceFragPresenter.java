/*
 * Finds which kind of camera sits behind the phone's current Wi-Fi and opens the matching preview
 * screen. startConnectCamera points the URL globals at the Wi-Fi gateway, then posts two probes on
 * the main handler, each of which runs on its own named executor thread. The three per-camera
 * status fields are written from the probes, onResult and the SDK listener. doConnectResult reads
 * them on the UI thread under the presenter's lock, and isFinishConnect lets only the first
 * decisive outcome through per attempt. onDestroy drops pending posts and cancels probe futures
 * that have not finished.
 */
package cn.syvilix.sport.dv.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.sytalia.novacamsdk.NCCamera;
import cn.syvilix.sport.dv.DVApplication;
import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.activity.PreviewActivity;
import cn.syvilix.sport.dv.dlk.PreviewForDLKActivity;
import cn.syvilix.sport.dv.http.Communication;
import cn.syvilix.sport.dv.http.HttpRequestManager;
import cn.syvilix.sport.dv.http.UrlConfigManager;
import cn.syvilix.sport.dv.http.impl.OnHttpResultCallBack;
import cn.syvilix.sport.dv.impl.ConnectCallback;
import cn.syvilix.sport.dv.lianyong.PreviewForLianYongActivity;
import cn.syvilix.sport.dv.sth.CommenUitls;
import cn.syvilix.sport.dv.sth.ConnectWifiUtils;
import cn.syvilix.sport.dv.sth.DVConnectingStatus;
import cn.syvilix.sport.dv.sth.ProgressDialog;
import cn.syvilix.sport.dv.sth.UrlManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Future;

import okhttp3.Response;

/**
 * Tries a DLK camera first and falls back to MStar, while the NCCamera SDK tries a LianYong camera
 * alongside. HTTP results come back through onResult by request code: 1 is DLK configuration, 2 is
 * DLK status, 3 is MStar status. doConnectResult turns the per-camera states into one outcome.
 */
public class DeviceFragPresenter implements OnHttpResultCallBack {
    /**
     * An Activity rather than a plain Context, because runOnUiThread and startActivity are called
     * on it.
     */
    private final Activity mContext;
    /**
     * A Handler built without a Looper argument binds to the constructing thread's Looper, so the
     * presenter must be created on a thread that has one.
     */
    Handler handler = new Handler();
    ConnectCallback mConnectCallback;
    NCCamera.CompleteListener completeListenerForConnect;
    /**
     * Set once an outcome has been delivered, after which doConnectResult returns at once; only
     * startConnectCamera clears it.
     */
    boolean isFinishConnect = false;
    /**
     * doConnectResult treats IDLE and CONNECTING alike as undecided; only CONNECTED_SUCCESS and
     * CONNECTED_FAIL move the outcome.
     */
    DVConnectingStatus mDLKConnectingStatus = DVConnectingStatus.IDLE;
    DVConnectingStatus mMStarConnectingStatus = DVConnectingStatus.IDLE;
    DVConnectingStatus mLianYongConnectingStatus = DVConnectingStatus.IDLE;
    NCCamera mNCCamera;
    Future<?> mFutureForOldMStar;
    Future<?> mFutureForDLk;
    Future<?> mFutureForLianYong;

    public DeviceFragPresenter(Activity context) {
        this.mContext = context;
        // Runs wherever the SDK calls back, so it hops to the UI thread before touching state.
        // Both info and err null counts as success, and any non-null value counts as failure.
        completeListenerForConnect = (info, err) -> {
            Log.v(">>>", "connect complete info:" + info + " err:" + err);
            context.runOnUiThread(() -> {
                if (info == null && err == null) {
                    mLianYongConnectingStatus = DVConnectingStatus.CONNECTED_SUCCESS;
                } else {
                    mLianYongConnectingStatus = DVConnectingStatus.CONNECTED_FAIL;
                }
                doConnectResult();
            });
        };
        // The camera instance is taken once here; connect and changeDateTime both use it for every
        // later attempt.
        mNCCamera = NCCamera.currentCamera();
    }

    public void startConnectCamera(ConnectCallback callback) {
        mConnectCallback = callback;
        // Cleared so that status lines collected by Communication.addCameraStatusInfo in an
        // earlier attempt do not mix with this one's.
        if (DVApplication.mCameraStatus != null) {
            DVApplication.mCameraStatus.clear();
        }
        // Besides the check, this rewrites the URL globals the probes use, so it must run before
        // they are posted.
        boolean isConnectDVDeviceWifi = checkWiFiConnected();
        // Cleared so this attempt can report its outcome once. The per-camera states are reset too,
        // since the LianYong result may arrive before the DLK and MStar probes have run.
        isFinishConnect = false;
        mDLKConnectingStatus = DVConnectingStatus.IDLE;
        mMStarConnectingStatus = DVConnectingStatus.IDLE;
        mLianYongConnectingStatus = DVConnectingStatus.IDLE;
        if (isConnectDVDeviceWifi) {
            // The dialog is closed only in doConnectResult. Without Wi-Fi the callback instead
            // gets false right away with an empty string, whereas the all-failed path passes null.
            ProgressDialog.showProgressDialog(mContext, R.string.progress_ing);
            // Both probes are posted with the same delay and then submit to separate executors, so
            // DLK and LianYong run concurrently and either may finish first.
            handler.postDelayed(this::goToConnectDLKCamera, 50);
            handler.postDelayed(this::goToConnectLianYongCamera, 50);
        } else {
            callback.callbackResult(false, "");
        }
    }

    private void goToConnectDLKCamera() {
        mFutureForDLk = CommenUitls.getExecutorThread("DLK").submit(() -> {
            // Set inside the task, so from posting until the task starts this status stays IDLE.
            mDLKConnectingStatus = DVConnectingStatus.CONNECTING;
            // request code 1: DLK configuration
            HttpRequestManager.getInstance().addHttpRequest(UrlConfigManager.getInstance().getPlatformDlk(), HttpRequestManager.DLK_CONFIGURATION, this);
        });
    }

    private void goToConnectLianYongCamera() {
        mFutureForLianYong = CommenUitls.getExecutorThread("LianYong").submit(() -> {
            mLianYongConnectingStatus = DVConnectingStatus.CONNECTING;
            mNCCamera.connect(5000, completeListenerForConnect);
        });
    }


    public boolean checkWiFiConnected() {
        WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            String ip = CommenUitls.intToIp(dhcpInfo.gateway);
            Log.d(HttpRequestManager.HTTP_TAG, "gateway=" + ip);
            // the camera is reached through the Wi-Fi gateway
            if (!"0.0.0.0".equals(ip)) {
                UrlConfigManager.ROOT = "http://" + ip;
                UrlConfigManager.IP = ip;
                UrlManager.ROOT = "http://" + ip;
                UrlManager.IP = ip;
                DVApplication.API_HOST = "http://" + ip;
            } else {
                UrlConfigManager.ROOT = "http://192.168.1.1";
            }

            Log.d(HttpRequestManager.HTTP_TAG, "Config.ROOT=" + UrlConfigManager.ROOT);
            // Toast.makeText needs a thread with a Looper, which is another reason to call this
            // from the UI thread.
            Toast.makeText(mContext, "IP Config.ROOT=" + UrlConfigManager.ROOT, Toast.LENGTH_LONG).show();

            ConnectWifiUtils.initialize(mContext).getCurrentSSID();

            return true;
        } else {
            return false;
        }

    }


    @Override
    public void onResult(int code, int requestCode, Object tag) {
        if (requestCode == HttpRequestManager.DLK_CONFIGURATION) {
            if (tag != null) {
                Response response = (Response) tag;
                try {
                    // string() consumes the body, so it can be read only once here.
                    String result = response.body().string();
                    Log.d(">>>", "DLK_CONFIGURATION result=" + result);
                    if (!TextUtils.isEmpty(result) && result.contains("OK")) {
                        // request code 2: DLK status
                        HttpRequestManager.getInstance().addHttpRequest(UrlConfigManager.getInstance().getCameraStatusDLK(), HttpRequestManager.DLK_CAMERA_STATUS, this);
                        // Skips the MStar fallback. DLK stays CONNECTING until the request 2 reply
                        // arrives, so no outcome is evaluated yet.
                        return;
                    }
                } catch (IOException e) {
                    // An unreadable body counts as a DLK failure, so the MStar fallback below runs.
                    Log.d(">>>", "DLK_CONFIGURATION e=" + e.getMessage());
                }
            }
            // Reached when there is no response, the body cannot be read or it lacks "OK".
            mDLKConnectingStatus = DVConnectingStatus.CONNECTED_FAIL;
            // DLK configuration failed, continue with MStar
            mMStarConnectingStatus = DVConnectingStatus.CONNECTING;
            // request code 3: MStar status
            HttpRequestManager.getInstance().addHttpRequest(UrlConfigManager.getInstance().getCameraStatus(), HttpRequestManager.N_CAMERA_STATUS, this);
        } else if (requestCode == HttpRequestManager.DLK_CAMERA_STATUS) {
            if (tag != null) {
                Communication.addCameraStatusInfo((Response) tag);
            }
            // Code 0 counts as success. A DLK success is acted on even while LianYong is still
            // CONNECTING, because doConnectResult starts a preview on any single success.
            if (code == 0) {
                mDLKConnectingStatus = DVConnectingStatus.CONNECTED_SUCCESS;
                mMStarConnectingStatus = DVConnectingStatus.CONNECTED_FAIL;
            } else {
                mDLKConnectingStatus = DVConnectingStatus.CONNECTED_FAIL;
                // No MStar request was sent on this path either, so it cannot succeed.
                mMStarConnectingStatus = DVConnectingStatus.CONNECTED_FAIL;
            }
            doConnectResult();
        } else if (requestCode == HttpRequestManager.N_CAMERA_STATUS) {
            try {
                Log.d(">>>", "on res=" + code);
                // A null tag makes the next line throw NullPointerException, which the catch below
                // turns into an MStar failure.
                Response response = (Response) tag;
                // The status lines go to mCameraStatus, for the live view's mode and recording.
                Communication.addCameraStatusInfo(response.newBuilder().body(response.peekBody(Long.MAX_VALUE)).build());
                String result = response.body().string();
                Log.d(">>>", "on result=" + result);
                if (!TextUtils.isEmpty(result) && result.contains("OK")) {
                    // MStar success needs both a body containing OK and code 0; either alone gives
                    // CONNECTED_FAIL.
                    if (code == 0) {
                        mMStarConnectingStatus = DVConnectingStatus.CONNECTED_SUCCESS;
                    } else {
                        mMStarConnectingStatus = DVConnectingStatus.CONNECTED_FAIL;
                    }
                } else {
                    mMStarConnectingStatus = DVConnectingStatus.CONNECTED_FAIL;
                }

            } catch (Exception e) {
                Log.d(">>>", "Exception e=" + e.getMessage());
                mMStarConnectingStatus = DVConnectingStatus.CONNECTED_FAIL;
            }
            // Called on every MStar outcome, including the exception path, so the all-failed case
            // can be reached.
            doConnectResult();
        }
    }

    private void doConnectResult() {
        // Always evaluated on the UI thread. Because of the post, a result is checked only after
        // the code that reported it has returned.
        mContext.runOnUiThread(() -> {
            synchronized (DeviceFragPresenter.this) {
                // Later results, such as LianYong answering after DLK already succeeded, are
                // dropped here, so at most one preview activity starts per attempt.
                if (isFinishConnect) {
                    return;
                }
                // Failure is reported only when MStar, DLK and LianYong have all failed.
                if (mMStarConnectingStatus == DVConnectingStatus.CONNECTED_FAIL && mDLKConnectingStatus == DVConnectingStatus.CONNECTED_FAIL
                        && mLianYongConnectingStatus == DVConnectingStatus.CONNECTED_FAIL) {
                    isFinishConnect = true;
                    ProgressDialog.closeProgressDialog();
                    if (mConnectCallback != null) {
                        mConnectCallback.callbackResult(false, null);
                    }
                } else {

                    // Successes are checked in the order MStar, then DLK, then LianYong. If DLK
                    // and LianYong have both succeeded by the time this runs, DLK's preview opens
                    // and LianYong's success is ignored.
                    if (mMStarConnectingStatus == DVConnectingStatus.CONNECTED_SUCCESS) {
                        isFinishConnect = true;
                        DVApplication.CAMERA_TYPE = DVApplication.CAMERA_MSTAR;
                        ProgressDialog.closeProgressDialog();
                        mContext.startActivity(new Intent(mContext, PreviewActivity.class));
                    } else

                    if (mDLKConnectingStatus == DVConnectingStatus.CONNECTED_SUCCESS) {
                        isFinishConnect = true;
                        DVApplication.CAMERA_TYPE = DVApplication.CAMERA_DLK;
                        ProgressDialog.closeProgressDialog();
                        mContext.startActivity(new Intent(mContext, PreviewForDLKActivity.class));
                    }else
                      if (mLianYongConnectingStatus == DVConnectingStatus.CONNECTED_SUCCESS) {
                        isFinishConnect = true;
                        // Locale.US keeps the digits ASCII on any device locale; the time is
                        // formatted in the phone's default time zone.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                        String dateStr = sdf.format(new Date());
                        Log.d(">>>", "dateStr=" + dateStr);
                        // sync the camera clock with the phone
                        mNCCamera.changeDateTime(dateStr);
                        ProgressDialog.closeProgressDialog();
                        DVApplication.CAMERA_TYPE = DVApplication.CAMERA_LIANYONG;
                        Intent intent = new Intent();
                        intent.setClass(mContext, PreviewForLianYongActivity.class);
                        mContext.startActivity(intent);
                    }
                    // Until a camera has connected or all have failed, the outcome waits.
                    if (isFinishConnect) {
                        // CAMERA_TYPE was just set by the branch that fired, so the callback
                        // receives the type whose preview was started.
                        mConnectCallback.callbackResult(true, DVApplication.CAMERA_TYPE);
                    }
                }
            }
        });
    }

    private void goConnectDVWiFi() {
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        mContext.startActivity(intent);
    }

    /**
     * Removing all handler messages stops probes that were posted but have not started. Each
     * future is cancelled only while not done, and cancel(true) allows a running task to be
     * interrupted.
     */
    public void onDestroy(){
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        if(mFutureForOldMStar !=null && !mFutureForOldMStar.isDone()){
            mFutureForOldMStar.cancel(true);

        }
        if(mFutureForDLk !=null && !mFutureForDLk.isDone()){
            mFutureForDLk.cancel(true);

        }
        if(mFutureForLianYong !=null && !mFutureForLianYong.isDone()){
            mFutureForLianYong.cancel(true);

        }
    }
}
