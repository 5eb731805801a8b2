package com.dalroro.sjxz.retrofit_netbean.beanapp;

/**
 * One article of the old article list.
 */
public class ZiXun {
}
