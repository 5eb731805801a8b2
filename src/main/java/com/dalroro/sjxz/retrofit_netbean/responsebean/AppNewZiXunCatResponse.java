/*
 * Holds an ArrayList of ZixunCategory over BaseResponse. The field and its accessors use the
 * concrete ArrayList type, so any argument to the setter must be an ArrayList.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.beanapp.ZixunCategory;

import java.util.ArrayList;

public class AppNewZiXunCatResponse extends BaseResponse {

    // zixunCategorys	分类列表

    private ArrayList<ZixunCategory> zixunCategorys;

    public ArrayList<ZixunCategory> getZixunCategorys() {
        return zixunCategorys;
    }

    public void setZixunCategorys(ArrayList<ZixunCategory> zixunCategorys) {
        this.zixunCategorys = zixunCategorys;
    }
}
