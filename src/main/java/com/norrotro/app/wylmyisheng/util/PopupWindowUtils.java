/*
 * Builds and shows bottom-anchored popup windows over an Activity, dimming the Activity's window
 * while one is open. getListPopupWindow inflates a list layout with an optional title. It wires
 * the layout's cancel areas and rows to an OnPopupWindowItemClickListener and returns the window
 * unshown. showPopupWindow then toggles it, setting the Activity window's alpha to 0.5 before
 * showing. Both factory methods install a dismiss listener that sets the alpha back to 1. None of
 * the click handlers dismiss the window, so the listener has to do that.
 */
package com.norrotro.app.wylmyisheng.util;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.adapter.PopupWindowListAdapter;
import com.norrotro.app.wylmyisheng.model.LoginUserInfo;
import com.norrotro.libbase.utils.StringUtils;

import java.util.List;

public class PopupWindowUtils {

    public static PopupWindow getListPopupWindow(Activity context, List<LoginUserInfo> userList, final OnPopupWindowItemClickListener listener){
        // Passes a null title, which takes the branch in the full overload that hides both title
        // views.
        return getListPopupWindow(context, null, userList, listener);
    }

    public static PopupWindow getListPopupWindow(final Activity context, String title, List<LoginUserInfo> userList, final OnPopupWindowItemClickListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_popup_list_view, null, false);

        TextView tv_title = contentView.findViewById(R.id.tv_title);
        View v_title = contentView.findViewById(R.id.v_title);

        // The text and the v_title view are switched together, so a null or empty title leaves no
        // gap in the layout.
        if (StringUtils.isNoEmpty(title)) {
            tv_title.setVisibility(View.VISIBLE);
            v_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        } else {
            v_title.setVisibility(View.GONE);
            tv_title.setVisibility(View.GONE);
        }
        // Taps on the area with id view and on the cancel text only report onCancel; the popup
        // stays open until the caller dismisses it.
        contentView.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onCancel();
                }
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onCancel();
                }
            }
        });

        RecyclerView rv_list = contentView.findViewById(R.id.rv_list);

        rv_list.setLayoutManager(new LinearLayoutManager(context));
        // The adapter's row position is forwarded unchanged, so it indexes into userList as given.
        rv_list.setAdapter(new PopupWindowListAdapter(context, userList, new PopupWindowListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(listener != null){
                    listener.onItemClick(view,position);
                }

            }
        }));

        Point size = new Point();
        context.getWindowManager().getDefaultDisplay().getSize(size);

        // The WRAP_CONTENT height passed here is replaced right after by half the display height
        // read into size: on a 1920-pixel-tall screen the popup is 960 pixels high.
        final PopupWindow window = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 高度为屏幕高度的一半
        window.setHeight(size.y / 2);
        window.setOutsideTouchable(true);
        // A non-null background together with outside-touchable and focusable lets taps outside
        // the popup and the back key dismiss it, which fires the dismiss listener below.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setFocusable(true);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming that showPopupWindow applies to the Activity's window.
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
        return window;
    }


    public static void showPopupWindow(Activity context, PopupWindow window, View rootView) {
        // A null window is ignored, and a showing window is dismissed instead of shown, so two
        // calls in a row act as a toggle.
        if (window != null) {
            if (window.isShowing()) {
                window.dismiss();
            } else {
                // The dim is applied before showAtLocation; rootView only anchors the popup to the
                // window, which sits at the bottom centre with no offset.
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 0.5f;
                context.getWindow().setAttributes(lp);
                window.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }


    /**
     * Same touch, focus and dismiss settings as the list popup, but for the caller's view and with
     * a wrapped height instead of half the screen.
     */
    public static PopupWindow getPopupWindow(final Activity context, View view) {
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setFocusable(true);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
        return window;
    }

    public interface OnPopupWindowItemClickListener {
        void onItemClick(View view, int position);

        void onCancel();
    }
}
