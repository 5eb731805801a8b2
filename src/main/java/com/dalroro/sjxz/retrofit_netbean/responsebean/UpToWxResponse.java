/*
 * Holds the sharing material for one goods item beyond BaseResponse's fields: a title and three
 * string lists, read through getters only.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

import java.util.List;

/**
 * Answer of upToWx: the goods' title and pictures to share.
 */
public class UpToWxResponse extends BaseResponse {
    private String title;
    /**
     * imgSrcs, colors and details are separate lists; nothing here ties their lengths or order
     * together.
     */
    private List<String> imgSrcs;
    private List<String> colors;
    private List<String> details;

    public String getTitle() {
        return title;
    }

    public List<String> getImgSrcs() {
        return imgSrcs;
    }

    public List<String> getColors() {
        return colors;
    }

    public List<String> getDetails() {
        return details;
    }
}
