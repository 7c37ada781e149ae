// Stand-in for material-dialogs 0.9 (com.afollestad.materialdialogs.MaterialDialog): a titled dialog holding a list of items or a caller's AndroidX RecyclerView adapter.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MaterialDialog extends Dialog {

    MaterialDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.context;
        int pad = dp(context, 24);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, pad, 0, pad / 2);
        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(pad, 0, pad, pad / 2);
            root.addView(title);
        }
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(builder.layoutManager != null ? builder.layoutManager : new LinearLayoutManager(context));
        list.setAdapter(builder.adapter != null ? builder.adapter : new ItemAdapter(this, builder.items, builder.listCallback));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    /** One text row per item; a click reports the item to the callback and closes the dialog. */
    private static class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final MaterialDialog dialog;
        private final List<CharSequence> items;
        private final ListCallback callback;

        ItemAdapter(MaterialDialog dialog, List<CharSequence> items, ListCallback callback) {
            this.dialog = dialog;
            this.items = items;
            this.callback = callback;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            int pad = dp(parent.getContext(), 24);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onSelection(dialog, v, pos, items.get(pos));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public static class Builder {
        final Context context;
        CharSequence title;
        final List<CharSequence> items = new ArrayList<>();
        ListCallback listCallback;
        RecyclerView.Adapter<?> adapter;
        RecyclerView.LayoutManager layoutManager;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder items(Collection collection) {
            items.clear();
            if (collection != null) {
                for (Object item : collection) {
                    // String.valueOf turns a null element into the text "null", where the library
                    // calls toString() on each element.
                    items.add(String.valueOf(item));
                }
            }
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        public Builder adapter(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
            this.adapter = adapter;
            this.layoutManager = layoutManager;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
