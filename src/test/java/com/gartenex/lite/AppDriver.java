package com.gartenex.lite;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.gartenex.lite.server.BackendServer;
import com.gartenex.lite.state.UserManager;
import com.gartenex.lite.util.MmkvHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part of a run: starts the backend stand-in, points the app's settings at it, grants the
 * permissions a user would grant, starts activities as the system would and idles the main looper
 * while the app's network threads work.
 */
public class AppDriver {
    public final BackendServer server = BackendServer.start();
    public final Application app = RuntimeEnvironment.getApplication();

    public AppDriver() {
        UserManager.getInstance().logout();
        MmkvHelper.putString("base_url", server.baseUrl());
        MmkvHelper.putString("duoyou_url", server.duoyouUrl());
        // the API clients are singletons made with the settings' URL: a new test's server needs new ones
        forget(com.gartenex.lite.network.SignedApiClient.class);
        forget(com.gartenex.lite.network.DuoyouApiClient.class);
        // activities of earlier tests are never paused: take them off the default EventBus
        for (Activity a : com.gartenex.lite.activity.ActivityStack.getInstance().getActivities()) {
            com.gartenex.lite.eventbus.EventBusUtils.unregister(a);
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void forget(Class<?> singleton) {
        try {
            java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper (advancing its clock) until the condition holds. */
    public void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the app to start an activity of the given type and starts it. */
    public <T extends Activity> T follow(Class<T> type) {
        Intent[] next = new Intent[1];
        idleUntil(() -> {
            Intent intent = shadowOf(app).getNextStartedActivity();
            while (intent != null && (intent.getComponent() == null
                    || !intent.getComponent().getClassName().equals(type.getName()))) {
                intent = shadowOf(app).getNextStartedActivity();
            }
            next[0] = intent;
            return intent != null;
        });
        return launch(type, next[0]);
    }

    /** The rand_str of the captcha image the view shows (ImageLoader tags a view with its URL). */
    public static String randStr(android.widget.ImageView captcha) {
        String url = (String) captcha.getTag();
        return url.substring(url.indexOf("rand_str=") + 9);
    }

    public static boolean latestPopupShowing() {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing();
    }

    /** Saves what the activity's window shows to target/screens/NAME.png. */
    public static void screenshot(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view as a user would (past the app's double-click throttle) and lets the app answer. */
    public void tap(android.view.View view) {
        com.gartenex.lite.state.ClickThrottle.getInstance().reset();
        if (!view.performClick()) throw new AssertionError("the view took no click");
        idle();
    }

    /**
     * Scrolls list to its end while the backend fails path, so its next page fails; then the user taps
     * the failed load-more row and the page arrives, making total rows.
     */
    public void retryFailedPage(androidx.recyclerview.widget.RecyclerView list, String path, int total) {
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        server.failing.add(path);
        list.scrollToPosition(adapter.getItemCount() - 1);
        idleUntil(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == com.chad.library.adapter.base.loadmore.LoadMoreStatus.Fail);
        server.failing.remove(path);
        tap(list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView);
        idleUntil(() -> adapter.getData().size() == total);
    }

    /** A user's pull to refresh: the layout spins and runs the listener the screen set on it. */
    public static void pullToRefresh(androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout) {
        try {
            java.lang.reflect.Field f = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            layout.setRefreshing(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** From the launcher, accepts the agreement and logs the seed user 13800000001 in; returns Main. */
    public com.gartenex.lite.ui.MainActivity logIn() {
        launch(com.gartenex.lite.ui.splash.SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        com.gartenex.lite.ui.login.LoginWithPwdActivity login = follow(com.gartenex.lite.ui.login.LoginWithPwdActivity.class);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.agreeText).performClick();
        android.widget.ImageView captcha = login.findViewById(R.id.passwordToggleImage);
        idleUntil(() -> captcha.getDrawable() != null);
        ((android.widget.EditText) login.findViewById(R.id.phoneInput)).setText("13800000001");
        ((android.widget.EditText) login.findViewById(R.id.passwordInput)).setText("abc123");
        ((android.widget.EditText) login.findViewById(R.id.captchaInput)).setText(server.captchaCode(randStr(captcha)));
        ((android.widget.CompoundButton) login.findViewById(R.id.loginButton)).setChecked(true);
        com.gartenex.lite.state.ClickThrottle.getInstance().reset();
        login.findViewById(R.id.loginText).performClick();
        return follow(com.gartenex.lite.ui.MainActivity.class);
    }
}
