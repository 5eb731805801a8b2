package com.dalroro.sjxz.bean;

/**
 * One cell of the category page: either a section title (isTitle true, only title and position)
 * or a category item with its search keyword, search cid, picture and top category id.
 */
public class CatItemBean {
    private String title;
    private String name;
    private String keyword;
    private Long cid;
    private String imgsrc;
    private Long topCatId;
    private int position;
    private boolean isTitle;

    public CatItemBean(String title, int position, boolean isTitle) {
        this.title = title;
        this.position = position;
        this.isTitle = isTitle;
    }

    public CatItemBean(String name, String keyword, long cid, String imgsrc, long topCatId, int position, boolean isTitle) {
        this.name = name;
        this.keyword = keyword;
        this.cid = cid;
        this.imgsrc = imgsrc;
        this.topCatId = topCatId;
        this.position = position;
        this.isTitle = isTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getKeyword() {
        return keyword;
    }

    public Long getCid() {
        return cid;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public Long getTopCatId() {
        return topCatId;
    }

    public boolean isTitle() {
        return isTitle;
    }
}
