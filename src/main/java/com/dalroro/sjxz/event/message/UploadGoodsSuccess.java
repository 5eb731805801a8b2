/*
 * Declared Serializable and wraps one UploadSuccessGoodsInfo. The field has package access, so
 * classes in the same package can also read it directly.
 */
package com.dalroro.sjxz.event.message;

import com.dalroro.sjxz.event.bean.UploadSuccessGoodsInfo;

import java.io.Serializable;

public class UploadGoodsSuccess implements Serializable {
    UploadSuccessGoodsInfo goodsInfo;

    public UploadGoodsSuccess(UploadSuccessGoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public UploadSuccessGoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(UploadSuccessGoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }
}
