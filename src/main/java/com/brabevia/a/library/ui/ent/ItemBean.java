package com.brabevia.a.library.ui.ent;

/**
 * One avatar of the matching planet: a name and its picture.
 */
public class ItemBean {
    private final String name;
    private final int img;

    public ItemBean(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() { return name; }
    public int getImg() { return img; }
}
