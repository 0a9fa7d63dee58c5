package com.obronor.yshjss.myheart.data;

/**
 * A locally registered account, kept by SPUtils as Gson JSON.
 */
public class UserData {
    private String name;
    private String pwd;

    public UserData(String name, String pwd) {
        this.name = name;
        this.pwd = pwd;
    }

    public String getName() {
        return name;
    }

    public String getPwd() {
        return pwd;
    }
}
