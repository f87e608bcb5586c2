package cn.syvilix.sport.dv.lianyong.bean;

import java.util.List;

/**
 * One camera setting as the camera's menu JSON lists it: the command id, the current value, the
 * setting's name (such as "VIDEO_RES") and its options.
 *
 * Two settings are equal when their cmd is equal, so a list can be searched with a setting that
 * holds only a cmd (DVApplication.getSettingOptionByCMD).
 */
public class SettingOptionLianYong {
    private String cmd;
    private int value;
    private String name;
    private List<Option> options;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SettingOptionLianYong)) {
            return false;
        }
        SettingOptionLianYong other = (SettingOptionLianYong) o;
        return cmd == null ? other.cmd == null : cmd.equals(other.cmd);
    }

    @Override
    public int hashCode() {
        return cmd == null ? 0 : cmd.hashCode();
    }
}
