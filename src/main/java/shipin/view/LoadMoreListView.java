/*
 * Adds load-more behavior to a ListView through a text footer that starts hidden by negative
 * padding. When scrolling stops with the footer visible, the footer is revealed, the listener's
 * onLoadingMore fires once, and further triggers are blocked. The caller must then call
 * setLoadingStatus to set the footer text, reset the guard and hide the footer again after 200 ms.
 */
package shipin.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.R;

import shipin.utils.DensityUtil;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {
	private int mDownY, mFooterMeasuredHeight, mExtra;
	private OnLoadMoreListener mListener;
	private RotateAnimation mDownAnimation, mUpAnimation;
	/**
	 * Stops repeated triggers while a load is in progress; only setLoadingStatus clears it.
	 */
	private boolean isLoadingMore = false;
	private TextView footerView;
	private final int PULL_LOADMORE = 0;
	private Context mContext;
	
	public LoadMoreListView(Context context) {
		super(context);
		this.mContext = context;
		init();
	}

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		this.mListener = listener;
	}
	
	private void init() {
		initFooterView();
		setOnScrollListener(this);
	}

	/**
	 * Created at field initialization, so it is bound to the looper of the thread that builds the
	 * view.
	 */
	private Handler mHandler = new Handler();
	private void initFooterView() {
		footerView = new TextView(mContext);
		footerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.sp2px(mContext, 10));
		footerView.setGravity(Gravity.CENTER);
		footerView.setText(mContext.getString(R.string.course_load_more));

		// Zero specs are UNSPECIFIED, giving the footer's natural height for the hiding padding
		// below.
		footerView.measure(0, 0);
		mFooterMeasuredHeight = footerView.getMeasuredHeight();
		footerView.setPadding(0, -mFooterMeasuredHeight, 0, 0);
		
		addFooterView(footerView);
	}
	
	public void setLoadingStatus(boolean isLoadMore) {
		if(isLoadMore) {
			footerView.setText(mContext.getString(R.string.course_load_more));
		} else {
			footerView.setText(mContext.getString(R.string.course_no_more_data));
		}
		// The text change shows at once, while hiding waits 200 ms. Here the footer is hidden with
		// negative bottom padding, unlike the negative top padding used at setup.
		mHandler.postDelayed(new Runnable() {
			public void run() {
				// 隐藏底部正在加载
				footerView.setPadding(0, 0, 0, -mFooterMeasuredHeight);
			}
		}, 200);
		// Reset immediately, not after the delay, so the next scroll stop can trigger again.
		isLoadingMore = false;
		invalidate();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 反馈状态为停止滚动，显示的最后一条是倒数第二条
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1 && !isLoadingMore) // 根据ListView滑动逻辑来，最后一条就是倒数第二项；另一个是如果刷新未完成，也不要触发加载事件。
		{
			isLoadingMore = true;
			footerView.setPadding(0, 0, 0, 0);
			// Jumps past the last position so the revealed footer is scrolled into view.
			setSelection(getCount()); // 直接到最后一项，
			if (mListener != null) {
				mListener.onLoadingMore();
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	/**
	 * 加载更多的监听器
	 */
	public interface OnLoadMoreListener {
		public void onLoadingMore();
	}
}
