/*
 * Shows a list of shop categories, each row with its name, its item count and a nested two-column
 * grid of its subcategories. One inner adapter is built per bound row. Its cell clicks are
 * forwarded, tagged with the row's position, to the single listener the caller sets. Tapping the
 * row itself asks that listener to open the whole category. The data list is stored by reference,
 * not copied, so a caller that changes it must then notify the adapter.
 */
package com.dalroro.sjxz.adpter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalroro.sjxz.R;
import com.dalroro.sjxz.base.BaseGridLayoutManager;
import com.dalroro.sjxz.retrofit_netbean.beanapp.AppShopCat;

import java.util.ArrayList;

public class BabyClasscificationAdapter extends RecyclerView.Adapter<BabyClasscificationAdapter.BabyClasscificationViewHolder> {
    private final Context mContext;
    private ArrayList<AppShopCat> mDatas;
    /**
     * Optional; while it is null, clicks on rows and on subcategories do nothing.
     */
    private OnItemClickListener onItemClickListener;


    public BabyClasscificationAdapter(Context context , ArrayList<AppShopCat> datas) {
        this.mContext = context;
        this.mDatas = datas;

    }

    /**
     * 添加监听的接口
     */
    public interface OnItemClickListener {
        /**
         * groupposition is the parent row's index in mDatas and childPosition the index within
         * that row's subcategory list.
         */
        void onItemClick(int groupposition, int childPosition);

        void jumpToCate(int groupposition);
    }


    /**
     * 设置点击Item接口监听
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }



    @Override
    public BabyClasscificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_babyclasscification_stylelist,parent,false);
        BabyClasscificationViewHolder babyClasscificationViewHolder=new BabyClasscificationViewHolder(view);
        return babyClasscificationViewHolder;
    }



    @Override
    public void onBindViewHolder(final BabyClasscificationViewHolder holder, int position) {

        //绑定内容
        holder.tv_stylename.setText(mDatas.get(position).getCatName());
        holder.tv_badgeview_countnum.setText(String.valueOf(mDatas.get(position).getItemNum()));//展示商品数
        // A fresh inner adapter is created on every bind, so a recycled row never keeps the
        // subcategories of the row it showed before.
        final BabyClasscificationInfoListAdapter adapter=new BabyClasscificationInfoListAdapter(mContext,mDatas.get(position).getSubCats());
        // With no subcategories the arrow is shown and v_empty is hidden. With, say, three
        // subcategories v_empty is shown, the arrow is hidden, and the grid lays them out in one
        // row of two and one row of one.
        if(mDatas.get(position).getSubCats().size()==0){
            holder.v_empty.setVisibility(View.GONE);
            holder.im_arrowicon.setVisibility(View.VISIBLE);
        }else{
            holder.v_empty.setVisibility(View.VISIBLE);
            holder.im_arrowicon.setVisibility(View.GONE);
        }

        holder.rl_styleinfolist.setHasFixedSize(true); // 让RecyclerView避免重新计算大小
        holder.rl_styleinfolist.setLayoutManager(new BaseGridLayoutManager(mContext,2));
        holder.rl_styleinfolist.setAdapter(adapter);
        //绑定子分类的点击事件,回传父类和子类的位置
        int finalPosition = position;
        adapter.setOnItemClickListener(new BabyClasscificationInfoListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int childposition) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick( finalPosition, childposition);
                }
            }
        });

        // 点击父类item跳转到该分类
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener!=null){
                    onItemClickListener.jumpToCate( finalPosition);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     *         ButterKnife添加控件
     */

    class BabyClasscificationViewHolder extends RecyclerView.ViewHolder {


        /**分类名字*/
        @BindView(R.id.tv_classicationitem_stylename)
        TextView tv_stylename;
        /**列表容器*/
        @BindView(R.id.rl_classficationseconditem_infolist)
        RecyclerView rl_styleinfolist;
        /**商品总数*/
        @BindView(R.id.tv_classicationitem_countnum)
        TextView tv_badgeview_countnum;
        /**BadgeView加载的目标*/
        @BindView(R.id.rl_classficationitem_badgetarget)
        RelativeLayout rl_badgeviewtarget;
        /**分割*/
        @BindView(R.id.v_empty)
        View v_empty;
        /**下一级的箭头*/
        @BindView(R.id.im_classicationitem_itemarrow)
        ImageView im_arrowicon;


        /**
         * Binding happens in the constructor because onBindViewHolder reads these fields right
         * after the holder is created.
         */
        @TargetApi(Build.VERSION_CODES.M)
        private BabyClasscificationViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);



        }

    }



}
