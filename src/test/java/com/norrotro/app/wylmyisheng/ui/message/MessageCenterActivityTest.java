/*
 * Checks the message centre's four notice categories, its title-bar action that answers with a
 * coming-soon toast, how a category row opens the notice list with a type number, and that the
 * settings screen lists the same categories with switches off and disabled.
 */
package com.norrotro.app.wylmyisheng.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The message centre, its notices and the message settings. Nothing in the program opens the centre or
 * the settings (no in-tree caller), so after login they are opened directly.
 */
public class MessageCenterActivityTest extends AppTestCase {
    /**
     * Each category is two lines, its title and then its description. The centre's list and the
     * settings list must render exactly this text in this order, so one constant serves both
     * assertions.
     */
    private static final String CATEGORIES = "系统通知\n平台更新、发布重要信息等通知\n互动通知\n评论、互动、收藏等提示\n"
            + "账户通知\n账户信息变动提示\n服务通知\n挂号、就诊等通知\n";

    @Test
    public void categoriesOpenTheirNoticesAndSettingsAreOff() throws Exception {
        start();
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        RecyclerView rows = centre.findViewById(R.id.rv_list);
        assertEquals(CATEGORIES, texts(laidOut(rows)));
        // The right-hand title action is not live yet and answers with a coming-soon toast.
        tap(centre.findViewById(R.id.tv_title_right));
        assertEquals("功能即将上线...", ShadowToast.getTextOfLatestToast());

        // Account notices are the third category, and the intent carries type 3. The default of 0
        // in getIntExtra makes a missing extra fail the assertion instead of passing it.
        click(centre, "账户通知");
        Intent open = nextIntent();
        assertEquals(3, open.getIntExtra("type", 0));
        // Robolectric does not launch a started activity itself, so the notice list is built here
        // from the captured intent, as if the centre had opened it.
        NotificationListActivity notices = notices(open);
        assertTrue(texts(root(notices)).startsWith("账户通知\n业务申请\n您的门诊退出申请被初审驳回，驳回理由是：1您455332121\n2019-10-24 17:37\n"));
        // An unknown type falls back to the system notices.
        NotificationListActivity unknown = notices(new Intent().putExtra("type", 9));
        assertTrue(texts(root(unknown)).startsWith("系统通知\n"));

        MessageSettingActivity settings = Robolectric.buildActivity(MessageSettingActivity.class).setup().get();
        RecyclerView switches = settings.findViewById(R.id.rv_list);
        assertEquals(CATEGORIES, texts(laidOut(switches)));
        // Only the first row's switch is read. Unchecked and disabled means it can neither show on
        // nor be turned on from this screen.
        SwitchButton first = switches.getChildAt(0).findViewById(R.id.switchBtn);
        assertFalse(first.isChecked());
        assertFalse(first.isEnabled());
    }

    /**
     * Builds the notice list for the given intent and runs it through setup, so it is created and
     * resumed before its views are read.
     */
    private static NotificationListActivity notices(Intent intent) {
        return Robolectric.buildActivity(NotificationListActivity.class, intent).setup().get();
    }
}
