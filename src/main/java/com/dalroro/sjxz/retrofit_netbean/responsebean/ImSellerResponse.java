/*
 * Adds one int, imSeller, to BaseResponse; left unset it reads as 0, and no check limits which
 * values it takes.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

public class ImSellerResponse extends BaseResponse {
    private int imSeller;

    public int getImSeller() {
        return imSeller;
    }

    public void setImSeller(int imSeller) {
        this.imSeller = imSeller;
    }
}
