package com.dalroro.sjxz.localsavesql;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class UserInfo {

	@Id
	private long id;
	
	private String uId;

	private String uName;

	private String uToken;

	private String uNick;
	private int uStatus;
	private int uHasShop;
	private int uHasBindTb;
	private int uSex;

	private String uCreateTime;
	private String uLastVisit;
	private String uPortraitUrl;
	private String uBalance;
	private String uPostAddrId;
	private int uCollGoodsCount;
	private int uIntStoreCount;
	private int uSafeLevel;
	private String uBindedWXList;
	private String uBindedTBList;
	private int imSeller;
	private String uPhoneBind;
	public UserInfo(long id, String uId, String uName, String uToken,String uNick,int uStatus,int uHasShop,int uHasBindTb,int uSex,
			String uCreateTime,String uLastVisit,String uPortraitUrl,String uBalance,String uPostAddrId,int uCollGoodsCount,int uIntStoreCount,
			int uSafeLevel,String uBindedWXList,String uBindedTBList,int imSeller,String uPhoneBind) {
		this.id = id;
		this.uId = uId;
		this.uName = uName;
		this.uToken = uToken;
		this.uNick = uNick;
		this.uStatus = uStatus;
		this.uHasShop = uHasShop;
		this.uHasBindTb = uHasBindTb;
		this.uSex = uSex;
		this.uCreateTime = uCreateTime;
		this.uLastVisit = uLastVisit;
		this.uPortraitUrl = uPortraitUrl;
		this.uBalance = uBalance;
		this.uPostAddrId = uPostAddrId;
		this.uCollGoodsCount =uCollGoodsCount;
		this.uIntStoreCount = uIntStoreCount;
		this.uSafeLevel = uSafeLevel;
		this.uBindedWXList = uBindedWXList;
		this.uBindedTBList = uBindedTBList;
		this.imSeller = imSeller;
		this.uPhoneBind= uPhoneBind;
		
	}
	@Generated(hash = 1358207504)
	public UserInfo() {
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getUId() {
		return uId;
	}
	public void setUId(String uId) {
		this.uId = uId;
	}
	public String getUName() {
		return uName;
	}
	public void setUName(String uName) {
		this.uName = uName;
	}
	public String getUToken() {
		return uToken;
	}
	public void setUToken(String uToken) {
		this.uToken = uToken;
	}
	public String getUNick() {
		return uNick;
	}
	public void setUNick(String uNick) {
		this.uNick = uNick;
	}
	public int getUStatus() {
		return uStatus;
	}
	public void setUStatus(int uStatus) {
		this.uStatus = uStatus;
	}
	public int getUHasShop() {
		return uHasShop;
	}
	public void setUHasShop(int uHasShop) {
		this.uHasShop = uHasShop;
	}
	public int getUHasBindTb() {
		return uHasBindTb;
	}
	public void setUHasBindTb(int uHasBindTb) {
		this.uHasBindTb = uHasBindTb;
	}
	public int getUSex() {
		return uSex;
	}
	public void setUSex(int uSex) {
		this.uSex = uSex;
	}
	public String getUCreateTime() {
		return uCreateTime;
	}
	public void setUCreateTime(String uCreateTime) {
		this.uCreateTime = uCreateTime;
	}
	public String getULastVisit() {
		return uLastVisit;
	}
	public void setULastVisit(String uLastVisit) {
		this.uLastVisit = uLastVisit;
	}
	public String getUPortraitUrl() {
		return uPortraitUrl;
	}
	public void setUPortraitUrl(String uPortraitUrl) {
		this.uPortraitUrl = uPortraitUrl;
	}
	public String getUBalance() {
		return uBalance;
	}
	public void setUBalance(String uBalance) {
		this.uBalance = uBalance;
	}
	public String getUPostAddrId() {
		return uPostAddrId;
	}
	public void setUPostAddrId(String uPostAddrId) {
		this.uPostAddrId = uPostAddrId;
	}
	public int getUCollGoodsCount() {
		return uCollGoodsCount;
	}
	public void setUCollGoodsCount(int uCollGoodsCount) {
		this.uCollGoodsCount = uCollGoodsCount;
	}
	public int getUIntStoreCount() {
		return uIntStoreCount;
	}
	public void setUIntStoreCount(int uIntStoreCount) {
		this.uIntStoreCount = uIntStoreCount;
	}
	public int getUSafeLevel() {
		return uSafeLevel;
	}
	public void setUSafeLevel(int uSafeLevel) {
		this.uSafeLevel = uSafeLevel;
	}
	public String getUBindedWXList() {
		return uBindedWXList;
	}
	public void setUBindedWXList(String uBindedWXList) {
		this.uBindedWXList = uBindedWXList;
	}
	public String getUBindedTBList() {
		return uBindedTBList;
	}
	public void setUBindedTBList(String uBindedTBList) {
		this.uBindedTBList = uBindedTBList;
	}
	public int getImSeller() {
		return imSeller;
	}
	public void setImSeller(int imSeller) {
		this.imSeller = imSeller;
	}
	public String getUPhoneBind() {
		return uPhoneBind;
	}
	public void setUPhoneBind(String uPhoneBind) {
		this.uPhoneBind = uPhoneBind;
	}
	
}
