/*
 * Shows a list of PhysicalSignsInfo rows and writes what the user types straight back into those
 * same objects, so the list passed in holds the edited values. Each item's getType chooses the
 * row: type 2 gets a layout with two EditTexts written to content and content2, and any other type
 * gets a single EditText written to content. isCanEdit enables or disables every field at bind
 * time, and a tap on a row goes to the listener with its bound position.
 */
package com.norrotro.app.wylmyisheng.ui.patient.follow.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.patient.follow.info.PhysicalSignsInfo;
import com.norrotro.libbase.utils.LogUtils;

import java.util.List;

public class PhysicalSignsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PhysicalSignsInfo> list;
    /**
     * Log tag used for every text-change trace in this adapter.
     */
    private String TAG = "PhysicalSignsAdapterLog";
    private OnItemClickListener listener;
    /**
     * The constructor always overwrites the default with the value passed in, and each bind
     * applies it through setEnabled on every EditText.
     */
    private boolean isCanEdit = true;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public PhysicalSignsAdapter(Context context, List<PhysicalSignsInfo> list, boolean isCanEdit, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.isCanEdit = isCanEdit;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type becomes the view type, so onBindViewHolder can check the same
        // getType to know which holder class it received.
        return list.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 2 gets the two-field layout; any other value, including 0, falls through to
        // the single-field layout.
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_physical_signs_two_app, parent, false);
            return new TextViewTwoHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_physical_signs_one_app, parent, false);
            return new TextViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (list.get(position).getType() == 2) {
            TextViewTwoHolder textViewTwoHolder = (TextViewTwoHolder) holder;
            // The watchers from the previous bind are removed before setData calls setText.
            // Otherwise the new text would fire them and be written into the old position. For
            // example, a holder recycled from position 3 to position 7 would copy item 7's content
            // into item 3.
            textViewTwoHolder.et_content.removeTextChangedListener(textViewTwoHolder.watcher);
            textViewTwoHolder.et_content2.removeTextChangedListener(textViewTwoHolder.watcher2);
            textViewTwoHolder.setData(list.get(position));

            // The listener is replaced on every bind so that it reports the position this holder
            // is bound to now.
            textViewTwoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });

            // The new watcher is stored in the holder field as it is added, so the next bind can
            // find it and remove it.
            textViewTwoHolder.et_content.addTextChangedListener(textViewTwoHolder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    LogUtils.i(TAG, " position = " + position + " charSequence = " + charSequence);
                    LogUtils.i(TAG, " position = " + position + " et_content = " + textViewTwoHolder.et_content.getText().toString());
                    // onTextChanged receives the full current text, so the item always holds the
                    // whole field value and not just the part that changed.
                    list.get(position).setContent(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            textViewTwoHolder.et_content2.addTextChangedListener(textViewTwoHolder.watcher2 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    LogUtils.i(TAG, " position = " + position + " charSequence = " + charSequence);
                    LogUtils.i(TAG, " position = " + position + " et_content2 = " + textViewTwoHolder.et_content2.getText().toString());
                    // Same write-back as above, but to the second value of the item at the
                    // captured position.
                    list.get(position).setContent2(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {


                }
            });

        } else {
            // The single-field row reuses one TxtWatcher per holder and only moves its position,
            // instead of creating a new watcher on each bind.
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            textViewHolder.setData(position, list.get(position));
            textViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is created or bound.
        return list == null ? 0 : list.size();
    }


    /**
     * Writes each text change into the content of the list item at its stored position. One
     * instance exists per TextViewHolder, and setData updates its position on each bind.
     */
    public class TxtWatcher implements TextWatcher {


        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            LogUtils.i(TAG, " position = " + position + " TxtWatcher = " + charSequence);
            // Uses whatever position was set last, so setPosition must run before the watcher is
            // attached to the field.
            list.get(position).setContent(charSequence.toString());

        }

        @Override
        public void afterTextChanged(Editable editable) {


        }
    }


    public class TextViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        EditText et_content;
        TxtWatcher txtWatcher;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            et_content = itemView.findViewById(R.id.et_content);
            txtWatcher = new TxtWatcher();
        }

        /**
         * Order matters: the watcher is removed, then the new text is set, then the position is
         * updated, then the watcher is added back. This keeps setText from writing the new row's
         * content into the old row's item.
         */
        public void setData(int position, PhysicalSignsInfo physicalSignsInfo) {
            LogUtils.i(TAG, "PhysicalSignsInfo = " + physicalSignsInfo.toString());
            // The keyboard type is taken from each item, so rows in the same list can accept
            // different kinds of input.
            et_content.setInputType(physicalSignsInfo.getInputType());
            tv_title.setText(physicalSignsInfo.getTitle());
            et_content.setEnabled(isCanEdit);
            et_content.removeTextChangedListener(txtWatcher);
            et_content.setText(physicalSignsInfo.getContent());
            txtWatcher.setPosition(position);
            et_content.addTextChangedListener(txtWatcher);

        }
    }

    /**
     * Its two watchers stay null until the first bind; onBindViewHolder creates, stores and
     * removes them.
     */
    public class TextViewTwoHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        EditText et_content;
        EditText et_content2;
        TextWatcher watcher;
        TextWatcher watcher2;

        public TextViewTwoHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            et_content = itemView.findViewById(R.id.et_content);
            et_content2 = itemView.findViewById(R.id.et_content2);
        }

        /**
         * Does not touch the watchers. Callers must remove them first, as onBindViewHolder does,
         * or these setText calls would fire them.
         */
        public void setData(PhysicalSignsInfo physicalSignsInfo) {
            tv_title.setText(physicalSignsInfo.getTitle());
            et_content.setEnabled(isCanEdit);
            et_content2.setEnabled(isCanEdit);
            et_content.setText(physicalSignsInfo.getContent());
            et_content2.setText(physicalSignsInfo.getContent2());
        }
    }
}
