/*
 * Mutable holder for a picture upload entry: a url, the witch and order strings, and an integer
 * requestTag.
 */
package com.dalroro.sjxz.event.bean;

public class UploadPicElementsBean {
    private String url;
    private String witch;
    private int requestTag;
    private String order;

    /**
     * The parameter order differs from the field order: order comes before requestTag.
     */
    public UploadPicElementsBean(String url, String witch, String order, int requestTag) {
        this.url = url;
        this.witch = witch;
        this.requestTag = requestTag;
        this.order = order;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWitch() {
        return witch;
    }

    public void setWitch(String witch) {
        this.witch = witch;
    }

    public int getRequestTag() {
        return requestTag;
    }

    public void setRequestTag(int requestTag) {
        this.requestTag = requestTag;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
