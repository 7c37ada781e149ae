/*
 * Feeds a list of Certificate entities to an Android list view, with one cm_item_certificate row
 * per entry filled from the entity at that position.
 */
package cn.valnetia.spark.cm.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.valnetia.spark.cm.sdk.R;
import cn.valnetia.spark.cm.sdk.common.Utils;
import cn.valnetia.spark.cm.sdk.data.entity.Certificate;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the certificate chooser: alias (or subject CN), issuer CN and validity.
 */
public class CertificateAdapter extends BaseAdapter {

    private final Context context;
    private final List<Certificate> certificates;

    public CertificateAdapter(Context context, List<Certificate> certificates) {
        this.context = context;
        this.certificates = certificates;
    }

    @Override
    public int getCount() {
        // A null list shows as empty rather than throwing.
        return certificates == null ? 0 : certificates.size();
    }

    @Override
    public Certificate getItem(int position) {
        return certificates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; every text view is overwritten below, so nothing from
        // the previous row remains.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.cm_item_certificate, parent, false);
        Certificate certificate = getItem(position);
        String name = certificate.getAlias();
        // A null or empty alias falls back to the CN entry of the parsed subject.
        if (name == null || name.length() == 0) {
            name = Utils.parseSubject(certificate.getSubject()).get("CN");
        }
        // Created for each row, so no SimpleDateFormat instance is shared; both dates use the
        // device locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        ((TextView) view.findViewById(R.id.cm_cert_name)).setText(name);
        ((TextView) view.findViewById(R.id.cm_cert_issuer)).setText(Utils.parseSubject(certificate.getIssuer()).get("CN"));
        ((TextView) view.findViewById(R.id.cm_cert_validity)).setText(
                format.format(certificate.getNotBefore()) + " ~ " + format.format(certificate.getNotAfter()));
        return view;
    }
}
