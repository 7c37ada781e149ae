/*
 * Displays a list of images, loading each ImageModel's imgpath into the iv_image view of the
 * item_image layout as a cropped 200 by 200 picture.
 */
package com.norrotro.app.wylmyisheng.ui.personal.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.ListBaseAdapter;
import com.norrotro.app.wylmyisheng.base.SuperViewHolder;
import com.norrotro.app.wylmyisheng.model.ImageModel;
import com.norrotro.app.wylmyisheng.util.ImageLoadUtil;

public class ImageAdapter extends ListBaseAdapter<ImageModel> {

    public ImageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_image;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder,  int position) {
        // The item is read from the data list at bind time, so a recycled holder always shows the
        // picture for the position it is bound to.
        final ImageModel item = getDataList().get(position);
        ImageView imageView =  holder.getView(R.id.iv_image);
        ImageLoadUtil.loadCropBaseImage(mContext,item.getImgpath(), imageView, 200, 200);


    }
}
