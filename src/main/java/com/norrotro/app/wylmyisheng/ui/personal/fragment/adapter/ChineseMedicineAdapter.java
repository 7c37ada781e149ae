/*
 * Binds a list of Chinese-medicine prescriptions to cards. Each card holds dose fields,
 * preparation and usage selectors, action buttons and a nested swipe-to-delete list of medicines.
 * Every interaction is forwarded to the one onItemClickListener given at construction, tagged with
 * the prescription index and, for medicine rows, the medicine index that comes up from the inner
 * ChineseMedicineItemAdapter. A prescription whose isSignaTrue value is "1" counts as signed: its
 * edit controls are hidden or locked, and that flag is passed down to the inner adapter and the
 * swipe handler. Text fields report their value only when they lose focus, not on each keystroke.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.model.RecipeListModel;
import com.norrotro.app.wylmyisheng.view.test.TestRecyclerView;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.List;

public class ChineseMedicineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private String TAG = "WesternMedicineAdapterLog";
    /**
     * Held by reference, not copied: getItemCount and binding read it directly, so the owner must
     * call a notify method after changing it.
     */
    private List<RecipeListModel.ChinesePrescriptionBean> list;
    private onItemClickListener listener;

    /**
     * Callbacks to the host. A lone position is the prescription index. Where there are two, the
     * first is the prescription index and the second is the medicine index within it. The String
     * variants carry the field's text at the moment it lost focus.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);

        void onItemSignClick(View view, int position);

        /**
         * Called by the swipe menu before the medicine is removed locally, and also for signed
         * prescriptions, where nothing is removed.
         */
        void onItemDeleteClick(int prescriptionPosition, int position);

        void onDeleteClick(View view, int position);

        void onItemAddClick(View view, int position);

        void onManufacturingMethod(View view, int position);

        void onUsageClick(View view, int position);

        void onDrugNameClick(View view, int prescriptionPosition, int position);

        void onSingleDoseNameClick(int prescriptionPosition, int position, String txt);

        void onDaysNameClick(int prescriptionPosition, int position, String txt);

        void onTotalNameClick(int position, String txt);

        void onDailyNameClick(int position, String txt);

        void onFrequencyNameClick(int position, String txt);

        void onSetAsTemplateClick(View view, int position);
    }

    public ChineseMedicineAdapter(Context context, List<RecipeListModel.ChinesePrescriptionBean> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chinese_prescription_list_app, parent, false);
        return new InspectionViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        final InspectionViewHolder viewHolder = (InspectionViewHolder) holder;
        viewHolder.setData(list.get(pos), pos);
        // The row click reads its index back from the tag, while the listeners below capture pos
        // from this bind; all of them are set again on every bind.
        viewHolder.itemView.setTag(pos);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (listener != null)
                    listener.onItemClick(v, position);
            }
        });
        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onDeleteClick(v, pos);
            }
        });
        viewHolder.tv_AddDoctorsOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemAddClick(v, pos);
            }
        });
        viewHolder.tv_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemSignClick(v, pos);
            }
        });
        viewHolder.tv_SetAsTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onSetAsTemplateClick(v, pos);
            }
        });
        // For signed prescriptions the preparation and usage texts lose their click listeners;
        // setData hides the matching icons instead.
        if ("1".equals(list.get(pos).getIsSignaTrue())) {
            viewHolder.tv_doseUnit.setOnClickListener(null);
            viewHolder.tv_usage.setOnClickListener(null);
        } else {
            viewHolder.tv_doseUnit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onManufacturingMethod(v, pos);
                }
            });
            viewHolder.iv_doseUnit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onManufacturingMethod(v, pos);
                }
            });
            viewHolder.tv_usage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onUsageClick(v, pos);
                }
            });
            viewHolder.iv_usage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onUsageClick(v, pos);
                }
            });
        }
        // The inner adapter belongs to this holder, so its listener is reset on each bind. Taps on
        // medicine rows are not forwarded, and the isSign argument is dropped before the host is
        // called.
        viewHolder.chineseMedicineItemAdapter.setListener(new ChineseMedicineItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int positionI, int positionJ) {

            }

            @Override
            public void onDrugNameClick(View view, int positionI, int positionJ) {
                if (listener != null)
                    listener.onDrugNameClick(view, positionI, positionJ);
            }

            @Override
            public void onSingleDoseNameClick(int positionI, int positionJ, String txt, boolean isSign) {
                if (listener != null)
                    listener.onSingleDoseNameClick(positionI, positionJ, txt);
            }

            @Override
            public void onDaysNameClick(int positionI, int positionJ, String txt, boolean isSign) {
                if (listener != null)
                    listener.onDaysNameClick(positionI, positionJ, txt);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * One prescription card. Its inner adapter, medicine list and swipe handler stay with the
     * holder and are pointed at the bound prescription in setData, because RecyclerView reuses
     * holders across positions.
     */
    class InspectionViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title, tv_signHint;
        ImageView iv_delete;
        //参数信息
        View cl_parameter;
        EditText tv_totalName, tv_dailyName;
        EditText tv_frequencyName;
        ImageView iv_doseUnit;
        TextView tv_doseUnit;
        ImageView iv_usage;
        TextView tv_usage;
        TestRecyclerView rv_list;
        /**
         * rv_list and rv_list2 share one adapter instance, so a single notify refreshes both.
         */
        RecyclerView rv_list2;
        TextView tv_AddDoctorsOrder, tv_sign, tv_SetAsTemplate;
        ChineseMedicineItemAdapter chineseMedicineItemAdapter;
        List<RecipeListModel.ChineseMedicineListBean> itemList;
        /**
         * Swipe-menu handler created once per holder; setData updates its prescription index and
         * signed flag.
         */
        ItemMenuClick itemMenuClick;

        InspectionViewHolder(View root) {
            super(root);
            tv_title = root.findViewById(R.id.tv_title);
            tv_signHint = root.findViewById(R.id.tv_signHint);
            iv_delete = root.findViewById(R.id.iv_delete);
            cl_parameter = root.findViewById(R.id.cl_parameter);
            tv_totalName = root.findViewById(R.id.tv_totalName);
            tv_doseUnit = root.findViewById(R.id.tv_doseUnit);
            iv_doseUnit = root.findViewById(R.id.iv_doseUnit);
            tv_usage = root.findViewById(R.id.tv_usage);
            iv_usage = root.findViewById(R.id.iv_usage);
            tv_dailyName = root.findViewById(R.id.tv_dailyName);
            tv_frequencyName = root.findViewById(R.id.tv_frequencyName);
            rv_list = root.findViewById(R.id.rv_list);
            rv_list2 = root.findViewById(R.id.rv_list2);
            tv_AddDoctorsOrder = root.findViewById(R.id.tv_AddDoctorsOrder);
            tv_sign = root.findViewById(R.id.tv_sign);
            tv_SetAsTemplate = root.findViewById(R.id.tv_SetAsTemplate);

            // Nested scrolling is off so the inner lists do not scroll on their own inside the
            // outer list.
            rv_list2.setNestedScrollingEnabled(false);
            rv_list.setNestedScrollingEnabled(false);


            itemMenuClick = new ItemMenuClick();

            // Must run after the views are looked up, since it configures rv_list and rv_list2 and
            // creates chineseMedicineItemAdapter, which setData relies on.
            initRecyclerView();
        }

        public void setData(RecipeListModel.ChinesePrescriptionBean bean, int position) {
            // Titles are one-based: position 0 shows 处方:1.
            tv_title.setText("处方:" + (position + 1));
            // The parameter block is shown only when the prescription has at least one medicine.
            if (ListUtils.isNoEmpty(bean.getChineseMedicineList()))
                cl_parameter.setVisibility(View.VISIBLE);
            else
                cl_parameter.setVisibility(View.GONE);

            // Doses of zero or below, including an unset 0, show an empty field instead of 0.
            if (bean.getDose() > 0)
                tv_totalName.setText(StringUtils.doubleToStr(bean.getDose()));
            else
                tv_totalName.setText("");

            if (bean.getDosepd() > 0)
                tv_dailyName.setText(StringUtils.doubleToStr(bean.getDosepd()));
            else
                tv_dailyName.setText("");

            tv_frequencyName.setText(bean.getPartsometimestaking());
            tv_doseUnit.setText(bean.getTcmPreparation());
            tv_usage.setText(bean.getTcmUsage());

            // Signed: show the hint, hide the selector icons and the add and sign buttons, and
            // lock the three numeric fields. Unsigned reverses each step;
            // setFocusableInTouchMode(true) also makes a field focusable again, which undoes a
            // lock left on a reused holder.
            if ("1".equals(bean.getIsSignaTrue())) {
                tv_signHint.setText("已签名");
                tv_signHint.setVisibility(View.VISIBLE);
                iv_doseUnit.setVisibility(View.GONE);
                iv_usage.setVisibility(View.GONE);
                tv_AddDoctorsOrder.setVisibility(View.GONE);
                tv_sign.setVisibility(View.GONE);
                tv_totalName.setFocusable(false);
                tv_dailyName.setFocusable(false);
                tv_frequencyName.setFocusable(false);
            } else {
                tv_signHint.setVisibility(View.GONE);
                iv_doseUnit.setVisibility(View.VISIBLE);
                iv_usage.setVisibility(View.VISIBLE);
                tv_AddDoctorsOrder.setVisibility(View.VISIBLE);
                tv_sign.setVisibility(View.VISIBLE);
                tv_totalName.setFocusableInTouchMode(true);
                tv_dailyName.setFocusableInTouchMode(true);
                tv_frequencyName.setFocusableInTouchMode(true);
            }
            // The swipe handler and the inner adapter are reused across binds of this holder, so
            // their state must be updated before the inner list is notified.
            itemMenuClick.setPosition(position);
            itemMenuClick.setSign("1".equals(bean.getIsSignaTrue()));
            // itemList holds the list object the bean returned, and the swipe handler removes
            // entries from this same object.
            itemList = bean.getChineseMedicineList();
            if (chineseMedicineItemAdapter != null) {
                chineseMedicineItemAdapter.setSigned("1".equals(bean.getIsSignaTrue()));
                chineseMedicineItemAdapter.setPrescriptionPosition(position);
                chineseMedicineItemAdapter.setList(itemList);
                // setList does not notify by itself, so this call is what redraws both inner
                // lists.
                chineseMedicineItemAdapter.notifyDataSetChanged();
            }

            // Each bind replaces the focus listeners so they report the current position. Values
            // reach the host only on focus loss: typing 7 in the total field of the second card
            // and then tapping elsewhere calls onTotalNameClick(1, "7").
            tv_totalName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        LogUtils.i(TAG, " position = " + position + " tv_totalName.getText().toString() = " + tv_totalName.getText().toString());
                        if (listener != null)
                            listener.onTotalNameClick(position, tv_totalName.getText().toString());
                    }
                }
            });
            tv_dailyName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        LogUtils.i(TAG, " position = " + position + " tv_dailyName.getText().toString() = " + tv_dailyName.getText().toString());
                        if (listener != null)
                            listener.onDailyNameClick(position, tv_dailyName.getText().toString());
                    }
                }
            });
            tv_frequencyName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        LogUtils.i(TAG, " position = " + position + " tv_frequencyName.getText().toString() = " + tv_frequencyName.getText().toString());
                        if (listener != null)
                            listener.onFrequencyNameClick(position, tv_frequencyName.getText().toString());
                    }
                }
            });
        }

        private void initRecyclerView() {
            rv_list.setLayoutManager(new LinearLayoutManager(context));

            // Every medicine row gets one full-height delete item of width 170 on its right side;
            // viewType is not used.
            rv_list.setSwipeMenuCreator(new SwipeMenuCreator() {
                @Override
                public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                    SwipeMenuItem swipeMenuItem1 = new SwipeMenuItem(context);
                    swipeMenuItem1.setText("删除")
                            .setBackgroundColor(Color.parseColor("#ff3d39"))
                            .setTextColor(Color.WHITE)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                            .setWidth(170);

                    swipeRightMenu.addMenuItem(swipeMenuItem1);// 添加到右边侧滑菜单
                }
            });
            // 菜单点击监听。
            rv_list.setOnItemMenuClickListener(itemMenuClick);
            // Created once here; setData only swaps its data, prescription index and signed flag.
            chineseMedicineItemAdapter = new ChineseMedicineItemAdapter(context);
            rv_list.setAdapter(chineseMedicineItemAdapter);


            // rv_list2 uses the same adapter without a swipe menu, so both lists always show the
            // same rows.
            rv_list2.setLayoutManager(new LinearLayoutManager(context));
            rv_list2.setAdapter(chineseMedicineItemAdapter);
        }

        /**
         * Swipe-menu handler for one card. position is the prescription index set by setData, and
         * isSign is its signed state from that bind.
         */
        public class ItemMenuClick implements OnItemMenuClickListener {
            private int position;
            private boolean isSign;

            public void setPosition(int position) {
                this.position = position;
            }

            public void setSign(boolean sign) {
                isSign = sign;
            }

            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int menuPosition) {
                // 先关闭菜单
                menuBridge.closeMenu();
                // 左侧还是右侧菜单
                int direction = menuBridge.getDirection();
                // 菜单在Item中的Position
                int menuPositionLog = menuBridge.getPosition();
                LogUtils.i(TAG, "direction = " + direction);
                LogUtils.i(TAG, "menuPosition = " + menuPositionLog);
                LogUtils.i(TAG, "position = " + position);
                // The host is told first, even for signed prescriptions. menuPosition is used as
                // the medicine index. For an unsigned prescription that entry is removed from
                // itemList and the inner lists are redrawn: swiping the second medicine
                // (menuPosition 1) of prescription 0 calls onItemDeleteClick(0, 1) and then drops
                // index 1.
                if (listener != null)
                    listener.onItemDeleteClick(position, menuPosition);
                if (!isSign) {
                    itemList.remove(menuPosition);
                    if (chineseMedicineItemAdapter != null)
                        chineseMedicineItemAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
