/*
 * Holds one order as shown in an order list: its id, trade time, several payment strings, express
 * details, state flags and a list of child orders. Every member is a plain getter or setter with
 * no checks or derived values. Any field left unset reads as null for objects and 0 for
 * primitives.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

import java.util.List;

public class AppMyOrder {

	/**
     * 主订单id
     */
    private long orderId;
    /**
     * Times and pay values are kept as String, so no parsing, formatting or rounding happens in
     * this class.
     */
    private String tradeTime;
    private String tradePay;
    private String postPay;
    private String serverPay;
    /**
     * 支付时间
     */
    private String payTime;
    /**
     * 总退款状态
     */
    private Integer mainState;
    /**
     * 子订单数量
     */
    private int childOrderNum;

    /**
     * 快递公司名字
     */
    private String companyName;
    /**
     * 快递号
     */
    private String expressCode;
    /**
     * These are int values taken as delivered; nothing here limits them to particular values.
     */
    private int allHasRefundMoney;
    private int allHasSaleAfter;
    /**
     * 淘宝订单迁移过来  0 否，1 是
     */
    private int tbOrder;
    /**
     * 官网web
     */
    private String webSite;

    private int tbShipments;
    /**
     * childOrders is separate from childOrderNum, and neither setter updates the other, so the two
     * can disagree.
     */
    private List<AppSubMyOrder> childOrders;

	public int getAllHasRefundMoney() {
		return allHasRefundMoney;
	}

	public void setAllHasRefundMoney(int allHasRefundMoney) {
		this.allHasRefundMoney = allHasRefundMoney;
	}

	public void setAllHasSaleAfter(int allHasSaleAfter) {
		this.allHasSaleAfter = allHasSaleAfter;
	}
    
	public int getAllHasSaleAfter() {
		return allHasSaleAfter;
	}

	public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getTradePay() {
        return tradePay;
    }

    public void setTradePay(String tradePay) {
        this.tradePay = tradePay;
    }

    public String getPostPay() {
        return postPay;
    }

    public void setPostPay(String postPay) {
        this.postPay = postPay;
    }

    public String getServerPay() {
        return serverPay;
    }

    public void setServerPay(String serverPay) {
        this.serverPay = serverPay;
    }
    
    /**
     * Returns Integer rather than int, so a missing state stays null instead of becoming 0;
     * callers must null-check before unboxing.
     */
    public Integer getMainState() {
		return mainState;
	}

	public void setMainState(Integer mainState) {
		this.mainState = mainState;
	}

	/**
	 * The field comment gives 0 and 1, but the setter accepts any int.
	 */
	public int getTbOrder() {
        return tbOrder;
    }

    public void setTbOrder(int tbOrder) {
        this.tbOrder = tbOrder;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public int getTbShipments() {
        return tbShipments;
    }

    public void setTbShipments(int tbShipments) {
        this.tbShipments = tbShipments;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    /**
     * Returns the stored list itself, so changes the caller makes are visible in this order.
     */
    public List<AppSubMyOrder> getChildOrders() {
        return childOrders;
    }

    public void setChildOrders(List<AppSubMyOrder> childOrders) {
        this.childOrders = childOrders;
    }

    public int getChildOrderNum() {
        return childOrderNum;
    }

    public void setChildOrderNum(int childOrderNum) {
        this.childOrderNum = childOrderNum;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
	
}
