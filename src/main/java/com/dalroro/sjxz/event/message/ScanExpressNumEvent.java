/*
 * Message carrying an express number as a string, unlike ExpressNumEvent, which holds an int.
 */
package com.dalroro.sjxz.event.message;

public class ScanExpressNumEvent {
    private String expressNum;

    public ScanExpressNumEvent(String expressNum) {
        this.expressNum = expressNum;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public void setExpressNum(String expressNum) {
        this.expressNum = expressNum;
    }
}
