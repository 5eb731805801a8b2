package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppItemUploaded;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

import java.util.List;

/**
 * Answer of uploadedItem: a page of the goods uploaded to Taobao.
 */
public class UploadedItemResponse extends BaseResponse {
    private boolean hasNext;
    private List<AppItemUploaded> items;

    public boolean getHasNext() {
        return hasNext;
    }

    public List<AppItemUploaded> getItems() {
        return items;
    }
}
