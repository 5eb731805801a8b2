/*
 * Static wrappers around the session's UserInfoDao for insert, load, delete, update and
 * insert-or-replace, each offered twice: once taking a DaoSession directly and once taking an
 * Activity whose Application is cast to MyApplication to reach its DaoSession. getToken builds on
 * the Activity lookup, reading the stored user row with key 1 and returning its token.
 */
package com.dalroro.sjxz.localsavesql;

import android.app.Activity;

import com.dalroro.sjxz.application.MyApplication;
import com.dalroro.sjxz.localsql.db.DaoSession;

public class UserInfoHelper {

	public static void insert(DaoSession daoSession, UserInfo entity) {
		daoSession.getUserInfoDao().insert(entity);
	}

	public static void insert(Activity a, UserInfo entity) {
		MyApplication app = (MyApplication) a.getApplication();
		app.getDaoSession().getUserInfoDao().insert(entity);
	}

	public static UserInfo SearchUserInfo(DaoSession daoSession, long id) {
		UserInfo userInfo = daoSession.getUserInfoDao().load(id);
		return userInfo;
	}

	/**
	 * Returns null instead of casting when the Activity or its Application is null, which lets
	 * getToken treat both cases as "no token".
	 */
	public static UserInfo SearchUserInfo(Activity a, long id) {
		if (a == null || a.getApplication() == null) {
			return null;
		}
		MyApplication app = (MyApplication) a.getApplication();
		UserInfo userInfo = app.getDaoSession().getUserInfoDao().load(id);
		return userInfo;
	}

	public static void delete(DaoSession daoSession, long id) {
		daoSession.getUserInfoDao().deleteByKey(id);
	}

	public static void delete(Activity a, long id) {
		MyApplication app = (MyApplication) a.getApplication();
		app.getDaoSession().getUserInfoDao().deleteByKey(id);
	}

	public static void correct(DaoSession daoSession, UserInfo entity) {
		daoSession.getUserInfoDao().update(entity);
	}

	public static void correct(Activity a, UserInfo entity) {
		MyApplication app = (MyApplication) a.getApplication();
		app.getDaoSession().getUserInfoDao().update(entity);
	}

	public static void insertOrReplace(DaoSession daoSession, UserInfo entity) {
		daoSession.getUserInfoDao().insertOrReplace(entity);
	}

	public static void insertOrReplace(Activity a, UserInfo entity) {
		MyApplication app = (MyApplication) a.getApplication();
		app.getDaoSession().getUserInfoDao().insertOrReplace(entity);
	}
	/**
	 * 获取token
	 * 获得Token后需进行判空
	 */
	public static String getToken(Activity a) {
		String token;
		UserInfo ui;
		// Evaluation order matters here: the lookup runs only for a non-null Activity, and ui is
		// assigned inside the condition, so the token is read only from a row that was found.
		if (a != null && (ui = SearchUserInfo(a, 1)) != null
				&& ui.getUToken() != null) {
			token = ui.getUToken();
			return token;
		}
		return null;
	}
}
