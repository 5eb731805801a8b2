/*
 * Carries the fields of one comment, each read through a getter with no matching setter; the
 * comment time stays text rather than a parsed date.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One comment on an article.
 */
public class ZixunComment {
    /**
     * A primitive long, so an id that was never set reads as 0, not null.
     */
    private long commentsId;
    private String originator;
    private String replyerNick;
    private String commentContext;
    private String commentTime;
    private String headUrl;

    public long getCommentsId() {
        return commentsId;
    }

    public String getOriginator() {
        return originator;
    }

    public String getReplyerNick() {
        return replyerNick;
    }

    public String getCommentContext() {
        return commentContext;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getHeadUrl() {
        return headUrl;
    }
}
