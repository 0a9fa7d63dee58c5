/*
 * Holds one row of the conversation list as five strings behind getters and setters; YAMsgListAda
 * reads the head, nickname, message and time from it.
 */
package com.brabevia.a.library.ui.ent;

/**
 * One conversation of the message list: the other user and the last message.
 */
public class ChatMessageInfo {
    /**
     * Every field starts as an empty string, so the adapter's setText calls get text even when a
     * setter was never called, unless a setter stored null.
     */
    private String to_user_phone = "", to_user_nickname = "", to_user_head = "", msg = "", time = "";

    public String getTo_user_phone() { return to_user_phone; }
    public void setTo_user_phone(String to_user_phone) { this.to_user_phone = to_user_phone; }
    public String getTo_user_nickname() { return to_user_nickname; }
    public void setTo_user_nickname(String to_user_nickname) { this.to_user_nickname = to_user_nickname; }
    public String getTo_user_head() { return to_user_head; }
    public void setTo_user_head(String to_user_head) { this.to_user_head = to_user_head; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
}
