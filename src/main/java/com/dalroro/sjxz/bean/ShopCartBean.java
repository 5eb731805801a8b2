package com.dalroro.sjxz.bean;

/**
 * One row of the flattened cart. currentType tells the row kind, matching ShoppingCartAdapter's
 * view types: 1 shop, 2 goods, 3 child order (detail), 4 shop statistic, and for invalid goods
 * 6 header, 7 goods, 8 child order, 9 statistic. Each constructor fills the fields of its kind.
 */
public class ShopCartBean {
    private int currentType;
    private String webSite;

    // shop row
    private long orderId;
    private long shopId;
    private String marketName;
    private String storeNum;
    private String sendPalce;

    // goods row
    private long goodsid;
    private String imgsrc;
    private String title;
    private String goodsNo;

    // child order row
    private long childOrderId;
    private double price;
    private String color;
    private String size;
    private int num;
    private boolean disabled;
    private double weight;

    // statistic row
    private int childOrderNum;
    private int categroyNum;
    private double total;

    /**
     * Header row of an invalid goods group (type 6).
     */
    public ShopCartBean() {
        this.currentType = 6;
    }

    /**
     * Shop row (type 1).
     */
    public ShopCartBean(long orderId, long shopId, String marketName, String storeNum, String sendPalce) {
        this.currentType = 1;
        this.orderId = orderId;
        this.shopId = shopId;
        this.marketName = marketName;
        this.storeNum = storeNum;
        this.sendPalce = sendPalce;
    }

    /**
     * Goods row (type 2).
     */
    public ShopCartBean(long goodsid, String imgsrc, String title, String goodsNo) {
        this.currentType = 2;
        this.goodsid = goodsid;
        this.imgsrc = imgsrc;
        this.title = title;
        this.goodsNo = goodsNo;
    }

    /**
     * Child order row (type 3) of the goods goodsid.
     */
    public ShopCartBean(long childOrderId, double price, String color, String size, int num, boolean disabled, double weight, long goodsid) {
        this.currentType = 3;
        this.childOrderId = childOrderId;
        this.price = price;
        this.color = color;
        this.size = size;
        this.num = num;
        this.disabled = disabled;
        this.weight = weight;
        this.goodsid = goodsid;
    }

    /**
     * Shop statistic row (type 4): pieces, kinds of goods and total price.
     */
    public ShopCartBean(int childOrderNum, int categroyNum, double total) {
        this.currentType = 4;
        this.childOrderNum = childOrderNum;
        this.categroyNum = categroyNum;
        this.total = total;
    }

    /**
     * Goods row of an invalid group (type given, 7).
     */
    public ShopCartBean(int currentType, long goodsid, String imgsrc, String title) {
        this.currentType = currentType;
        this.goodsid = goodsid;
        this.imgsrc = imgsrc;
        this.title = title;
    }

    /**
     * Child order row of an invalid group (type given, 8).
     */
    public ShopCartBean(int currentType, long childOrderId, double price, String color, String size, int num, boolean disabled, double weight) {
        this.currentType = currentType;
        this.childOrderId = childOrderId;
        this.price = price;
        this.color = color;
        this.size = size;
        this.num = num;
        this.disabled = disabled;
        this.weight = weight;
    }

    /**
     * Statistic row of an invalid group (type given, 9): pieces, kinds of goods and total price.
     */
    public ShopCartBean(int currentType, int childOrderNum, int categroyNum, double total) {
        this.currentType = currentType;
        this.childOrderNum = childOrderNum;
        this.categroyNum = categroyNum;
        this.total = total;
    }

    public int getCurrentType() {
        return currentType;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public long getShopId() {
        return shopId;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getStoreNum() {
        return storeNum;
    }

    public String getSendPalce() {
        return sendPalce;
    }

    public long getGoodsid() {
        return goodsid;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public String getTitle() {
        return title;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public long getChildOrderId() {
        return childOrderId;
    }

    public double getPrice() {
        return price;
    }

    public String getColor() {
        return color;
    }

    public String getSize() {
        return size;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getChildOrderNum() {
        return childOrderNum;
    }

    public void setChildOrderNum(int childOrderNum) {
        this.childOrderNum = childOrderNum;
    }

    public int getCategroyNum() {
        return categroyNum;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
