/*
 * Shows a list of certificates fetched from the certificate store and reports the one tapped.
 * onCreate binds the views and sets the title if one was given. initView then loads the list,
 * switches between the list and an empty-state tip, and wires item clicks. A tap passes the
 * certificate to the listener and closes the dialog. The cancel text closes the dialog and reports
 * clickCancel, while the back key only reports clickCancel.
 */
package cn.valnetia.spark.cm.sdk.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.valnetia.spark.cm.sdk.R;
import cn.valnetia.spark.cm.sdk.adapter.CertificateAdapter;
import cn.valnetia.spark.cm.sdk.business.CBSCertificateStore;
import cn.valnetia.spark.cm.sdk.data.entity.Certificate;

import java.util.List;

/**
 * 选择证书框
 */
public class CertificateSelectDialog extends BaseDialog implements View.OnClickListener {
    private List<Certificate> certificates;

    private ListView lvContainer;
    private TextView tvCancel;
    private TextView noDataTip;
    private TextView tvTitle;
    private int selectedPosition;

    private CertificateAdapter adapter;

    /**
     * Passed as the last argument of the store query, so it chooses which certificates the list
     * offers.
     */
    private boolean isSign = false;

    public CertificateSelectDialog(Context context, String title, boolean isSign) {
        super(context, title);
        this.isSign = isSign;
        // The super constructor has already stored title, so this assignment repeats it.
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.view_select_list_dialog);

        lvContainer = findViewById(R.id.lv_data_container);
        tvCancel = findViewById(R.id.tv_sf_list_dialog_cancel);
        noDataTip = findViewById(R.id.no_data_tip);

        tvTitle = findViewById(R.id.tv_title);
        if(title != null && !"".equals(title)) {
            tvTitle.setText(title);
        }
        tvCancel.setOnClickListener(this);

        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Before onCreate, tvTitle is null and a title set this way is ignored; for text shown on
     * first display, pass the title to the constructor.
     */
    public void setTitle(String title) {
        if (tvTitle != null && !TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    private void initView() {
        // The store result is cast to a list without a type check. A null result or an empty list
        // shows the no-data tip in place of the list.
        certificates = (List<Certificate>) CBSCertificateStore.getInstance()
                .getCertificateList(false, true, null, isSign).getObject();

        if(certificates == null || certificates.isEmpty()) {
            lvContainer.setVisibility(View.GONE);
            noDataTip.setVisibility(View.VISIBLE);
        } else {
            lvContainer.setVisibility(View.VISIBLE);
            noDataTip.setVisibility(View.GONE);
        }

        // The adapter is built with whatever the store returned, null included, so a list view is
        // attached in every case.
        adapter = new CertificateAdapter(getContext(), certificates);
        lvContainer.setAdapter(adapter);
        lvContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;
                // With no listener set, a tap neither reports nor dismisses, so the dialog stays
                // open.
                if (listener != null && certificates != null) {
                    final Certificate certificate = certificates.get(selectedPosition);
                    listener.onItemSelected(certificate);
                    dismiss();
                }
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is consumed here: clickCancel is reported but the dialog is not dismissed,
        // so the listener must close it.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            if (listener != null) {
                listener.clickCancel();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sf_list_dialog_cancel) {
            if (this.isShowing()) {
                this.dismiss();
            }
            if (listener != null) {
                listener.clickCancel();
            }
        }
    }
}
