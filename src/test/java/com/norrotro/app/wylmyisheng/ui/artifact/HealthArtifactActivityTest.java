/*
 * Reaches the health tool screen from the signature tab and checks its text, its QR image and its
 * share popup. It then checks the share records screen and its points and commission tabs. Both
 * tests use the open helper, so each starts from a fresh home screen.
 */
package com.norrotro.app.wylmyisheng.ui.artifact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.home.HomeFragent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The health tool's QR code and share sheet, and the share records (points and royalties).
 */
public class HealthArtifactActivityTest extends AppTestCase {

    private static HealthArtifactActivity open() throws InterruptedException {
        HomeActivity home = start();
        tab(home, R.id.rbSignature, HomeFragent.class);
        click(home, "健康工具");
        return next();
    }

    @Test
    public void sharesTheQrCodeWithItsPolicy() throws Exception {
        HealthArtifactActivity tool = open();
        waitFor(() -> assertEquals("健康工具\n分享记录\n立即分享\n每邀请一位用户注册可获得10积分，用户消费后您可获得5提成\n", texts(root(tool))));
        // Only a non-null drawable is required here, not a particular image, and it is awaited
        // because it may be set after the screen opens.
        waitFor(() -> assertNotNull(((ImageView) tool.findViewById(R.id.iv_shareQRCode)).getDrawable()));
        assertEquals("u1001", lastRequest("getQCcode").params.get("userid"));

        click(tool, "立即分享");
        // No WeChat on this device: the app says so.
        tap(findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "微信好友"));
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsSharePointsAndRoyalties() throws Exception {
        HealthArtifactActivity tool = open();
        click(tool, "分享记录");
        ShareRecordsActivity records = next();
        // The points tab shows two rows of +10 each. The tail below them reads 20 points from 2
        // people, which agrees with those rows.
        waitFor(() -> assertTrue(texts(root(records)).endsWith("分享记录\n分享\n佣金\n13900000041\n马丽\n2026-12-14 11:20:00\n+10分\n"
                + "13900000042\n钱进\n2026-12-15 18:02:00\n+10分\n没有更多了\n20分\n2人\n")));

        click(records, "佣金");
        // After switching to the commission tab there is one row of +6.5. It is followed by a
        // total of 130.0 and a second amount of 6.5.
        waitFor(() -> assertTrue(texts(root(records)).endsWith("佣金\n13900000041\n马丽\n2026-12-16 09:45:00\n+6.5元\n没有更多了\n130.0元\n6.5元\n")));
    }
}
