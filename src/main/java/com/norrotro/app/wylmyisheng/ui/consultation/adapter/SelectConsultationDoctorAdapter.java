/*
 * Lists consultation doctors, each with four text fields (department, hospital, job title, expert)
 * and a delete icon. An item's canEdit flag decides both look and behaviour: editable rows show
 * the icon and the text views' compound drawables and forward taps on the icon or any field to the
 * matching listener method with the row position, while read-only rows hide the icon, drop the
 * drawables and clear all five click listeners. The holder stores the layout's original drawables
 * once so they can be restored whenever a recycled holder is rebound to an editable item.
 */
package com.norrotro.app.wylmyisheng.ui.consultation.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.consultation.info.SelectConsultationDoctorInfo;

import java.util.List;

public class SelectConsultationDoctorAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context context;
    private List<SelectConsultationDoctorInfo> list;
    private onItemClickListener listener;

    public SelectConsultationDoctorAdapter(Context context, List<SelectConsultationDoctorInfo> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_consultation_doctor_app, parent, false);
        return new DoctorViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DoctorViewHolder doctorViewHolder = (DoctorViewHolder) holder;
        doctorViewHolder.setData(list.get(position));
        // Both branches set the listeners because holders are recycled: without the else branch, a
        // read-only row reusing a holder from an editable row would keep that row's listeners and
        // its old position.
        if (list.get(position).isCanEdit()) {
            doctorViewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is captured at bind time, so it is stale if items are
                        // inserted or removed without the rows being rebound.
                        listener.onItemDeleteClick(v, position);
                    }
                }
            });
            doctorViewHolder.tv_msg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemOneClick(v, position);
                    }
                }
            });
            doctorViewHolder.tv_msg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemTwoClick(v, position);
                    }
                }
            });
            doctorViewHolder.tv_msg3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemThreeClick(v, position);
                    }
                }
            });
            doctorViewHolder.tv_msg4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemFourClick(v, position);
                    }
                }
            });
        } else {
            // The views stay clickable after this, but a tap on them does nothing.
            doctorViewHolder.iv_delete.setOnClickListener(null);
            doctorViewHolder.tv_msg1.setOnClickListener(null);
            doctorViewHolder.tv_msg2.setOnClickListener(null);
            doctorViewHolder.tv_msg3.setOnClickListener(null);
            doctorViewHolder.tv_msg4.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class DoctorViewHolder extends ViewHolder {
        ImageView iv_delete;
        TextView tv_msg1;
        TextView tv_msg2;
        TextView tv_msg3;
        TextView tv_msg4;
        /**
         * Compound drawables of the four text views as read from the layout, one array per view in
         * left, top, right, bottom order.
         */
        Drawable[][] originalDrawables;

        DoctorViewHolder(View view) {
            super(view);
            iv_delete =view.findViewById(R.id.iv_delete);
            tv_msg1 = view.findViewById(R.id.tv_msg1);
            tv_msg2 = view.findViewById(R.id.tv_msg2);
            tv_msg3 = view.findViewById(R.id.tv_msg3);
            tv_msg4 = view.findViewById(R.id.tv_msg4);
            // Captured in the constructor, before setData can clear them; captured later, a holder
            // first bound to a read-only item would record nulls and never show the drawables
            // again.
            originalDrawables = new Drawable[][]{tv_msg1.getCompoundDrawables(), tv_msg2.getCompoundDrawables(),
                    tv_msg3.getCompoundDrawables(), tv_msg4.getCompoundDrawables()};
        }

        private void restoreDrawables(TextView tv, Drawable[] d) {
            // setCompoundDrawables draws each drawable with the bounds it already carries, which
            // the drawables read from the inflated layout have, so no bounds are recomputed here.
            tv.setCompoundDrawables(d[0], d[1], d[2], d[3]);
        }

        public void setData(SelectConsultationDoctorInfo data) {
            // The text is set for every item regardless of canEdit.
            tv_msg1.setText(data.getDepartment());
            tv_msg2.setText(data.getHospital());
            tv_msg3.setText(data.getJobTitle());
            tv_msg4.setText(data.getExpert());
            // For example, a holder first bound to a read-only item and then to an editable one
            // gets its icons back here from the stored arrays.
            if (data.isCanEdit()) {
                iv_delete.setVisibility(View.VISIBLE);
                restoreDrawables(tv_msg1, originalDrawables[0]);
                restoreDrawables(tv_msg2, originalDrawables[1]);
                restoreDrawables(tv_msg3, originalDrawables[2]);
                restoreDrawables(tv_msg4, originalDrawables[3]);
            }else{
                iv_delete.setVisibility(View.GONE);
                tv_msg1.setCompoundDrawables(null, null, null, null);
                tv_msg2.setCompoundDrawables(null, null, null, null);
                tv_msg3.setCompoundDrawables(null, null, null, null);
                tv_msg4.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    public interface onItemClickListener {
        void onItemDeleteClick(View v, int position);

        void onItemOneClick(View v, int position);

        void onItemTwoClick(View v, int position);

        void onItemThreeClick(View v, int position);

        void onItemFourClick(View v, int position);
    }
}
