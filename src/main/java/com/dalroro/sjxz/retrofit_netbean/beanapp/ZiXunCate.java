package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One category of the old article list.
 */
public class ZiXunCate {
}
