/*
 * Groups the shops of one floor under that floor's name; each AppShopSimpleInfo in shopList
 * carries an id, a number, a new flag, a tag and service codes.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

import java.util.List;

public class AppFloorSimpleInfo {

	private String floorName;
	private List<AppShopSimpleInfo> shopList;
	public String getFloorName() {
		return floorName;
	}
	public void setFloorName(String floorName) {
		this.floorName = floorName;
	}
	public List<AppShopSimpleInfo> getShopList() {
		return shopList;
	}
	public void setShopList(List<AppShopSimpleInfo> shopList) {
		this.shopList = shopList;
	}
}
