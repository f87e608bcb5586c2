package cn.syvilix.sport.dv.bean;

/**
 * One option of a camera menu: the id sent to the camera and the text shown to the user.
 */
public class SettingOption {
    private String strID;
    private String strValue;

    public String getStrID() {
        return strID;
    }

    public void setStrID(String strID) {
        this.strID = strID;
    }

    public String getStrValue() {
        return strValue;
    }

    public void setStrValue(String strValue) {
        this.strValue = strValue;
    }
}
