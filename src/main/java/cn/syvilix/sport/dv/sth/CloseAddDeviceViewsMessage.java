/*
 * Empty type with no fields or methods; an instance carries nothing beyond its class.
 */
package cn.syvilix.sport.dv.sth;

public class CloseAddDeviceViewsMessage {
}
