/*
 * Describes a second-level category by its id, name, search keyword and icon. topCatId ties it to
 * a first-level category.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

public class WebsiteCat {

	/**
	 * 二级分类id
	 */
	private long searchCid;
	/**
	 * 二级分类名称
	 */
	private String cateName;
	/**
	 * 二级分类搜索关键词
	 */
	private String searchKeyword;
	/**
	 * 二级分类图标
	 */
	private String cateImg;
	/**
	 * 一级分类id
	 */
	private long topCatId;
	public String getCateName() {
		return cateName;
	}
	public void setCateName(String cateName) {
		this.cateName = cateName;
	}
	public long getSearchCid() {
		return searchCid;
	}
	public void setSearchCid(long searchCid) {
		this.searchCid = searchCid;
	}
	public String getSearchKeyword() {
		return searchKeyword;
	}
	public void setSearchKeyword(String searchKeyword) {
		this.searchKeyword = searchKeyword;
	}
	public String getCateImg() {
		return cateImg;
	}
	public void setCateImg(String cateImg) {
		this.cateImg = cateImg;
	}
	/**
	 * topCatId is a primitive long, so an unset parent reads 0; nothing checks that it names a
	 * real top category.
	 */
	public long getTopCatId() {
		return topCatId;
	}
	public void setTopCatId(long topCatId) {
		this.topCatId = topCatId;
	}
	
}
