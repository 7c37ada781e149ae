package com.norrotro.app.wylmyisheng;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.HomeActivity;
import com.norrotro.app.wylmyisheng.ui.WelcomeActivity;
import com.norrotro.libbase.http.common.NetConfig;
import com.norrotro.standin.api.PlatformApiServer;
import roomim.RoomImServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.net.BindException;
import java.net.URI;

/**
 * Tests run from the program's start: MyApplication and the manifest, the welcome screen's consent, login
 * through LoginActivity on the platform stand-in (example data folder), then the home tabs.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestCase {

    public static final String DOCTOR = "13800000001";
    public static final String TYPE_ELEVEN = "13800000011";
    public static final String PHARMACIST = "13800000021";

    /**
     * The platform stand-in, on the default address that the example room protocols name when it is free, and
     * the room IM relay, as the README starts them. Api keeps the first address it sees: the server (re)starts
     * on that port.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        if (System.getProperty(NetConfig.PROPERTY_SERVER) == null) {
            try {
                PlatformApiServer.start(new File("standin-data"), URI.create(NetConfig.DEFAULT_SERVER).getPort());
            } catch (BindException taken) {
                PlatformApiServer.start(new File("standin-data"));
            }
            NetConfig.setServerRoot(PlatformApiServer.url());
        }
        PlatformApiServer.start(new File("standin-data"), URI.create(Api.API_BASE_URL).getPort());
        try {
            RoomImServer.start();
        } catch (IllegalStateException taken) {
            // the relay of another run on this machine answers on that port
        }
    }

    /**
     * Runs what a test's last click left queued: butterknife's click debouncer re-enables clicks from a posted
     * task, and a dropped one would leave every later click ignored.
     */
    @After
    public void runQueuedTasks() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * The screens of a test are never destroyed and stay subscribed to the default EventBus: a fresh bus keeps
     * them from answering the next test's events.
     */
    @After
    public void freshEventBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Welcome, consent, the doctor logs in: the home tabs. */
    protected static HomeActivity start() throws InterruptedException {
        return start(DOCTOR);
    }

    protected static HomeActivity start(String phone) throws InterruptedException {
        Activity login = loginScreen();
        ((EditText) login.findViewById(R.id.et_user_name)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        tap(login.findViewById(R.id.tv_login));
        return next();
    }

    /** Welcome and consent (on a first start): the login screen. */
    protected static Activity loginScreen() throws InterruptedException {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        for (Dialog consent : ShadowDialog.getShownDialogs()) {
            View agree = consent.findViewById(R.id.tv_dialog_confirm);
            if (consent.isShowing() && agree != null) {
                tap(agree);
                break;
            }
        }
        Activity login = next();
        welcome.finish();
        return login;
    }

    /** Opens a tab of the home screen by its radio button; the fragment shown. */
    protected static <T extends Fragment> T tab(HomeActivity home, int radioId, Class<T> type) {
        tap(home.findViewById(radioId));
        ShadowLooper.idleMainLooper();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The intent of the next screen the program starts (waits for network answers). */
    protected static Intent nextIntent() throws InterruptedException {
        final Intent[] next = new Intent[1];
        waitFor(() -> {
            if (next[0] == null) next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("no screen started", next[0]);
        });
        return next[0];
    }

    /** Builds and shows the next screen the program starts, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next() throws InterruptedException {
        Intent intent = nextIntent();
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            T shown = (T) Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return shown;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the check passes (network answers arrive on other threads), 10 s at most. */
    protected static void waitFor(Runnable check) throws InterruptedException {
        AssertionError last = null;
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            try {
                check.run();
                return;
            } catch (AssertionError e) {
                last = e;
            }
            Thread.sleep(50);
        }
        throw last;
    }

    /** Lays a view tree out on a phone-sized screen, so lists hold their rows. */
    protected static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    protected static View row(RecyclerView list, int position) {
        return laidOut(list).getChildAt(position);
    }

    protected static View root(Activity activity) {
        return laidOut(activity.getWindow().getDecorView());
    }

    /** The first shown view whose text holds the given text, or null. */
    protected static TextView findText(View view, String text) {
        return findText(view, text, false);
    }

    private static TextView findText(View view, String text, boolean whole) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (whole ? shown.equals(text) : shown.contains(text)) return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text, whole);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the shown text of a screen (the whole text first), or the nearest clickable view holding it. */
    protected static void click(Activity activity, String text) {
        tap(root(activity), text);
    }

    /** Taps the shown text inside a view tree (the whole text first), or the nearest clickable view holding it. */
    protected static void tap(View root, String text) {
        TextView found = findText(laidOut(root), text, true);
        if (found == null) found = findText(root, text);
        assertNotNull("no \"" + text + "\" shown", found);
        View target = found;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        tap(target.isClickable() ? target : found);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps a view as a finger would: its window laid out on a phone-sized screen, the view and every view
     * holding it shown with a size there (a list's plain row picks its item). A control laid out 0 px wide or high, or
     * disabled, can't be tapped.
     */
    protected static void tap(View view) {
        assertNotNull("no view to tap", view);
        laidOut(view.getRootView());
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE || v.getWidth() <= 0 || v.getHeight() <= 0) {
                throw new AssertionError(describe(view) + " has no size on the screen (" + describe(v) + " is "
                        + v.getWidth() + "x" + v.getHeight() + (v.getVisibility() != View.VISIBLE ? ", hidden" : "") + ")");
            }
        }
        if (!view.isEnabled()) throw new AssertionError(describe(view) + " is disabled");
        if (view.getParent() instanceof AdapterView && !view.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
    }

    private static String describe(View view) {
        String name = view.getClass().getSimpleName();
        try {
            if (view.getId() != View.NO_ID) name = view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            // an id made in code
        }
        return view instanceof TextView ? name + " \"" + ((TextView) view).getText() + "\"" : name;
    }

    /** All the shown texts of a view tree, one per line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The last request the app sent to a path ending so, or null. */
    protected static PlatformApiServer.Request lastRequest(String path) {
        PlatformApiServer.Request found = null;
        for (PlatformApiServer.Request r : PlatformApiServer.requests()) {
            if (r.path.endsWith(path)) found = r;
        }
        return found;
    }
}
