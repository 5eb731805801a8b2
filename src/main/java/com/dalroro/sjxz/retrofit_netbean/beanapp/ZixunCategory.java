/*
 * Holds one article category's id and name; the id is a boxed Long, so it can be null.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One article category.
 */
public class ZixunCategory {
    private Long categoryId;
    private String categoryName;

    public Long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
