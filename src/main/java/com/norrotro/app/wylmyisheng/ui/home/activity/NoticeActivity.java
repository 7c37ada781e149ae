/*
 * Shows one consultation notice: the patient name, links to notice detail, patient info and health
 * record, an action button whose label and handler depend on the notice state, and an embedded web
 * chat page. initData reads a NoticeModel from the intent, wires every listener from it, and then
 * builds an AgentWeb instance inside the web container with headers taken from MMKV. The end and
 * release actions call the server through Rx pipelines bound to the lifecycle; ending turns the
 * button into a publish action, and releasing closes the screen. Links with the wylm: scheme open
 * an image preview instead of loading.
 */
package com.norrotro.app.wylmyisheng.ui.home.activity;

import android.content.Intent;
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

import cc.shinichi.library.ImagePreview;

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
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.common.webview.MyWebChromeClient;
import com.norrotro.app.wylmyisheng.http.model.BaseModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.model.NoticeModel;
import com.norrotro.app.wylmyisheng.ui.home.consultation.PublishOnlineActivity;
import com.norrotro.app.wylmyisheng.util.AppUtils;
import com.norrotro.app.wylmyisheng.util.StartActivityUtils;
import com.norrotro.app.wylmyisheng.util.ToastUtil;

public class NoticeActivity extends XActivity {

    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_patient)
    TextView tv_patient;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_health_record)
    TextView tv_health_record;
    @BindView(R.id.web)
    LinearLayout web;
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;

    /**
     * Set once in initData from the intent; every listener, request and the page URL read its id.
     */
    private NoticeModel noticeModel;

    private AgentWeb mAgentWeb;
    private MiddlewareWebChromeBase mMiddleWareWebChrome;
    private MiddlewareWebClientBase mMiddleWareWebClient;
    /**
     * Kept so onActivityResult can forward results to the chrome client.
     */
    private MyWebChromeClient chromeClient;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Set before the intent checks, so this label shows even when setup stops early.
        tv_order.setText("榜单信息");

        // Without the extra, or with a null model, setup ends here: no listener is attached and no
        // web page is loaded.
        if (!getIntent().hasExtra(IntentString.KEY))
            return;

        noticeModel = (NoticeModel) getIntent().getSerializableExtra(IntentString.KEY);
        if (noticeModel == null)
            return;

        tv_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NoticeActivity.this, NoticeDetailActivity.class);
                intent.putExtra(IntentString.KEY, noticeModel.getId());
                startActivity(intent);
            }
        });

        tv_patient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NoticeActivity.this, NoticePatientInfoActivity.class);
                intent.putExtra(IntentString.KEY, noticeModel.getId());
                startActivity(intent);
            }
        });

        tv_name.setText(noticeModel.getUserName());
        // State "4" hides the title-bar release button; then faqState "0" offers publishing and
        // any other value shows the already-published label with no click handler. Every state
        // other than "4" offers ending the consultation.
        if ("4".equals(noticeModel.getNoticeState())) {
            myTitleBar.setRightVisible(View.GONE);
            if ("0".equals(noticeModel.getFaqState())) {
                tv_commit.setText("发布到问答集锦");
                tv_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        publish();
                    }
                });
            } else {
                tv_commit.setText("已发布到问答集锦");
            }
        } else {
            tv_commit.setText("结束");
            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cancel handler is empty, so only the confirm button sends the request.
                    DialogUtils.showCommonDialog(NoticeActivity.this, "是否确认结束此对话？", "取消", "确定",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    completeNotice();
                                }
                            });
                }
            });
        }

        myTitleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.showCommonDialog(NoticeActivity.this, "确认解榜吗？", "取消", "确定",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                cancelPickNotice();
                            }
                        });
            }
        });

        tv_health_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the patient id under "patientId" before opening the basic information
                // screen with the same id.
                MMKVUtil.saveValue("patientId", noticeModel.getUserId());
                StartActivityUtils.startBasicInformationActivity(context, noticeModel.getUserId());
            }
        });

        // The page fills the web container (-1 is ViewGroup.LayoutParams.MATCH_PARENT), and each
        // request carries the app version plus the token, enDoctorId and ciphertext values from
        // MMKV, empty when absent. getUrl runs here, after noticeModel is known to be non-null.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(getAgentWebParent(), new ViewGroup.LayoutParams(-1, -1))
                .useDefaultIndicator(getIndicatorColor(), getIndicatorHeight())
                .setWebChromeClient(getWebChromeClient())
                .setWebViewClient(getWebViewClient())
                .setWebView(getWebView())
                .setPermissionInterceptor(getPermissionInterceptor())
                .setWebLayout(getWebLayout())
                .setAgentWebUIController(getAgentWebUIController())
                .interceptUnkownUrl()
                .additionalHttpHeader("appversion", AppUtils.getAppVersionName())
                .additionalHttpHeader(DocInfoConst.token, MMKVUtil.getString(DocInfoConst.token, ""))
                .additionalHttpHeader(DocInfoConst.enDoctorId, MMKVUtil.getString(DocInfoConst.enDoctorId, ""))
                .additionalHttpHeader(DocInfoConst.ciphertext, MMKVUtil.getString(DocInfoConst.ciphertext, ""))
                .setOpenOtherPageWays(getOpenOtherAppWay())
                .useMiddlewareWebChrome(getMiddleWareWebChrome())
                .useMiddlewareWebClient(getMiddleWareWebClient())
                .setAgentWebWebSettings(getAgentWebSettings())
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(getUrl());
    }

    private void publish() {
        Intent onLineIntent = new Intent(this, PublishOnlineActivity.class);
        // Extras: "id" and "des" from the notice, "type" fixed to "1", and the whole model under
        // IntentString.KEY.
        onLineIntent.putExtra("id", noticeModel.getId());
        onLineIntent.putExtra("des", noticeModel.getIllnessDescStr());
        onLineIntent.putExtra("type", "1");
        onLineIntent.putExtra(IntentString.KEY, noticeModel);
        startActivity(onLineIntent);
        // Finishing means pressing back from the publish screen does not return here.
        finish();
    }

    /**
     * On success the button turns into "publish". Failures show a short message.
     * bindToLifecycle stops delivery once the activity is destroyed.
     */
    private void completeNotice() {
        Api.getRxbService().completeNotice(noticeModel.getId())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(NoticeActivity.this, "结束失败，请重试");
                    }

                    @Override
                    public void onNext(BaseModel mode) {
                        ToastUtil.showShort(NoticeActivity.this, "咨询结束...");
                        // Rebinds the button to the same publish flow that initData offers for
                        // state "4" with faqState "0".
                        tv_commit.setText("发布到问答集锦");
                        tv_commit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                publish();
                            }
                        });
                    }
                });
    }

    private void cancelPickNotice() {
        // Same pipeline as completeNotice; success closes the screen, and failure shows a toast
        // and keeps it open.
        Api.getRxbService().cancelNotice(noticeModel.getId())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(NoticeActivity.this, "解榜失败，请重试");
                    }

                    @Override
                    public void onNext(BaseModel mode) {
                        finish();
                    }
                });
    }

    protected String getUrl() {
        // E.g. notice id "12" and stored user id "u7" give API_BASE_URL +
        // "wylm/doc/notice/toNoticeConsultChat?noticeId=12&docUserId=u7".
        String url = Api.API_BASE_URL + "wylm/doc/notice/toNoticeConsultChat?noticeId=";
        return url + noticeModel.getId() + "&docUserId=" + MMKVUtil
                .getString(DocInfoConst.userId);
    }

    public IAgentWebSettings getAgentWebSettings() {
        // Uses AgentWeb's shared settings instance.
        return AgentWebSettingsImpl.getInstance();
    }

    protected WebView getWebView() {
        return null;
    }

    protected ViewGroup getAgentWebParent() {
        return web;
    }

    // 获取指示器颜色
    protected int getIndicatorColor() {
        return -1;
    }

    // 获取指示器高度
    protected int getIndicatorHeight() {
        return -1;
    }

    protected IWebLayout getWebLayout() {
        return null;
    }

    protected WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("wylm:")) {
                    ImagePreview.getInstance()
                            .setContext(NoticeActivity.this)
                            .setImage(url.substring(5))
                            .setEnableDragClose(true)
                            .start();
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Same handling for the request-based overload, which WebView calls on Android 7.0
                // (API 24) and later; the string overload serves older versions.
                if (request.getUrl().toString().startsWith("wylm:")) {
                    ImagePreview.getInstance()
                            .setContext(NoticeActivity.this)
                            .setImage(request.getUrl().toString().substring(5))
                            .setEnableDragClose(true)
                            .start();
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        };
    }

    protected WebChromeClient getWebChromeClient() {
        // Stored in a field so activity results can reach it later.
        chromeClient = new MyWebChromeClient(this, null);
        return chromeClient;
    }

    protected PermissionInterceptor getPermissionInterceptor() {
        return null;
    }

    public AgentWebUIControllerImplBase getAgentWebUIController() {
        return null;
    }

    public DefaultWebClient.OpenOtherPageWays getOpenOtherAppWay() {
        return null;
    }

    protected MiddlewareWebChromeBase getMiddleWareWebChrome() {
        // Empty anonymous middleware, kept in a field as well as handed to the builder.
        return this.mMiddleWareWebChrome = new MiddlewareWebChromeBase() {
        };
    }

    protected MiddlewareWebClientBase getMiddleWareWebClient() {
        // Same as the chrome middleware: an empty client middleware stored and returned.
        return this.mMiddleWareWebClient = new MiddlewareWebClientBase() {
        };
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Forwards the result to the chrome client before the base class handles it; chromeClient
        // is only assigned once initData reaches the AgentWeb setup.
        chromeClient.onActivityResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
