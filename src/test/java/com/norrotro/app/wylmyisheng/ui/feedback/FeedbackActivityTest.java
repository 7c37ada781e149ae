package com.norrotro.app.wylmyisheng.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.norrotro.app.wylmyisheng.PersonalTestCase;
import com.norrotro.app.wylmyisheng.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FeedbackActivityTest extends PersonalTestCase {

    private FeedbackActivity open(String title, String content, String phone) {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_feedbackTitle)).setText(title);
        ((EditText) activity.findViewById(R.id.et_feedbackContent)).setText(content);
        ((EditText) activity.findViewById(R.id.tv_contactPhoneInfo)).setText(phone);
        return activity;
    }

    @Test
    public void sendsTheFeedbackAndCloses() throws Exception {
        FeedbackActivity activity = open("处方页面卡顿", "打开处方列表需要十秒", "13800000001");
        activity.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> assertTrue(activity.isFinishing()));
        assertEquals("感谢您的反馈，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        assertEquals("打开处方列表需要十秒", lastRequest("toFeedback").params.get("message"));
        assertEquals("13800000001", lastRequest("toFeedback").params.get("contact"));
    }

    @Test
    public void asksForTheMissingFields() {
        open("", "内容", "").findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        open("标题", "", "").findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入建议内容", ShadowToast.getTextOfLatestToast());
        FeedbackActivity activity = open("标题", "内容", "138");
        activity.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }
}
