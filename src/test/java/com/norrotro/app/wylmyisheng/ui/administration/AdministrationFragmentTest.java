/*
 * Exercises the Admin tab's consultation list against the responses recorded by PlatformApiServer.
 * The first test checks the invitation rows, accepts one invitation and refuses another, and reads
 * the status codes the app sends for each. The second test switches to the completed filter and
 * opens a consultation note. Checks on shown text compare the joined texts of the whole view tree,
 * so the expected strings depend on view order as well as content.
 */
package com.norrotro.app.wylmyisheng.ui.administration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norrotro.app.wylmyisheng.AppTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.administration.activity.ConsultationNoteActivity;
import com.norrotro.standin.api.PlatformApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Invitations from other doctors and completed consultations on the Admin tab.
 */
public class AdministrationFragmentTest extends AppTestCase {

    @Test
    public void acceptsAnInvitationAndShowsARefusedOne() throws Exception {
        HomeActivity home = start();
        tab(home, R.id.rbAdministration, AdministrationFragment.class);
        waitFor(() -> assertTrue(texts(root(home)).contains(
                "王小明\nHZ20261216001\n2026-12-16 09:30\n接诊\n拒绝\n刘芳\nHZ20261215004\n2026-12-15 16:10\n已拒绝\n")));

        // The request count before the tap is kept as a mark. The later check needs the newest
        // list request to sit past it, which tells a fresh list request from the one made when the
        // tab opened.
        int lists = PlatformApiServer.requests().size();
        click(home, "接诊");
        waitFor(() -> assertEquals("成功", ShadowToast.getTextOfLatestToast()));
        PlatformApiServer.Request sent = lastRequest("updateDocConsDtlConStatus");
        assertEquals("cd4001", sent.params.get("id"));
        assertEquals("1", sent.params.get("constatus"));
        // The list is asked for again after the answer.
        waitFor(() -> assertTrue(PlatformApiServer.requests().indexOf(lastRequest("findDocConsDtlByDocIdOrOrgId")) > lists));

        click(home, "拒绝");
        // Refusing sends constatus -1, where accepting sent 1, and both use the same
        // updateDocConsDtlConStatus request.
        waitFor(() -> assertEquals("-1", lastRequest("updateDocConsDtlConStatus").params.get("constatus")));
    }

    @Test
    public void opensTheNoteOfACompletedConsultation() throws Exception {
        HomeActivity home = start();
        tab(home, R.id.rbAdministration, AdministrationFragment.class);
        click(home, "已完成");
        waitFor(() -> assertTrue(texts(root(home)).contains("赵强\nHZ20261210002\n2026-12-10 08:45\n2026-12-11 15:00\n查看\n")));

        click(home, "查看");
        Activity note = next();
        assertEquals(ConsultationNoteActivity.class, note.getClass());
        waitFor(() -> assertTrue(texts(root(note)).contains("会诊目的:明确诊断\n心内科\n主治医师\n张医生\n市第一人民医院\n"
                + "心内科\n主任医师\n陈主任\n省人民医院\n")));
        assertEquals("c3003", lastRequest("findConsultationById").params.get("consId"));
        assertTrue(texts(root(note)).startsWith("会诊记录\n赵强\n男\n56\nHZ20261210002\n"));
        assertTrue(texts(root(note)).endsWith("会诊结论:稳定型心绞痛可能性大\n"));
    }
}
