/*
 * Starts a password reset: the user picks a role, enters a phone number and taps next, which asks
 * the server for the doctor record that matches that phone and role. On open, getUserTypeList()
 * loads the role types, and getUserTypeListResult() turns those with a title and content into
 * LoginUserInfo picker entries, preselecting the first. Tapping the role row opens a list popup of
 * those roles, or reloads them if none exist yet. When the result code is "200", the server's user
 * id and phone are passed to UpdatePasswordActivity.
 */
package com.norrotro.app.wylmyisheng.ui.mine.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.model.UserTypeResponse;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.DocInfoTip;
import com.norrotro.app.wylmyisheng.model.LoginUserInfo;
import com.norrotro.app.wylmyisheng.ui.setting.resetPwd.UpdatePasswordActivity;
import com.norrotro.app.wylmyisheng.util.PopupWindowUtils;
import com.norrotro.libbase.code.NetworkRequestCode;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 忘记密码
 *
 */
public class ForgetPasswordActivity extends XActivity {

  @BindView(R.id.myTitleBar)
  MyTitleBar myTitleBar;
  @BindView(R.id.et_user_name)
  TextView etUserName;
  @BindView(R.id.tv_next)
  TextView tv_next;
  @BindView(R.id.tv_doc_type)
  TextView tv_doc_type;
  @BindView(R.id.ll_doc)
  ConstraintLayout ll_doc;
  private PopupWindow mPopupWindow;
  String docType = "2";//  2：医生 4：药师 9：护师 11：其他人员
  /**
   * Raw role list from the server, replaced on each successful load.
   */
  private List<UserTypeResponse> userTypeList = new ArrayList<>();
  /**
   * Roles offered in the picker; toNext() needs one of these to be chosen.
   */
  private List<LoginUserInfo> loginTypeList = new ArrayList<>();

