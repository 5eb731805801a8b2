package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One market of a site.
 */
public class AppMarket {
}
