/*
 * Hosts the order-confirmation and payment fragments in one container. The ORDERID extra decides
 * the first page: a nonzero id shows payment, otherwise confirmation. jumpToNewFragment adds or
 * shows the target, hides the previous one tracked through a weak reference, and pushes each
 * change onto the back stack. The Back key reads the current fragment's tag: payment shows a
 * cancel dialog, the address list returns to confirmation, and anything else pops or finishes.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.fragment.confirmorders.ConfirmOrdersFragment;
import com.dalroro.sjxz.fragment.confirmorders.PayOrderFragment;

import java.lang.ref.WeakReference;

public 	class ConfirmOrdersActivity extends BaseActivity
{
	/**
	 * The first fragment is also on the back stack, so a count of 1 means only the first page is
	 * left. Back finishes then, rather than popping to an empty container.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
				if (mCurrentFragment != null && mCurrentFragment.getTag() != null && mCurrentFragment.getTag().equals("payorderfragment")) {
					((PayOrderFragment)mCurrentFragment).showCancleDialog();
				} else if (mCurrentFragment != null && mCurrentFragment.getTag() != null && mCurrentFragment.getTag().equals("collectedaddrlistfragment")) {
					backToConfirmOrdersFragment();
				} else {
					getSupportFragmentManager().popBackStack();
				}
			} else {
				if (mCurrentFragment != null && mCurrentFragment.getTag() != null && mCurrentFragment.getTag().equals("payorderfragment")) {
					((PayOrderFragment)mCurrentFragment).showCancleDialog();
				} else {
					finish();
				}
			}
			// Every Back path returns true, so the default Back handling never runs as well.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public int getLayout() {
		return R.layout.activity_confirmorders;
	}

	@Override
	public void uApp_EventStatisticStart() {

	}

	@Override
	public void uApp_EventStatisticEnd() {

	}

	@Override
	public boolean isNeedTouchListen() {
		return false;
	}

	@Override
	public void initView() {
		setWindowStatusBarColor(R.color.white);
		Intent orderIntent = getIntent();

		//需要支付的入口进来的
		if (orderIntent.getLongExtra("ORDERID", 0) != 0)
		{//显示订单详情支付页面
			Bundle orderidBundle = new Bundle();
			orderidBundle.putLong("ORDERID", orderIntent.getLongExtra("ORDERID", 0));
			jumpToNewFragment(PayOrderFragment.getInstance(orderidBundle), "payorderfragment");
		} else {  //没有订单id直接显示订单确认页面
			jumpToNewFragment(ConfirmOrdersFragment.getInstance(null), "confirmorderfragment");
		}

	}

	/**
	 * Returns null when there is no intent or no ADDRESSCODE extra; getAddress behaves the same
	 * way.
	 */
	public String getAddressCode() {
		Intent intent = getIntent();
		String addressCode = null;
		if (intent != null) {
			addressCode =  intent.getStringExtra("ADDRESSCODE");
		}
		return addressCode;
	}

	public String getAddress() {
		Intent intent = getIntent();
		String address = null;
		if (intent != null) {
			address = intent.getStringExtra("ADDRESSTRING");
		}
		return address;
	}

	/**
	 * False when the intent or ISTBORDER extra is missing.
	 */
	public boolean getIsTbOrder() {
		Intent intent = getIntent();
		boolean istborder = false;
		if (intent != null) {
			istborder = intent.getBooleanExtra("ISTBORDER",false);
		}
		return istborder;
	}

	public void jumpToNewFragment(Fragment targetFragment, String targetTag) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();

		// A fragment already added is only shown, so it is never added to the container twice.
		if (targetFragment.isAdded()) {
			ft.show(targetFragment);
		} else {
			ft.add(R.id.fl_confirmorders_root, targetFragment, targetTag);
		}

		//把当前页面赋给mcurrentfragment
		mCurrentFragment = targetFragment;

		// Every transaction is pushed, so Back pops it: the target is removed or hidden and the
		// previous page shown again.
		ft.addToBackStack("null");

		// Hides the previous fragment in the same transaction, so only the target is visible; the
		// weak reference is skipped if that fragment is gone.
		if (mWRCurrentFragment != null && mWRCurrentFragment.get() != null) {
			ft.hide(mWRCurrentFragment.get());
		}
		mWRCurrentFragment = new WeakReference<>(targetFragment);
		// Unlike commit, this does not throw after the state has been saved, though the change may
		// be lost if the activity is restored.
		ft.commitAllowingStateLoss();
	}

	/**
	 * Pops one back-stack entry, then points both current-fragment fields at the fragment tagged
	 * confirmorderfragment. That lookup gives null if no fragment with that tag was added.
	 */
	public void backToConfirmOrdersFragment() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		fragmentManager.popBackStack();
		mCurrentFragment = fragmentManager.findFragmentByTag("confirmorderfragment");
		mWRCurrentFragment = new WeakReference<>(mCurrentFragment);
	}
}
