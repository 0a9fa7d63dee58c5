/*
 * Nests VodBean, a Serializable video entry. Its pid, image and play URL are written through
 * setters, and only the play URL can be read back here.
 */
package com.obronor.yshjss.bean.login;

import java.io.Serializable;

public class SettingUserInfo implements Serializable {

    public static class VodBean implements Serializable {
        private int pid;
        private String img;
        private String play_url;

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPlay_url() {
            return play_url;
        }

        public void setPlay_url(String play_url) {
            this.play_url = play_url;
        }
    }
}
