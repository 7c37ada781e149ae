/*
 * Adapter that renders a list of WanShangBean items in one row layout, where each row is a title
 * row or a row with two numbers, chosen per item by isTitle. Row clicks are forwarded to the
 * supplied listener with the row position.
 */
package com.norrotro.app.wylmyisheng.ui.myhome.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.myhome.fragment.response.DocDetailResponse;
import com.norrotro.libbase.utils.StringUtils;

import java.util.List;

public class MyHomeFragmentOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference; a null list gives zero items, and onBindViewHolder reads it by position.
     */
    private List<DocDetailResponse.WanShangBean> list;
    private onItemClickListener listener;

    public interface onItemClickListener {
        public void onItemClick(View view, int position);
    }

    public MyHomeFragmentOneAdapter(Context context, List<DocDetailResponse.WanShangBean> list,
                                    onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type exists, so every row inflates item_text_view_app and setData switches
        // view visibility instead.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_view_app, parent, false);
        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextViewHolder tileViewHolder = (TextViewHolder) holder;
        tileViewHolder.setData(list.get(position));

        // The position is stored in the tag and read back on click; the listener is replaced at
        // each bind, so a recycled row reports its latest position.
        tileViewHolder.itemView.setTag(position);
        tileViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int)v.getTag();
                // A null listener means clicks are ignored.
                if (listener != null) {
                    listener.onItemClick(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        TextView tv_title1;
        TextView tv_msg1;

        TextView tv_title2;
        TextView tv_msg2;

        TextViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);

            tv_title1 = itemView.findViewById(R.id.tv_title1);
            tv_title2 = itemView.findViewById(R.id.tv_title2);
            tv_msg1 = itemView.findViewById(R.id.tv_msg1);
            tv_msg2 = itemView.findViewById(R.id.tv_msg2);
        }

        public void setData(DocDetailResponse.WanShangBean item) {
            // Both branches set the visibility of all five views, since a recycled holder may
            // still show the other row kind.
            if (item.isTitle()) {
                tv_title.setText(item.getName());
                tv_title.setVisibility(View.VISIBLE);

                tv_title1.setVisibility(View.GONE);
                tv_title2.setVisibility(View.GONE);
                tv_msg1.setVisibility(View.GONE);
                tv_msg2.setVisibility(View.GONE);
            } else {
                tv_title.setVisibility(View.GONE);

                tv_title1.setVisibility(View.VISIBLE);
                tv_title2.setVisibility(View.VISIBLE);
                tv_msg1.setVisibility(View.VISIBLE);
                tv_msg2.setVisibility(View.VISIBLE);
                // Example: with a non-empty dateOfplan, sourceNumber 12 and guahaoNumber 3 show as
                // "12" and "3"; when StringUtils.isEmpty reports the date empty both show blank.
                // tv_title1 and tv_title2 are only made visible, not given text, here.
                if (!StringUtils.isEmpty(item.getDateOfplan())) {
                    tv_msg1.setText(String.valueOf(item.getSourceNumber()));
                    tv_msg2.setText(String.valueOf(item.getGuahaoNumber()));
                } else {
                    tv_msg1.setText("");
                    tv_msg2.setText("");
                }
            }
        }
    }
}
