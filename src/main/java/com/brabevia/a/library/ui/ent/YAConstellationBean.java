/*
 * Mutable holder for one constellation entry. It carries two int images, title, date range and
 * description; three star counts; and a lucky colour, a number, a matched constellation and
 * fortune text. It also holds a selection flag. Accessors read and write the fields directly, with
 * no checks.
 */
package com.brabevia.a.library.ui.ent;

public class YAConstellationBean {
    private int img;
    private int img2;
    private String title;
    private String date_range;
    private String constellation_desc;
    /**
     * The star counts are not taken by the full constructor. They stay 0 until their setters are
     * called, and no range is enforced.
     */
    private int work_stars;
    private int healthy_stars;
    private int love_stars;

    private String color;  //幸运色
    private String num;
    private String constellation;  //速配星座
    private String fortune;  //运势日历
    /**
     * select starts false. The full constructor overwrites it, and setSelect toggles it later.
     */
    private boolean select = false;

    /**
     * Leaves every String null and every int 0 until setters are called.
     */
    public YAConstellationBean() {
    }

    /**
     * The argument order differs from the field order: color, num, constellation and fortune come
     * before title, so callers must match positions carefully.
     */
    public YAConstellationBean(int img, int img2, String color, String num, String constellation, String fortune, String title, String date_range, String constellation_desc, boolean select) {
        this.img = img;
        this.img2 = img2;
        this.color = color;
        this.num = num;
        this.constellation = constellation;
        this.fortune = fortune;
        this.title = title;
        this.date_range = date_range;
        this.constellation_desc = constellation_desc;
        // work_stars, healthy_stars and love_stars are untouched here and remain 0.
        this.select = select;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getFortune() {
        return fortune;
    }

    public void setFortune(String fortune) {
        this.fortune = fortune;
    }

    public int getImg2() {
        return img2;
    }

    public void setImg2(int img2) {
        this.img2 = img2;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate_range() {
        return date_range;
    }

    public void setDate_range(String date_range) {
        this.date_range = date_range;
    }

    public String getConstellation_desc() {
        return constellation_desc;
    }

    public void setConstellation_desc(String constellation_desc) {
        this.constellation_desc = constellation_desc;
    }

    public int getWork_stars() {
        return work_stars;
    }

    public void setWork_stars(int work_stars) {
        this.work_stars = work_stars;
    }

    public int getHealthy_stars() {
        return healthy_stars;
    }

    public void setHealthy_stars(int healthy_stars) {
        this.healthy_stars = healthy_stars;
    }

    public int getLove_stars() {
        return love_stars;
    }

    public void setLove_stars(int love_stars) {
        this.love_stars = love_stars;
    }
}
