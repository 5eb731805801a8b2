/*
 * Stored record of app settings and stored page text, one row per id, with plain getters and
 * setters and no checks. The fragment in this document reads row 1 for the server address. The int
 * flags hasSex and hasRecordDownLoad use 0 for "not done" and 1 for "done", as their comments
 * state. The String fields hold stored text for individual screens and lists.
 */
package com.dalroro.sjxz.localsavesql;

public class PageInfo {
    /**
     * Primary key that PageInfoHelper's load, delete and update calls match on.
     */
    private long id;
    private String website;//网址ip
    private String cityname;//设置的城市
    /**
     * Stored as a plain int; the setter accepts any value.
     */
    private int sex;//设置的性别
    private String sexcategrey;//性别的分类
    private int coming_app;//app上新个数
    private int sharecounting;//前三个分享数的数量
    private int shopcartcount;//购物车数量

    /**判断有没有完善性别信息*/
    private int hasSex;//0没有完善，1完善了
    /**判断有没有两个首页文件下载*/
    private int hasRecordDownLoad;//0没有下载，1下载了


    /**
     * This and the String fields after it are nullable and are not parsed in this class.
     */
    private String homepage_title;//首页标题
    private String homepage_recommendshop;//首页推荐店铺
    private String homepage_hotlist;//首页热卖区
    private String goodspage_list;//商品页商品区
    private String cartpage_list;//购物车商品区
    private String aboutme;//关于我们
    private String marketlist;//市场列表
    private String floorlist;//楼层列表

    /**
     * Sets every field in declaration order. Several neighbouring arguments share a type, such as
     * hasSex and hasRecordDownLoad or the eight String page fields, so swapped arguments still
     * compile.
     */
    public PageInfo(long id, String website, String cityname, int sex, String sexcategrey, int coming_app, int sharecounting, int shopcartcount, int hasSex, int hasRecordDownLoad, String homepage_title,
            String homepage_recommendshop, String homepage_hotlist, String goodspage_list, String cartpage_list, String aboutme, String marketlist, String floorlist) {
        this.id = id;
        this.website = website;
        this.cityname = cityname;
        this.sex = sex;
        this.sexcategrey = sexcategrey;
        this.coming_app = coming_app;
        this.sharecounting = sharecounting;
        this.shopcartcount = shopcartcount;
        this.hasSex = hasSex;
        this.hasRecordDownLoad = hasRecordDownLoad;
        this.homepage_title = homepage_title;
        this.homepage_recommendshop = homepage_recommendshop;
        this.homepage_hotlist = homepage_hotlist;
        this.goodspage_list = goodspage_list;
        this.cartpage_list = cartpage_list;
        this.aboutme = aboutme;
        this.marketlist = marketlist;
        this.floorlist = floorlist;
    }

    /**
     * Leaves the numbers at 0 and the Strings at null, so hasSex and hasRecordDownLoad start in
     * their "not done" state.
     */
    public PageInfo() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    /**
     * Returned as stored; the fragment passes it unchanged into every list request.
     */
    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSexcategrey() {
        return sexcategrey;
    }

    public void setSexcategrey(String sexcategrey) {
        this.sexcategrey = sexcategrey;
    }

    public int getComing_app() {
        return coming_app;
    }

    public void setComing_app(int coming_app) {
        this.coming_app = coming_app;
    }

    public int getSharecounting() {
        return sharecounting;
    }

    public void setSharecounting(int sharecounting) {
        this.sharecounting = sharecounting;
    }

    public int getShopcartcount() {
        return shopcartcount;
    }

    public void setShopcartcount(int shopcartcount) {
        this.shopcartcount = shopcartcount;
    }

    public String getHomepage_title() {
        return homepage_title;
    }

    public void setHomepage_title(String homepage_title) {
        this.homepage_title = homepage_title;
    }

    public String getHomepage_recommendshop() {
        return homepage_recommendshop;
    }

    public void setHomepage_recommendshop(String homepage_recommendshop) {
        this.homepage_recommendshop = homepage_recommendshop;
    }

    public String getHomepage_hotlist() {
        return homepage_hotlist;
    }

    public void setHomepage_hotlist(String homepage_hotlist) {
        this.homepage_hotlist = homepage_hotlist;
    }

    public String getGoodspage_list() {
        return goodspage_list;
    }

    public void setGoodspage_list(String goodspage_list) {
        this.goodspage_list = goodspage_list;
    }

    public String getCartpage_list() {
        return cartpage_list;
    }

    public void setCartpage_list(String cartpage_list) {
        this.cartpage_list = cartpage_list;
    }

    public String getAboutme() {
        return aboutme;
    }

    public void setAboutme(String aboutme) {
        this.aboutme = aboutme;
    }

    public String getMarketlist() {
        return marketlist;
    }

    public void setMarketlist(String marketlist) {
        this.marketlist = marketlist;
    }

    public String getFloorlist() {
        return floorlist;
    }

    public void setFloorlist(String floorlist) {
        this.floorlist = floorlist;
    }

    /**
     * 0 or 1 according to the field's comment; the setter does not check the range.
     */
    public int getHasSex() {
        return hasSex;
    }

    public void setHasSex(int hasSex) {
        this.hasSex = hasSex;
    }

    public int getHasRecordDownLoad() {
        return hasRecordDownLoad;
    }

    /**
     * Same 0/1 convention as hasSex, and it is not checked here either.
     */
    public void setHasRecordDownLoad(int hasRecordDownLoad) {
        this.hasRecordDownLoad = hasRecordDownLoad;
    }
}
