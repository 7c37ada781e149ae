package com.norrotro.modulehealthfile.healthFile.adapter;

import android.content.Context;

import com.norrotro.modulehealthfile.healthFile.activity.info.LookPrescriptionDetailsInfo;

import java.util.List;

/**
 * Drug lines of a prescription: title (drug), number (amount) and content (usage), in the same rows
 * as the checklist details.
 */
public class LookPrescriptionDetailsAdapter extends LookInspectionChecklistDetailsAdapter {

    public LookPrescriptionDetailsAdapter(Context context, List<LookPrescriptionDetailsInfo> list, OnItemClickListener listener) {
        super(context, list, listener);
    }
}
