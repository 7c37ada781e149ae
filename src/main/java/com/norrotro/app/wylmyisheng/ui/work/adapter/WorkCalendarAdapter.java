/*
 * Lists work calendar entries as cards showing a label, time range, code and patient details, plus
 * up to two action buttons. setData picks each button's visibility and text from the entry's type
 * (1, 2 or 3), its buessName for type 2, and its buessStatus. The click handlers set in
 * onBindViewHolder re-read the same fields from the list to choose which listener callback to
 * fire. The two decisions are written separately, so a new status or label must be added in both
 * places or its button will show but do nothing.
 */
package com.norrotro.app.wylmyisheng.ui.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.work.code.DocShopCalendarResponse;
import com.norrotro.libbase.utils.DateUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.List;

/**
 * 工作日历列表
 */
public class WorkCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference; the positions handed to the listener are indexes into this list.
     */
    private List<DocShopCalendarResponse> list;
    private onItemClickListener listener;

    public WorkCalendarAdapter(Context context, List<DocShopCalendarResponse> list, onItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_work_calendar, parent, false);
        return new WorkViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WorkViewHolder mHolder = (WorkViewHolder) holder;
        mHolder.setData(list.get(position));

        // The position rides on the view's tag, rewritten on each bind, so a recycled button
        // reports the row it currently shows.
        mHolder.tv_button1.setTag(position);
        mHolder.tv_button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener every click is ignored before the tag is even read.
                if (listener != null) {
                    int useId = (int) v.getTag();
                    // Skips a click whose stored position is past the end of the list, which can
                    // happen if the list shrank before the row was rebound.
                    if (ListUtils.isNoEmpty(list) && useId < list.size()) {
                        DocShopCalendarResponse docShopCalendarResponse = list.get(useId);
                        // Button 1 for type 1 mirrors the labels in setData: status -1 goes back
                        // to the waiting list, 1 enters the clinic, and 0 or 4 opens it. Any other
                        // status fires nothing, matching the hidden button.
                        if (docShopCalendarResponse.getType() == 1) {
                            if ("-1".equals(docShopCalendarResponse.getBuessStatus())) {
                                listener.onBackWaitList(v, useId);
                            } else if ("1".equals(docShopCalendarResponse.getBuessStatus())) {
                                listener.onEnterClinic(v, useId);
                            } else if ("0".equals(docShopCalendarResponse.getBuessStatus()) || "4".equals(docShopCalendarResponse.getBuessStatus())) {
                                listener.onOpenClinic(v, useId);
                            }
                        } else if (docShopCalendarResponse.getType() == 2) {
                            // Online consultation: status 4, labelled 查看, fires onLock, while
                            // statuses 1 and 3, both labelled 回复, fire onReply.
                            if ("在线咨询".equals(docShopCalendarResponse.getBuessName())) {//在线咨询
                                if ("4".equals(docShopCalendarResponse.getBuessStatus())) {
                                    listener.onLock(v, useId);
                                } else if ("1".equals(docShopCalendarResponse.getBuessStatus()) || "3".equals(docShopCalendarResponse.getBuessStatus())) {
                                    listener.onReply(v, useId);
                                }
                            } else if ("视频咨询".equals(docShopCalendarResponse.getBuessName())) {//视频咨询
                                // Video consultation: status 1 replies, while statuses 3 and 5,
                                // both labelled 进入诊室, enter the clinic.
                                if ("1".equals(docShopCalendarResponse.getBuessStatus())) {
                                    listener.onReply(v, useId);
                                } else if ("3".equals(docShopCalendarResponse.getBuessStatus())) {
                                    listener.onEnterClinic(v, useId);
                                } else if ("5".equals(docShopCalendarResponse.getBuessStatus())) {
                                    listener.onEnterClinic(v, useId);
                                }
                            } else if ("电话咨询".equals(docShopCalendarResponse.getBuessName())) {//电话咨询

                            }
                        } else if (docShopCalendarResponse.getType() == 3) {
                            // Fires for any type 3 status, though setData only shows the button
                            // when the status is 3.
                            listener.onEnterClinic(v, useId);
                        }
                    }
                }
            }
        });

        // Button 2 uses the same tag scheme and bounds check as button 1.
        mHolder.tv_button2.setTag(position);
        mHolder.tv_button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int useId = (int) v.getTag();
                    if (ListUtils.isNoEmpty(list) && useId < list.size()) {
                        DocShopCalendarResponse docShopCalendarResponse = list.get(useId);
                        // Type 1 hides button 2 in setData, so this branch has no action.
                        if (docShopCalendarResponse.getType() == 1) {

                        } else if (docShopCalendarResponse.getType() == 2) {
                            if ("在线咨询".equals(docShopCalendarResponse.getBuessName())) {//在线咨询
                                if ("4".equals(docShopCalendarResponse.getBuessStatus())) {
                                    // Fires whether the label reads 发布 or 已发布; faqState only
                                    // changes the text.
                                    listener.onRelease(v, useId);
                                } else if ("1".equals(docShopCalendarResponse.getBuessStatus())) {

                                } else if ("3".equals(docShopCalendarResponse.getBuessStatus())) {

                                }
                            } else if ("视频咨询".equals(docShopCalendarResponse.getBuessName())) {//视频咨询
                                // Of the video statuses only 5 shows button 2 (结束咨询), so statuses
                                // 1 and 3 need no action.
                                if ("1".equals(docShopCalendarResponse.getBuessStatus())) {

                                } else if ("3".equals(docShopCalendarResponse.getBuessStatus())) {

                                } else if ("5".equals(docShopCalendarResponse.getBuessStatus())) {
                                    listener.onEndConsultation(v, useId);
                                }
                            } else if ("电话咨询".equals(docShopCalendarResponse.getBuessName())) {//电话咨询

                            }
                        } else if (docShopCalendarResponse.getType() == 3) {
                            // Type 3 shows button 2 as 会诊通知单 only at status 3.
                            listener.onConsultationNotice(v, useId);
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding never indexes into it.
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the card's views once per holder; for types 1 to 3, setData resets the visibility of
     * both buttons on each bind.
     */
    public class WorkViewHolder extends RecyclerView.ViewHolder {

        TextView tv_consulationCode;
        TextView tv_time;
        TextView tv_name;
        TextView tv_sex;
        TextView tv_age;
        TextView tv_city;
        TextView tv_button1;
        TextView tv_button2;

        WorkViewHolder(View itemView) {
            super(itemView);

            tv_consulationCode = itemView.findViewById(R.id.tv_consulationCode);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_sex = itemView.findViewById(R.id.tv_sex);
            tv_age = itemView.findViewById(R.id.tv_age);
            tv_city = itemView.findViewById(R.id.tv_city);
            tv_button1 = itemView.findViewById(R.id.tv_button1);
            tv_button2 = itemView.findViewById(R.id.tv_button2);
        }

        public void setData(DocShopCalendarResponse docShopCalendarResponse) {
            String startTime = "";
            // An empty time leaves the string empty instead of parsing it; a non-empty one is
            // parsed to a long and reformatted by DateUtils.
            if (!StringUtils.isEmpty(docShopCalendarResponse.getStartTime())) {//就诊开始时间
                startTime = DateUtils.convertLongToTime1(DateUtils.convertTimeToLong(docShopCalendarResponse.getStartTime()));
            }

            String endTime = "";
            if (!StringUtils.isEmpty(docShopCalendarResponse.getEndTime())) {//就诊结束时间
                endTime = DateUtils.convertLongToTime1(DateUtils.convertTimeToLong(docShopCalendarResponse.getEndTime()));
            }

            // 未知类型按门诊显示
            String echo = "门诊";
            if (docShopCalendarResponse.getType() == 1) {
                echo = "门诊";
            } else if (docShopCalendarResponse.getType() == 2) {
                // Type 2 uses its business name as the label, falling back to 咨询 when the name is
                // empty.
                if (StringUtils.isNoEmpty(docShopCalendarResponse.getBuessName())) {
                    echo = docShopCalendarResponse.getBuessName();
                } else {
                    echo = "咨询";
                }
            } else if (docShopCalendarResponse.getType() == 3) {
                echo = "会诊";
            }
            // The range appears only when both times converted: label 门诊 with times s and e gives
            // 门诊：s - e, but a missing end time leaves just 门诊.
            if (StringUtils.isNoEmpty(startTime) && StringUtils.isNoEmpty(endTime)) {
                tv_time.setText(echo + "：" + startTime + " - " + endTime);
            } else {
                tv_time.setText(echo);
            }

            // The code line reuses the same label, for example 会诊 for type 3.
            tv_consulationCode.setText(echo + "：" + docShopCalendarResponse.getConsulationcode());

            tv_name.setText("患者姓名：" + docShopCalendarResponse.getPatientName());
            // Sex code 1 shows 男 and 2 shows 女; any other non-empty value is shown as is, and an
            // empty one leaves the bare label.
            if (StringUtils.isNoEmpty(docShopCalendarResponse.getPatientSex())) {
                if (docShopCalendarResponse.getPatientSex().equals("1")) {
                    tv_sex.setText("性别：" + "男");
                } else if (docShopCalendarResponse.getPatientSex().equals("2")) {
                    tv_sex.setText("性别：" + "女");
                } else {
                    tv_sex.setText("性别：" + docShopCalendarResponse.getPatientSex());
                }
            } else {
                tv_sex.setText("性别：");
            }
            // Age and city are appended as returned, with no empty check like the one for sex.
            tv_age.setText("年龄：" + docShopCalendarResponse.getPatientAge());
            tv_city.setText("所在城市：" + docShopCalendarResponse.getPatientCity());

            if (docShopCalendarResponse.getType() == 1) {//门诊

                // Outpatient rows never use the second button.
                tv_button2.setVisibility(View.GONE);

                // Statuses -1, 1, and 0 or 4 each get a label that the button 1 click handler
                // routes; any other status hides the button.
                if ("-1".equals(docShopCalendarResponse.getBuessStatus())) {
                    tv_button1.setVisibility(View.VISIBLE);
                    tv_button1.setText("返回等待列表");
                } else if ("1".equals(docShopCalendarResponse.getBuessStatus())) {
                    tv_button1.setVisibility(View.VISIBLE);
                    tv_button1.setText("进入诊室");
                } else if ("0".equals(docShopCalendarResponse.getBuessStatus()) || "4".equals(docShopCalendarResponse.getBuessStatus())) {
                    tv_button1.setVisibility(View.VISIBLE);
                    tv_button1.setText("开启就诊");
                } else {
                    // Hiding here matters because holders are reused; a row with another status
                    // would otherwise keep a label from an earlier row.
                    tv_button1.setVisibility(View.GONE);
                }

            } else if (docShopCalendarResponse.getType() == 2) {//咨询

                if (!StringUtils.isEmpty(docShopCalendarResponse.getBuessName())) {
                    if ("在线咨询".equals(docShopCalendarResponse.getBuessName())) {//在线咨询

                        // Status 4 shows 查看 plus a publish button whose text depends on faqState:
                        // 1 gives 已发布, anything else gives 发布.
                        if ("4".equals(docShopCalendarResponse.getBuessStatus())) {
                            tv_button1.setVisibility(View.VISIBLE);
                            tv_button2.setVisibility(View.VISIBLE);

                            tv_button1.setText("查看");

                            if ("1".equals(docShopCalendarResponse.getFaqState())) {
                                tv_button2.setText("已发布");
                            } else {
                                tv_button2.setText("发布");
                            }
                        } else if ("1".equals(docShopCalendarResponse.getBuessStatus())) {
                            tv_button1.setVisibility(View.VISIBLE);
                            tv_button2.setVisibility(View.GONE);

                            tv_button1.setText("回复");
                        } else if ("3".equals(docShopCalendarResponse.getBuessStatus())) {
                            tv_button1.setVisibility(View.VISIBLE);
                            tv_button2.setVisibility(View.GONE);

                            tv_button1.setText("回复");
                        } else {
                            tv_button1.setVisibility(View.GONE);
                            tv_button2.setVisibility(View.GONE);
                        }

                    } else if ("视频咨询".equals(docShopCalendarResponse.getBuessName())) {//视频咨询

                        // Status 1 replies, 3 enters the clinic, and 5 adds a second button to end
                        // the consultation; other statuses show no buttons.
                        if ("1".equals(docShopCalendarResponse.getBuessStatus())) {
                            tv_button1.setVisibility(View.VISIBLE);
                            tv_button2.setVisibility(View.GONE);

                            tv_button1.setText("回复");

                        } else if ("3".equals(docShopCalendarResponse.getBuessStatus())) {
                            tv_button1.setVisibility(View.VISIBLE);
                            tv_button2.setVisibility(View.GONE);

                            tv_button1.setText("进入诊室");

                        } else if ("5".equals(docShopCalendarResponse.getBuessStatus())) {
                            tv_button1.setVisibility(View.VISIBLE);
                            tv_button2.setVisibility(View.VISIBLE);

                            tv_button1.setText("进入诊室");
                            tv_button2.setText("结束咨询");

                        } else {
                            tv_button1.setVisibility(View.GONE);
                            tv_button2.setVisibility(View.GONE);
                        }

                    } else if ("电话咨询".equals(docShopCalendarResponse.getBuessName())) {//电话咨询
                        // Phone consultations and any other business name get no buttons.
                        tv_button1.setVisibility(View.GONE);
                        tv_button2.setVisibility(View.GONE);
                    } else {
                        tv_button1.setVisibility(View.GONE);
                        tv_button2.setVisibility(View.GONE);
                    }
                } else {
                    // An empty business name hides both buttons, even though the label falls back
                    // to 咨询.
                    tv_button1.setVisibility(View.GONE);
                    tv_button2.setVisibility(View.GONE);
                }

            } else if (docShopCalendarResponse.getType() == 3) {//会诊

                // Only status 3 shows the clinic entry and notice buttons; every other status
                // hides both.
                if ("3".equals(docShopCalendarResponse.getBuessStatus())) {
                    tv_button1.setVisibility(View.VISIBLE);
                    tv_button2.setVisibility(View.VISIBLE);

                    tv_button1.setText("进入诊室");
                    tv_button2.setText("会诊通知单");
                } else {
                    tv_button1.setVisibility(View.GONE);
                    tv_button2.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Each callback gets the clicked button and its row position; which one fires is decided by
     * the click handlers from type, buessName and buessStatus.
     */
    public interface onItemClickListener {

        /**
         * 返回等待列表
         */
        void onBackWaitList(View view, int position);

        /**
         * 进入诊室
         */
        void onEnterClinic(View view, int position);

        /**
         * 开启就诊
         */
        void onOpenClinic(View view, int position);

        /**
         * 锁定
         */
        void onLock(View view, int position);

        /**
         * 发布
         */
        void onRelease(View view, int position);

        /**
         * 回复
         */
        void onReply(View view, int position);

        /**
         * 结束咨询
         */
        void onEndConsultation(View view, int position);

        /**
         * 会诊通知单
         */
        void onConsultationNotice(View view, int position);
    }
}
