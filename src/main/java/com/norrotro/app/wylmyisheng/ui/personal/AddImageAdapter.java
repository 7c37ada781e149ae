/*
 * Backs a RecyclerView grid of chosen photos and videos that ends with an "add" tile while fewer
 * than selectMax items are present. Bound items pick a display path from the crop and compress
 * state and load it with Glide; the add tile and each delete button report back through
 * onAddPicClickListener. The list is handed in by setList, and the adapter reads that same List
 * object at every count and bind, so the caller must notify the adapter after changing it. An
 * optional OnItemClickListener covers taps on a whole tile.
 */
package com.norrotro.app.wylmyisheng.ui.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.libbase.utils.LogUtils;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddImageAdapter extends RecyclerView.Adapter<AddImageAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Upper bound on items that still gets the add tile; defaults to 9 and can be changed with
     * setSelectMax.
     */
    private int selectMax = 9;

    //点击添加图片跳转
    private onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick(int type, int position);// 1：删除，0添加
    }

    /**
     * View type of the trailing add tile; TYPE_PICTURE marks every real media item.
     */
    public final int TYPE_CAMERA = 1;
    public final int TYPE_PICTURE = 2;

    @Override
    public int getItemCount() {
        // One extra slot for the add tile while under the cap: with 3 items and a max of 9 the
        // count is 4, and with 9 items it is 9, so the add tile disappears.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    private boolean isShowAddItem(int position) {
        // The add tile is the slot just past the last item, so with 3 items position 3 is the add
        // tile and positions 0 to 2 are media.
        int size = list == null ? 0 : list.size();
        return position == size;
    }

    private List<LocalMedia> list = new ArrayList<>();

    public AddImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            ll_del = view.findViewById(R.id.ll_del);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_add_image, parent, false);
        final AddImageAdapter.ViewHolder viewHolder = new AddImageAdapter.ViewHolder(view);
        //处理点击事件(如果点击事件由adapter处理)
        if (mItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it stays correct after items shift
                    // without a rebind.
                    mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
                }
            });
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final AddImageAdapter.ViewHolder holder, final int position) {
        //未达到上限，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.ic_add_icon);
            holder.mImg.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 0 means "add"; the position passed is the add tile's, which equals the
                    // current list size.
                    mOnAddPicClickListener.onAddPicClick(0, holder.getAdapterPosition());
                }
            });
            // INVISIBLE rather than GONE keeps the delete area's space, so the add tile has the
            // same layout as the photo tiles.
            holder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is reset on every bind because holders are recycled between the add tile
            // and media tiles.
            holder.ll_del.setVisibility(View.VISIBLE);
            holder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 means "delete"; the caller receives the adapter position of the tile
                    // whose delete area was tapped.
                    mOnAddPicClickListener.onAddPicClick(1, holder.getAdapterPosition());
                }
            });
            LocalMedia media = list.get(position);
            int mimeType = media.getType();
            String path = "";
            // Compression takes priority over cropping: cropped only gives the cut path,
            // compressed (with or without a crop) gives the compress path, and neither gives the
            // original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            holder.mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Only types 1 and 2 load anything into the image view.
            switch (mimeType) {
                case 1:
                    // 图片
                    if (media.isCompressed()) {
                        // File size in whole kilobytes by integer division, so a 2560-byte file
                        // logs as "2k".
                        String imgSize = new File(media.getCompressPath()).length() / 1024 + "k";
                        LogUtils.i("compress image result", imgSize);
                    }
                    RequestOptions options = new RequestOptions();
                    // The same light colour serves as placeholder while loading and as the error
                    // image.
                    options.placeholder(R.color.white_F6F6F6)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .skipMemoryCache(false);
                    options.error(R.color.white_F6F6F6);
                    Glide.with(mContext).load(path).apply(options).into(holder.mImg);
                    break;
                case 2:
                    // 视频
                    Glide.with(mContext).load(path).thumbnail(0.5f).into(holder.mImg);
                    break;
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Null unless setOnItemClickListener was called, in which case tiles get no whole-tile click
     * handler.
     */
    protected OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

}
