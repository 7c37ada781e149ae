/*
 * Shows a list of SimpleClinicResponse entries as rows with order code, patient name, sex, age,
 * creation time and a grab-order button. The adapter keeps the list reference it is given, so its
 * owner changes that list and then notifies. Each bind stores the row position in view tags and
 * attaches click handlers that read the position back. The handlers forward to
 * onItemClickListener, whose two methods separate a row tap from a grab-order tap.
 */
package com.norrotro.app.wylmyisheng.ui.simpleClinic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.response.SimpleClinicResponse;
import com.norrotro.libbase.utils.StringUtils;

import java.util.List;

public class SimpleClinicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SimpleClinicResponse> list;
    private onItemClickListener listener;


    public SimpleClinicAdapter(Context context, List<SimpleClinicResponse> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_clinic_view, parent, false);

        return new SimpleClinicViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SimpleClinicViewHolder.
        final SimpleClinicViewHolder viewHolder = (SimpleClinicViewHolder) holder;

        viewHolder.setData(list.get(position));

        // Tags and listeners are set again on every bind, so a recycled row reports the position
        // it now shows, not the one it first had.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(v -> {
            int pos = (int) v.getTag();
            // With a null listener, taps do nothing.
            if (listener != null) {
                listener.onItemClick(v, pos);
            }
        });

        viewHolder.tv_grabOrder.setTag(position);
        viewHolder.tv_grabOrder.setOnClickListener(v -> {
            int pos = (int) v.getTag();
            if (listener != null) {
                listener.onGrabOrder(v, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked to read from it.
        return list == null ? 0 : list.size();
    }

    static class SimpleClinicViewHolder extends RecyclerView.ViewHolder {

        TextView tv_orderNumber;
        TextView tv_name;
        TextView tv_sex;
        TextView tv_age;
        TextView tv_time;
        TextView tv_grabOrder;


        SimpleClinicViewHolder(View itemView) {
            super(itemView);

            this.tv_orderNumber = itemView.findViewById(R.id.tv_orderNumber);
            this.tv_name = itemView.findViewById(R.id.tv_name);
            this.tv_sex = itemView.findViewById(R.id.tv_sex);
            this.tv_age = itemView.findViewById(R.id.tv_age);
            this.tv_time = itemView.findViewById(R.id.tv_time);
            this.tv_grabOrder = itemView.findViewById(R.id.tv_grabOrder);
        }

        public void setData(SimpleClinicResponse resultListBean) {
            tv_orderNumber.setText(resultListBean.getTrcode());
            tv_name.setText("姓名："+resultListBean.getPatiname());
            // The empty check runs before equals so a missing value never reaches it. Only codes 1
            // and 2 map to male and female; any other code, such as 0, shows the bare label. Every
            // branch sets the text, so a recycled row never keeps the previous patient's sex.
            if (StringUtils.isNoEmpty(resultListBean.getPatisex())){
                if (resultListBean.getPatisex().equals("1")){
                    tv_sex.setText("性别：男");
                }else if (resultListBean.getPatisex().equals("2")){
                    tv_sex.setText("性别：女");
                }else {
                    tv_sex.setText("性别：");
                }
            }else {
                tv_sex.setText("性别：");
            }
            tv_age.setText("年龄："+resultListBean.getAge());
            tv_time.setText("创建时间："+resultListBean.getCreatetime());
        }
    }

    /**
     * Both callbacks get the tapped view and the position read from its tag.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);

        void onGrabOrder(View view, int position);
    }
}
