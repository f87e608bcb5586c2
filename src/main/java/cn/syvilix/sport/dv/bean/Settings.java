package cn.syvilix.sport.dv.bean;

import java.util.List;

/**
 * One camera menu (for example "Videores", "AWB" or "EV"): its options and the id of the option
 * the camera has selected.
 */
public class Settings {
    private String settingName;
    private List<SettingOption> settingItems;
    /**
     * The selected option's id (SettingOption.getStrID), or null when the menu names none.
     */
    private String slectedID;

    public String getSettingName() {
        return settingName;
    }

    public void setSettingName(String settingName) {
        this.settingName = settingName;
    }

    public List<SettingOption> getSettingItems() {
        return settingItems;
    }

    public void setSettingItems(List<SettingOption> settingItems) {
        this.settingItems = settingItems;
    }

    public String getSlectedID() {
        return slectedID;
    }

    public void setSlectedID(String slectedID) {
        this.slectedID = slectedID;
    }
}
