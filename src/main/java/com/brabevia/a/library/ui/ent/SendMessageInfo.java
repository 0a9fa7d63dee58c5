/*
 * Holds one outgoing message as three strings: the recipient's phone, the text and a time string,
 * each starting empty.
 */
package com.brabevia.a.library.ui.ent;

/**
 * One message sent to the user with phone to_user_phone.
 */
public class SendMessageInfo {
    private int autoincrementID;
    private String to_user_phone = "", msg = "", time = "";

    public String getTo_user_phone() { return to_user_phone; }
    public void setTo_user_phone(String to_user_phone) { this.to_user_phone = to_user_phone; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public void setTime(String time) { this.time = time; }
}