  @Override
  public Object newP() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_forgetpassword;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // The screen title comes from the "title" intent extra.
    String title = getIntent().getStringExtra("title");
    myTitleBar.setMiddleText(title);
    tv_next.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        toNext();
      }
    });
    mPopupWindow = new PopupWindow(this);
    ll_doc.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // If no roles are loaded yet, because the list is empty or the load failed, fetch them
        // again instead of opening an empty picker.
        if(ListUtils.isNoEmpty(loginTypeList)){
          showLoginTypePopupWindow();
        } else getUserTypeList();
      }
    });
    getUserTypeList();
  }
  private void initPop() {
    mPopupWindow.setContentView(LayoutInflater.from(this).inflate(R.layout.pop_doc, null));
    mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 设置背景透明
    mPopupWindow.setFocusable(true);// 设置点击事件有效
    mPopupWindow.setTouchable(true);// 设置子控件可响应点击事件
    mPopupWindow.setOutsideTouchable(true);// 设置点击外部消失
    mPopupWindow.showAsDropDown(tv_doc_type, -100, 0);
    mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {

      }
    });
    mPopupWindow.getContentView().findViewById(R.id.tv_add_1).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        docType = "2";
        tv_doc_type.setText("医生");
        mPopupWindow.dismiss();
      }
    });
    mPopupWindow.getContentView().findViewById(R.id.tv_add_2).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        docType = "4";
        tv_doc_type.setText("药师");
        mPopupWindow.dismiss();
      }
    });
    mPopupWindow.getContentView().findViewById(R.id.tv_add_3).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        docType = "9";
        tv_doc_type.setText("护师");
        mPopupWindow.dismiss();
      }
    });
    mPopupWindow.getContentView().findViewById(R.id.tv_add_4).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        docType = "11";
        tv_doc_type.setText("其他个人");
        mPopupWindow.dismiss();
      }
    });
  }

  /**
   * Requires a chosen role. Its getPsw() value replaces docType and is sent with the typed phone
   * and the fixed argument "2". For example, with the first role preselected, tapping next sends
   * that role's getPsw() value even if the picker was never opened.
   */
  private void toNext(){
    if(loginUserType == null){
      showToast("请先选择用户类型");
      return;
    }
    docType = loginUserType.getPsw();
    String userPhone = etUserName.getText().toString();
    // Both request outcomes, onNext and onFail, call hideLoading().
    showLoading("");
    Api.getRxbService().getDoctorInfoPhone(userPhone,docType,"2")
      .compose(XApi.getApiTransformer())
      .compose(XApi.getScheduler())
      .compose(bindToLifecycle())
      .subscribe(new ApiSubscriber<BaseResult<DocInfoTip>>() {
        @Override
        protected void onFail(NetError error) {
          hideLoading();
          showToast("查询失败，请重试！");
        }

        @Override
        public void onNext(BaseResult<DocInfoTip> result) {
          hideLoading();
          // Only result code "200" moves on to UpdatePasswordActivity. Other codes and network
          // failures hide the loading view and show a toast.
          if(NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(result.getResultCode())) {
            // getResultValue() is read only after the code check; userId and phone come from the
            // server's record, not from the typed text.
            Router.newIntent(context).to(UpdatePasswordActivity.class)
                    .putString("userId", result.getResultValue().getUserId())
                    .putString("phone",result.getResultValue().getUserPhone())
                    .launch();
          }
        }
      });
  }

  @Override
  protected String getMessage() {
    return null;
  }

  @Override
  protected boolean IsActivity() {
    return true;
  }

  @Override
  protected void setSettings() {

  }

  /**
   * Called on open, and again from the role row when no roles exist. A null result shows a toast,
   * while a network failure only hides the loading view.
   */
  public void getUserTypeList() {
    showLoading("");
    Api.getRxbService().getUserTypeList()
      .compose(XApi.getApiTransformer())
      .compose(XApi.getScheduler())
      .compose(bindToLifecycle())
      .subscribe(new ApiSubscriber<BaseResult<List<UserTypeResponse>>>() {
        @Override
        protected void onFail(NetError error) {
          hideLoading();
        }

        @Override
        public void onNext(BaseResult<List<UserTypeResponse>> result) {
          hideLoading();
          if (result != null){
            getUserTypeListResult(result.getResultValue());
          } else showToast("获取登陆类型失败，请重试！");
        }
      });
  }

  public void getUserTypeListResult(List<UserTypeResponse> list){
    // userTypeList is cleared and then refilled, so it matches the latest response; a null or
    // empty response leaves it empty and changes nothing else.
    if(ListUtils.isNoEmpty(userTypeList))userTypeList.clear();
    if(ListUtils.isNoEmpty(list))userTypeList.addAll(list);
    if(ListUtils.isNoEmpty(userTypeList)){
      for (UserTypeResponse data : userTypeList){
        // Entries without a title or content are dropped; title, content and resultmsg are passed
        // to LoginUserInfo in that order.
        if(StringUtils.isNoEmpty(data.getTitle())&&StringUtils.isNoEmpty(data.getContent())){
          loginTypeList.add(new LoginUserInfo(data.getTitle(),data.getContent(),data.getResultmsg()));
        }
      }
      if(ListUtils.isNoEmpty(loginTypeList)) {
        // Preselects the first role, so toNext() can proceed without the picker being opened.
        loginUserType = loginTypeList.get(0);
        tv_doc_type.setText(loginUserType.getUserName());
      }
    }
  }

  /**
   * Currently chosen role; it stays null until a load yields one, and while it is null toNext()
   * stops with a toast.
   */
  private LoginUserInfo loginUserType;
  private PopupWindow loginTypePopupWindow = null;
  private void showLoginTypePopupWindow() {
    // The popup is built on first use and reused on later taps; it is shown anchored to the title
    // bar.
    if (loginTypePopupWindow == null) {
      loginTypePopupWindow = PopupWindowUtils.getListPopupWindow(context, "请选择您的角色", loginTypeList, new PopupWindowUtils.OnPopupWindowItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
          loginTypePopupWindow.dismiss();
          // The bounds check guards against a position beyond the current list size before a role
          // is picked.
          if (ListUtils.isNoEmpty(loginTypeList) && position < loginTypeList.size()) {
            loginUserType = loginTypeList.get(position);
            tv_doc_type.setText(loginUserType.getUserName());
          }
        }

        @Override
        public void onCancel() {
          loginTypePopupWindow.dismiss();
        }
      });
    }
    PopupWindowUtils.showPopupWindow(context, loginTypePopupWindow, myTitleBar);
  }
}
