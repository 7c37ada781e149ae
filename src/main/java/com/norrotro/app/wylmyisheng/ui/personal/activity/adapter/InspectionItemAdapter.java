/*
 * Shows a list of inspection item beans. Each row has a name, a pack unit and a total dose, plus
 * delete and detail icons. The delete icon is hidden for beans whose isSign is true. A tap on the
 * row or the detail icon reports onItemClick, and a tap on the delete icon reports onDeleteClick.
 * The adapter never changes the list itself.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.adapter;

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

import java.util.List;

public class InspectionItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<JianChaProjectResponse.JianChaProjectDescVosBean> list;
    private onItemClickListener listener;

    public InspectionItemAdapter(Context context, List<JianChaProjectResponse.JianChaProjectDescVosBean> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_inspection_item, parent, false);

        return new InspectionViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        InspectionViewHolder inspectionViewHolder = (InspectionViewHolder) holder;
        // The bean at this position fills the three texts and sets the delete icon's visibility.
        inspectionViewHolder.setData(list.get(position));

        // The row listener reads its position back from this tag when clicked.
        inspectionViewHolder.itemView.setTag(position);
        inspectionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });

        // The delete and detail listeners capture the final position parameter of this bind.
        inspectionViewHolder.iv_delete.setOnClickListener(view -> {
            if (listener != null) {
                listener.onDeleteClick(view, position);
            }
        });

        // The detail icon reports the same onItemClick as a row tap, so the listener can tell them
        // apart only by the view argument.
        inspectionViewHolder.iv_look_detial.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(view, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return list == null ? 0 : list.size();
    }

    class InspectionViewHolder extends RecyclerView.ViewHolder {

        TextView tv_drug_name;
        TextView tv_doctor_name;
        TextView tv_used;
        ImageView iv_delete;
        ImageView iv_look_detial;

        InspectionViewHolder(View itemView) {
            super(itemView);

            tv_drug_name = itemView.findViewById(R.id.tv_drug_name);
            tv_doctor_name = itemView.findViewById(R.id.tv_doctor_name);
            tv_used = itemView.findViewById(R.id.tv_used);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            iv_look_detial = itemView.findViewById(R.id.iv_look_detial);
        }

        public void setData(JianChaProjectResponse.JianChaProjectDescVosBean jianChaProjectDescVosBean) {
            // The view named tv_doctor_name shows packunit, and tv_used shows totaldose.
            tv_drug_name.setText(jianChaProjectDescVosBean.getAdvicename());
            tv_doctor_name.setText(jianChaProjectDescVosBean.getPackunit());
            tv_used.setText(jianChaProjectDescVosBean.getTotaldose());

            // Visibility is set in both branches, so a recycled row never keeps the previous
            // bean's delete icon state.
            if (jianChaProjectDescVosBean.isSign()){
                iv_delete.setVisibility(View.GONE);
            }else {
                iv_delete.setVisibility(View.VISIBLE);
            }
        }
    }




    /**
     * Position-based callbacks; the caller does any removal after onDeleteClick.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);

        void onDeleteClick(View view, int position);
    }
}
