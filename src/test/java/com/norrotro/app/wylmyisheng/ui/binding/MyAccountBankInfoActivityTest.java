package com.norrotro.app.wylmyisheng.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.PersonalTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.libbase.widget.CommonDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MyAccountBankInfoActivityTest extends PersonalTestCase {

    @Test
    public void showsTheBoundCardAndTheBalanceAndUnbinds() throws Exception {
        Activity activity = Robolectric.buildActivity(PersonalTestCase.<Activity>screen("ui.binding.MyAccountBankInfoActivity")).setup().get();
        RecyclerView cards = activity.findViewById(R.id.rv_cardList);
        TextView available = activity.findViewById(R.id.tv_availableBalance);
        waitFor(() -> assertEquals(1, cards.getAdapter().getItemCount()));
        waitFor(() -> assertEquals("¥ 1280.50", available.getText().toString()));
        assertEquals("中国工商银行", ((TextView) row(cards, 0).findViewById(R.id.tv_bankName)).getText().toString());
        row(cards, 0).findViewById(R.id.tv_unbind).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor(() -> assertEquals("card1", lastRequest("unbindRelateAcct").params.get("id")));
    }
}
