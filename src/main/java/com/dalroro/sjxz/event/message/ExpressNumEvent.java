/*
 * Message carrying an integer express number. ScanExpressNumEvent carries the same name as a
 * string.
 */
package com.dalroro.sjxz.event.message;

public class ExpressNumEvent {
    private int expressNum;

    public ExpressNumEvent(int expressNum) {
        this.expressNum = expressNum;
    }

    public int getExpressNum() {
        return expressNum;
    }

    public void setExpressNum(int expressNum) {
        this.expressNum = expressNum;
    }
}
