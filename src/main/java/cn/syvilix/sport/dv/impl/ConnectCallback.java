package cn.syvilix.sport.dv.impl;

public interface ConnectCallback {

    /**
     * Reports whether a connection attempt succeeded, along with the connected camera's type.
     */
    public void callbackResult(boolean result, String deviceType);
}
