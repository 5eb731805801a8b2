/*
 * Holds one article's title, body, picture, category and creation time; the class has only
 * getters, so nothing in it sets these values.
 */
package com.dalroro.sjxz.bean;

/**
 * One article of the old article page.
 */
public class ZiXunInfoBean {
    private String title;
    private String conentHtml;
    private String pic;
    private String category;
    /**
     * Kept as a String; nothing here parses or formats it.
     */
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getConentHtml() {
        return conentHtml;
    }

    public String getPic() {
        return pic;
    }

    public String getCategory() {
        return category;
    }

    public String getCreateTime() {
        return createTime;
    }
}
