/*
 * Holds an ArrayList of NewZiXunInfo over BaseResponse, with the same currentPage and hasNext int
 * pair that AppNewZiXunCommentListResponse carries.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.beanapp.NewZiXunInfo;

import java.util.ArrayList;

public class AppNewZiXunListResponse extends BaseResponse {

    private ArrayList<NewZiXunInfo> ziXunInfos;
    /**
     * Both ints are primitives, so an unset value reads as 0, not null.
     */
    private int currentPage;
    private int hasNext;


    public ArrayList<NewZiXunInfo> getZiXunInfos() {
        return ziXunInfos;
    }

    public void setZiXunInfos(ArrayList<NewZiXunInfo> ziXunInfos) {
        this.ziXunInfos = ziXunInfos;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }
}
