/*
 * Notifies a listener that an online album item was clicked, without passing any data.
 */
package cn.syvilix.sport.dv.impl;

public interface OnlineAlbumItemClickCallBack {

    public void itemClickCallBack();
}
