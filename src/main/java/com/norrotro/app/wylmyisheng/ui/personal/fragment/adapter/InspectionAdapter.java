/*
 * Lists inspection orders (JianChaProjectResponse) as cards that show a numbered title,
 * prescription code, doctor name and creation date. At bind time the signature flag decides how a
 * card looks: a signed card shows a signature area with the doctor's name and hides the delete
 * icon, and an unsigned card does the reverse. Row taps, the delete icon and the detail icon all
 * report to one optional listener. Row taps read the position from the item view's tag, while the
 * two icons use the position captured when the row was bound.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.response.JianChaProjectResponse;
import com.norrotro.libbase.utils.StringUtils;

import java.util.List;

public class InspectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<JianChaProjectResponse> list;
    private onItemClickListener listener;
    private Context context;

    /**
     * Both callbacks receive the tapped view and the adapter position. The detail icon also goes
     * to onItemClick, so the host can tell a detail tap from a row tap only by the view it
     * receives.
     */
    public interface onItemClickListener{
        void onItemClick(View view, int position);
        void onDeleteClick(View view, int position);
    }

    public InspectionAdapter(Context context, List<JianChaProjectResponse> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inspection, parent, false);
        return new InspectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InspectionViewHolder viewHolder = (InspectionViewHolder) holder;
        viewHolder.setData(list.get(position),position);
        // The tag is rewritten on every bind, so a recycled item view gives the row click handler
        // below its current position and not the one it had before.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               int id =  (int)v.getTag();
                if(listener != null){
                    listener.onItemClick(v,id);
                }
            }
        });
        // Delete and detail use the bind-time position directly rather than the tag. Both are
        // re-registered on each bind, which replaces the handlers from the holder's earlier use.
        viewHolder.iv_delete.setOnClickListener(view -> {
            if(listener != null){
                listener.onDeleteClick(view,position);
            }
        });
        viewHolder.iv_look_detial.setOnClickListener(view -> {
            if(listener != null){
                listener.onItemClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class InspectionViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title,tv_recipe_num,tv_doctor_name,tv_time,tv_sign;
        View group_sign;
        ImageView iv_delete,iv_look_detial;

        InspectionViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_recipe_num = view.findViewById(R.id.tv_recipe_num);
            tv_doctor_name = view.findViewById(R.id.tv_doctor_name);
            tv_time = view.findViewById(R.id.tv_time);
            group_sign =  view.findViewById(R.id.group_sign);
            tv_sign =  view.findViewById(R.id.tv_sign);
            iv_delete =  view.findViewById(R.id.iv_delete);
            iv_look_detial =  view.findViewById(R.id.iv_look_detial);
        }

        public void setData(JianChaProjectResponse response, int position) {
                // The title is a fixed prefix plus a 1-based index. For example, position 0 shows
                // number 1 and position 4 shows number 5.
                tv_title.setText("检验单:" + (position + 1));
                tv_recipe_num.setText(response.getPresCode());
                tv_doctor_name.setText(response.getDoctorName());
                tv_time.setText(response.getCreateDate());
                // Only the exact string "1" counts as signed; null, empty or any other value
                // leaves the card deletable. Each branch sets both visibilities, so a recycled
                // holder never keeps the previous order's signed or unsigned layout.
                if (StringUtils.isNoEmpty(response.getIsSignaTrue() ) && "1".equals(response.getIsSignaTrue())) {
                    group_sign.setVisibility(View.VISIBLE);
                    iv_delete.setVisibility(View.GONE);
                    tv_sign.setText(response.getDoctorName());
                }else {
                    group_sign.setVisibility(View.GONE);
                    iv_delete.setVisibility(View.VISIBLE);
                }
        }
    }
}
