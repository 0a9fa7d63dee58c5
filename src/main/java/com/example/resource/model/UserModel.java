/*
 * Holds a user built in code from a head image, name, age and sex, with the introduction set
 * afterwards through its setter.
 */
package com.example.resource.model;

public class UserModel {
    private String img, name, introduce;
    /**
     * attention, fans and topics have no setters and are never assigned here, so through this
     * class they read as 0.
     */
    private int age, sex, attention, fans, topics;

    public UserModel(String headImg, String name, int age, int sex) {
        this.img = headImg;
        this.name = name;
        this.age = age;
        this.sex = sex;
    }

    public void setIntroduce(String introduce) { this.introduce = introduce; }
    public String getImg() { return img; }
    public String getName() { return name; }
    public int getAge() { return age; }
    public int getSex() { return sex; }
    public String getIntroduce() { return introduce; }
    public int getAttention() { return attention; }
    public int getFans() { return fans; }
    public int getTopics() { return topics; }
}
