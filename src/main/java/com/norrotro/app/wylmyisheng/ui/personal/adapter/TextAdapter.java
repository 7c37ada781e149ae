/*
 * Shows each disabled video time range as one line of text in item_text_app.
 */
package com.norrotro.app.wylmyisheng.ui.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.ListBaseAdapter;
import com.norrotro.app.wylmyisheng.base.SuperViewHolder;
import com.norrotro.app.wylmyisheng.model.PatientConsulVideoInfo;

public class TextAdapter extends ListBaseAdapter<PatientConsulVideoInfo.DisableVideoTimesBean> {


    public TextAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        PatientConsulVideoInfo.DisableVideoTimesBean data = getDataList().get(position);

        TextView time = (TextView) holder.getView(R.id.time);

        // Both ends must be non-empty. For example, start "09:00" and end "10:30" give "09:00 -
        // 10:30". Otherwise the view is cleared.
        if(!TextUtils.isEmpty(data.getEndTime())
                &&!TextUtils.isEmpty(data.getStartTime())){
            time.setText(data.getStartTime()+" - "+data.getEndTime());
        } else {
            // Clearing the text stops a recycled row from keeping the range of the entry it showed
            // before.
            time.setText("");
        }
    }

    @Override
    public int getLayoutId() {
        // Every row uses this single layout.
        return R.layout.item_text_app;
    }
}
