/*
 * Home menu entry that is filled through setters and read back through getTitle, getImage and
 * getKind. The kind takes one of the enum values MENU or MOVIE, while type is a free string.
 */
package com.britetro.shamna.model;

/**
 * One entry of the home menu. The kind tells MenuAdapter how to load the image; the type names
 * the screen the entry stands for.
 */
public class MenuItem {
    public enum Type {MENU, MOVIE}

    private String id;
    private String title;
    private String type;
    private String order;
    private String image;
    private Type kind;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setKind(Type kind) {
        this.kind = kind;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public Type getKind() {
        return kind;
    }
}
