/*
 * Drives the feedback form reached from the personal tab: adding a photo from the album,
 * submitting, the checks on missing fields, and then the operation manual. The fill helper types
 * all three fields, taps submit and idles the main looper. After each call the validation toast
 * can be read at once.
 */
package com.norrotro.app.wylmyisheng.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.personal.PersonalFragment;
import com.norrotro.libbase.http.common.NetConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Feedback with a photo from the album, then the operation manual. */
public class FeedbackActivityTest extends AppTestCase {

    private static FeedbackActivity feedback(HomeActivity home) throws InterruptedException {
        tab(home, R.id.rbPersonal, PersonalFragment.class);
        click(home, "意见反馈");
        return next();
    }

    private static void fill(Activity a, String title, String content, String phone) {
        ((EditText) a.findViewById(R.id.et_feedbackTitle)).setText(title);
        ((EditText) a.findViewById(R.id.et_feedbackContent)).setText(content);
        ((EditText) a.findViewById(R.id.tv_contactPhoneInfo)).setText(phone);
        tap(a.findViewById(R.id.tv_commit));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void sendsFeedbackWithAPhotoThenOpensTheManual() throws Exception {
        HomeActivity home = start();
        FeedbackActivity activity = feedback(home);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView photos = activity.findViewById(R.id.rv_imageList);
        // Row 0 of the photo list opens the chooser popup, and the album option is taken from that
        // popup.
        tap(row(photos, 0));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_chooseAlbum));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick request is answered with a file URI, after which the adapter is expected to
        // hold two items.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/sdcard/DCIM/slow-list.jpg"))));
        assertEquals(2, photos.getAdapter().getItemCount());

        fill(activity, "处方页面卡顿", "打开处方列表需要十秒", "13800000001");
        // A valid submit finishes the screen and shows a thank-you toast. The title, content and
        // phone reach toFeedback as title, message and contact.
        waitFor(() -> assertTrue(activity.isFinishing()));
        assertEquals("感谢您的反馈，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        assertEquals("处方页面卡顿", lastRequest("toFeedback").params.get("title"));
        assertEquals("打开处方列表需要十秒", lastRequest("toFeedback").params.get("message"));
        assertEquals("13800000001", lastRequest("toFeedback").params.get("contact"));

        // The manual is reached from the home screen, since the feedback screen has finished.
        click(home, "操作手册");
        click(next(), "医生操作手册");
        Intent manual = nextIntent();
        assertEquals("医生操作手册", manual.getStringExtra("fileName"));
        // The manual's URL is NetConfig's server URL joined to a fixed path, and fileName carries
        // the manual's label.
        assertEquals(NetConfig.getServerUrl() + "common/doctor_czsc.pdf", manual.getStringExtra("fileUrl"));
    }

    @Test
    public void asksForTheMissingFields() throws Exception {
        FeedbackActivity activity = feedback(start());
        // The phone is also empty in the first two calls, yet the title and then the content
        // messages are shown, so those two are checked before the phone. The third call fails on a
        // three-digit phone number.
        fill(activity, "", "内容", "");
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        fill(activity, "标题", "", "");
        assertEquals("请输入建议内容", ShadowToast.getTextOfLatestToast());
        fill(activity, "标题", "内容", "138");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // None of the rejected submits finishes the screen.
        assertFalse(activity.isFinishing());
    }
}
