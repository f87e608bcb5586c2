package cn.syvilix.sport.dv.lianyong.bean;

/**
 * One choice of a SettingOptionLianYong: the index sent to the camera and the id shown to the user.
 */
public class Option {
    private int index;
    private String id;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
