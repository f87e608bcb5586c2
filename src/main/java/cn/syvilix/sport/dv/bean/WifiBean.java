package cn.syvilix.sport.dv.bean;

/**
 * A WiFi network to join, as read from a WiFi QR code.
 */
public class WifiBean {
    private String wifiName;
    private String bsssiD;
    /**
     * The QR code's T field: "WPA", "WEP", "SAE" or "nopass".
     */
    private String capabilities;

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public void setBsssiD(String bsssiD) {
        this.bsssiD = bsssiD;
    }

    public String getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }
}
