/*
 * Message wrapping an UploadProgressBean. Receivers can call getCurrentProgress on the wrapped
 * bean to get a whole percent.
 */
package com.dalroro.sjxz.event.message;

import com.dalroro.sjxz.event.bean.UploadProgressBean;

public class UploadProgressEvent {
    private UploadProgressBean uploadProgressBean;

    public UploadProgressEvent(UploadProgressBean uploadProgressBean) {
        this.uploadProgressBean = uploadProgressBean;
    }

    public UploadProgressBean getUploadProgressBean() {
        return uploadProgressBean;
    }

    public void setUploadProgressBean(UploadProgressBean uploadProgressBean) {
        this.uploadProgressBean = uploadProgressBean;
    }
}
