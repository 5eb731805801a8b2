/*
 * Carries a list of AppPostVO on BaseResponse and also implements Serializable, so Java
 * serialization of an instance writes postList too, which needs each AppPostVO to be serializable
 * as well.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.AppPostVO;
import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class PostListResponse extends BaseResponse implements Serializable{

    private List<AppPostVO> postList;

    public List<AppPostVO> getPostList() {
        return postList;
    }

    public void setPostList(List<AppPostVO> postList) {
        this.postList = postList;
    }
}
