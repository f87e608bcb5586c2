package cn.syvilix.sport.dv.sth;

/**
 * EventBus message from the DLK settings screen to its preview: type 1 is a new white balance,
 * 2 a new video resolution and 3 a new photo resolution; value is the text to show.
 */
public class SettingActionMessage {
    private final int type;
    private final String value;

    public SettingActionMessage(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
