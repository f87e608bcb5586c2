package cn.syvilix.sport.dv.impl;

public interface ConnectCallback {

    /**
     * Reports whether a connection attempt succeeded, along with a message.
     */
    public void callbackResult(boolean result, String message);
}
