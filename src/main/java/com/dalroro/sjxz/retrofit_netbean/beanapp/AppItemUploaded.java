package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One goods the user uploaded to Taobao. supperDown and imDown are 2 once the supplier or the user
 * took it off the shelf.
 */
public class AppItemUploaded {
    private long goodsId;
    private String uploadId;
    private String title;
    private String imgsrc;
    private String piprice;
    private int supperDown;
    private int imDown;

    public long getGoodsId() {
        return goodsId;
    }

    public String getUploadId() {
        return uploadId;
    }

    public String getTitle() {
        return title;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public String getPiprice() {
        return piprice;
    }

    public int getSupperDown() {
        return supperDown;
    }

    public int getImDown() {
        return imDown;
    }

    public void setImDown(int imDown) {
        this.imDown = imDown;
    }
}
