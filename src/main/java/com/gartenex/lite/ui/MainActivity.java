/*
 * Main screen that hosts five tab fragments in a pager and switches them with a bottom navigation
 * bar. Tab order is shared by ids, fragmentList and the pager indexes, so position i always means
 * the same tab in all three. On start it asks MainViewModel for app config and banners. The
 * config, observed through appLiveData, can trigger an update prompt and a one-off notice, and
 * banner code 10000 opens a banner popup. A "position" intent extra, on a fresh start or through
 * onNewIntent, picks the initial tab.
 */
package com.gartenex.lite.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gartenex.lite.R;
import com.gartenex.lite.activity.AppExitHelper;
import com.gartenex.lite.util.MmkvHelper;
import com.gartenex.lite.common.mvvm.MvvmBaseActivity;
import com.gartenex.lite.databinding.ActivityMainBinding;
import com.gartenex.lite.object.AppObject;
import com.gartenex.lite.object.VersionObject;
import com.gartenex.lite.ui.adapter.BasePagerAdapter;
import com.gartenex.lite.ui.custom_view.manager.AppUpdater;
import com.gartenex.lite.ui.custom_view.appupdate.config.UpdateConfig;
import com.gartenex.lite.ui.custom_view.updater.util.VersionUtils;
import com.gartenex.lite.ui.custom_view.popup.NoticePopup;
import com.gartenex.lite.ui.custom_view.popup.PagerPopup;
import com.gartenex.lite.ui.home.AnswerFragment;
import com.gartenex.lite.ui.home.HomeFragment;
import com.gartenex.lite.ui.home.SolitaireFragment;
import com.gartenex.lite.ui.me.MeFragment;
import com.gartenex.lite.ui.task.TaskFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends MvvmBaseActivity<ActivityMainBinding,
        MainViewModel> {

    /**
     * Fragments in tab order, index 0 to 4, matching ids and the pager positions used in the
     * listener.
     */
    private List<Fragment> fragmentList;
    /**
     * Kept so onDestroy can cancel and release it. It stays null unless a newer version was seen.
     */
    private AppUpdater appUpdater;
    /**
     * Menu item ids in tab order. handleIntent maps a position index through it, and clearToast
     * pairs entry i with the i-th child view.
     */
    List<Integer> ids = new ArrayList<>();

    /**
     * Starts without a position extra, so handleIntent selects the home tab.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected MainViewModel getViewModel() {
        // Scoped to this activity, so the same MainViewModel and its LiveData outlive
        // configuration changes.
        return new ViewModelProvider(this).get(MainViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {

        // This order must match fragmentList and the case indexes in initEvent.
        ids.add(R.id.navigation_homepage);
        ids.add(R.id.navigation_solitaire);
        ids.add(R.id.navigation_answer);
        ids.add(R.id.navigation_task);
        ids.add(R.id.navigation_person);
        // A null tint list makes the bar show each drawable's own colours, so the swapped selected
        // and default icons show as drawn.
        viewDataBinding.bottomNavigation.setItemIconTintList(null);
        // Must run after ids is filled, because it walks ids by index.
        clearToast(viewDataBinding.bottomNavigation, ids);
        setupViewPager();
        // Both loads are asynchronous. Their results come back through appLiveData and the 10000
        // code.
        viewModel.loadAppConfig();
        viewModel.loadBanners();

    }


    @Override
    public void initEvent() {


        viewDataBinding.bottomNavigation
                .setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        // Resets every tab to its default icon first, so only the tab chosen below
                        // keeps a selected drawable.
                        resetToDefaultIcon();

                        switch (item.getItemId()) {
                            case R.id.navigation_homepage:
                                // false jumps straight to the page with no scroll animation.
                                viewDataBinding.viewPager.setCurrentItem(0, false);
                                item.setIcon(R.drawable.tab_homepage_selected);
                                return true;
                            case R.id.navigation_solitaire:
                                viewDataBinding.viewPager.setCurrentItem(1, false);
                                item.setIcon(R.drawable.tab_solitaire_selected);
                                return true;

                            case R.id.navigation_answer:
                                viewDataBinding.viewPager.setCurrentItem(2, false);
                                item.setIcon(R.drawable.tab_answer_selected);
                                return true;

                            case R.id.navigation_task:
                                viewDataBinding.viewPager.setCurrentItem(3, false);
                                item.setIcon(R.drawable.tab_task_selected);
                                return true;

                            case R.id.navigation_person:
                                viewDataBinding.viewPager.setCurrentItem(4, false);
                                item.setIcon(R.drawable.tab_me_selected);
                                return true;
                        }
                        // An id not in the switch returns false, so the bar does not mark that
                        // item as selected.
                        return false;
                    }
                });
        // After the listener is set, so a "position" extra on a fresh start selects its tab too.
        handleIntent(getIntent());
    }


    @Override
    protected void initObserver() {
        super.initObserver();
        // Every new AppObject re-runs the update check and the notice check.
        viewModel.appLiveData.observe(this, appObject -> handleAppObject(appObject));
    }


    /**
     * Checks for an update first, then shows the notice only when its id differs from the one
     * stored under "notice_info_id". For example, stored "5" and incoming "6" shows the notice,
     * while stored "6" skips it. An empty store always shows it.
     */
    private void handleAppObject(AppObject appObject) {
        // 显示版本更新
        if (appObject.version != null) checkUpdate(appObject.version);

        // 显示公告
        String shownNoticeId = MmkvHelper.getString("notice_info_id", "");
        if (appObject.app_notice != null && (TextUtils.isEmpty(shownNoticeId) || !appObject.app_notice.id.equals(shownNoticeId))) {
            showNoticeDialog(appObject.app_notice.id, appObject.app_notice.title, appObject.app_notice.content);
        }
    }


    private void checkUpdate(VersionObject version) {
        // Goes on only when the server code is strictly greater than the installed one. An equal
        // code skips the prompt.
        if (version.version_code <= VersionUtils.getVersionCode(this)) return;
        UpdateConfig config = new UpdateConfig();
        config.setShowNotification(true);
        config.setWifiOnly(true);
        config.setShowBackgroundToast(true);
        config.setJumpInstallPage(false);
        // Status 2 turns on forced upgrade, which onResume also keys on.
        config.setForcedUpgrade(version.update_status == 2);
        // Each call builds a new updater and replaces the field, so a repeat from onResume starts
        // over with the same settings.
        appUpdater = AppUpdater.initWith(this);
        appUpdater.setApkName("maowolite.apk");
        appUpdater.setUrl(version.pkg_url);
        appUpdater.setDownloadId(R.string.app_name);
        appUpdater.setToastEnabled(true);
        appUpdater.setConfig(config);
        appUpdater.setTargetVersionCode(version.version_code);
        appUpdater.setTitle(version.version);             //版本显示
        appUpdater.setContent(version.update_content);
        appUpdater.startUpdate();
    }


    /**
     * 屏蔽底部导航长按的提示
     */
    public static void clearToast(BottomNavigationView bottomNavigation, List<Integer> itemIds) {
        // Assumes the bar's first child is the menu view, with item views in the same order as
        // itemIds.
        ViewGroup bottomNavigationMenuView = (ViewGroup) bottomNavigation.getChildAt(0);

        for (int i = 0; i < itemIds.size(); i++) {
            View iconView = bottomNavigationMenuView.getChildAt(i);
            // Returning true consumes the long press, so the default long-press handling for that
            // item does not run.
            iconView.findViewById(itemIds.get(i)).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to AppExitHelper and is consumed, so the default back handling never
        // runs. Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppExitHelper.exit(getApplicationContext());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Stores the new intent first, because handleIntent reads getIntent() rather than its
        // argument.
        setIntent(intent);
        super.onNewIntent(intent);
        handleIntent(getIntent());
    }


    private void handleIntent(Intent intent) {
        if (null != intent) {
            // Reads getIntent(), which holds the latest intent, while the parameter is only
            // checked for null.
            if (getIntent().hasExtra("position")) {
                int position = getIntent().getIntExtra("position", 0);
                // Out-of-range values fall back to the home tab. With five ids, 7 or -1 both
                // become 0.
                if (position >= ids.size() || position < 0) position = 0;
                // Selecting the item runs the navigation listener, which moves the pager and swaps
                // the icons.
                viewDataBinding.bottomNavigation.setSelectedItemId(ids.get(position));

            } else {
                viewDataBinding.bottomNavigation.setSelectedItemId(R.id.navigation_homepage);

            }
        } else {
            viewDataBinding.bottomNavigation.setSelectedItemId(R.id.navigation_homepage);
        }
    }

    /**
     * Puts back each tab's unselected drawable. The cases cover exactly the five ids added in
     * initData.
     */
    private void resetToDefaultIcon() {
        for (int i = 0; i < ids.size(); i++) {
            MenuItem menuItem = viewDataBinding.bottomNavigation.getMenu().findItem(ids.get(i));
            switch (ids.get(i)) {
                case R.id.navigation_homepage:
                    menuItem.setIcon(
                            R.drawable.tab_homepage);
                    break;
                case R.id.navigation_solitaire:
                    menuItem.setIcon(
                            R.drawable.tab_solitaire);
                    break;
                case R.id.navigation_answer:
                    menuItem.setIcon(
                            R.drawable.tab_answer);
                    break;

                case R.id.navigation_task:
                    menuItem.setIcon(
                            R.drawable.tab_task);
                    break;
                case R.id.navigation_person:
                    menuItem.setIcon(
                            R.drawable.tab_me);
                    break;
            }
        }
    }

    private void setupViewPager() {
        //fragments
        fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new SolitaireFragment());
        fragmentList.add(new AnswerFragment());
        fragmentList.add(new TaskFragment());
        fragmentList.add(new MeFragment());
        BasePagerAdapter adapter = new BasePagerAdapter(MainActivity.this, fragmentList);
        // A limit equal to the page count keeps all five fragments alive, so switching tabs does
        // not rebuild them.
        viewDataBinding.viewPager.setOffscreenPageLimit(fragmentList.size());
        viewDataBinding.viewPager.setAdapter(adapter);
        // Swiping is off, so the pager moves only through the bottom bar and its icons stay in
        // step.
        viewDataBinding.viewPager.setUserInputEnabled(false);
    }


    private void showNoticeDialog(String id, String title, String content) {
        NoticePopup popup = new NoticePopup(this, id, title, content);
        popup.showCentered();
    }

    private void showPagerDialog() {
        // With no banners there is no popup. loadBanners posts 10000 only after adding at least
        // one banner.
        if (viewModel.bannerList == null || viewModel.bannerList.size() <= 0)
            return;
        PagerPopup popup = new PagerPopup(this);
        popup.setBanners(viewModel.bannerList);
        popup.showCentered();
    }


    @Override
    public void onChanged(Object o) {
        if (o instanceof Integer) {
            // 10000 is the code MainViewModel.loadBanners sets after filling bannerList.
            int code = (int) o;
            // 10000：banner数据加载完成
            if (code == 10000)
                showPagerDialog();
        }
    }


    @Override
    protected void onResume() {
        // Forced updates are checked again on every resume, so returning to the screen shows the
        // prompt again. Optional updates are checked only when appLiveData delivers a value.
        super.onResume();
        //专门判断 是否开启 强制更新
        if (viewModel.appLiveData.getValue() != null && viewModel.appLiveData.getValue().version != null
                && (viewModel.appLiveData.getValue().version.update_status == 2))
            checkUpdate(viewModel.appLiveData.getValue().version);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running download and frees the updater, which exists only if checkUpdate ran.
        if (appUpdater != null) {
            appUpdater.cancelDownload();
            appUpdater.release();
        }
    }



    /**
     * Passes the tab index as a "position" extra for handleIntent.
     */
    public static void startActivity(Context context, int position) {
        Intent intent = new Intent(context, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        // NEW_TASK lets callers outside an activity, such as a service or application context,
        // start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
