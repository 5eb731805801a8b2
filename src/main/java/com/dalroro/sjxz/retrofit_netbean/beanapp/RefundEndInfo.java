/*
 * Holds the end of a refund as two strings, where a failed refund went and the final refund time;
 * both are returned exactly as set.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

public class RefundEndInfo {

	/**
	 * 退款失败到哪了
	 */
	private String refundGoto;
	/**
	 * 最终退款时间
	 */
	private String refundSuccessTime;

	public String getRefundGoto() {
		return refundGoto;
	}

	public void setRefundGoto(String refundGoto) {
		this.refundGoto = refundGoto;
	}

	public String getRefundSuccessTime() {
		return refundSuccessTime;
	}

	public void setRefundSuccessTime(String refundSuccessTime) {
		this.refundSuccessTime = refundSuccessTime;
	}

}
