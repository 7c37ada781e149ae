package com.norrotro.app.wylmyisheng.ui.binding;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norrotro.app.wylmyisheng.PersonalTestCase;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.binding.code.response.BindingBankInfoResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CheckCardBalancesActivityTest extends PersonalTestCase {

    @Test
    public void showsTheBalanceOfTheBoundAccount() throws Exception {
        BindingBankInfoResponse card = new Gson().fromJson(
                "{\"id\":\"card1\",\"subacctno\":\"6200000000000001\",\"accountName\":\"张医生\"}", BindingBankInfoResponse.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckCardBalancesActivity.class)
                .putExtra("IntentSerializableType", card);
        CheckCardBalancesActivity activity = Robolectric.buildActivity(CheckCardBalancesActivity.class, intent).setup().get();
        assertEquals("6200000000000001", ((TextView) activity.findViewById(R.id.tv_account)).getText().toString());
        TextView available = activity.findViewById(R.id.tv_openAccountName);
        waitFor(() -> assertEquals("1280.50", available.getText().toString()));
        assertEquals("1000.00", ((TextView) activity.findViewById(R.id.tv_cardNumber)).getText().toString());
        assertEquals("card1", lastRequest("custAcctIdBalanceQuery").params.get("id"));
    }
}
