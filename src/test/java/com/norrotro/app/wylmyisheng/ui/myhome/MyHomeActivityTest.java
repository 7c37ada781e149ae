/*
 * Opens the doctor's home page from the home fragment and checks its services, introduction and
 * consultation price dialogs. open waits until the three service rows are shown, price taps a
 * service and returns the latest dialog, and save taps that dialog's 保存 text. The tests then check
 * either the setConsultPrice request and the page's refetch, or the toasts for empty fields.
 */
package com.norrotro.app.wylmyisheng.ui.myhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.home.HomeFragent;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The doctor's public home page and its consultation prices.
 */
public class MyHomeActivityTest extends AppTestCase {

    private static MyHomeActivity open() throws InterruptedException {
        HomeActivity home = start();
        tab(home, R.id.rbSignature, HomeFragent.class);
        click(home, "我的主页");
        MyHomeActivity page = next();
        // Phone and video show a price per period (¥30 for 10 minutes, ¥50 for 15), while online
        // consultation has no price yet and shows 设置价格.
        waitFor(() -> assertTrue(texts(root(page)).contains("在线咨询\n设置价格\n电话咨询\n¥30/10分钟\n视频咨询\n¥50/15分钟\n")));
        return page;
    }

    private static Dialog price(MyHomeActivity page, String service) {
        click(page, service);
        // Takes the latest dialog, so the tapped row must have opened a new one; otherwise an
        // earlier dialog would be returned.
        return ShadowDialog.getLatestDialog();
    }

    private static void save(Dialog dialog) {
        tap(findText(dialog.getWindow().getDecorView(), "保存"));
    }

    @Test
    public void setsTheOnlineConsultationPrice() throws Exception {
        MyHomeActivity page = open();
        assertTrue(texts(root(page)).startsWith("我的服务\n擅长简介\n我的评价\n"));
        // The introduction and the doctor's card arrive after the service rows, hence the separate
        // wait.
        waitFor(() -> assertTrue(texts(root(page)).endsWith("高血压、冠心病、心律失常的诊治\n从事心内科临床工作十余年，擅长心血管常见病的诊治与慢病管理。\n"
                + "张医生\n主治医师\n示例医院\n科室：内科\n")));

        Dialog dialog = price(page, "在线咨询");
        assertTrue(texts(dialog.getWindow().getDecorView()).startsWith("设置在线咨询费用\n"));
        ((EditText) dialog.findViewById(R.id.et_price)).setText("25");
        // Counts the requests before saving, so the refetch is recognised only if getDocDetail is
        // logged after this point.
        int before = PlatformApiServer.requests().size();
        save(dialog);
        // Saved, the page asks for the prices again.
        waitFor(() -> assertTrue(PlatformApiServer.requests().indexOf(lastRequest("getDocDetail")) > before));
        assertEquals("4", lastRequest("getDocDetail").params.get("type"));
        PlatformApiServer.Request sent = lastRequest("setConsultPrice");
        assertEquals("25", sent.params.get("price"));
        // The online consultation dialog sends type 1 with the entered price.
        assertEquals("1", sent.params.get("type"));
    }

    @Test
    public void aPriceNeedsItsFieldsFilled() throws Exception {
        MyHomeActivity page = open();
        Dialog online = price(page, "在线咨询");
        save(online);
        assertEquals("请填写咨询费用", ShadowToast.getTextOfLatestToast());
        // Dismissed so that the next latest dialog is the phone one.
        online.dismiss();

        Dialog phone = price(page, "电话咨询");
        ((EditText) phone.findViewById(R.id.et_time)).setText("");
        save(phone);
        assertEquals("请填写咨询费用和时间", ShadowToast.getTextOfLatestToast());
    }
}
