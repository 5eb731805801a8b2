/*
 * Describes one shop by id, shop number, new flag, tag and a list of Integer service codes. It is
 * the element type of AppFloorSimpleInfo.shopList.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

import java.util.List;

public class AppShopSimpleInfo {
	private long shopId;
	private String shopNum;
	private int isNew;
	private String tag;
	/**
	 * Integer elements may be null, unlike the int isNew flag.
	 */
	private List<Integer> servicies;
	public long getShopId() {
		return shopId;
	}
	public void setShopId(long shopId) {
		this.shopId = shopId;
	}
	public String getShopNum() {
		return shopNum;
	}
	public void setShopNum(String shopNum) {
		this.shopNum = shopNum;
	}
	public int getIsNew() {
		return isNew;
	}
	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}
	public String getTag() {
		return tag;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	public List<Integer> getServicies() {
		return servicies;
	}
	public void setServicies(List<Integer> servicies) {
		this.servicies = servicies;
	}
	
}
