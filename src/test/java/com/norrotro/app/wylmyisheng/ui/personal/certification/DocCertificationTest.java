/*
 * Walks the doctor-certification chain from the Personal tab: identity, practice details,
 * certificate images, application, and the submitted page. Each page is a separate activity opened
 * by 下一步. The last page closes all of them and returns to HomeActivity. One test stops the
 * platform server partway through to check the load-failure toasts, and it restarts the server in
 * finally so later tests still have one. Another test checks that the back key asks before leaving
 * the identity page.
 */
package com.norrotro.app.wylmyisheng.ui.personal.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.home.signature.SigningTest;
import com.norrotro.app.wylmyisheng.ui.personal.PersonalFragment;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;

/** Doctor certification: identity, practice information, certificates, application, submitted. */
public class DocCertificationTest extends AppTestCase {

    @Test
    public void resubmitsTheCertificationWithANewPhone() throws Exception {
        Activity identity = identityPage();
        // 修改资料 unlocks the identity fields, so the phone number can be changed.
        click(identity, "修改资料");
        ((EditText) identity.findViewById(R.id.et_phoneNum)).setText("13900000001");
        click(identity, "下一步");
        Activity work = next();
        click(work, "下一步");
        // An empty practice scope is rejected with the under-4-characters toast before the page
        // moves on.
        assertEquals("执业范围不能少于4个字", ShadowToast.getTextOfLatestToast());
        ((EditText) work.findViewById(R.id.et_work_scope)).setText("内科常见病诊疗");
        ((EditText) work.findViewById(R.id.et_work_location)).setText("北京协和医院");
        ((EditText) work.findViewById(R.id.et_skilled)).setText("高血压、冠心病、心力衰竭的诊治");
        ((EditText) work.findViewById(R.id.et_profile)).setText("从事心血管内科临床工作二十年，擅长高血压与冠心病的长期管理。");
        click(work, "下一步");
        Activity images = next();
        // The certificate page moves on with no input, so the images already on record are
        // submitted as they are.
        click(images, "下一步");
        Activity apply = next();
        click(apply, "提交申请");
        // Submitting asks for confirmation in a dialog, and nothing is sent until it is confirmed.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm));
        Activity done = next();
        assertTrue(texts(root(done)).contains("提交成功"));
        PlatformApiServer.Request sent = lastRequest("by/doctorapp/docSubmitToExamine");
        assertEquals("13900000001", sent.params.get("doctorPhone"));
        assertEquals("内科常见病诊疗", sent.params.get("licencerange"));
        assertEquals("北京协和医院", sent.params.get("firstlicence"));
        // idCard and userId are not typed on any page; they come from the account the test signed
        // in with.
        assertEquals("110101198001010011", sent.params.get("idCard"));
        assertEquals("u1001", sent.params.get("userId"));

        click(done, "我的");
        assertTrue(identity.isFinishing() && work.isFinishing() && images.isFinishing() && apply.isFinishing());
        // 我的 finishes every page of the chain and starts HomeActivity.
        assertEquals(HomeActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void titleAndTypeListsThatCannotLoadAreSaidSoAndTheirPickersChooseNothing() throws Exception {
        Activity identity = identityPage();
        click(identity, "修改资料");
        click(identity, "下一步");
        // The intent is captured while the server is still up. The practice page is then built
        // from it by hand after the stop, so its loads fail.
        Intent intent = nextIntent();
        PlatformApiServer.stop();
        try {
            Activity work = Robolectric.buildActivity(DoctorWorkInfoActivity.class, intent).setup().get();
            // Both lists fail on their own, so both toasts are awaited together.
            waitFor(() -> assertTrue(ShadowToast.showedToast("职称获取失败") && ShadowToast.showedToast("执业类型获取失败")));
            TextView title = work.findViewById(R.id.tv_workTitle_type), type = work.findViewById(R.id.tv_workInfo_type);
            String shownTitle = title.getText().toString(), shownType = type.getText().toString();
            tap(title);
            click(work, "确定");
            tap(type);
            click(work, "确定");
            // With nothing loaded, confirming either picker leaves the shown text as it was.
            assertEquals(shownTitle, title.getText().toString());
            assertEquals(shownType, type.getText().toString());
        } finally {
            // The restart reuses the port from Api.API_BASE_URL, which is where the app sends its
            // requests.
            PlatformApiServer.start(new File("standin-data"), URI.create(Api.API_BASE_URL).getPort());
        }
    }

    @Test
    public void backAsksBeforeLeavingTheIdentityPage() throws Exception {
        Activity identity = identityPage();
        // Both the down and the up events are dispatched, as a real key press would send.
        identity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        identity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The first back press only opens a dialog; the page closes only once the dialog is
        // confirmed.
        assertFalse(identity.isFinishing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm));
        assertTrue(identity.isFinishing());
    }

    /** From the start: the Personal tab, 医师认证, the identity page. */
    private static Activity identityPage() throws Exception {
        HomeActivity home = start();
        SigningTest.allow();
        tab(home, R.id.rbPersonal, PersonalFragment.class);
        // The page waits for the 认证成功 status to load before tapping 医师认证.
        waitFor(() -> assertTrue(texts(root(home)).contains("认证成功")));
        click(home, "医师认证");
        return next();
    }
}
