/*
 * Shows one-to-one chat conversations in a list. initData sets the title, wires the header
 * buttons, then builds the adapter and a local ConversationProvider before asking the conversation
 * manager to load. Each load result is filtered down to non-group conversations and copied into
 * that local provider, which is what the adapter displays. onHiddenChanged repeats the load
 * whenever the fragment is shown again. A row tap opens that conversation's chat, and a long press
 * opens a cached popup whose delete action removes the conversation through MTuiUtils and from the
 * local provider.
 */
package com.norrotro.app.wylmyisheng.ui.patient.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationProvider;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.ui.patient.MyPatientAddActivity;
import com.norrotro.app.wylmyisheng.ui.patient.SearchPatientActivity;
import com.norrotro.app.wylmyisheng.ui.tuikit.MTuiUtils;
import com.norrotro.app.wylmyisheng.util.GsonUtils;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.StartActivityUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.WindowUtils;

import java.util.ArrayList;
import java.util.List;

public class MyPatientMessageFragment extends XFragment {

    private String TAG = "MyPatientMessageFragmentLog";
    @BindView(R.id.v_view)
    View v_view;
    @BindView(R.id.rl_back_layer)
    View rl_back_layer;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.right_iv_icon)
    ImageView right_iv_icon;

    @BindView(R.id.tv_right)
    ImageView tv_right;
    @BindView(R.id.mConversationList)
    RecyclerView mConversationList;

    private ConversationListAdapter adapter;
    private ConversationProvider mProvider;
    private PopupWindow accessPopupWindow;
    private PopupWindow itemPopupWindow;
    //长按菜单当前对应的会话
    private int itemMenuIndex;
    /**
     * Both itemMenuIndex and itemMenuInfo are set on every long press before the popup shows. The
     * cached popup's delete listener reads these fields instead of capturing values, so it acts on
     * the most recently pressed row.
     */
    private ConversationInfo itemMenuInfo;

    /**
     * Assigned only once the access popup is first built; setHomeText checks it for null so it can
     * be called before then.
     */
    private TextView tv_setHome;

    @Override
    public void initData(Bundle savedInstanceState) {
        // initDefault runs last. It creates adapter and mProvider before calling loadConversation,
        // because the load callback calls methods on both fields.
        initView();
        initListener();
        initDefault();
    }

    private void initView() {
        tv_middle.setText("我的消息");
    }

    private void initListener() {
        rl_back_layer.setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

        // Hidden here, but the listener below is still attached and opens search once the icon is
        // visible; the add icon is handled the same way and toggles the access popup under v_view.
        right_iv_icon.setVisibility(View.GONE);//屏蔽搜索功能
        right_iv_icon.setOnClickListener(v -> {
            startActivity(new Intent(context, SearchPatientActivity.class));
        });

        tv_right.setVisibility(View.GONE);//屏蔽设置主页功能
        tv_right.setOnClickListener(v -> {
            showAccessPopWindow(context, v_view);
        });
    }

    private void initDefault() {
        mConversationList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ConversationListAdapter();
        mConversationList.setAdapter(adapter);
        // This provider backs the adapter, not the one returned by each load. Later loads replace
        // its data source, and the delete action removes rows from it.
        mProvider = new ConversationProvider();
        loadConversation();//加载会话消息

        adapter.setOnItemClickListener((view, position, messageInfo) -> {
            StartActivityUtils.startTuiKitMyPatientActivity(context, messageInfo.getId());
        });

        adapter.setOnItemLongClickListener((view, index, messageInfo) -> {
            showItemOnLongClickPopupWindow(context, view, index, messageInfo);
        });
    }


    /**
     * Reloads the whole list on each call. A failure only shows a toast and leaves the list
     * already on screen untouched.
     */
    private void loadConversation() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The callback data is cast directly, so a successful load must hand back a
                // ConversationProvider.
                ConversationProvider provider = (ConversationProvider) data;
                setDataProvider(provider);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

                ToastUtil.toastLongMessage("加载消息失败");
            }
        });
    }

    private void setDataProvider(IConversationProvider provider) {
        // A fresh list is built each time, and a null or empty source gives an empty list, which
        // clears the display. Example: three conversations, one of them a group, leave two rows.
        List<ConversationInfo> mList = new ArrayList<>();
        List<ConversationInfo> dataSource = provider.getDataSource();
        if (ListUtils.isNoEmpty(dataSource)) {
            for (ConversationInfo info : dataSource) {
                LogUtils.i(TAG, "ConversationInfo = " + GsonUtils.toJson(info));
                if (!info.isGroup()) {//不是讨论组
                    mList.add(info);
                }
            }
        }
        mProvider.setDataSource(mList);
        adapter.setDataProvider(mProvider);
    }


    /**
     * 添加功能
     *
     * @param context
     * @param view
     */
    private void showAccessPopWindow(Context context, View view) {
        // Built once and cached; later calls only toggle visibility, so the listeners created here
        // keep referring to this one window.
        if (accessPopupWindow == null) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.item_my_patient_access_menu, null, false);

            contentView.findViewById(R.id.tv_add).setOnClickListener(v -> {
                accessPopupWindow.dismiss();
                Intent intent = new Intent(context, MyPatientAddActivity.class);
                startActivity(intent);
            });
            tv_setHome = contentView.findViewById(R.id.tv_setHome);
            setHomeText();
            tv_setHome.setOnClickListener(v -> {
                accessPopupWindow.dismiss();
                // Toggles the stored flag and then refreshes the label. 1 becomes 0, while 0 or
                // any other stored value becomes 1.
                int state = (int) SPUtils.get(context, "key_set_home_type", 0);
                SPUtils.put(context, "key_set_home_type", state != 1 ? 1 : 0);
                setHomeText();
            });

            // 创建PopupWindow对象
            accessPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            accessPopupWindow.setOutsideTouchable(true);
            // The background drawable, outside touchability and focus together let a tap outside
            // the menu or the back key dismiss it.
            accessPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            accessPopupWindow.setFocusable(true);
            // Every way of closing the menu passes through here, including the menu entries' own
            // dismiss calls, so the dimming applied on show is undone.
            accessPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //pop消失时背景透明度变回来
                    WindowUtils.lightOn(getActivity());
                }
            });
        }

        if (accessPopupWindow.isShowing()) {
            accessPopupWindow.dismiss();
        } else {
            // Refreshed on each show in case the stored flag changed since the menu was last
            // displayed.
            setHomeText();
            WindowUtils.lightOff(getActivity());//pop显示时背景透明度变暗
            accessPopupWindow.showAsDropDown(view);
        }
    }

    private void setHomeText() {
        if (tv_setHome != null) {
            int state = (int) SPUtils.get(context, "key_set_home_type", 0);
            if (state == 1) {
                tv_setHome.setText("取消主页");
            } else {
                tv_setHome.setText("设为主页");
            }
        }
    }

    /**
     * 聊天记录item长按菜单
     */
    private void showItemOnLongClickPopupWindow(Context context, View view, int index, final ConversationInfo messageInfo) {
        LogUtils.i(TAG, "showItemOnLongClickPopupWindow index = " + index);
        itemMenuIndex = index;
        itemMenuInfo = messageInfo;
        // After inflation, the content view is measured with UNSPECIFIED specs so its measured
        // width is known before the window is ever shown. The centring math below reads that
        // width.
        if (itemPopupWindow == null) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.item_my_patient_item_menu, null, false);
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);// 测量菜单大小
            contentView.findViewById(R.id.tv_top).setOnClickListener(v -> {
                itemPopupWindow.dismiss();
            });
            contentView.findViewById(R.id.tv_delete).setOnClickListener(v -> {
                itemPopupWindow.dismiss();

                // Removal through MTuiUtils is given a null callback. The local provider drops the
                // row at the same index straight away.
                MTuiUtils.deleteConversation(itemMenuIndex, itemMenuInfo, null);
                mProvider.deleteConversation(itemMenuIndex);
            });

            // 创建PopupWindow对象
            itemPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemPopupWindow.setOutsideTouchable(true);
            itemPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            itemPopupWindow.setFocusable(true);
            itemPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }

        if (itemPopupWindow.isShowing()) {
            itemPopupWindow.dismiss();
        } else {
            // Centres the menu horizontally over the row and puts its top at the row's vertical
            // middle, in screen coordinates. Example: a row at x=100, y=500, width 600 and height
            // 80, with a 200-wide menu, gives x = 100 + (600 - 200) / 2 = 300 and y = 500 + 80 / 2
            // = 540.
            int[] locations = new int[2];
            view.getLocationOnScreen(locations);
            // 获取itemView的宽高
            int width = view.getWidth();
            int height = view.getHeight();
            // 获取要显示的POP菜单的宽度
            int menuWidth = itemPopupWindow.getContentView().getMeasuredWidth();

            // 在itemView中间位置展示popupWindow
            itemPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, locations[0] + (width - menuWidth) / 2, locations[1] + height / 2);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.i(TAG, "isVisibleToUser = " + isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.i(TAG, "hidden = " + hidden);
        // Reloads each time the fragment becomes visible after being hidden, so conversations
        // changed while it was hidden appear.
        if (!hidden) {
            loadConversation();//加载会话消息
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_patient_message;
    }

    /**
     * This screen uses no presenter and no message, so both hooks return null.
     */
    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public Object newP() {
        return null;
    }
}
