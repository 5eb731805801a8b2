/*
 * Holds a list of ZixunComment entries over BaseResponse, together with two ints, currentPage and
 * hasNext.
 */
package com.dalroro.sjxz.retrofit_netbean.responsebean;

import com.dalroro.sjxz.retrofit_netbean.beanapp.BaseResponse;
import com.dalroro.sjxz.retrofit_netbean.beanapp.ZixunComment;

import java.util.ArrayList;

public class AppNewZiXunCommentListResponse extends BaseResponse {

   private int currentPage;
   /**
    * Kept as an int, not a boolean. It reads 0 when never set, and nothing in this class
    * interprets its values.
    */
   private int hasNext;
  private ArrayList<ZixunComment> commentList;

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

    public ArrayList<ZixunComment> getCommentList() {
        return commentList;
    }

    public void setCommentList(ArrayList<ZixunComment> commentList) {
        this.commentList = commentList;
    }
}
