/*
 * Nests DataDTO, a Serializable item carrying one name that is readable but not settable here.
 */
package com.obronor.yshjss.bean.activity;

import java.io.Serializable;

public class WaitBean implements Serializable {

    public static class DataDTO implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
