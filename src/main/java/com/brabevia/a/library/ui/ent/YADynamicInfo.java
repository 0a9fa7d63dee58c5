/*
 * Carries one stored post, with its author's profile copied into the same object. It is
 * Serializable so a whole post can travel in an Intent extra, and YADynamicDetailsInfo extends it
 * for the details screen. Counts and other ints default to 0, and text fields default to empty
 * strings.
 */
package com.brabevia.a.library.ui.ent;

import java.io.Serializable;

/**
 * A stored post. photos, isLikeUser and isCommentUser are comma-ended lists.
 */
public class YADynamicInfo implements Serializable {
    /**
     * autoincrementID and id are separate ints, each with its own accessor; readNum, commentNum
     * and likeNum are stored counts, and nothing here keeps likeNum equal to the number of entries
     * in isLikeUser.
     */
    private int autoincrementID, id, readNum, commentNum, likeNum, sex, age, isblack;
    /**
     * isLikeUser and isCommentUser list the users who liked or commented, and photos lists the
     * pictures, each entry ended by a comma; an empty string means none.
     */
    private String headimg = "", nickname = "", tag = "", time = "", desc = "", photos = "", isCommentUser = "", isLikeUser = "";
    /**
     * Every field is a primitive or a String, so default Java serialization handles the whole
     * object without custom code.
     */
    private String commentTxt = "", phone = "", city = "", state = "", country = "";

    public int getAutoincrementID() { return autoincrementID; }
    public void setAutoincrementID(int autoincrementID) { this.autoincrementID = autoincrementID; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getHeadimg() { return headimg; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getPhotos() { return photos; }
    public void setPhotos(String photos) { this.photos = photos; }
    public int getReadNum() { return readNum; }
    public void setReadNum(int readNum) { this.readNum = readNum; }
    public int getCommentNum() { return commentNum; }
    public void setCommentNum(int commentNum) { this.commentNum = commentNum; }
    public int getLikeNum() { return likeNum; }
    public void setLikeNum(int likeNum) { this.likeNum = likeNum; }
    public String getIsCommentUser() { return isCommentUser; }
    public void setIsCommentUser(String isCommentUser) { this.isCommentUser = isCommentUser; }
    public String getIsLikeUser() { return isLikeUser; }
    public void setIsLikeUser(String isLikeUser) { this.isLikeUser = isLikeUser; }
    public String getCommentTxt() { return commentTxt; }
    public void setCommentTxt(String commentTxt) { this.commentTxt = commentTxt; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }
    public int getIsblack() { return isblack; }
    public void setIsblack(int isblack) { this.isblack = isblack; }
}
