/*
 * Describes one child order inside a refund: its id, image, code, color, size and title, the
 * refunded goods price, a refund quantity and another refund price.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

public class RefundSubOrderInfo {
	
	/**
	 * Long, not long, so a missing id stays null, and unboxing it when null throws.
	 */
	private Long childOrderId;
	private String childOrderImgSrc;
	private String childOrderCode;
	private String childOrderColor;
	private String childOrderSize;
	/**
	 * Both prices are strings, so no arithmetic or rounding happens in this class.
	 */
	private String refundGoodsPrice;
	/**
	 * refundNumber is a primitive int and reads 0 when never set.
	 */
	private int refundNumber;
	private String otherRefundPrice;
	private String title;
	
	public Long getChildOrderId() {
		return childOrderId;
	}
	public void setChildOrderId(Long childOrderId) {
		this.childOrderId = childOrderId;
	}
	public String getChildOrderImgSrc() {
		return childOrderImgSrc;
	}
	public void setChildOrderImgSrc(String childOrderImgSrc) {
		this.childOrderImgSrc = childOrderImgSrc;
	}
	public String getChildOrderCode() {
		return childOrderCode;
	}
	public void setChildOrderCode(String childOrderCode) {
		this.childOrderCode = childOrderCode;
	}
	public String getChildOrderColor() {
		return childOrderColor;
	}
	public void setChildOrderColor(String childOrderColor) {
		this.childOrderColor = childOrderColor;
	}
	public String getChildOrderSize() {
		return childOrderSize;
	}
	public void setChildOrderSize(String childOrderSize) {
		this.childOrderSize = childOrderSize;
	}
	public String getRefundGoodsPrice() {
		return refundGoodsPrice;
	}
	public void setRefundGoodsPrice(String refundGoodsPrice) {
		this.refundGoodsPrice = refundGoodsPrice;
	}
	public int getRefundNumber() {
		return refundNumber;
	}
	public void setRefundNumber(int refundNumber) {
		this.refundNumber = refundNumber;
	}
	/**
	 * otherRefundPrice is held apart from refundGoodsPrice, and no total of the two is computed
	 * here.
	 */
	public String getOtherRefundPrice() {
		return otherRefundPrice;
	}
	public void setOtherRefundPrice(String otherRefundPrice) {
		this.otherRefundPrice = otherRefundPrice;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
}
