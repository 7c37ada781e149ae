/*
 * Feeds a RecyclerView with certificate images taken from a list of FeedbackImageInfo, capped at
 * five rows. Each row is inflated from item_practicing_certificate_image and filled by its holder,
 * which loads either a drawable resource or a path through Glide. Clicks go to the listener given
 * at construction, along with the row position stored in the view's tag at bind time.
 */
package com.norrotro.app.wylmyisheng.ui.personal.certification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.feedback.code.FeedbackImageInfo;
import com.norrotro.libbase.utils.StringUtils;

import java.util.List;

public class PracticingCertificateImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Rows are read from this list, not from a copy, so any change to it needs a notify call
     * before the RecyclerView shows it.
     */
    private List<FeedbackImageInfo> list;
    private onItemClickListener listener;

    public PracticingCertificateImageAdapter(Context context, List<FeedbackImageInfo> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_practicing_certificate_image, parent, false);

        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextViewHolder textHolder = (TextViewHolder) holder;
        textHolder.setData(list.get(position));
        // The position is stored in the tag at each bind, and the click handler reads it back from
        // there, so a recycled view always reports the position it was last bound to.
        textHolder.itemView.setTag(position);

        textHolder.itemView.setOnClickListener(view -> {
            int pos = (int) view.getTag();
            // With a null listener, clicks are simply dropped.
            if (listener != null) listener.onItemClick(view, pos);
        });
    }

    /**
     * A null list counts as empty, and a list of eight items reports 5, so items at index 5 to 7
     * are never bound.
     */
    @Override
    public int getItemCount() {
        // At most five images are shown
        return list == null ? 0 : Math.min(list.size(), 5);
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;

        TextViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
        }

        public void setData(FeedbackImageInfo info) {

            // A nonzero resource id wins over the path. If the id is 0 and the path is empty,
            // Glide is not called and the ImageView is left as it is.
            if (info.getResId() != 0) {
                Glide.with(context).load(info.getResId()).into(iv_image);
            } else if (!StringUtils.isEmpty(info.getPath())) {
                Glide.with(context).load(info.getPath()).into(iv_image);
            }
        }
    }

    /**
     * Receives the clicked row's view and its adapter position.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int pos);
    }
}
