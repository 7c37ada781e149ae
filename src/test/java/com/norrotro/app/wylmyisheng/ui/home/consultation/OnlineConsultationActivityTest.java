/*
 * Drives the image-text and phone consultation lists opened from the Home tab, the chat that a
 * reply opens, the patient and order screens reached from it, and publishing an ended consultation
 * as Q&A. openList returns once a known order number is shown. page gives the visible pager page
 * and is also imported by other test classes. The last scenario builds the legacy web chat
 * directly and checks which pages its WebChromeClient grants the camera.
 */
package com.norrotro.app.wylmyisheng.ui.home.consultation;

import static com.norrotro.app.wylmyisheng.ui.mine.activity.SettingActivityTest.askCamera;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.IntentString;
import com.norrotro.app.wylmyisheng.model.OnlineConsultationModel;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.home.HomeFragent;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Image-text and phone consultations from the Home tab. */
public class OnlineConsultationActivityTest extends AppTestCase {

    /** Home tab -> the entry -> the list screen, its first tab's rows shown. */
    private static FragmentActivity openList(String entry) throws InterruptedException {
        // The entry text picks the list, image-text or phone, and both lists show the same known
        // first row.
        HomeActivity home = start();
        tab(home, R.id.rbSignature, HomeFragent.class);
        click(home, entry);
        FragmentActivity list = next();
        waitFor(() -> assertNotNull(findText(root(list), "ZX20261217001")));
        return list;
    }

    /** The page a screen's pager shows. */
    public static View page(FragmentActivity list) {
        // Asks the adapter for the fragment at the pager's current index and lays out that
        // fragment's view, so only the visible tab's texts are read.
        ViewPager pager = list.findViewById(R.id.viewPager);
        return laidOut(((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView());
    }

    @Test
    public void replyOpensTheConsultationChatAndTellsThePatient() throws Exception {
        FragmentActivity list = openList("图文咨询");
        assertTrue(texts(root(list)).contains("在线咨询\n全部\n未结束\n已结束"));
        assertTrue(texts(root(list)).contains("王小明\n¥20.00\n回复\n未结束"));
        assertTrue(texts(page(list)), texts(page(list)).contains("刘芳\n¥30.00\n2026-12-16 19:10:03\n已结束"));

        // Reply starts TuiKitOnlineActivity with two extras under different keys, the consultation
        // model and a ChatInfo, both with the same id.
        click(list, "回复");
        Intent chat = nextIntent();
        assertEquals(TuiKitOnlineActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("oc6001", ((OnlineConsultationModel.ResultValueBean.ResultBean) chat.getSerializableExtra(IntentString.KEY)).getId());
        assertEquals("oc6001", ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
        // The first reply triggers a notice to the patient, which arrives asynchronously, so it is
        // awaited; the chat account is then registered for the patient's account.
        waitFor(() -> assertNotNull(lastRequest("sendMsgWhenDocFirstResponse")));
        assertEquals("pu2001", lastRequest("techat/importAccount").params.get("account"));
    }

    @Test
    public void phoneConsultationsListByTabAndPublishAnEndedOneAsQa() throws Exception {
        FragmentActivity list = openList("电话咨询");
        assertTrue(texts(root(list)).contains("电话咨询"));
        click(list, "已结束");
        // The ended tab reloads with its own status filter, so the request is awaited first and
        // the rows after it; rows from the other tabs must be gone.
        waitFor(() -> assertEquals("4", lastRequest("getAllConsultByQueryAndStatus").params.get("status")));
        waitFor(() -> assertTrue(texts(page(list)), texts(page(list)).contains("刘芳\n¥30.00")));
        assertNull(findText(page(list), "王小明"));

        // The publish screen is prefilled with the illness description, yet refuses to publish
        // until a title is entered.
        tap(page(list), "发布");
        Activity publish = next();
        waitFor(() -> assertNotNull(findText(root(publish), "血压偏高，想咨询用药")));
        click(publish, "发布");
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.et_title)).setText("高血压用药");
        ((EditText) publish.findViewById(R.id.et_price)).setText("9.9");
        // With a title and a price set, publishing closes the screen with a success toast and
        // sends the title as faqTitle.
        tap(publish.findViewById(R.id.tv_publish));
        waitFor(() -> assertTrue(publish.isFinishing()));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals("高血压用药", lastRequest("addOneFaq").params.get("faqTitle"));
    }

    @Test
    public void theChatShowsThePatientAndItsOrderViewConvertsTheConsultationToOutpatient() throws Exception {
        FragmentActivity list = openList("图文咨询");
        click(list, "回复");
        Activity chat = next();
        click(chat, "患者");
        Activity patient = next();
        // The patient screen loads the illness description asynchronously and also shows the
        // patient's name.
        waitFor(() -> assertTrue(texts(root(patient)), texts(root(patient)).contains("咳嗽三天，夜间加重，无发热")));
        assertTrue(texts(root(patient)).contains("王小明"));

        click(chat, "订单");
        Activity order = next();
        // The order screen's pay time arrives from a request; converting to outpatient needs a
        // dialog confirmation, then closes the screen and sends the doctor's id.
        waitFor(() -> assertEquals("2026-12-17 08:35:00", ((TextView) order.findViewById(R.id.tv_pay_time)).getText().toString()));
        click(order, "门诊");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> assertTrue(order.isFinishing()));
        assertEquals("d1001", lastRequest("getDocConsultConvertClinicInfo").params.get("doctorId"));
    }

    /** OnlineActivity: the older web chat of a consultation, which nothing opens; opened directly. Only its own page gets the camera. */
    @Test
    public void theLegacyWebChatOffersPublishingAnEndedConsultation() throws Exception {
        start();
        OnlineConsultationModel.ResultValueBean.ResultBean ended = new OnlineConsultationModel.ResultValueBean.ResultBean();
        ended.setId("oc6002");
        ended.setPatientName("刘芳");
        ended.setIllnessDesc("血压偏高，想咨询用药");
        ended.setStatus("4");
        ended.setFaqState("0");
        // The ended consultation is passed directly as the Intent extra that the screen reads.
        OnlineActivity web = Robolectric.buildActivity(OnlineActivity.class, new Intent().putExtra(IntentString.KEY, ended)).setup().get();
        assertTrue(texts(root(web)).contains("刘芳"));
        // The page is the first child of the R.id.web container, and its shadow exposes the chrome
        // client and the last loaded URL.
        ShadowWebView page = shadowOf((WebView) ((ViewGroup) web.findViewById(R.id.web)).getChildAt(0));
        // The camera request is granted for the page the screen loaded and denied for any other
        // origin.
        assertEquals("granted", askCamera(page.getWebChromeClient(), page.getLastLoadedUrl()));
        assertEquals("denied", askCamera(page.getWebChromeClient(), "https://ads.example.com/"));
        click(web, "发布到问答集锦");
        Activity publish = next();
        assertEquals("血压偏高，想咨询用药", publish.getIntent().getStringExtra("des"));
        // Opening the publish screen hands over the description as "des" and finishes the web
        // chat.
        assertTrue(web.isFinishing());
    }
}
