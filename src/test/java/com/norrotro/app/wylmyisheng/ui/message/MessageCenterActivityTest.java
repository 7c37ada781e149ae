package com.norrotro.app.wylmyisheng.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.tuikit.ChatTestSupport;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J10: the message centre's four categories, a category's notices, and the message settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageCenterActivityTest {

    @Test
    public void categoriesOpenTheirNotices() {
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        RecyclerView rows = centre.findViewById(R.id.rv_list);
        ChatTestSupport.layout(rows);
        assertEquals("系统通知|平台更新、发布重要信息等通知|互动通知|评论、互动、收藏等提示|账户通知|账户信息变动提示|服务通知|挂号、就诊等通知|",
                ChatTestSupport.shown(rows));

        centre.findViewById(R.id.tv_title_right).performClick();
        assertEquals("功能即将上线...", ShadowToast.getTextOfLatestToast());

        rows.getChildAt(2).performClick();
        Intent next = Shadows.shadowOf(centre).getNextStartedActivity();
        assertEquals(NotificationListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("type", 0));

        NotificationListActivity notices = Robolectric.buildActivity(NotificationListActivity.class, next).setup().get();
        String shown = ChatTestSupport.shown(notices.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("账户通知|"));
        RecyclerView list = notices.findViewById(R.id.rv_list);
        ChatTestSupport.layout(list);
        assertTrue(ChatTestSupport.shown(list).startsWith("业务申请|您的门诊退出申请被初审驳回，驳回理由是：1您455332121|2019-10-24 17:37|"));
    }

    @Test
    public void unknownNoticeTypeFallsBackToSystemNotices() {
        Intent intent = new Intent().putExtra("type", 9);
        NotificationListActivity notices = Robolectric.buildActivity(NotificationListActivity.class, intent).setup().get();
        assertTrue(ChatTestSupport.shown(notices.getWindow().getDecorView()).startsWith("系统通知|"));
    }

    @Test
    public void settingsListTheFourSwitchesOff() {
        MessageSettingActivity settings = Robolectric.buildActivity(MessageSettingActivity.class).setup().get();
        RecyclerView rows = settings.findViewById(R.id.rv_list);
        ChatTestSupport.layout(rows);
        assertEquals("系统通知|平台更新、发布重要信息等通知|互动通知|评论、互动、收藏等提示|账户通知|账户信息变动提示|服务通知|挂号、就诊等通知|",
                ChatTestSupport.shown(rows));
        assertEquals(4, ChatTestSupport.count(rows, SwitchButton.class));
        SwitchButton first = rows.getChildAt(0).findViewById(R.id.switchBtn);
        assertEquals(false, first.isChecked());
        assertEquals(false, first.isEnabled());
    }
}
