/*
 * Reports which connected device was tapped in a list, with its position.
 */
package cn.syvilix.sport.dv.impl;

import cn.syvilix.sport.dv.bean.ConnectedDevice;

public interface DeviceListClickCallback {

    void callbackResult(ConnectedDevice device, int position);
}
