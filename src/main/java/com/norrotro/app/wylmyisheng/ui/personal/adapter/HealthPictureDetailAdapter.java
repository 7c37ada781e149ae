/*
 * Binds health detail rows into a recycler list in one of two layouts, chosen by the item's type.
 * Type 0 shows two text values, and type 1 shows one or two labelled images. A click on an image
 * writes which image was tapped and its path into the item itself. It then hands that same item to
 * the listener set by setOnItemClickListener, which reads show14, show5 and show6 to learn what
 * was chosen. A click anywhere on the row passes the item on unchanged.
 */
package com.norrotro.app.wylmyisheng.ui.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.model.HealthDetailShowModel;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.ItemAnimHelper;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.OnListItemClickListener;
import com.norrotro.app.wylmyisheng.util.ImageLoadUtil;
import com.zengcanxiang.baseAdapter.recyclerView.HelperAdapter;
import com.zengcanxiang.baseAdapter.recyclerView.HelperViewHolder;

import java.util.List;

/**
 * 健康宝详情
 */
public class HealthPictureDetailAdapter extends HelperAdapter<HealthDetailShowModel> {



    public HealthPictureDetailAdapter(List<HealthDetailShowModel> items, Context context, int... layoutIds) {
        super(items, context, layoutIds);
    }

    @Override
    protected void HelperBindData(HelperViewHolder viewHolder, int position, HealthDetailShowModel item) {

        // Type 0 rows are plain text pairs. Any type other than 0 or 1 gets no field binding but
        // still gets the row click set below.
        if(item.getType()==0){
            viewHolder.setText(R.id.mTv1,item.getShow1());
            viewHolder.setText(R.id.mTv2,item.getShow2());
        }else if(item.getType()==1){
            // For type 1 the first image's label is show2 and its source is show1. A show2 equal
            // to 采集表 gets a fixed drawable instead of a loaded picture. show2 must be non-null
            // here because equals is called on it.
            ImageView iv1 = viewHolder.getItemView().findViewById(R.id.mIv_hd1);
            viewHolder.setText(R.id.mTv1,item.getShow2());
            if (item.getShow2().equals("采集表")) {
                iv1.setImageResource(R.mipmap.ljword);
            }else {
                ImageLoadUtil.loadBaseImage(mContext,item.getShow1(),iv1);
            }
            // The second image slot only appears when show4 has text. Both branches set mRlIsShow
            // visibility because rows are recycled, and a row reused from an item with two images
            // would otherwise keep showing the second slot.
            if(!TextUtils.isEmpty(item.getShow4())){
                if (item.getShow4().equals("采集表")){
                    viewHolder.setText(R.id.mTv2,item.getShow4());
                    ImageView view1 = viewHolder.getItemView().findViewById(R.id.mIv_hd2);
                    view1.setImageResource(R.mipmap.ljword);
                    viewHolder.getItemView().findViewById(R.id.mRlIsShow).setVisibility(View.VISIBLE);
                    view1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                // show14 "2" marks the second image, show5 "lj" marks the
                                // fixed-drawable case, and show6 carries show3 as the path.
                                item.setShow14("2");
                                item.setShow5("lj");
                                item.setShow6(item.getShow3());
                                mOnItemClickListener.onItemClick(viewHolder.getItemView(), position, item);
                            }
                        }
                    });
                }else {
                    viewHolder.setText(R.id.mTv2,item.getShow4());
                    ImageView view1 = viewHolder.getItemView().findViewById(R.id.mIv_hd2);
                    // Unlike the first slot, the second image is loaded from show3, and a click on
                    // it tags show5 as "zc".
                    ImageLoadUtil.loadBaseImage(mContext,item.getShow3(),view1);
                    viewHolder.getItemView().findViewById(R.id.mRlIsShow).setVisibility(View.VISIBLE);
                    view1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                item.setShow14("2");
                                item.setShow5("zc");
                                item.setShow6(item.getShow3());
                                mOnItemClickListener.onItemClick(viewHolder.getItemView(), position, item);
                            }
                        }
                    });
                }
            }else {
                viewHolder.getItemView().findViewById(R.id.mRlIsShow).setVisibility(View.GONE);
            }

            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // show14 "1" marks the first image. The path in show6 comes from show1 in
                        // both branches; only show5 differs.
                        item.setShow14("1");
                        if (item.getShow2().equals("采集表")){
                            item.setShow5("lj");
                            item.setShow6(item.getShow1());
                            iv1.setImageResource(R.mipmap.ljword);
                        }else {
                            item.setShow5("zc");
                            item.setShow6(item.getShow1());
                        }
                        mOnItemClickListener.onItemClick(viewHolder.getItemView(), position, item);
                    }
                }
            });
        }
        // Attached to every row type, with position and item captured at bind time.
        viewHolder.getItemView().setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(viewHolder.getItemView(), position,item);
                }
            }
        });
    }

    @Override
    public int checkLayoutIndex(HealthDetailShowModel item, int position) {
        // The returned index chooses among the layout ids given to the constructor. Unknown types
        // fall back to index 0, the text layout.
        if (item.getType()==0) return 0;
        else if (item.getType()==1) return 1;
        return 0;
    }

    /**
     * Stays null until setOnItemClickListener is called, and every click handler checks it, so
     * clicks before then do nothing.
     */
    private OnListItemClickListener mOnItemClickListener = null;
    private ItemAnimHelper helper=new ItemAnimHelper();
    public void setOnItemClickListener(OnListItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }
}
