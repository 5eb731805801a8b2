/*
 * Carries the settings shown on a withdraw page: a handling charge, a count of free withdrawals,
 * and lower and upper amount limits.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

public class WithDrawPageInfo {

	/**
	 * 处理费用
	 */
	private String handlingCharge;
	/**
	 * 免费提现次数
	 */
	private int freeWithdrawNum;
	/**
	 * 提现金额下限
	 */
	private String withdrawLowerLimit;
	/**
	 * 提现金额上限
	 */
	private String withdrawUpperLimit;
	public String getHandlingCharge() {
		return handlingCharge;
	}
	public void setHandlingCharge(String handlingCharge) {
		this.handlingCharge = handlingCharge;
	}
	public int getFreeWithdrawNum() {
		return freeWithdrawNum;
	}
	public void setFreeWithdrawNum(int freeWithdrawNum) {
		this.freeWithdrawNum = freeWithdrawNum;
	}
	/**
	 * Both limits are strings, so comparing an amount against them needs parsing first; nothing
	 * here checks that the lower limit is below the upper one.
	 */
	public String getWithdrawLowerLimit() {
		return withdrawLowerLimit;
	}
	public void setWithdrawLowerLimit(String withdrawLowerLimit) {
		this.withdrawLowerLimit = withdrawLowerLimit;
	}
	public String getWithdrawUpperLimit() {
		return withdrawUpperLimit;
	}
	public void setWithdrawUpperLimit(String withdrawUpperLimit) {
		this.withdrawUpperLimit = withdrawUpperLimit;
	}
	
	
}
