package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

/**
 * Answer of upToTb: the Taobao id of the uploaded goods; code "3" asks for a new Taobao login, "4"
 * names a Taobao refusal in msg.
 */
public class UpToTbResponse extends BaseResponse {
    private String code;
    private String msg;
    private String numIid;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getNumIid() {
        return numIid;
    }
}
