/*
 * Holds one article entry of the article list, filled only by deserialization.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One article of the article list.
 */
public class NewZiXunInfo {
    private long articleId;
    private String categoryName;
    private String title;
    /**
     * createTime stays text, with no date parsing.
     */
    private String createTime;
    /**
     * The three counters are ints and read 0 when their keys are absent.
     */
    private int commentNum;
    private int praiseNum;
    private int clickNum;

    public long getArticleId() {
        return articleId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getClickNum() {
        return clickNum;
    }
}
