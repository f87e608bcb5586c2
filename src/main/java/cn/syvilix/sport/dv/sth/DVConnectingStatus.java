package cn.syvilix.sport.dv.sth;

/**
 * Four connection states; a failed attempt ends in CONNECTED_FAIL, not IDLE.
 */
public enum DVConnectingStatus {

    IDLE,   //未连接

    CONNECTING, //正在连接

    CONNECTED_SUCCESS,//已连接

    CONNECTED_FAIL;//连接失败

}
