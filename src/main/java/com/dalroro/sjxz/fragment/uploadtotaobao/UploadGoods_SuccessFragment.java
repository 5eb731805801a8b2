/*
 * Shows the result page after goods are uploaded. The image, description, price and cost price
 * come from the "uploadgoodsinfo" argument. One button opens the list of uploaded goods; the other
 * closes the whole host activity.
 */
package com.dalroro.sjxz.fragment.uploadtotaobao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.activity.HasBeenUploadGoodsActivity;
import com.dalroro.sjxz.activity.UploadToTBActivity;
import com.dalroro.sjxz.base.BaseFragment;
import com.dalroro.sjxz.event.bean.UploadSuccessGoodsInfo;
import com.facebook.drawee.view.SimpleDraweeView;

public class UploadGoods_SuccessFragment extends BaseFragment
{
    @BindView(R.id.tv_uploadsuccess_goodsdescribe)
    TextView tv_uploadsuccess_goodsdescribe;
    @BindView(R.id.tv_uploadsuccess_price)
    TextView tv_uploadsuccess_price;
    @BindView(R.id.tv_uploadsuccess_wholesale)
    TextView tv_uploadsuccess_wholesale;
    @BindView(R.id.im_uploadsuccess_goodsicon)
    SimpleDraweeView im_uploadsuccess_goodsicon;
    @BindView(R.id.tv_uploadsuccess_hasloaded)
    TextView tv_uploadsuccess_hasloaded;
    @BindView(R.id.tv_uploadsuccess_backtodetail)
    TextView tv_uploadsuccess_backtodetail;
    /**
     * Set in onAttach and again in initView from getActivity. Both casts require an
     * UploadToTBActivity.
     */
    private UploadToTBActivity uploadToTBActivity;
    /*
   * 创建实例
   * */
    public synchronized static UploadGoods_SuccessFragment getInstance(Bundle args)
    {
        UploadGoods_SuccessFragment fragment = new UploadGoods_SuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        uploadToTBActivity = (UploadToTBActivity) activity;
    }

    @Override
    public int getLayout()
    {
        return R.layout.fragment_uploadgoodssuccess;
    }

    @Override
    public void initView()
    {
        uploadToTBActivity = (UploadToTBActivity) getActivity();
        Bundle bundle = getArguments();
        if(bundle != null){
            // The bundle must hold an UploadSuccessGoodsInfo under this key. If the entry is
            // absent, goodsinfo is null and the calls below throw.
            UploadSuccessGoodsInfo goodsinfo = (UploadSuccessGoodsInfo) bundle.getSerializable("uploadgoodsinfo");
            im_uploadsuccess_goodsicon.setImageURI(goodsinfo.getHeadImg());
            tv_uploadsuccess_goodsdescribe.setText(goodsinfo.getDescribe());
            tv_uploadsuccess_price.setText(goodsinfo.getPrice());
            // The cost price is appended to a fixed label as returned, with no formatting.
            tv_uploadsuccess_wholesale.setText("批价:   \u00A5" + goodsinfo.getCostPrice());
        }
        tv_uploadsuccess_hasloaded.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                //前往已上传页面
                Intent intent = new Intent();
                // Opens the uploaded-goods list on top of the host activity, which stays open
                // underneath.
                intent.setClass(uploadToTBActivity,HasBeenUploadGoodsActivity.class);
                startActivity(intent);
            }
        });
        tv_uploadsuccess_backtodetail.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                //关闭上传界面
                uploadToTBActivity.finish();
            }
        });
    }

    @Override
    public void uApp_EventStatisticStart()
    {

    }

    @Override
    public void uApp_EventStatisticEnd()
    {

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }
}
