/*
 * Runs the screen shown while waiting for a call: it starts the call engine with the protocol
 * passed in, asks for permissions, and lets the user open a chat panel, place a tools popup, or
 * hang up. Engine init reports back through onInitSuccess, which creates the chat presenter and
 * registers for incoming calls, so chat history can only load after that callback. History batches
 * arrive via loadChatHistory and are prepended to mChatMsgLists, the same list the ChatListAdapter
 * displays. An incoming call moves to SRoomActivity, while hang-up and back both destroy the
 * engine first.
 */
package com.ll.liveengine.activity;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ll.liveengine.R;
import com.ll.liveengine.adapter.ChatListAdapter;
import com.ll.liveengine.base.BaseActivity;
import com.ll.liveengine.base.BaseEngineHelper;
import com.ll.liveengine.bean.ChatMsgBean;
import com.ll.liveengine.dialog.ToolsDialog;
import com.ll.liveengine.interfaces.Calling;
import com.ll.liveengine.interfaces.Chat;
import com.ll.liveengine.interfaces.Permission;
import com.ll.liveengine.presenter.ChatPresenter;
import com.ll.liveengine.presenter.PermissionPresenter;
import com.ll.liveengine.utils.DensityUtil;
import com.ll.liveengine.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class WaitingActivity extends BaseActivity implements Chat.IChatView, Calling.OnEngineInitListener,
        Permission.IPermissionView, Calling.OnWaitingCallListener {

    LinearLayout mLlChat;
    View mViewCharArea;
    LinearLayout mLlFunction;
    LinearLayout mLlEdt;
    LinearLayout mLlTools;
    LinearLayout mLlSwitchCamera;
    TextView mTvCancel;
    RecyclerView mRvChat;
    SwipeRefreshLayout mSwipeLoadChat;

    /**
     * Tracks whether the chat panel is open; showChatArea flips it on every tap.
     */
    private boolean isChatAreaShow;
    /**
     * Original measured height of the function bar, with 0 meaning not captured yet, so it can be
     * restored when the chat panel closes.
     */
    private int mFunctionHeight;
    private ChatListAdapter mChatListAdapter;
    /**
     * Stays null until the chat panel is first opened; the adapter is built on this same list, so
     * adding to it and notifying refreshes the view.
     */
    private List<ChatMsgBean> mChatMsgLists;
    private ToolsDialog mToolsDialog;
    private PermissionPresenter mPermissionPresenter;
    private ChatPresenter mChatPresenter;

    private LinearLayout llEnterChatArea, llHangup;

    /**
     * The extra key "protocol" must match the one read in initView.
     */
    public static void jumpInto(Context context, String protocol) {
        Intent intent = new Intent(context, WaitingActivity.class);
        intent.putExtra("protocol", protocol);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutResID() {
        return R.layout.activity_waiting;
    }

    @Override
    protected void initView() {
        mLlChat = findViewById(R.id.ll_chat);
        mViewCharArea = findViewById(R.id.view_chat_area);
        mLlFunction = findViewById(R.id.ll_function);
        mLlEdt = findViewById(R.id.ll_edt);
        mLlTools = findViewById(R.id.ll_tools);
        mLlSwitchCamera = findViewById(R.id.ll_switch_camera);
        mTvCancel = findViewById(R.id.tv_cancel);
        mRvChat = findViewById(R.id.rv_chat);
        mSwipeLoadChat = findViewById(R.id.swipe_load_chat);
        llEnterChatArea = findViewById(R.id.ll_enter_chat_area);
        llHangup = findViewById(R.id.ll_hangup);
        llEnterChatArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChatArea();
            }
        });
        mLlTools.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toolsSetting();
            }
        });
        llHangup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hangupLive();
            }
        });
        mLlEdt.setVisibility(View.GONE);
        mLlSwitchCamera.setVisibility(View.GONE);
        mTvCancel.setText(getString(R.string.cancel));
        String protocol = getIntent().getStringExtra("protocol");

        // Passes this activity as the init listener, so onInitSuccess fires once the engine is
        // ready.
        BaseEngineHelper.getInstance().init(this, protocol, this);

        mPermissionPresenter = new PermissionPresenter(this);
        mPermissionPresenter.getPermission();

    }

    /**
     * Each call toggles the panel: opening shrinks the function bar to 50dp with no margins,
     * closing restores its first measured height with a 10dp bottom margin.
     */
    public void showChatArea() {
        isChatAreaShow = !isChatAreaShow;
        mLlChat.setVisibility(isChatAreaShow ? View.VISIBLE : View.GONE);
        mViewCharArea.setVisibility(isChatAreaShow ? View.VISIBLE : View.GONE);
        // The height is read only on the first toggle, while the bar still has its layout size,
        // because later calls overwrite layoutParams.height.
        if (mFunctionHeight == 0) {
            mFunctionHeight = mLlFunction.getMeasuredHeight();
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlFunction.getLayoutParams();
        if (isChatAreaShow) {
            layoutParams.height = DensityUtil.dip2px(this, 50);
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.height = mFunctionHeight;
            layoutParams.setMargins(0, 0, 0, DensityUtil.dip2px(this, 10));
        }
        mLlFunction.setLayoutParams(layoutParams);
        // History is fetched only once, and only after onInitSuccess has created the presenter, so
        // opening the panel earlier shows it empty.
        if (mChatMsgLists == null && mChatPresenter != null) {
            mChatMsgLists = new ArrayList<>();
            mChatPresenter.getChatHistory();
        }

        mSwipeLoadChat.setColorSchemeResources(android.R.color.holo_orange_light);
        // The refresh listener is set again on every toggle unless a refresh is running; a pull
        // fetches the next older batch of history.
        if (!mSwipeLoadChat.isRefreshing()) {
            mSwipeLoadChat.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    //从历史聊天记录开始获取数据到总的数据中
                    mChatPresenter.getChatHistory();
                }
            });
        }
    }

    public void toolsSetting() {
        int[] location = new int[2];
        mLlTools.getLocationOnScreen(location);
        final int y = location[1];
        int[] location2 = new int[2];
        mLlSwitchCamera.getLocationOnScreen(location2);
        // The popup is centered horizontally: with a 1080px screen and 180dp = 540px at density 3,
        // x = (1080 - 540) / 2 = 270.
        final int popupWidth = DensityUtil.dip2px(this, 180);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int mScreenH = dm.heightPixels;
        int mScreenW = dm.widthPixels;
        LogUtil.e("showToolsDialog", "mScreenH:" + mScreenH + "y:" + y);
        int x = (mScreenW - popupWidth) / 2;
        // The vertical value is the tools button's distance from the screen bottom plus 10px, e.g.
        // 1920 - 1700 + 10 = 230.
        mToolsDialog = new ToolsDialog(WaitingActivity.this, x, mScreenH - y + 10);

    }

    /**
     * The engine is destroyed before finish so no session outlives this screen; onBackPressed does
     * the same.
     */
    public void hangupLive() {
        BaseEngineHelper.getInstance().destroy();
        finish();
    }

    @Override
    public void onBackPressed() {
        BaseEngineHelper.getInstance().destroy();
        super.onBackPressed();
    }

    @Override
    public void loadChatHistory(final List<ChatMsgBean> chatMsgLists) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (chatMsgLists != null && chatMsgLists.size() != 0) {
                    for (ChatMsgBean chatMsgBean : chatMsgLists) {
                        mChatMsgLists.add(0, chatMsgBean);
                    }

                    // The adapter and layout manager are created on the first non-empty batch;
                    // later batches only notify, as the adapter holds the same list.
                    if (mChatListAdapter == null) {
                        mChatListAdapter = new ChatListAdapter(mChatMsgLists);
                        LinearLayoutManager manager = new LinearLayoutManager(WaitingActivity.this, RecyclerView.VERTICAL, false);
                        mRvChat.setLayoutManager(manager);
                        mRvChat.setAdapter(mChatListAdapter);
                    } else {
                        mChatListAdapter.notifyDataSetChanged();
                    }
                    mRvChat.scrollToPosition(chatMsgLists.size() - 1);
                } else {
                    Toast.makeText(WaitingActivity.this, getString(R.string.no_more_chat_history), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onUpdateChat(ChatMsgBean chatMsgBean) {
    }

    @Override
    public void dismissProgress() {
        // The swipe spinner is stopped on the main thread, so this can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSwipeLoadChat.setRefreshing(false);
            }
        });
    }

    @Override
    public void onInitSuccess() {
        // Runs only after engine init succeeds; registering here is what makes onCallin reachable.
        BaseEngineHelper.getInstance().setOnWaitingCallListener(this);
        mChatPresenter = new ChatPresenter(this);
        mChatPresenter.setOnChatListener();
    }

    @Override
    public void onCallin() {
        // Opens the call room in "passive" mode and closes this screen so back does not return to
        // waiting.
        SRoomActivity.jumpInto(WaitingActivity.this, "passive");
        finish();
    }

    @Override
    public void onPermissionNext() {
        Toast.makeText(WaitingActivity.this, getString(R.string.grant_use_permissions), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionRefuse() {
        Toast.makeText(WaitingActivity.this, getString(R.string.grant_use_permissions), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionAgree() {
    }
}
