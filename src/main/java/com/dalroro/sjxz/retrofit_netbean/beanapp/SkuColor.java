/*
 * Holds one color option with its image and the SkuSize list under it. Because it is Serializable,
 * Java serialization also needs each SkuSize to be serializable.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

import java.io.Serializable;
import java.util.List;

public class SkuColor implements Serializable{

	private String colorName;
	private String imgSrc;
	private List<SkuSize> skuSizes;
	public String getColorName() {
		return colorName;
	}
	public void setColorName(String colorName) {
		this.colorName = colorName;
	}
	public String getImgSrc() {
		return imgSrc;
	}
	public void setImgSrc(String imgSrc) {
		this.imgSrc = imgSrc;
	}
	public List<SkuSize> getSkuSizes() {
		return skuSizes;
	}
	public void setSkuSizes(List<SkuSize> skuSizes) {
		this.skuSizes = skuSizes;
	}
	
}
