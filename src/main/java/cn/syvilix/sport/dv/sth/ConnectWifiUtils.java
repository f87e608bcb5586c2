package cn.syvilix.sport.dv.sth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.syvilix.sport.dv.bean.WifiBean;

/**
 * Reads the current WiFi name and joins a camera's WiFi by name and password.
 */
public class ConnectWifiUtils {
    private static final String TAG = "ConnectWifiUtils";
    /**
     * The request made by the last connectWifi from Android 10 on. It is kept registered, since
     * releasing it drops the camera network; a new connectWifi releases it first.
     */
    private static ConnectivityManager.NetworkCallback sNetworkCallback;

    private final WifiManager mWifiManager;
    private final ConnectivityManager mConnectivityManager;

    /**
     * Results of connectWifi. They may arrive on any thread.
     */
    public interface WifiConnectCallback {
        /**
         * The network was joined. From Android 10 on, network is the camera network and the
         * process is bound to it; below, network is null: the join was started and the caller
         * checks the WiFi again later.
         */
        void onSuccess(Network network);

        void onFailure();

        /**
         * Not called by this implementation.
         */
        void onBroadCastSuccess();
    }

    private ConnectWifiUtils(Context context) {
        Context app = context.getApplicationContext();
        mWifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        mConnectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static ConnectWifiUtils initialize(Context context) {
        return new ConnectWifiUtils(context);
    }

    /**
     * The SSID of the WiFi the phone is on, without the quotes Android adds, or "" when none is
     * known.
     */
    public String getCurrentSSID() {
        WifiInfo info = mWifiManager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || "<unknown ssid>".equals(ssid)) {
            return "";
        }
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * Joins the WiFi named by wifiBean. Its capabilities are the QR code's type: "nopass" (or no
     * password) for an open network, "WEP", "SAE" (WPA3), anything else WPA/WPA2.
     */
    public void connectWifi(WifiBean wifiBean, String password, WifiConnectCallback callback) {
        String ssid = wifiBean.getWifiName();
        String type = wifiBean.getCapabilities() == null ? "" : wifiBean.getCapabilities().toUpperCase();
        boolean open = TextUtils.isEmpty(password) || "NOPASS".equals(type);
        if (TextUtils.isEmpty(ssid)) {
            callback.onFailure();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectBySpecifier(ssid, password, type, open, callback);
        } else {
            connectByConfiguration(ssid, password, type, open, callback);
        }
    }

    /**
     * Android 10 on: the system asks the user and joins the network for this app only, so the
     * process is bound to it for the camera's HTTP and RTSP.
     */
    private void connectBySpecifier(String ssid, String password, String type, boolean open,
                                    WifiConnectCallback callback) {
        WifiNetworkSpecifier.Builder builder = new WifiNetworkSpecifier.Builder().setSsid(ssid);
        if (!open) {
            if ("WEP".equals(type)) {
                // A network specifier cannot describe a WEP network.
                callback.onFailure();
                return;
            } else if ("SAE".equals(type)) {
                builder.setWpa3Passphrase(password);
            } else {
                builder.setWpa2Passphrase(password);
            }
        }
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(builder.build())
                .build();
        synchronized (ConnectWifiUtils.class) {
            if (sNetworkCallback != null) {
                try {
                    mConnectivityManager.unregisterNetworkCallback(sNetworkCallback);
                } catch (IllegalArgumentException e) {
                    Log.d(TAG, "previous request already released");
                }
            }
            sNetworkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    Log.d(TAG, "onAvailable " + ssid);
                    mConnectivityManager.bindProcessToNetwork(network);
                    callback.onSuccess(network);
                }

                @Override
                public void onUnavailable() {
                    Log.d(TAG, "onUnavailable " + ssid);
                    synchronized (ConnectWifiUtils.class) {
                        if (sNetworkCallback == this) {
                            sNetworkCallback = null;
                        }
                    }
                    callback.onFailure();
                }

                @Override
                public void onLost(Network network) {
                    Log.d(TAG, "onLost " + ssid);
                    if (network.equals(mConnectivityManager.getBoundNetworkForProcess())) {
                        mConnectivityManager.bindProcessToNetwork(null);
                    }
                }
            };
            mConnectivityManager.requestNetwork(request, sNetworkCallback);
        }
    }

    /**
     * Below Android 10: adds the network to the saved ones and switches to it. Success only
     * means the switch was started, so onSuccess gets no network.
     */
    @SuppressWarnings("deprecation")
    private void connectByConfiguration(String ssid, String password, String type, boolean open,
                                        WifiConnectCallback callback) {
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (open) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if ("WEP".equals(type)) {
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else {
            config.preSharedKey = "\"" + password + "\"";
        }
        int netId = mWifiManager.addNetwork(config);
        if (netId != -1 && mWifiManager.enableNetwork(netId, true)) {
            mWifiManager.reconnect();
            callback.onSuccess(null);
        } else {
            Log.d(TAG, "addNetwork/enableNetwork failed for " + ssid);
            callback.onFailure();
        }
    }
}
