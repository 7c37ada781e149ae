/*
 * Base FragmentActivity that opens a private "config" preferences file in onCreate and stores a
 * username and password there. It also routes clicks from its shared listener into
 * onUserInteraction, which subclasses override.
 */
package shipin.activity;

import android.app.ActivityManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

public class BaseActivity extends FragmentActivity {

    public SharedPreferences mSharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every preference method below reads this field, so each one throws a
        // NullPointerException if called before onCreate.
        mSharedPreferences = getSharedPreferences("config", MODE_PRIVATE);

        // 获取栈顶Activity的类名
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        runningTaskInfos.get(0).topActivity.getClassName();
    }

    public View.OnClickListener getViewClickListener() {
        return onClickListener;
    }

    /**
     * This is one listener instance, handed out by getViewClickListener, so many views can share
     * it.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onUserInteraction(v);
        }
    };

    /**
     * 重写触摸事件相应方法,点击入口,自行实现对应点击响应
     */
    public void onUserInteraction(View v) {

    }

    public void saveUser(String username, String userPwd) {
        // commit writes synchronously and returns only after the values are stored.
        mSharedPreferences.edit().putString("username", username).putString("pwd", userPwd).commit();
    }

    public String getUserInfoName() {
        // Returns an empty string when nothing has been saved yet.
        return mSharedPreferences.getString("username", "");
    }

    public String getUserPwd() {
        return mSharedPreferences.getString("pwd", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
