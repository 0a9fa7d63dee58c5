/*
 * Private user, password, sex, age and id fields with no accessors.
 */
package com.obronor.yshjss.myheart.bean;

public class MySports {

    private String user;
    private String password;
    private Long sex;
    private Long age;
    private Long id;

}
