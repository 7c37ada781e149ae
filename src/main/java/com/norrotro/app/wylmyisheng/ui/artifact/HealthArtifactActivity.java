/*
 * Shows the health ambassador share page: it starts presenter requests, and its public result
 * methods fill in a QR code and a policy text. Each result method caches its response in a field
 * and checks for the other, so the policy text is built once both content and node detail have
 * arrived, in either order. The stored user's status decides whether the main button opens a
 * WeChat share popup or the certification screen. The broadcast receiver registered at start is
 * unregistered in onDestroy.
 */
package com.norrotro.app.wylmyisheng.ui.artifact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.WriterException;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uuzuche.lib_zxing.encoding.EncodingHandler;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.util.ToastUtils;
import com.norrotro.app.wylmyisheng.common.util.Util;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.ui.artifact.presenter.HealthArtifactPresenter;
import com.norrotro.app.wylmyisheng.ui.artifact.response.GetNodeDetailResponse;
import com.norrotro.app.wylmyisheng.ui.artifact.response.GetOfficialContentResponse;
import com.norrotro.app.wylmyisheng.ui.personal.certification.DocCertificationActivity;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.http.common.NetConfig;
import com.norrotro.libbase.utils.InstallSoftwareUtils;
import com.norrotro.libbase.utils.StringUtils;

/**
 * 健康神器 (分享页)
 */

public class HealthArtifactActivity extends XActivity<HealthArtifactPresenter> {
	/**
	 * Passed straight through as the WeChat request scene by the popup buttons: 0 sends to a chat,
	 * 1 to the moments feed.
	 */
	public static final int WECHAT_SHARE_TYPE_TALK = 0;      //聊天界面
	public static final int WECHAT_SHARE_TYPE_FRENDS = 1;    //朋友圈
	public static final int WECHAT_SHARE_WAY_TEXT = 1;       //文字分享
	public static final int WECHAT_SHARE_WAY_PICTURE = 2;    //图片分享
	public static final int WECHAT_SHARE_WAY_WEBPAGE = 3;    //网页分享
	public static final int WECHAT_SHARE_WAY_VIDEO = 4;      //视频分享

	@BindView(R.id.myTitleBar)
	MyTitleBar myTitleBar;
	@BindView(R.id.iv_shareQRCode)
	ImageView iv_shareQRCode;
	@BindView(R.id.tv_invite)
	TextView tv_invite;
	@BindView(R.id.tv_uncertifiedHint)
	TextView tv_uncertifiedHint;
	@BindView(R.id.tv_tv_uncertifiedHint2)
	TextView tv_tv_uncertifiedHint2;
	@BindView(R.id.tv_hint3)
	TextView tv_hint3;

	private IWXAPI wxapi;
	private BroadcastReceiver broadcastReceiver;
	/**
	 * 是否认证
	 */
	private boolean isCertification = false;
	private PopupWindow popupWindow;
	private String userId;
	/**
	 * Title and description used for every shared web page card.
	 */
	private String title = "健康大使分享";
	private String text = "我是示例健康平台的健康大使！拥有健康神器，成为健康大使，分享可获得丰厚收益。";
	/**
	 * Cached responses: the policy text needs both, so whichever result arrives second renders it.
	 */
	private GetOfficialContentResponse contentResponse;
	private GetNodeDetailResponse detailResponse;
	/**
	 * Read by the invite button; only hideCertificationHint sets it true, so a missing user or any
	 * status other than "4" sends the tap to certification.
	 */
	private boolean isOpenPop = false;

	@Override
	public int getLayoutId() {
		return R.layout.activity_health_artifact;
	}

	@Override
	public HealthArtifactPresenter newP() {
		return new HealthArtifactPresenter();
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// The WeChat API, click listeners and data requests are set up before the user check, so
		// they exist even when no user is stored; in that case userId stays null and isOpenPop
		// stays false.
		regToWx();
		initClickListener();
		//获得健康大使数据
		getActiveData();
		if (SaveUserInfoUtils.getInstance().getUserInfo() == null) return;
		UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
		userId = userInfo.getUserId();
		// Status "4" takes the certified branch; any other value, including null, shows the
		// certification hints.
		if ("4".equals(userInfo.getStatus())) {
			isCertification = true;
			//已认证
			hideCertificationHint();
		} else {
			isCertification = false;
			//未认证
			showCertificationHint();
		}
	}

