/*
 * Declares an after-sale fragment that returns 0 as its layout id and runs no code in its view
 * setup or either statistics hook.
 */
package com.dalroro.sjxz.fragment.aftersale;

import com.dalroro.sjxz.base.BaseFragment;

/**
 * 售后处理界面
 */

public class AfterSaleTreatmentFragment extends BaseFragment{


    @Override
    public void uApp_EventStatisticStart() {

    }

    @Override
    public void uApp_EventStatisticEnd() {

    }

    @Override
    public int getLayout() {
        return 0;
    }

    @Override
    public void initView() {


    }

}
