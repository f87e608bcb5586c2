package cn.syvilix.sport.dv.bean;

/**
 * One customer-service chat message. type 0 is a message the user sent; any other type comes
 * from customer service.
 */
public class Message {
    private long chatID;
    private int type;
    private String cTime;
    private String content;

    public void setChatID(long chatID) {
        this.chatID = chatID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCTime() {
        return cTime;
    }

    public void setCTime(String cTime) {
        this.cTime = cTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
