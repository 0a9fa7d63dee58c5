/*
 * Wraps DataDTO, a Serializable item holding a user id, nickname and header image; the fields have
 * only getters, so this code never sets them.
 */
package com.obronor.yshjss.bean;

import java.io.Serializable;

public class Plugshot implements Serializable {

    public static class DataDTO implements Serializable {
        private int user_id;
        private String nick_name;
        private String header_img;

        public int getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }
    }
}
