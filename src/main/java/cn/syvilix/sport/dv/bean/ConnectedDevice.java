package cn.syvilix.sport.dv.bean;

/**
 * The camera last connected to. Stored as JSON with Gson, so the field names are the stored keys.
 */
public class ConnectedDevice {
    private String ssid;
    /**
     * DVApplication.CAMERA_CONNECT_STATUS_ONLINE when connected.
     */
    private int connectedStatus;
    /**
     * One of the DVApplication.CAMERA_* types, such as "DLK".
     */
    private String deviceType;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public int getConnectedStatus() {
        return connectedStatus;
    }

    public void setConnectedStatus(int connectedStatus) {
        this.connectedStatus = connectedStatus;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
