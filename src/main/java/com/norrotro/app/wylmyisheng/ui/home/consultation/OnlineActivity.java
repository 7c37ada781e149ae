/*
 * Shows one online consultation passed in through the intent: the patient name, action buttons
 * whose label and target depend on the consultation's status and faqState, and a chat page in an
 * AgentWeb view. initData needs the intent's model before anything else. initEvent then wires the
 * buttons from it, and initWeb builds the web view and loads the URL from getUrl. The end button
 * calls the server and, on success, becomes the publish button. The protected getters supply what
 * AgentWeb's builder asks for, several of them returning null.
 */
package com.norrotro.app.wylmyisheng.ui.home.consultation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebSettingsImpl;
import com.just.agentweb.AgentWebUIControllerImplBase;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.PermissionInterceptor;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.IntentString;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.common.webview.MyWebChromeClient;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.model.OnlineConsultationModel;
import com.norrotro.app.wylmyisheng.util.AppUtils;
import com.norrotro.app.wylmyisheng.util.FileSaveUserInfo;
import com.norrotro.app.wylmyisheng.util.StartActivityUtils;

/**
 * @Description: 在线问诊界面
 */
public class OnlineActivity extends XActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_patient)
    TextView tv_patient;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_health_record)
    TextView tv_health_record;
    private MyWebChromeClient chromeClient;
    /**
     * Holds the consultation from the intent. Click handlers, getUrl and completeChat all read it,
     * which is why initData stops before wiring anything when it is null.
     */
    private OnlineConsultationModel.ResultValueBean.ResultBean onlineModel;
    final String isPublish = "1";
    private AgentWeb mAgentWeb;
    @BindView(R.id.web)
    LinearLayout web;
    private MiddlewareWebChromeBase mMiddleWareWebChrome;
    private MiddlewareWebClientBase mMiddleWareWebClient;

    @Override
    public int getLayoutId() {
        return R.layout.activity_online;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        onlineModel = (OnlineConsultationModel.ResultValueBean.ResultBean) getIntent().getSerializableExtra(IntentString.KEY);
        if (onlineModel == null) {
            showToast("参数错误");
            return;
        }
        // initEvent and initWeb both dereference onlineModel, so they must stay after the null
        // check; getUrl runs inside initWeb.
        initEvent();
        initWeb();
        tv_name.setText(onlineModel.getPatientName());
    }

    private void initWeb() {
        // Every request from this page carries the app version plus the token, enDoctorId and
        // ciphertext values stored in MMKV, each defaulting to an empty string when nothing is
        // stored. The chat URL is loaded as soon as the builder finishes.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(getAgentWebParent(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator(getIndicatorColor(), getIndicatorHeight())//使用默认进度条
                .setWebChromeClient(getWebChromeClient())
                .setWebViewClient(getWebViewClient())
                .setWebView(getWebView())
                .additionalHttpHeader("appversion", AppUtils.getAppVersionName())
                .additionalHttpHeader(DocInfoConst.token, MMKVUtil.getString(DocInfoConst.token, ""))
                .additionalHttpHeader(DocInfoConst.enDoctorId, MMKVUtil.getString(DocInfoConst.enDoctorId, ""))
                .additionalHttpHeader(DocInfoConst.ciphertext, MMKVUtil.getString(DocInfoConst.ciphertext, ""))
                .setPermissionInterceptor(getPermissionInterceptor())
                .setWebLayout(getWebLayout())
                .setAgentWebUIController(getAgentWebUIController())
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .setOpenOtherPageWays(getOpenOtherAppWay())//打开第三方应用时，弹窗样式
                .useMiddlewareWebChrome(getMiddleWareWebChrome())
                .useMiddlewareWebClient(getMiddleWareWebClient())
                .setAgentWebWebSettings(getAgentWebSettings())//设置 IAgentWebSettings。
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .createAgentWeb()
                .ready()
                .go(getUrl());
    }

    private void initEvent() {

        tv_patient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the tag "zx_051", then opens the patient info screen with this
                // consultation's id.
                FileSaveUserInfo.saveLocalLog(context, "", "zx_051");
                Intent intent = new Intent(OnlineActivity.this, PaitientInfoActivity.class);
                intent.putExtra(IntentString.KEY, onlineModel.getId());
                startActivity(intent);
            }
        });

        // The button takes one of three forms. With status "4" and faqState other than "1", it
        // opens PublishOnlineActivity and closes this screen. With status "4" and faqState "1", it
        // shows the published label in grey and opens the same screen with itemType 1 while this
        // screen stays open. With any other status it is the end button, which asks for
        // confirmation before completeChat.
        if ("4".equals(onlineModel.getStatus())) {
            if (!"1".equals(onlineModel.getFaqState())) {
                tv_commit.setText("发布到问答集锦");
                tv_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(OnlineActivity.this, PublishOnlineActivity.class);
                        intent.putExtra("id", onlineModel.getId());
                        intent.putExtra("des", onlineModel.getIllnessDesc());
                        intent.putExtra("type", "2");
                        intent.putExtra(IntentString.KEY, onlineModel);
                        startActivity(intent);
                        finish();
                    }
                });
            } else {
                tv_commit.setText("已发布到问答集锦");
                tv_commit.setTextColor(Color.WHITE);
                // Activity.getDrawable(int) exists from API 21, so older devices keep the default
                // background while the text still turns white.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tv_commit.setBackground(getDrawable(R.drawable.bg_color99999_3));
                }
                tv_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(OnlineActivity.this, PublishOnlineActivity.class);
                        intent.putExtra("id", onlineModel.getId());
                        intent.putExtra("des", onlineModel.getIllnessDesc());
                        intent.putExtra("type", "2");
                        intent.putExtra("itemType", 1);
                        intent.putExtra(IntentString.KEY, onlineModel);
                        startActivity(intent);
                    }
                });
            }
        } else {
            tv_commit.setText("结束");
            tv_commit.setOnClickListener(view -> {
                DialogUtils.showCommonDialog(this, "确定结束该咨询？", "取消", "确定", view1 -> {
                }, view1 -> completeChat());
            });
        }

        tv_health_record.setOnClickListener(view -> {
            // The patient id is saved under "patientId" in MMKV as well as being passed to the
            // started screen.
            MMKVUtil.saveValue("patientId", onlineModel.getPatientId());
            StartActivityUtils.startBasicInformationActivity(context, onlineModel.getPatientId());
        });
        tv_order.setOnClickListener(view -> {
            Intent intent = new Intent(OnlineActivity.this, OnlineOrderActivity.class);
            intent.putExtra(IntentString.KEY, onlineModel.getId());
            intent.putExtra("type", "2");
            startActivity(intent);
        });

    }

    @Override
    protected void setSettings() {
    }

    //结束咨询

    private void completeChat() {
        // Ends the consultation on the server. On failure a toast is shown and the end button
        // stays as it is. On success the button gets the same publish handler as the unpublished
        // status-"4" case, while onlineModel itself is not updated.
        Api.getRxbService().docFinishConsultInfo(onlineModel.getId())
                .compose(XApi.<OnlineConsultationModel>getApiTransformer())
                .compose(XApi.<OnlineConsultationModel>getScheduler())
                .subscribe(new ApiSubscriber<OnlineConsultationModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        showToast("结束咨询失败，请重试");

                    }

                    @Override
                    public void onNext(OnlineConsultationModel onlineConsultationModel) {
                        tv_commit.setText("发布到问答集锦");
                        tv_commit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(OnlineActivity.this, PublishOnlineActivity.class);
                                intent.putExtra("id", onlineModel.getId());
                                intent.putExtra("des", onlineModel.getIllnessDesc());
                                intent.putExtra("type", "2");
                                intent.putExtra(IntentString.KEY, onlineModel);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                });

    }


    /*** 获取url*/
    protected String getUrl() {
        // Builds the chat URL from the API base, the consultation id and the stored user id, with
        // both values appended as they are. For example, id 123 and user id 45 give
        // ...toOnlineConsultChat?consultId=123&docUserId=45.
        String url = Api.API_BASE_URL + "wylm/doc/onlineCousult/toOnlineConsultChat?consultId=";
        return url + onlineModel.getId() + "&docUserId=" + MMKVUtil.getString(DocInfoConst.userId);
    }

    public IAgentWebSettings getAgentWebSettings() {
        return AgentWebSettingsImpl.getInstance();
    }

    protected WebView getWebView() {
        return null;
    }

    /*** 获取WebLayout***/
    protected IWebLayout getWebLayout() {
        return null;
    }

    protected WebChromeClient getWebChromeClient() {
        // The instance is kept in chromeClient so that onActivityResult can hand results to it.
        return chromeClient = new MyWebChromeClient(this, null);
    }

    protected WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("wylm://")) {
                    return false;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (request.getUrl().toString().startsWith("wylm://")) {
                    return false;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        };
    }

    protected ViewGroup getAgentWebParent() {
        // The AgentWeb view is added inside the bound web container, filling it in both
        // directions.
        return web;
    }

    protected int getIndicatorColor() {
        return -1;
    }

    protected int getIndicatorHeight() {
        return -1;
    }

    protected PermissionInterceptor getPermissionInterceptor() {
        return null;
    }

    public DefaultWebClient.OpenOtherPageWays getOpenOtherAppWay() {
        return null;
    }

    public AgentWebUIControllerImplBase getAgentWebUIController() {
        return null;
    }

    protected MiddlewareWebChromeBase getMiddleWareWebChrome() {
        // Empty middleware subclasses add no behaviour of their own; the created instances are
        // kept in fields.
        return mMiddleWareWebChrome = new MiddlewareWebChromeBase() {
        };
    }

    protected MiddlewareWebClientBase getMiddleWareWebClient() {
        return mMiddleWareWebClient = new MiddlewareWebClientBase() {
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the chrome client first, then to the default handling in super.
        chromeClient.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public Object newP() {
        // No presenter is created for this activity.
        return null;
    }
}