	/**
	 * 微信注册操作
	 */
	private void regToWx() {
		//通过WXAPIFactory工厂，获取IWXAPI的实例
		wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		// The receiver calls registerApp only when the WeChat refresh broadcast arrives; it stays
		// registered until onDestroy removes it.
		broadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// 将该app注册到微信
				wxapi.registerApp("YOUR_WECHAT_APP_ID");
			}
		};
		registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
	}

	@Override
	protected boolean IsActivity() {
		return false;
	}

	@Override
	protected void setSettings() {

	}

	@Override
	protected String getMessage() {
		return null;
	}

	private void initClickListener(){
		myTitleBar.setOnRightClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//分享记录页面
				startActivity(new Intent(context,ShareRecordsActivity.class));
			}
		});
		tv_invite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isOpenPop){//已经认证可以进行分享
					showPopWindow(context);
				}else{//未认证进行认证
					startActivity(new Intent(context, DocCertificationActivity.class));
				}
			}
		});
	}

	/**
	 * 隐藏认证提示信息,按钮样式要改
	 */
	private void hideCertificationHint(){
		// The flag and the button text change together here and in showCertificationHint, so use
		// these methods rather than setting either one alone.
		isOpenPop = true;
		tv_invite.setText("立即分享");
		tv_invite.setTextColor(Color.WHITE);
		tv_invite.setBackgroundResource(R.drawable.bg_shape_blue_1000);
		tv_uncertifiedHint.setVisibility(View.GONE);
		tv_tv_uncertifiedHint2.setVisibility(View.GONE);
	}

	/**
	 * 显示认证信息
	 */
	private void showCertificationHint(){
		isOpenPop = false;
		tv_invite.setText("立即认证");
		tv_invite.setTextColor(Color.WHITE);
		tv_invite.setBackgroundResource(R.drawable.bg_shape_ff6600_1000);
		tv_uncertifiedHint.setVisibility(View.VISIBLE);
		tv_tv_uncertifiedHint2.setVisibility(View.VISIBLE);
	}

	/**
	 * 获得二维码
	 */
	public void getQCcodeResult(String result){
		// Null or empty input leaves the previous image in place; otherwise the string is encoded
		// at size 200, and an encoding failure is only printed.
		if(StringUtils.isNoEmpty(result)){
			try {
				Bitmap qrCode = EncodingHandler.createQRCode(result,200);
				if (qrCode != null) {
					iv_shareQRCode.setImageBitmap(qrCode);
				}
			} catch (WriterException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获得政策内容
	 */
	public void getOfficialContentResult(GetOfficialContentResponse response){
		contentResponse = response;
		// Renders only if node detail is already cached: {{score}} becomes the distribute score
		// and {{royalty}} the percent from getRoyalty, so a royalty of "0.5" shows as "50".
		if(contentResponse!=null&&detailResponse!=null){
			if(StringUtils.isNoEmpty(contentResponse.getPolicyContent())){
				String content = contentResponse.getPolicyContent().
						replaceAll("\\{\\{score\\}\\}",detailResponse.getDistributeScore()).
						replaceAll("\\{\\{royalty\\}\\}",getRoyalty(detailResponse.getDistributeRoyalty()));
				tv_hint3.setText(content);
			}
		}
	}

	/**
	 * 获得节点详情
	 */
	public void getNodeDetailResult(GetNodeDetailResponse response){
		detailResponse = response;
		if(detailResponse!=null){
			// Same rendering for the case where node detail arrives last; empty policy content
			// leaves tv_hint3 unchanged.
			if(contentResponse!=null&&StringUtils.isNoEmpty(contentResponse.getPolicyContent())){
				String content = contentResponse.getPolicyContent().
						replaceAll("\\{\\{score\\}\\}",detailResponse.getDistributeScore()).
						replaceAll("\\{\\{royalty\\}\\}",getRoyalty(detailResponse.getDistributeRoyalty()));
				tv_hint3.setText(content);
			}
		}
	}

	/**
	 * Turns a fractional royalty string into a whole percent: "0.125" times 100 is 12.5, and the
	 * int cast truncates it to "12".
	 */
	private String getRoyalty(String distributeRoyalty) {
		String value = "0";
		// Null or empty input returns "0"; a non-numeric string is caught, leaves v at 0 and also
		// yields "0".
		if(StringUtils.isNoEmpty(distributeRoyalty)){
			float v = 0;
			try{
				v = Float.parseFloat(distributeRoyalty);
			}catch (NumberFormatException ignore){

			}
			value = String.valueOf((int)(v * 100));
		}
		return value;
	}


	/**
	 * 获得健康大使数据
	 */
	private void getActiveData() {
		// Only starts the requests and does not wait for them, so the result methods must cope
		// with any arrival order.
		getP().getActiveData();
		getP().getNodeDetail("注册");
		getP().getOfficialContent("注册");
	}


	/**
	 * The path is appended directly, so the base must end with "/"; for isp 0 and user id "u1" the
	 * tail is "Platform_N/nhos/visitor/toExtendShare?isp=0&pid=u1", and a null id gives
	 * "pid=null".
	 */
	private String getUrl(String httpUrl,int isp,String source){
		return httpUrl
				+"Platform_N/nhos/visitor/toExtendShare"+"?"
				+"isp="+isp+"&"+"pid="+source;
	}


	/**
	 * Wraps the URL in a web page message with the given title and description, attaches the
	 * health_ambassador image as thumbnail bytes, and sends it with the scene value unchanged.
	 */
	private void sendUrlToWx(String sendUrlTitle, String sendUrlDescription, String sendUrlAddress,int wechatShareType) {
		//初始化一个WXWebpageObject对象
		WXWebpageObject webpageObject = new WXWebpageObject();
		webpageObject.webpageUrl = sendUrlAddress;
		//用WXWebpageObject对象初始化一个WXMediaMessage对象
		WXMediaMessage webpageMeMessage = new WXMediaMessage(webpageObject);
		webpageMeMessage.title = sendUrlTitle;
		webpageMeMessage.description = sendUrlDescription;
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.health_ambassador);
		webpageMeMessage.thumbData = Util.bmpToByteArray(bitmap,true);
		//构造一个Req
		SendMessageToWX.Req webpageReq = new SendMessageToWX.Req();
		webpageReq.transaction = buildTransaction("webpage");
		webpageReq.message = webpageMeMessage;
		webpageReq.scene = wechatShareType;//0 发送到聊天界面, 1 发送到朋友圈
		//调用api接口发送数据到微信
		wxapi.sendReq(webpageReq);
	}
	/**
	 * A type prefix plus the current milliseconds gives each request its own transaction tag; a
	 * null type yields just the digits.
	 */
	private String buildTransaction (String type) {
		return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}


	/**
	 * Inflated and wired once, then reused; each call toggles the popup, closing it if shown or
	 * otherwise dimming the window and showing it.
	 */
	private void showPopWindow(Context context) {
		if (popupWindow == null) {
			View contentView = LayoutInflater.from(context).inflate(R.layout.item_wx_share_popup_win,null,false);
			View tvShareWeChatFriends = contentView.findViewById(R.id.tv_shareWeChatFriends);
			tvShareWeChatFriends.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Both share buttons close the popup first, then check that WeChat is
					// installed; if it is not, only a toast appears and nothing is sent.
					popupWindow.dismiss();
					if(InstallSoftwareUtils.isAppInstalled(context, "com.tencent.mm")){
						sendUrlToWx(title,text,getUrl(NetConfig.getShareUrl(),0,userId),WECHAT_SHARE_TYPE_TALK);
					}else{
						ToastUtils.showShortToast("没有安装微信");
					}
				}
			});
			View tvShareCircleFriends = contentView.findViewById(R.id.tv_shareCircleFriends);
			tvShareCircleFriends.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
					if(InstallSoftwareUtils.isAppInstalled(context, "com.tencent.mm")){
						sendUrlToWx(title,text,getUrl(NetConfig.getShareUrl(),0,userId),WECHAT_SHARE_TYPE_FRENDS);
					}else{
						ToastUtils.showShortToast("没有安装微信");
					}
				}
			});
			View tvCancel = contentView.findViewById(R.id.tv_cancel);
			tvCancel.setOnClickListener((View v) -> {popupWindow.dismiss();});

			// Full width and content height; outside touch and focus let a tap outside or the back
			// key close it, and the dismiss listener restores full opacity however it closes.
			popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setFocusable(true);
			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					// popwindow消失的时候恢复成原来的透明度
					lighton();
				}
			});
		}
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}else{
			// 设置popwindow出现时的效果
			lightoff();
			// myTitleBar only supplies the window token; the gravity places the popup at the
			// bottom centre of the screen.
			popupWindow.showAtLocation(myTitleBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
	}

	/**
	 * 设置popwindow出现时的效果
	 */
	private void lightoff() {
		// Paired with lighton, which the popup dismiss listener calls, so the window returns from
		// 0.5 to full opacity after every close.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.5f;
		getWindow().setAttributes(lp);
	}

	/**
	 * 设置popwindow消失时恢复成原来的透明度
	 */
	private void lighton() {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 1f;
		getWindow().setAttributes(lp);
	}


	@Override
	protected void onDestroy() {
		// Nulled after unregistering so a later pass does not unregister twice, which would throw.
		if (broadcastReceiver!=null) {
			unregisterReceiver(broadcastReceiver);
			broadcastReceiver = null;
		}
		super.onDestroy();
	}
}
