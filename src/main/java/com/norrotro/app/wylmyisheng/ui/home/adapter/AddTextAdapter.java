/*
 * Shows a list of keyword strings in a RecyclerView, followed by one extra trailing add cell while
 * the list holds fewer than selectMax entries. getItemCount and isShowAddItem together make the
 * cell at index list.size() the add cell, getItemViewType maps it to TYPE_CAMERA, and
 * onBindViewHolder branches on that type. Taps return through onAddPicClickListener with a type
 * code (0 for the add cell, 1 for a row's delete area) and the adapter position at tap time.
 */
package com.norrotro.app.wylmyisheng.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;

import java.util.ArrayList;
import java.util.List;

public class AddTextAdapter extends RecyclerView.Adapter<AddTextAdapter.ViewHolder> {
    public final int TYPE_CAMERA = 1;
    public final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    private List<String> list = new ArrayList<>();


    private onAddPicClickListener mOnAddPicClickListener;
    /**
     * Cap on entries; once it is reached the trailing add cell disappears. Changing it does not
     * notify the view, so the new cap shows on the next refresh, such as a setList call.
     */
    private int selectMax = 5;

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }


    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With the default cap of 5, three strings give a count of 4, and position 3 is the add
        // cell. Five strings give a count of 5 and no add cell.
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
    public AddTextAdapter( Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener =  mOnAddPicClickListener;
    }

    @Override
    public AddTextAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_add_text, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // The whole-row listener is attached only if setOnItemClickListener was called before this
        // holder was created; holders made earlier keep no row listener.
        if (mItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
                }
            });
        }

        return viewHolder;
    }

    /**
     * 创建ViewHolder
     */
    public   class ViewHolder extends RecyclerView.ViewHolder {
         TextView textName;
         LinearLayout ll_del;

        public ViewHolder(View itemView) {
            super(itemView);
            textName = itemView.findViewById(R.id.fiv);
            ll_del = itemView.findViewById(R.id.ll_del);
        }
    }

    /**
     * A null list counts as size 0, which makes position 0 the add cell.
     */
    private boolean isShowAddItem(int position) {
        int size = list == null ? 0 : list.size();
        return position == size ? true : false;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_CAMERA) {
            holder.textName.setText("添加关键字");
            holder.textName.setTextColor(Color.parseColor("#328AFC"));
            holder.textName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick(0, holder.getAdapterPosition());
                }
            });
            holder.ll_del.setVisibility(View.INVISIBLE);

        } else {
            holder.ll_del.setVisibility(View.VISIBLE);
            holder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 means the delete area was tapped. The adapter removes nothing itself,
                    // so the listener has to change the list and pass it back through setList.
                    mOnAddPicClickListener.onAddPicClick(1, holder.getAdapterPosition());
                }
            });
            String text = list.get(position);

            holder.textName.setText(text);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }
    public interface onAddPicClickListener {
        void onAddPicClick(int type, int position);
    }
}
