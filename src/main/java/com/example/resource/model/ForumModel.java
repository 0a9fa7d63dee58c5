/*
 * Holds one forum post that Gson parses from forum.json through AssetsUtils. Gson fills the fields
 * directly, so there are only getters, and each field name must match its JSON key.
 */
package com.example.resource.model;

import java.util.List;

public class ForumModel {
    private String id, headImg, name, forumBody, target, forumTime, forumDate, forumSubTime;
    private String shareNumber, chatNumber, thumbNumber;
    /**
     * readNumber is an int and becomes 0 when its key is missing, while the share, chat and thumb
     * counts are strings that stay null.
     */
    private int age, sex, readNumber;
    /**
     * null when the JSON has no imgList key, because Gson leaves absent fields unset.
     */
    private List<String> imgList;

    public String getId() { return id; }
    public String getHeadImg() { return headImg; }
    public String getName() { return name; }
    public int getAge() { return age; }
    public int getSex() { return sex; }
    public String getForumBody() { return forumBody; }
    public List<String> getImgList() { return imgList; }
    public String getTarget() { return target; }
    public String getForumTime() { return forumTime; }
    public String getForumDate() { return forumDate; }
    public String getForumSubTime() { return forumSubTime; }
    public int getReadNumber() { return readNumber; }
    public String getShareNumber() { return shareNumber; }
    public String getChatNumber() { return chatNumber; }
    public String getThumbNumber() { return thumbNumber; }
}
