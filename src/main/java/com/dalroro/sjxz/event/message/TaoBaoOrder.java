/*
 * Message carrying one integer, taoBaoType, whose values are not defined here.
 */
package com.dalroro.sjxz.event.message;

public class TaoBaoOrder {
    private int taoBaoType;

    public TaoBaoOrder(int taoBaoType) {
        this.taoBaoType = taoBaoType;
    }

    public int getTaoBaoType() {
        return taoBaoType;
    }

    public void setTaoBaoType(int taoBaoType) {
        this.taoBaoType = taoBaoType;
    }
}
