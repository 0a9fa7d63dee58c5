/*
 * Nests DataBean, a Serializable pair of a user id and a header image, both readable but with no
 * setters here.
 */
package com.obronor.yshjss.bean;

import java.io.Serializable;

public class SkillBean implements Serializable {

    public static class DataBean implements Serializable {
        private int user_id;
        private String header_img;

        public int getUser_id() {
            return user_id;
        }

        public String getHeader_img() {
            return header_img;
        }
    }
}
