/*
 * Robolectric tests that drive the real app through an AppDriver and its in-process server store.
 * Each test logs in, reaches the Me tab or a screen below it, then checks the started intents,
 * toasts, clipboard, list contents and the records the server kept. The driver field is shared by
 * the helpers and stopped after every test. Intents are popped from the application shadow's
 * queue, so a check sees only what was started since the last pop or drain. ClickThrottle is reset
 * before logging in and between repeated taps of one row, so the throttle does not swallow the
 * click.
 */
package com.gartenex.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gartenex.lite.server.Store;
import com.gartenex.lite.state.ClickThrottle;
import com.gartenex.lite.state.UserManager;
import com.gartenex.lite.ui.MainActivity;
import com.gartenex.lite.ui.adapter.BalanceRecordAdapter;
import com.gartenex.lite.ui.adapter.MessageAdapter;
import com.gartenex.lite.ui.custom_view.appupdate.service.DownloadService;
import com.gartenex.lite.ui.login.LoginWithPwdActivity;
import com.gartenex.lite.ui.me.AboutActivity;
import com.gartenex.lite.ui.me.BalanceActivity;
import com.gartenex.lite.ui.me.BalanceListActivity;
import com.gartenex.lite.ui.me.FeedbackActivity;
import com.gartenex.lite.ui.me.InviteActivity;
import com.gartenex.lite.ui.me.MeFragment;
import com.gartenex.lite.ui.me.MessageActivity;
import com.gartenex.lite.ui.me.SettingActivity;
import com.gartenex.lite.ui.web.Html5Activity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeTest {
    private AppDriver driver;

    @After
    public void stop() {
        driver.server.stop();
    }

    /** From the launcher through the real login (seed user 13800000001) to Main, then the Me tab's view. */
    private View startOnMe() {
        MainActivity main = logIn();
        main.findViewById(R.id.navigation_person).performClick();
        driver.idle();
        // The fragment is looked up by type, since Main holds several tab fragments.
        View me = fragment(main, MeFragment.class).getView();
        // the seed messages are unread until the message list has fetched them
        driver.idleUntil(() -> me.findViewById(R.id.unreadDot).getVisibility() == View.VISIBLE);
        return me;
    }

    private MainActivity logIn() {
        // ClickThrottle is a singleton, so state left by an earlier click in the same process is
        // cleared before the login taps.
        ClickThrottle.getInstance().reset();
        if (driver == null) driver = new AppDriver();
        return driver.logIn();
    }

    private static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        // Fails at once, naming the type, when the tab's fragment was never added.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Pops only the next recorded activity intent, so any extra starts stay queued; it returns
     * null when the click started nothing, and callers that read getComponent would then throw.
     */
    private Intent tap(View root, int id) {
        root.findViewById(id).performClick();
        driver.idle();
        return shadowOf(driver.app).getNextStartedActivity();
    }

    @Test
    public void meRowsOpenTheirScreensAndCopyTheInviteCode() {
        View me = startOnMe();
        assertEquals(BalanceActivity.class.getName(), tap(me, R.id.balance_entry).getComponent().getClassName());
        assertEquals(BalanceListActivity.class.getName(), tap(me, R.id.balance_records_entry).getComponent().getClassName());
        assertEquals(InviteActivity.class.getName(), tap(me, R.id.invite_entry).getComponent().getClassName());
        assertEquals(MessageActivity.class.getName(), tap(me, R.id.messages_entry).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), tap(me, R.id.settings_entry).getComponent().getClassName());
        Intent privacy = tap(me, R.id.privacy_policy_entry);
        assertEquals(Html5Activity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("用户隐私政策", privacy.getStringExtra("title"));
        Intent agreement = tap(me, R.id.agreeText);
        assertEquals("用户服务协议", agreement.getStringExtra("title"));
        tap(me, R.id.copy_invite_code_entry);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) driver.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("A1B2C3", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void balanceAndPagedRecordsShowSignedAmountsEmptyAndErrorViews() {
        View me = startOnMe();
        Store.User user = driver.server.store.byAccount("13800000001");
        // Adds 18 records: only the 18th is a spend of -1.00, the rest earn 0.10. The list shows
        // the 18th at position 0, so the last added record comes first. With the records already
        // in the store, the total is 20, the count given to retryFailedPage: 15 on the first page
        // and 5 on the second.
        for (int i = 1; i <= 18; i++) {
            user.records.add(new JSONObject().fluentPut("money", i == 18 ? "-1.00" : "0.10").fluentPut("note", "记录" + i).fluentPut("edit_time", "1714521600"));
        }
        // The balance screen shows 12.5 once its fetch returns, and its right title button leads
        // on to the records list.
        BalanceActivity balance = driver.launch(BalanceActivity.class, tap(me, R.id.balance_entry));
        driver.idleUntil(() -> texts(balance.getWindow().getDecorView()).contains("12.5"));
        balance.findViewById(R.id.tv_title_right).performClick();
        BalanceListActivity list = driver.follow(BalanceListActivity.class);
        RecyclerView records = list.findViewById(R.id.recyclerView);
        BalanceRecordAdapter adapter = (BalanceRecordAdapter) records.getAdapter();
        // Waits for the first page of 15, then idles once more so the rows are bound before their
        // view holders are read.
        driver.idleUntil(() -> adapter.getData().size() == 15);
        driver.idle();
        TextView spent = records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.titleView);
        TextView earned = records.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.titleView);
        // Amounts are signed and lose trailing zeros: -1.00 shows as -1 and 0.10 as +0.1. Spends
        // use reward_color and earnings use source_color.
        assertEquals("-1", spent.getText().toString());
        assertEquals(list.getColor(R.color.reward_color), spent.getCurrentTextColor());
        assertEquals("+0.1", earned.getText().toString());
        assertEquals(list.getColor(R.color.source_color), earned.getCurrentTextColor());
        // the second page fails once and is asked for again from its row: the 5 remaining records
        driver.retryFailedPage(records, "user/balance_records", 20);

        // With no records the next fetch returns an empty list and the empty text shows. With the
        // server stopped the fetch fails and the tap-to-retry text shows instead.
        user.records.clear();
        BalanceListActivity empty = driver.launch(BalanceListActivity.class, tap(me, R.id.balance_records_entry));
        driver.idleUntil(() -> texts(empty.getWindow().getDecorView()).contains("暂无数据"));
        driver.server.stop();
        BalanceListActivity failed = driver.launch(BalanceListActivity.class, tap(me, R.id.balance_records_entry));
        driver.idleUntil(() -> texts(failed.getWindow().getDecorView()).contains("加载失败，点击重试"));
    }

    @Test
    public void messagesRenderRichPreviewsAndOpenLinksAsTheirJumpSays() {
        View me = startOnMe();
        MessageActivity messages = driver.launch(MessageActivity.class, tap(me, R.id.messages_entry));
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        // The store is seeded with three messages; the extra idle lets their rows bind.
        driver.idleUntil(() -> ((MessageAdapter) list.getAdapter()).getData().size() == 3);
        driver.idle();
        View pinned = list.findViewHolderForAdapterPosition(0).itemView;
        // Only the first row is expected to show the pinned icon.
        assertEquals(View.VISIBLE, pinned.findViewById(R.id.iconView).getVisibility());
        assertTrue(texts(pinned).contains("欢迎加入"));
        // the third message (jump 0) opens its link in the app's web page
        TextView preview = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.subtitleView);
        assertEquals("每场红包拆完后产生运气王，查看规则", preview.getText().toString().trim());
        // Drains the intents left from opening the message screen, so the list read after the link
        // click holds only what that click started.
        started();
        clickLink(preview);
        List<Intent> tapped = started();
        assertEquals(1, tapped.size());
        Intent page = tapped.get(0);
        assertEquals(Html5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(driver.server.baseUrl() + "page/rules", page.getStringExtra("url"));
        assertEquals("拆红包规则", page.getStringExtra("title"));
        // the second (jump 1) goes to a browser chooser instead
        clickLink(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.subtitleView));
        List<Intent> opened = started();
        assertEquals(1, opened.size());
        Intent chooser = opened.get(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the plain view intent, with the link as its data, in EXTRA_INTENT.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(driver.server.baseUrl() + "page/invite", view.getDataString());
        // fetched messages count as read on the server
        assertEquals(3, driver.server.store.byAccount("13800000001").readMessages.size());
    }

    @Test
    public void messagesPageAndAnEmptyReloadStopsTheSpinner() {
        View me = startOnMe();
        JSONArray seeded = driver.server.store.seed.getJSONArray("messages");
        // Each clone is a separate object, so setting its id does not change the seeded message it
        // was copied from. Ids 4 to 18 bring the total to 18: 15 on the first page and 3 on the
        // second page, which fails once before the retry.
        for (int id = 4; id <= 18; id++) seeded.add(((JSONObject) seeded.getJSONObject(2).clone()).fluentPut("id", id));
        MessageActivity messages = driver.launch(MessageActivity.class, tap(me, R.id.messages_entry));
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        driver.idleUntil(() -> ((MessageAdapter) list.getAdapter()).getData().size() == 15);
        driver.retryFailedPage(list, "messages", 18);
        // An empty seed makes the refresh return no messages; the last assertion checks that an
        // empty reload still stops the refresh spinner.
        seeded.clear();
        SwipeRefreshLayout refresh = messages.findViewById(R.id.refreshLayout);
        AppDriver.pullToRefresh(refresh);
        driver.idleUntil(() -> texts(messages.getWindow().getDecorView()).contains("暂无数据"));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void invitePageShowsTheUserAndQrAndCopiesSavesAndShares() throws Exception {
        View me = startOnMe();
        InviteActivity invite = driver.launch(InviteActivity.class, tap(me, R.id.invite_entry));
        String link = "https://share.example/#/invitationShare?invitation=A1B2C3";
        assertEquals("小明", ((TextView) invite.findViewById(R.id.nicknameText)).getText().toString());
        assertEquals("邀请码:A1B2C3", ((TextView) invite.findViewById(R.id.inviteCodeText)).getText().toString());
        // The avatar URL is read back from the image view's tag.
        assertEquals(driver.server.baseUrl() + "avatar/1.png", invite.findViewById(R.id.avatarImage).getTag());
        // The QR bitmap's pixels are decoded with ZXing, so the test checks the encoded link and
        // not the image itself.
        Bitmap qr = ((BitmapDrawable) ((ImageView) invite.findViewById(R.id.qrCodeImage)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(link, new QRCodeReader().decode(binary).getText());
        // banner pages of position 13
        ViewPager2 pages = (ViewPager2) ((ViewGroup) invite.findViewById(R.id.bannerViewPager)).getChildAt(0);
        driver.idleUntil(() -> pages.getAdapter().getItemCount() == 2);

        invite.findViewById(R.id.copy_invite_link_button).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) driver.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        invite.findViewById(R.id.save_poster_button).performClick();
        driver.idle();
        assertEquals("保存相册成功", ShadowToast.getTextOfLatestToast());
        // Drains earlier starts so each loop step reads the chooser from its own button.
        started();
        // Both share buttons are expected to send an image stream wrapped in a chooser.
        for (int id : new int[]{R.id.share_image_button, R.id.share_button}) {
            invite.findViewById(id).performClick();
            driver.idle();
            Intent chooser = shadowOf(driver.app).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/*", send.getType());
            assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) != null);
        }
    }

    @Test
    public void settingsClearCacheFeedbackAndLogout() {
        View me = startOnMe();
        SettingActivity settings = driver.launch(SettingActivity.class, tap(me, R.id.settings_entry));
        File images = new File(driver.app.getCacheDir(), "images");
        // The images cache directory must hold files before the clear, or the later check for zero
        // files would prove nothing.
        assertTrue(images.list().length > 0);
        settings.findViewById(R.id.clear_cache_entry).performClick();
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        // The toast appears at once, but the files are removed later, hence the wait.
        driver.idleUntil(() -> images.list().length == 0);
        assertEquals(AboutActivity.class.getName(), tap(settings.getWindow().getDecorView(), R.id.about_entry).getComponent().getClassName());

        FeedbackActivity feedback = driver.launch(FeedbackActivity.class, tap(settings.getWindow().getDecorView(), R.id.feedback_entry));
        // The view with id counterText acts as the submit button, and hintText shows the character
        // count.
        View submit = feedback.findViewById(R.id.counterText);
        EditText content = feedback.findViewById(R.id.contentInput);
        // Submit stays disabled while the content is empty or only spaces. The seven-character
        // text enables it and shows 7 against a limit of 200.
        assertFalse(submit.isEnabled());
        content.setText("   ");
        assertFalse(submit.isEnabled());
        content.setText("希望多出成语题");
        assertTrue(submit.isEnabled());
        assertEquals("7/200", ((TextView) feedback.findViewById(R.id.hintText)).getText().toString());
        ((EditText) feedback.findViewById(R.id.contactInput)).setText("qq 10001");
        submit.performClick();
        driver.idleUntil(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONObject stored = driver.server.store.feedback.get(0);
        assertEquals("希望多出成语题", stored.getString("content"));
        assertEquals("qq 10001", stored.getString("contact"));
        // The stored feedback carries the logged-in seed user's id, 1, along with both fields.
        assertEquals(1, stored.getIntValue("user_id"));

        // log out: title above message; cancel keeps the session, confirm ends it here and on the server
        settings.findViewById(R.id.logout_entry).performClick();
        driver.idle();
        View popup = shadowOf(driver.app).getLatestPopupWindow().getContentView();
        List<String> shown = texts(popup);
        // indexOf checks that the title comes before the message in layout order.
        assertTrue(shown.indexOf("退出登录") >= 0 && shown.indexOf("退出登录") < shown.indexOf("确定退出登录？"));
        popup.findViewById(R.id.cancelView).performClick();
        driver.idle();
        assertTrue(UserManager.getInstance().isLoggedIn());
        // Cleared so the second tap on the same row is not ignored as a repeat.
        ClickThrottle.getInstance().reset();
        settings.findViewById(R.id.logout_entry).performClick();
        driver.idle();
        shadowOf(driver.app).getLatestPopupWindow().getContentView().findViewById(R.id.confirmView).performClick();
        Store.User user = driver.server.store.byAccount("13800000001");
        // Logging out is confirmed on the server side by the seed user's token becoming null.
        driver.idleUntil(() -> user.token == null);
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertTrue(settings.isFinishing());
        driver.follow(LoginWithPwdActivity.class);
    }

    @Test
    public void updateOfferedAtStartAndFromAboutDownloadsThePackageToTheInstaller() {
        // Built directly so the version block can be changed before logIn reuses this driver.
        driver = new AppDriver();
        JSONObject version = driver.server.store.app.getJSONObject("version");
        // A version_code of 101 with update_status 2 gives an update dialog that cannot be
        // cancelled.
        version.put("version_code", 101);
        version.put("update_status", 2);
        MainActivity main = logIn();
        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(forced.isShowing());
        assertFalse(shadowOf(forced).isCancelable());
        // a forced update is offered again when Main comes back
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog after the resume must be a new instance, not the first one still showing.
        assertTrue(again != forced && again.isShowing());
        again.dismiss();

        // About: no newer version -> the code's toast; a newer one -> dialog -> download -> installer
        version.put("version_code", 2);
        version.put("update_status", 1);
        main.findViewById(R.id.navigation_person).performClick();
        driver.idle();
        View me = fragment(main, MeFragment.class).getView();
        SettingActivity settings = driver.launch(SettingActivity.class, tap(me, R.id.settings_entry));
        AboutActivity about = driver.launch(AboutActivity.class, tap(settings.getWindow().getDecorView(), R.id.about_entry));
        assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.footerText)).getText().toString());
        about.findViewById(R.id.contentText).performClick();
        driver.idleUntil(() -> about.getString(R.string.check_update).equals(ShadowToast.getTextOfLatestToast()));
        // an answer without a version block still closes the check's progress popup
        driver.server.store.app.remove("version");
        about.findViewById(R.id.contentText).performClick();
        // The progress popup shows right after the click and closes once pending work has run,
        // even though the answer lacks a version block.
        assertTrue(AppDriver.latestPopupShowing());
        driver.idle();
        assertFalse(AppDriver.latestPopupShowing());
        driver.server.store.app.put("version", version);
        version.put("version_code", 101);
        about.findViewById(R.id.contentText).performClick();
        // Comparing with the earlier dialog makes sure this is a dialog newly shown by the About
        // check.
        driver.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != again && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("V1.0.1", ((TextView) about.findViewById(R.id.footerText)).getText().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Robolectric only records started services, so the test builds DownloadService from the
        // recorded intent and starts it itself.
        Intent service = shadowOf(driver.app).getNextStartedService();
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        started();
        // A one-element array lets the lambda store the intent it popped.
        Intent[] install = new Intent[1];
        driver.idleUntil(() -> (install[0] = shadowOf(driver.app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The downloaded package must be a non-empty file in the external cache directory.
        File apk = new File(driver.app.getExternalCacheDir(), "exampleapp.apk");
        assertTrue(apk.length() > 0);
    }

    /** The activity intents started since the last call. */
    private List<Intent> started() {
        List<Intent> out = new ArrayList<>();
        // Pops until the queue is empty, so the next call starts from nothing.
        for (Intent in = shadowOf(driver.app).getNextStartedActivity(); in != null; in = shadowOf(driver.app).getNextStartedActivity()) {
            out.add(in);
        }
        return out;
    }

    private void clickLink(TextView view) {
        // Clicks the first URLSpan in the text; a preview without a link would throw here.
        URLSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), URLSpan.class);
        spans[0].onClick(view);
        driver.idle();
    }

    /** The texts of the shown TextViews under root, in layout order. */
    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // isShown also drops TextViews whose ancestors are hidden.
        if (root instanceof TextView && root.isShown()) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }
}
