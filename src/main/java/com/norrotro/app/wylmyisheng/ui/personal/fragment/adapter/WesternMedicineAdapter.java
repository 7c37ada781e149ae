/*
 * Shows a list of western-medicine prescriptions as cards, each with its own nested list of drug
 * rows backed by a WesternMedicineItemAdapter. The card's signed flag ("1" in getIsSignaTrue) and
 * chronic-disease flag set which buttons show, the checkbox state, and the nested adapter's mode.
 * Clicks on card buttons, the checkbox, nested rows and the swipe-delete menu all go to one
 * onItemClickListener. Nested-row callbacks carry both the prescription index and the row index.
 * Each bind clears the checkbox listener, fills the card, and only then attaches fresh listeners,
 * so filling the card fires no callbacks.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.model.RecipeListModel;
import com.norrotro.app.wylmyisheng.view.test.TestRecyclerView;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.List;

/**
 * The outer adapter has one view type, so every holder it creates is an InspectionViewHolder.
 */
public class WesternMedicineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String TAG = "WesternMedicineAdapterLog";

    private Context context;
    /**
     * Each element is one card; getItemCount treats a null list as empty.
     */
    private List<RecipeListModel.WestPrescriptionBean> list;
    /**
     * May be null: every forwarding call below checks it first, so a null listener turns all
     * clicks into no-ops.
     */
    private WesternMedicineAdapter.onItemClickListener listener;

    //上下文，数据源
    public WesternMedicineAdapter(Context context, List<RecipeListModel.WestPrescriptionBean> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false takes layout params from the parent and leaves
        // attaching the view to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prescription_list_app, parent, false);
        return new InspectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only InspectionViewHolder instances.
        InspectionViewHolder inspectionViewHolder = (InspectionViewHolder) holder;
        //加上以下代码解决onCheckedChanged在onBindViewHolder中自动执行的问题
        inspectionViewHolder.rb_check.setOnCheckedChangeListener(null);
        // This runs while the checkbox listener is null, so the setChecked calls inside setData do
        // not reach listener.onCheckedChanged.
        inspectionViewHolder.setData(list.get(position),position);

        // Each listener captures the position passed to this bind; a holder gets new listeners
        // every time it is rebound.
        inspectionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {  //给条目设置点击事件
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(v, position);
            }
        });
        inspectionViewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onDeleteClick(v, position);
            }
        });
        inspectionViewHolder.tv_AddDoctorsOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemAddClick(v, position);
            }
        });
        inspectionViewHolder.tv_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemSignClick(v, position);
            }
        });
        inspectionViewHolder.tv_SetAsTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onSetAsTemplateClick(v, position);
            }
        });
        inspectionViewHolder.tv_lookSignFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onLookSignFile(v, position);
            }
        });
        // Attached only after setData so that only later changes to the checkbox are reported,
        // along with this card's position.
        inspectionViewHolder.rb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null)
                    listener.onCheckedChanged(buttonView,isChecked,position);
            }
        });
        // The nested adapter's listener is replaced on every bind. Row clicks (onItemClick) are
        // dropped, and the isEnable argument is not passed on by the four symbol callbacks.
        inspectionViewHolder.westernMedicineAdapter.setListener(new WesternMedicineItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int prescriptionPosition, int itemPosition) {

            }

            @Override
            public void onDrugNameClick(View v, int prescriptionPosition, int itemPosition) {
                if (listener != null)
                    listener.onDrugNameClick(v, prescriptionPosition, itemPosition);
            }

            @Override
            public void onUsageNameClick(View v, int prescriptionPosition, int itemPosition) {
                if (listener != null)
                    listener.onUsageNameClick(v, prescriptionPosition, itemPosition);
            }

            @Override
            public void onFrequencyNameClick(View v, int prescriptionPosition, int itemPosition) {
                LogUtils.i(TAG, "onFrequencyNameClick prescriptionPosition = " + prescriptionPosition + " itemPosition = " + itemPosition);
                if (listener != null)
                    listener.onFrequencyNameClick(v, prescriptionPosition, itemPosition);
            }

            @Override
            public void onDoseUnitClick(View v, int prescriptionPosition, int itemPosition) {
                if (listener != null)
                    listener.onDoseUnitClick(v, prescriptionPosition, itemPosition);
            }

            @Override
            public void onSingleDoseNameClick(int prescriptionPosition, int itemPosition, String symbol, boolean isEnable) {
                if (listener != null)
                    listener.onSingleDoseNameClick(prescriptionPosition, itemPosition, symbol);
            }

            @Override
            public void onDaysNameClick(int prescriptionPosition, int itemPosition, String symbol, boolean isEnable) {
                if (listener != null)
                    listener.onDaysNameClick(prescriptionPosition, itemPosition, symbol);
            }

            @Override
            public void onTotalNameClick(int prescriptionPosition, int itemPosition, String symbol, boolean isEnable) {
                if (listener != null)
                    listener.onTotalNameClick(prescriptionPosition, itemPosition, symbol);
            }

            @Override
            public void onDoctorOrderClick(int prescriptionPosition, int itemPosition, String symbol, boolean isEnable) {
                if (listener != null)
                    listener.onDoctorOrderClick(prescriptionPosition, itemPosition, symbol);
            }


        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();//list数据源不为空  则返回数据源大小否则返回0
    }

    /**
     * Holds the card views plus one nested adapter and one swipe-menu handler, both created once
     * per holder and refreshed by setData on each bind.
     */
    class InspectionViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_sign, tv_AddDoctorsOrder, tv_SetAsTemplate,tv_lookSignFile,tv_signHint;
        TestRecyclerView rv_list;
        RecyclerView rv_list2;
        ImageView iv_delete;
        CheckBox rb_check;
        ItemMenuClick itemMenuClick;


        WesternMedicineItemAdapter westernMedicineAdapter;

        InspectionViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);    //处方标题
            tv_signHint = itemView.findViewById(R.id.tv_signHint);    //签名提示
            iv_delete = itemView.findViewById(R.id.iv_delete);    //删除
            rv_list = itemView.findViewById(R.id.rv_list);
            rv_list2 = itemView.findViewById(R.id.rv_list2);
            tv_AddDoctorsOrder = itemView.findViewById(R.id.tv_AddDoctorsOrder);    //添加医嘱
            tv_sign = itemView.findViewById(R.id.tv_sign);    //去签名
            tv_SetAsTemplate = itemView.findViewById(R.id.tv_SetAsTemplate);    //设为模板
            tv_lookSignFile = itemView.findViewById(R.id.tv_lookSignFile);    //查看签名文件
            rb_check = itemView.findViewById(R.id.rb_check);    //是否是慢病处方
            // Nested scrolling is turned off on both inner lists.
            rv_list2.setNestedScrollingEnabled(false);
            rv_list.setNestedScrollingEnabled(false);
            // Created before initRecyclerView because that method registers this instance as the
            // swipe-menu listener.
            itemMenuClick = new ItemMenuClick();
            initRecyclerView();
        }

        /**
         * Card titles are numbered from one: position 0 shows "处方:1".
         */
        public void setData(RecipeListModel.WestPrescriptionBean bean,int position) {
            LogUtils.i(TAG,"RecipeListModel.WestPrescriptionBean = "+bean.toString());
            tv_title.setText("处方:" + (position + 1));
            // Only the exact string "1" counts as signed. A signed card shows the signed hint and
            // hides the add-order and sign buttons. The sign-file button is hidden in both
            // branches.
            if ("1".equals(bean.getIsSignaTrue())) {
                tv_signHint.setText("已签名");
                tv_signHint.setVisibility(View.VISIBLE);
                tv_AddDoctorsOrder.setVisibility(View.GONE);
                tv_sign.setVisibility(View.GONE);
                tv_lookSignFile.setVisibility(View.GONE);
            } else {
                tv_signHint.setVisibility(View.GONE);
                tv_AddDoctorsOrder.setVisibility(View.VISIBLE);
                tv_sign.setVisibility(View.VISIBLE);
                tv_lookSignFile.setVisibility(View.GONE);
            }

            // A null or empty value, or any value other than "1" such as "0", leaves the checkbox
            // unchecked.
            if (StringUtils.isNoEmpty(bean.getIsChronicdiseas())){
                if ("1".equals(bean.getIsChronicdiseas())) {
                    rb_check.setChecked(true);
                } else {
                    rb_check.setChecked(false);
                }
            }else{
                rb_check.setChecked(false);
            }

            // The menu handler is shared across binds of this holder, so its position and signed
            // flag must be reset here before any swipe delete can use them.
            itemMenuClick.setPosition(position);
            itemMenuClick.setSign("1".equals(bean.getIsSignaTrue()));
            // Keeps the bean's drug list for ItemMenuClick, which removes entries from this same
            // list object.
            itemList = bean.getWesternMedicineList();

            // The nested adapter receives the same signed and chronic flags as the card, with the
            // same "1" rule and false for empty, plus the card index. It then reloads its rows.
            if (westernMedicineAdapter != null) {
                westernMedicineAdapter.setSigned("1".equals(bean.getIsSignaTrue()));
                if (StringUtils.isNoEmpty(bean.getIsChronicdiseas())){
                    westernMedicineAdapter.setChronicdiseas("1".equals(bean.getIsChronicdiseas()));
                }else{
                    westernMedicineAdapter.setChronicdiseas(false);
                }
                westernMedicineAdapter.setPrescriptionPosition(position);
                westernMedicineAdapter.setList(itemList);
                westernMedicineAdapter.notifyDataSetChanged();
            }
        }

        /**
         * Adds a right-side swipe menu with one red "删除" item of width 170 and full row height.
         * The one nested adapter instance is set on both rv_list and rv_list2, so setList in
         * setData feeds both lists.
         */
        private void initRecyclerView() {
            rv_list.setLayoutManager(new LinearLayoutManager(context));
            rv_list.setSwipeMenuCreator(new SwipeMenuCreator() {
                @Override
                public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                    SwipeMenuItem swipeMenuItem = new SwipeMenuItem(context);
                    swipeMenuItem.setText("删除").setBackgroundColor(Color.parseColor("#ff3d39"))
                            .setTextColor(Color.WHITE)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                            .setWidth(170);
                    rightMenu.addMenuItem(swipeMenuItem);
                }
            }); // 菜单创建器，右侧添加删除按钮
            rv_list.setOnItemMenuClickListener(itemMenuClick); // Item的Menu点击。
            // Built here and reused for the holder's lifetime; setData only swaps its list and
            // flags.
            westernMedicineAdapter = new WesternMedicineItemAdapter(context);
            rv_list.setAdapter(westernMedicineAdapter);
            rv_list2.setLayoutManager(new LinearLayoutManager(context));
            rv_list2.setAdapter(westernMedicineAdapter);
        }

        /**
         * Set on each setData call; ItemMenuClick uses it when the menu is clicked.
         */
        List<RecipeListModel.ChineseMedicineListBean> itemList;

        /**
         * Handles the swipe menu on rv_list using the card index and signed state stored by the
         * latest setData.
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
                menuBridge.closeMenu();//任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
                int direction = menuBridge.getDirection();//左侧还是右侧菜单
                int layoutPosition = menuBridge.getPosition();//当前Item位置
                LogUtils.i(TAG, "direction = " + direction);
                LogUtils.i(TAG, "menuPosition = " + menuPosition);
                LogUtils.i(TAG, "position = " + position);
                // The listener is told about every menu click, signed or not. It gets the stored
                // card index and menuPosition, the menu item's index within the swipe menu.
                if (listener != null)
                    listener.onItemDeleteClick(position, menuPosition);
                // Local removal happens only for unsigned cards. It removes the entry at index
                // menuPosition from itemList and reloads the nested adapter.
                if (!isSign) {
                    itemList.remove(menuPosition);
                    if (westernMedicineAdapter != null)
                        westernMedicineAdapter.notifyDataSetChanged();
                }

            }
        }

    }

    //定义接口
    public interface onItemClickListener {
        /**
         * Card-level callbacks carry the adapter position captured when the card was bound.
         */
        void onItemClick(View view, int position);

        void onDeleteClick(View view, int position);

        void onItemAddClick(View view, int position);

        void onItemSignClick(View view, int position);

        void onSetAsTemplateClick(View view, int position);

        /**
         * Nested-row callbacks carry the card index set through setPrescriptionPosition and the
         * row index reported by WesternMedicineItemAdapter.
         */
        void onDrugNameClick(View view, int prescriptionPosition, int itemPosition);

        void onUsageNameClick(View view, int prescriptionPosition, int itemPosition);

        void onFrequencyNameClick(View view, int prescriptionPosition, int itemPosition);

        void onDoseUnitClick(View view, int prescriptionPosition, int itemPosition);

        /**
         * The symbol string is passed through unchanged from the nested adapter.
         */
        void onSingleDoseNameClick(int prescriptionPosition, int itemPosition, String symbol);

        void onDaysNameClick(int prescriptionPosition, int itemPosition, String symbol);

        void onTotalNameClick(int prescriptionPosition, int itemPosition, String symbol);

        void onDoctorOrderClick(int prescriptionPosition, int itemPosition, String symbol);

        /**
         * Called from the swipe menu with the card index and the menu position, before any local
         * removal.
         */
        void onItemDeleteClick(int prescriptionPosition, int itemPosition);

        void onLookSignFile(View view, int position);

        /**
         * Fires only for checkbox changes after binding, because the listener is cleared during
         * setData.
         */
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked, int position);
    }

}
