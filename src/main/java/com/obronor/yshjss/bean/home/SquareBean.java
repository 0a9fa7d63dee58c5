/*
 * Nests DataBean, a Serializable user card that holds a user id, nickname, header image and tag.
 * Each field has a getter only, so nothing in this code writes them.
 */
package com.obronor.yshjss.bean.home;

import java.io.Serializable;

public class SquareBean implements Serializable {

    public static class DataBean implements Serializable {
        private int user_id;
        private String nick_name;
        private String header_img;
        private String tag;

        public int getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getTag() {
            return tag;
        }
    }
}
