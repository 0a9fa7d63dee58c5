/*
 * Holds one entry of home.json as parsed by Gson in AssetsUtils.getHomeModel; field names must
 * match the JSON keys, and absent keys leave null strings or zero ints.
 */
package com.example.resource.model;

public class HomeModel {
    private String id, headImg, name, mood, province, city, token;
    private int age, sex;

    public String getId() { return id; }
    public String getHeadImg() { return headImg; }
    public String getName() { return name; }
    public int getAge() { return age; }
    public int getSex() { return sex; }
    public String getMood() { return mood; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getToken() { return token; }
}
