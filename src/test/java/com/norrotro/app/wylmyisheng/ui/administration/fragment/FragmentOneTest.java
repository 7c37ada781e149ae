package com.norrotro.app.wylmyisheng.ui.administration.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.ConsultTestSupport;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentOneTest {

    @Test
    public void acceptsAnInvitationAndShowsARefusedOne() throws Exception {
        ConsultTestSupport.loginDoctor();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        FragmentOne fragment = new FragmentOne();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        ConsultTestSupport.waitUntil(() -> list.getChildCount() == 2);

        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("王小明", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.rtv_accept).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_yijujue).getVisibility());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.rtv_accept).getVisibility());

        int before = PlatformApiServer.requests().size();
        first.findViewById(R.id.rtv_accept).performClick();
        ConsultTestSupport.waitUntil(() -> PlatformApiServer.requests().size() > before);
        PlatformApiServer.Request sent = PlatformApiServer.requests().get(before);
        assertEquals("by/doctorapp/homepage/updateDocConsDtlConStatus", sent.path.replaceFirst("^/", ""));
        assertEquals("cd4001", sent.params.get("id"));
        assertEquals("1", sent.params.get("constatus"));
    }
}
