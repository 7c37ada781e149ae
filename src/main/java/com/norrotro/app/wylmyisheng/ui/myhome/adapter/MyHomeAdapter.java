/*
 * Shows a list of strings in a RecyclerView. Each string gets one inflated item_my_home_view row,
 * and binding sets that row's tv_textview to the string.
 */
package com.norrotro.app.wylmyisheng.ui.myhome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;

import java.util.List;

public class MyHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * The constructor keeps the caller's list reference, so changes the caller makes to it show up
   * here after a notify call.
   */
  private List<String> list;
  private Context context;

  public MyHomeAdapter(Context context, List<String> list) {
    this.context = context;
    this.list = list;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_home_view, parent, false);
    return new TextViewHolder(view);
  }

  /**
   * The cast holds because onCreateViewHolder returns a TextViewHolder for every view type.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((TextViewHolder)holder).setData(list.get(position));
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so nothing is bound instead of the list access failing.
    return list == null ? 0 : list.size();
  }

  class TextViewHolder extends RecyclerView.ViewHolder {

    TextView tv_textview;

    TextViewHolder(View itemView) {
      super(itemView);
      tv_textview = itemView.findViewById(R.id.tv_textview);
    }

    public void setData(String s){
      tv_textview.setText(s);
    }

  }

}
