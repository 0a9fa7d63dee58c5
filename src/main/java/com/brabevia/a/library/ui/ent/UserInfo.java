/*
 * Holds one stored user's profile and relationship lists as plain string and int fields behind
 * getters and setters; YAUserAda reads the head image, nickname and description from it.
 */
package com.brabevia.a.library.ui.ent;

/**
 * A stored user; the list fields are comma-ended phone or id lists ("a,b,").
 */
public class UserInfo {
    /**
     * password has a setter but no getter, so through this class it can be written but not read
     * back.
     */
    private String phone = "", password = "", nickname = "", desc = "", tag = "", city = "", state = "", country = "";
    /**
     * Unlike the string fields, which start empty, sex and age are 0 until set.
     */
    private int sex, age;
    /**
     * In each list, every entry ends with a comma, including the last one, so adding an entry
     * means appending it with its trailing comma, and an empty string means an empty list.
     */
    private String headimg = "", photoslist = "", blockUserPhone = "", likeDynamic = "", likeUser = "", commentUserDynamic = "";
    /**
     * Like blockUserPhone and the like lists, fanUser and postUser have setters only, while
     * focusOnUser can also be read back.
     */
    private String focusOnUser = "", fanUser = "", postUser = "";

    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setPassword(String password) { this.password = password; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public void setTag(String tag) { this.tag = tag; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }
    public String getHeadimg() { return headimg; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public String getPhotoslist() { return photoslist; }
    public void setPhotoslist(String photoslist) { this.photoslist = photoslist; }
    public void setBlockUserPhone(String blockUserPhone) { this.blockUserPhone = blockUserPhone; }
    public void setLikeDynamic(String likeDynamic) { this.likeDynamic = likeDynamic; }
    public void setLikeUser(String likeUser) { this.likeUser = likeUser; }
    public void setCommentUserDynamic(String commentUserDynamic) { this.commentUserDynamic = commentUserDynamic; }
    public String getFocusOnUser() { return focusOnUser; }
    public void setFocusOnUser(String focusOnUser) { this.focusOnUser = focusOnUser; }
    public void setFanUser(String fanUser) { this.fanUser = fanUser; }
    public void setPostUser(String postUser) { this.postUser = postUser; }
}
