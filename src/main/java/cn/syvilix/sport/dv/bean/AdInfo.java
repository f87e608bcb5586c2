/*
 * Holds the settings for a promotional item as a plain bean: a link, a button image and action,
 * integer flags and counts, a wait time, and a duration kept both as text and as whole seconds.
 * Each field has a plain getter and setter with no checks, so values are stored exactly as given.
 * Three fields start with defaults for a mail message (recipient, subject and body), and their
 * setters can replace them.
 */
package cn.syvilix.sport.dv.bean;

public class AdInfo {

    private String url;// 链接
    private String buttonImg;
    private int fullScreen;
    private int count;
    private int closeButton;
    private int waitTime;
    /**
     * No code links this field to durationSec, so setting one leaves the other unchanged.
     */
    private String duration;
    private int durationSec;
    private String buttonAct;
    private String receiver = "support@brand.example";
    private String title = "Acmecam Sharing";
    /**
     * Each escape in this literal is doubled. The stored text therefore holds backslash characters
     * followed by letters, not line breaks or quotation marks, and nothing here converts them.
     */
    private String content = "I want to know about the gifts of Acmecam\\r\\nMy order number\\uff08You can choose not to write now\\uff09:\\r\\n\\n\\n\\n\\n\\r\\n***Thank you for purchasing Acmecam products. If you have any problems, please contact us at \\\"support@brand.example\\\"***";

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getButtonImg() {
        return buttonImg;
    }

    public void setButtonImg(String buttonImg) {
        this.buttonImg = buttonImg;
    }

    public int getFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(int fullScreen) {
        this.fullScreen = fullScreen;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCloseButton() {
        return closeButton;
    }

    public void setCloseButton(int closeButton) {
        this.closeButton = closeButton;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getButtonAct() {
        return buttonAct;
    }

    public void setButtonAct(String buttonAct) {
        this.buttonAct = buttonAct;
    }

    public int getDurationSec() {
        return durationSec;
    }

    public void setDurationSec(int durationSec) {
        this.durationSec = durationSec;
    }

}
