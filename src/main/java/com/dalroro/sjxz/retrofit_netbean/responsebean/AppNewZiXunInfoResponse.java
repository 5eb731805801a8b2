/*
 * Holds one article: title, author, logo, time and body text, an image list, click and comment
 * counts, a like state and a share address, each read through a getter.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

import java.util.List;

/**
 * Answer of appNewZiXunInfo: one article with its counters and the user's like.
 */
public class AppNewZiXunInfoResponse extends BaseResponse {
    private String title;
    private String author;
    private String logoUrl;
    private String createTime;
    /**
     * The body arrives as one string, and imgList carries its image addresses separately.
     */
    private String articleContent;
    private List<String> imgList;
    /**
     * The counters and likeState are primitive ints, so any of them left unset reads as 0.
     */
    private int clickNum;
    private int commentNum;
    private int likeState;
    private String shareAddress;

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public int getClickNum() {
        return clickNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getLikeState() {
        return likeState;
    }

    public String getShareAddress() {
        return shareAddress;
    }
}
