/*
 * Extends BaseResponse with one list of ZixunCategory. The field has package access, so classes in
 * this package can read it without the getter.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.beanapp.ZixunCategory;

import java.util.List;

public class  AppNewZiXunCanAddedCatResponse extends BaseResponse {

    // zixunCategorys	分类列表

   List<ZixunCategory> zixunCategorys;

    public List<ZixunCategory> getZixunCategorys() {
        return zixunCategorys;
    }

    public void setZixunCategorys(List<ZixunCategory> zixunCategorys) {
        this.zixunCategorys = zixunCategorys;
    }
}
