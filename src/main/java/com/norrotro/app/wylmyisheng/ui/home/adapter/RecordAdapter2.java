/*
 * Shows a list of ChatRecord entries in a RecyclerView using two row layouts: records whose
 * message type is exactly "imag" get an image row, and all others get a text row. getItemViewType
 * and onBindViewHolder apply the same test, so each holder is cast to the class that
 * onCreateViewHolder built for it. Row clicks and image clicks go to the listener given at
 * construction, together with the position stored in the clicked view's tag.
 */
package com.norrotro.app.wylmyisheng.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.model.ChatRecord;
import com.norrotro.libbase.http.common.NetConfig;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RecordAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list owned by the adapter. setDataList replaces its contents instead of the
     * reference, so a list obtained earlier from getList stays the live one.
     */
    private List<ChatRecord> list = new ArrayList<>();
    private Context context;
    /**
     * May be null. In that case clicks are still caught but nothing is forwarded.
     */
    private onItemClickListener listener;

    public RecordAdapter2(Context context, onItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Copies the elements into the backing list and redraws every row. datas must not be null,
     * because ArrayList.addAll throws on a null collection.
     */
    public void setDataList(Collection<ChatRecord> datas) {
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy. Changes made through it only show after the
     * adapter is notified.
     */
    public List<ChatRecord> getList() {
        return list;
    }

    @Override
    public int getItemViewType(int position) {
        ChatRecord chatRecord = list.get(position);
        if (StringUtils.isNoEmpty(chatRecord.getMsgtype())&&"imag".equals(chatRecord.getMsgtype())) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, so 1 always means the image layout and any
        // other value means the text layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_image, parent, false);
            return new RecordImageViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false);
        return new RecordTextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatRecord chatRecord = list.get(position);
        // This must stay the same test as in getItemViewType, or the cast below would hit the
        // wrong holder class.
        if (StringUtils.isNoEmpty(chatRecord.getMsgtype())&&"imag".equals(chatRecord.getMsgtype())) {
            RecordImageViewHolder recordImageViewHolder = (RecordImageViewHolder) holder;
            ((RecordImageViewHolder) holder).setData(list.get(position));
            // The position is written into the tag on every bind, so a recycled row reports the
            // position it is showing now, not the one it first held.
            recordImageViewHolder.itemView.setTag(position);
            recordImageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int myPosition = (int) v.getTag();
                    if (listener != null) {
                        listener.onItemClick(v, myPosition);
                    }
                }
            });
            // The image has its own tag and click handler, so a tap on the image calls
            // onImageClick instead of onItemClick.
            recordImageViewHolder.iv_image.setTag(position);
            recordImageViewHolder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int myPosition = (int) v.getTag();
                    if (listener != null) {
                        listener.onImageClick(v, myPosition);
                    }
                }
            });
        } else {
            RecordTextViewHolder recordTextViewHolder = (RecordTextViewHolder) holder;
            ((RecordTextViewHolder) holder).setData(list.get(position));
            recordTextViewHolder.itemView.setTag(position);
            recordTextViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int myPosition = (int) v.getTag();
                    if (listener != null) {
                        listener.onItemClick(v, myPosition);
                    }
                }
            });

        }


    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holder for text rows. It is static because it needs nothing from the adapter.
     */
    static class RecordTextViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        RecordTextViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.text);
        }

        public void setData(ChatRecord chatRecord) {
            // Only "text" and "TIMCustomElem" message types write a message to the TextView. Any
            // other type leaves it empty.
            text.setText("");
            if (StringUtils.isNoEmpty(chatRecord.getMsgtype())) {
                if ("text".equals(chatRecord.getMsgtype())) {
                    // The prefix depends on the user type. For example, usertype "P" with msg "hi"
                    // gives "问：hi", any other non-empty usertype gives "答：hi", and an empty one
                    // gives "  ：hi".
                    if (StringUtils.isNoEmpty(chatRecord.getUsertype())) {
                        if ("P".equals(chatRecord.getUsertype())) {
                            text.setText(String.format("问：%s", chatRecord.getMsg()));
                        } else {
                            text.setText(String.format("答：%s", chatRecord.getMsg()));
                        }
                    } else {
                        text.setText(String.format("  ：%s", chatRecord.getMsg()));
                    }
                } else if ("TIMCustomElem".equals(chatRecord.getMsgtype())){
                    text.setText(String.format("网医联盟：%s", chatRecord.getMsg()));
                }


            }
        }
    }

    /**
     * Not static, because setData uses the adapter's context to start Glide loads.
     */
    class RecordImageViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        ImageView iv_image;

        RecordImageViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.text);
            iv_image = view.findViewById(R.id.iv_image);
        }

        public void setData(ChatRecord chatRecord) {
            // Image rows show only the speaker prefix, never the message text, since the message
            // holds the image path.
            if (StringUtils.isNoEmpty(chatRecord.getUsertype())) {
                if ("P".equals(chatRecord.getUsertype())) {
                    text.setText("问：");
                } else {
                    text.setText("答：");
                }
            } else {
                text.setText("  ：");
            }

            if (StringUtils.isNoEmpty(chatRecord.getMsg())) {
                // Absolute http or https URLs are loaded as they are, with a loading placeholder.
                // Any other value is treated as a path on NetConfig.getWapPatUrl(), so "/a.png"
                // becomes that base URL followed by "/a.png".
                if (chatRecord.getMsg().startsWith("http://") || chatRecord.getMsg().startsWith("https://")) {
                    Glide.with(context).load(chatRecord.getMsg())
                            .placeholder(R.mipmap.icon_loading)
                            .into(iv_image);
                } else {
                    Glide.with(context).load(NetConfig.getWapPatUrl() + chatRecord.getMsg()).into(iv_image);
                }
            } else {
                // Clearing the drawable stops a recycled holder from still showing the previous
                // record's image.
                iv_image.setImageDrawable(null);
            }

        }
    }

    /**
     * Callbacks for row clicks and image clicks; both receive the adapter position taken from the
     * view tag.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);
        void onImageClick(View view, int position);
    }
}
