/*
 * Hosts the after-sale screens as fragments in one container. initView picks the first fragment
 * from the ORDERID extra. jumpToNewFragment adds or shows the target, hides the previous one, and
 * records a back-stack entry. The back key goes through backToLast, which pops an entry or closes
 * the activity. mCurrentFragment is the state these methods share to know which fragment to hide
 * next.
 */
package com.dalroro.sjxz.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseActivity;
import com.dalroro.sjxz.fragment.aftersale.ApplicationRecordInfoFragment;
import com.dalroro.sjxz.fragment.aftersale.ApplyForAfterSaleFragment;

public class AfterSaleActivity extends BaseActivity {

    //fragment切换
    private Fragment mCurrentFragment;
    public boolean isInfoRefresh;//Fragment申请记录详情页面是否需要刷新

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
        // Reset on every start, so no refresh is pending when the screen opens.
        isInfoRefresh=false;
        setWindowStatusBarColor(R.color.white);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Intent intent = getIntent();
        // Without extras, no fragment is added and the container stays empty.
        if (intent != null && intent.getExtras() != null) {
            long orderId=intent.getLongExtra("ORDERID", 0l);
            // A missing ORDERID reads as the default 0 and opens the record details; any non-zero
            // id opens the application form. Both receive the same extras.
            if (orderId==0){
                jumpToNewFragment(ApplicationRecordInfoFragment.getInstance(intent.getExtras()));
            }else {
                jumpToNewFragment(ApplyForAfterSaleFragment.getInstance(intent.getExtras()));
            }

        }
    }

    /**
     * 跳转到Fragment
     */
    public void jumpToNewFragment(Fragment targetFragment){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only the record-details fragment gets a tag, "applicationrecordinfo", which backToLast
        // uses to find it again; the others get an empty tag.
        String tag="";
        if (targetFragment.isAdded()){
            transaction.show(targetFragment);
        }else {
            if (targetFragment instanceof ApplicationRecordInfoFragment){
                tag="applicationrecordinfo";
            }
            transaction.add(R.id.fl_confirmorders_root, targetFragment,tag);
        }
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        // Every jump, including the first, adds one entry, so the first fragment alone gives a
        // count of 1.
        transaction.addToBackStack("null");
        mCurrentFragment = targetFragment;
        // commitAllowingStateLoss lets the transaction run even after the state is saved, at the
        // risk of losing it if the activity is restored.
        transaction.commitAllowingStateLoss();
    }


    /**
     * Swaps the container content without a back-stack entry, so the back key then goes by the
     * entries that already exist.
     */
    public void jumpToReplaceFragment(Fragment targetFragment){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_confirmorders_root,targetFragment);
        mCurrentFragment = targetFragment;
        transaction.commitAllowingStateLoss();
    }

    public void backToLast(FragmentManager fragmentManager){
        if (fragmentManager!=null){
            // For example, opening on the record details gives 1 entry, so back finishes. After
            // one further jump there are 2 entries, so back pops to the record details.
            if (fragmentManager.getBackStackEntryCount()>1){
                fragmentManager.popBackStack();
                // After a pop, the current fragment is taken to be the tagged record details; the
                // lookup yields null if none was added.
                mCurrentFragment=fragmentManager.findFragmentByTag("applicationrecordinfo");
            }else {
                finish();
            }
        }else {
            finish();
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so the activity's own back handling never runs for
        // it.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            backToLast(getSupportFragmentManager());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
