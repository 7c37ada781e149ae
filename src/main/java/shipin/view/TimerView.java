/*
 * Inflates a phone or tablet layout, chosen by screen size, holding room title, quit and settings
 * controls, and a red elapsed-time label. On tablets it also shows a date and clock that tick
 * locally once per second. setDate sets the clock from epoch seconds and starts a self-reposting
 * task. Detaching from the window stops it. All touches are consumed so they do not pass through
 * to views below.
 */
package shipin.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.R;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class TimerView extends FrameLayout {

  private ImageView mIvIndicator;
  private TextView mTvQuit;
  private ImageView mIvSettings;
  private LongTextView roomtitle;
  private TextView mTvCountTime;

  private ImageView mIvStartTime;
  private TextView mTvTime;

  private ImageView mIvNotice;
  private TextView mTvDate;

  private long mDataTime;

  public TimerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Large and xlarge screens count as tablets and get the pad layout.
    int resId = isTabDevice() ? R.layout.xsp_popwindow_pad : R.layout.xsp_popwindow;
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(resId, this);
    initView();
  }

  private boolean isTabDevice() {
    return (this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
        >= Configuration.SCREENLAYOUT_SIZE_LARGE;
  }

  private void initView() {
    // These views exist only in the pad layout, so setToggleTimeCount, setTimerListener and
    // setDate need a tablet.
    if (isTabDevice()) {
      mIvStartTime = findViewById(R.id.iv_start_time);
      mTvTime = findViewById(com.ll.liveengine.R.id.tv_time);

      mIvNotice = findViewById(R.id.iv_notice);
      mTvDate = findViewById(R.id.tv_date);
    }
    mIvIndicator = this.findViewById(R.id.iv_indicator);
    mTvQuit = this.findViewById(R.id.tv_quit);
    mIvSettings = this.findViewById(R.id.iv_settings);

    roomtitle=findViewById(R.id.roomname);
    mTvCountTime = findViewById(R.id.tv_count_time);
  }

  public void setQuitListener(View.OnClickListener listener) {
    mTvQuit.setOnClickListener(listener);
  }

  public void setSettingsListener(View.OnClickListener listener) {
    mIvSettings.setOnClickListener(listener);
  }

  public void setTitleText(String title) {
    roomtitle.setText(title);
  }

  public void setImage(int resId) {
    mIvIndicator.setImageResource(resId);
  }

  public void setTime(String hourText, String minutesText, String secondsText) {
    // For example, "01", "05" and "09" display as "01:05:09" in timer red.
    mTvCountTime.setText(hourText + ":" + minutesText + ":" + secondsText);
    mTvCountTime.setTextColor(getResources().getColor(R.color.timer_red));
  }

  public void setToggleTimeCount(boolean isStop) {
    mIvStartTime.setImageResource(isStop ? R.drawable.xsp_stop_time : R.drawable.xsp_start_time);
  }

  public void setTimerListener(View.OnClickListener listener) {
    mIvStartTime.setOnClickListener(listener);
  }

  public void setDate(String time) {
    // Input is whole epoch seconds as text; it is converted to milliseconds for Date.
    mDataTime = Long.parseLong(time) * 1000;
    formatDate();
    // Removing first keeps repeated setDate calls from stacking several one-second tickers.
    this.removeCallbacks(mTask);
    this.postDelayed(mTask, 1000);
  }

  private void formatDate() {
    // Formats in the device's default time zone.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String string = sdf.format(new Date(mDataTime));
    // Splitting on '-' or space gives four parts: year, month, day and the HH:mm:ss clock.
    String[] split = string.split("[- ]");
    mTvDate.setText(split[1]
        + getResources().getString(R.string.course_tool_label_month)
        + split[2]
        + getResources().getString(R.string.course_tool_label_day));
    mTvTime.setText(split[3]);
  }

  /**
   * Advances the local clock by one second and reposts itself, so after setDate the time is kept
   * without the server.
   */
  public Runnable mTask = new Runnable() {
    @Override public void run() {
      mDataTime += 1000;
      formatDate();
      TimerView.this.postDelayed(mTask, 1000);
    }
  };

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Stops the ticker so it does not keep posting after the view leaves the window.
    this.removeCallbacks(mTask);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    return true;
  }
}
