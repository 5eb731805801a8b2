/*
 * Describes one item inside an AppTbOrder: product ids, image, title, color, size, goods number,
 * two prices, quantity, site and SKU id. Its own child id is a String while numId and skuId are
 * long, so these ids are not interchangeable in type.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

public class AppTbSubOrder {
	
	private String tbChildOrderId;
    /**
     * 商家的商品ID
     */
    private long numId;
    /**
     * 商品图片
     */
    private String imgSrc;
    /**
     * 商品名称
     */
    private String title;
    /**
     * 商品颜色
     */
    private String color;
    /**
     * 商品尺码
     */
    private String size;
    /**
     * 商品货号
     */
    private String goodsNo;
    /**
     * 淘宝价
     */
    private String tbPrice;
    /**
     * xzPrice sits beside tbPrice and, like it, is kept as a String.
     */
    private String xzPrice;
    /**
     * 购买数量
     */
    private int num;
    /**
     * 官网
     */
    private String webSite;
    /**
     * sku 相当于numid 和color/size的合集
     */
    private long skuId;

	public String getTbChildOrderId() {
		return tbChildOrderId;
	}

	public void setTbChildOrderId(String tbChildOrderId) {
		this.tbChildOrderId = tbChildOrderId;
	}

	/**
	 * numId and skuId are primitive long, so an absent value reads as 0, not null.
	 */
	public long getNumId() {
        return numId;
    }

    public void setNumId(long numId) {
        this.numId = numId;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getTbPrice() {
        return tbPrice;
    }

    public void setTbPrice(String tbPrice) {
        this.tbPrice = tbPrice;
    }

    public String getXzPrice() {
        return xzPrice;
    }

    public void setXzPrice(String xzPrice) {
        this.xzPrice = xzPrice;
    }

    /**
     * num holds the quantity as an int; no lower bound is enforced, so 0 or negative values pass
     * through.
     */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Each item carries its own webSite string, separate from any site on the parent order.
     */
    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }
}
