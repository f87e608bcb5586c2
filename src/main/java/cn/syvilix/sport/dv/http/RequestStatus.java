package cn.syvilix.sport.dv.http;

/**
 * Any value other than IDLE keeps the queue from taking the next request.
 */
public enum RequestStatus {
    //空闲中
    IDLE,
    //请求中
    REQUESTING,
    //请求失败
    DONE_FAIL,
    //请求成功
    DONE_SUCCESS;

}
