package com.dalroro.sjxz.retrofit_netbean.responsebean;

/**
 * Answer of the picture upload service (down-img-other-phone, down-img-detail-phone): status 1
 * when the picture is in the Taobao picture space under url, else msg says why.
 */
public class UploadPicResultResponse {
    private int status;
    private String msg;
    private String url;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }
}
