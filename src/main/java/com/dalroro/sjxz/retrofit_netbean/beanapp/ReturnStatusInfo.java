/*
 * Holds the return state of one child order: its id, a refusal reason, a changed refund amount and
 * three int state codes. There is no logic beyond getters and setters.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

public class ReturnStatusInfo {

	/**
	 *            淘宝子订单的Id
	 */
	private Long childOrderId;
	/**
	 * taobao拒绝理由
	 */
	private String refuseReason;
	/**
	 * 修改后退款金额
	 */
	private String modifyRefundMoney;
	/**
	 * 退款状态
	 */
	private int refundStateNum;
	/**
	 * 等待状态 int
	 */
	private int waitState;
	/**
	 * 退货流程 int
	 */
	private int returnState;
	
	/**
	 * childOrderId is a nullable Long, while the three state codes are primitive ints that read 0
	 * when unset.
	 */
	public Long getChildOrderId() {
		return childOrderId;
	}
	public void setChildOrderId(Long childOrderId) {
		this.childOrderId = childOrderId;
	}
	public String getRefuseReason() {
		return refuseReason;
	}
	public void setRefuseReason(String refuseReason) {
		this.refuseReason = refuseReason;
	}
	/**
	 * The changed amount is kept as text, not as a number.
	 */
	public String getModifyRefundMoney() {
		return modifyRefundMoney;
	}
	public void setModifyRefundMoney(String modifyRefundMoney) {
		this.modifyRefundMoney = modifyRefundMoney;
	}
	public int getRefundStateNum() {
		return refundStateNum;
	}
	public void setRefundStateNum(int refundStateNum) {
		this.refundStateNum = refundStateNum;
	}
	public int getWaitState() {
		return waitState;
	}
	public void setWaitState(int waitState) {
		this.waitState = waitState;
	}
	public int getReturnState() {
		return returnState;
	}
	public void setReturnState(int returnState) {
		this.returnState = returnState;
	}
	
}
