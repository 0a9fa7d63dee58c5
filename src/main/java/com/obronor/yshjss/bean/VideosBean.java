/*
 * Nests DataDTO, a Serializable video entry with a pid, a cover image and a play URL, each
 * readable through a getter and never set here.
 */
package com.obronor.yshjss.bean;

import java.io.Serializable;

public class VideosBean implements Serializable {

    public static class DataDTO implements Serializable {
        private int pid;
        private String img;
        private String play_url;

        public int getPid() {
            return pid;
        }

        public String getImg() {
            return img;
        }

        public String getPlay_url() {
            return play_url;
        }
    }
}
