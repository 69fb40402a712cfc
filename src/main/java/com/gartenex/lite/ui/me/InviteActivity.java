/*
 * Builds the invite screen. It shows a QR code for the user's share link, the avatar, the
 * nickname, the invite code and a banner carousel whose items come from InviteViewModel. initData
 * creates an empty carousel first and asks for banners. When bannerLoaded emits LOADED_BANNERS,
 * onChanged rebuilds the carousel from viewModel.banners. Three of the buttons set
 * shareObject.type and then request storage permission. Once permission is granted, the poster
 * view is rendered to a bitmap and saved, then either confirmed with a toast or passed on for
 * sharing.
 */
package com.gartenex.lite.ui.me;

import com.gartenex.lite.R;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;

import com.gartenex.lite.util.BitmapUtil;
import com.gartenex.lite.util.ClipboardUtil;
import com.gartenex.lite.util.DensityUtil;
import com.gartenex.lite.util.ImageLoader;
import com.gartenex.lite.util.MediaSaver;
import com.gartenex.lite.util.PermissionRequester;
import com.gartenex.lite.util.QrCodeUtil;
import com.gartenex.lite.util.ShareUtil;
import com.gartenex.lite.util.ToastUtils;
import com.gartenex.lite.common.mvvm.MvvmBaseActivity;
import com.gartenex.lite.databinding.ActivityInviteBinding;
import com.gartenex.lite.object.ShareObject;
import com.gartenex.lite.state.UserManager;
import com.gartenex.lite.ui.adapter.InviteBannerAdapter;
import com.tbruyelle.rxpermissions2.Permission;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import io.reactivex.functions.Consumer;

public class InviteActivity extends MvvmBaseActivity<ActivityInviteBinding, InviteViewModel> implements View.OnClickListener{
    /**
     * Reused across clicks: onClick sets type before the permission request, and saveQrImage fills
     * picUri afterwards, so each save or share reads the type chosen by the latest click.
     */
    ShareObject shareObject = new ShareObject();
    /**
     * Built in initData at 97dp by 97dp from the same link that the copy action puts on the
     * clipboard.
     */
    Bitmap qrBitmap;
    /**
     * Nothing happens on denial; the save or share step runs only inside the granted branch, so
     * shareObject.type must already be set by the caller.
     */
    private void requestSavePermission() {
        PermissionRequester.request(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {
                if (permission.granted) {
                    saveQrImage();
                }
            }
        });
    }

    private void saveQrImage() {
        // Captures posterLayout as it is currently drawn, so the saved image holds whatever
        // avatar, nickname and QR code are on screen at that moment.
        Bitmap dataBitmap = BitmapUtil.viewToBitmap(viewDataBinding.posterLayout);
        // For PNG, Android's Bitmap.compress ignores the quality value, so 80 has no effect on the
        // output; the result can be null, which the toast check below handles.
        Uri savedUri = MediaSaver.saveBitmap(this, dataBitmap, Bitmap.CompressFormat.PNG, 80,true);
        // Stored even when null, so a share for types 1 and 2 goes ahead with whatever the save
        // returned.
        shareObject.picUri = savedUri;
        // 类型3只保存到相册，其余类型进行分享
        if(3 == shareObject.type){
            // A failed save gives no toast, so the user sees nothing when savedUri is null.
            if(savedUri != null){
                ToastUtils.showTextToast("保存相册成功");
            }
        }else{
            // Types 1 and 2 reach this branch, and the saved poster is handed to ShareUtil
            // together with its type.
            ShareUtil.share(this,shareObject);
        }
    }
    /**
     * Creates the carousel with no data: a 6dp indicator gap, 800ms page scrolls, tied to this
     * activity's lifecycle, and a page click listener that does nothing. It has to run before any
     * banner result arrives.
     */
    private void initBanner() {
        BannerViewPager bannerViewPager = viewDataBinding.bannerViewPager;
        bannerViewPager.setIndicatorSliderGap(BannerUtils.dp2px(6.0F));
        bannerViewPager.setScrollDuration(800);
        bannerViewPager.setLifecycleRegistry(getLifecycle());
        bannerViewPager.setIndicatorGravity(0);
        bannerViewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {
            }
        });
        bannerViewPager.setAdapter(new InviteBannerAdapter());
        bannerViewPager.create();
        viewDataBinding.bannerViewPager.setLifecycleRegistry(getLifecycle());
        viewDataBinding.bannerViewPager.setUserInputEnabled(true);
    }
    /**
     * Runs only from onChanged after the view model has appended at least one banner: 20dp page
     * margin, 45dp of each neighbouring page revealed, then create with the loaded list.
     */
    private void configureBanner() {
        BannerViewPager bannerViewPager = viewDataBinding.bannerViewPager;
        bannerViewPager.setPageMargin(DensityUtil.dpToPx(20.0F));
        bannerViewPager.setRevealWidth(DensityUtil.dpToPx(45.0F));
        bannerViewPager.setPageStyle(8);
        bannerViewPager.create(viewModel.banners);
    }
    /**
     * Carries no extras, because the screen reads everything it shows from UserManager.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, InviteActivity.class));
    }
    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected InviteViewModel getViewModel() {
        // Scoped to this activity through ViewModelProvider, so the banner list survives a
        // configuration change.
        return new ViewModelProvider(this).get(InviteViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void initData() {
        qrBitmap = QrCodeUtil.createQrCode(String.format("https://share.example/#/invitationShare?invitation=%s",UserManager.getInstance().getRegCode()), DensityUtil.dpToPx(97.0F), DensityUtil.dpToPx(97.0F));
        // With no stored user an empty path is passed, so the ic_avatar_mine placeholder stays in
        // place.
        ImageLoader.loadWithPlaceholder(this, R.drawable.ic_avatar_mine,UserManager.getInstance().getUser()!=null?UserManager.getInstance().getUser().head:"",viewDataBinding.avatarImage);
        viewDataBinding.nicknameText.setText(UserManager.getInstance().getNickname());
        viewDataBinding.inviteCodeText.setText(String.format("邀请码:%s",UserManager.getInstance().getRegCode()));
        viewDataBinding.qrCodeImage.setImageBitmap(qrBitmap);
        // The activity is both lifecycle owner and observer, so bannerLoaded values arrive in
        // onChanged.
        viewModel.bannerLoaded.observe(this, this);

        // The empty carousel must exist before loadBanners, since configureBanner recreates it
        // once data arrives.
        initBanner();
        viewModel.loadBanners();
    }

    @Override
    public void initEvent() {
        setBackListener(viewDataBinding.titleBar);
        viewDataBinding.copyLinkView.setOnClickListener(this);
        viewDataBinding.shareView.setOnClickListener(this);
        viewDataBinding.shareImageView.setOnClickListener(this);
        viewDataBinding.saveImageView.setOnClickListener(this);
    }

    @Override
    public void onChanged(Object o) {
        // Other types and other integer values are ignored; only LOADED_BANNERS triggers
        // configureBanner.
        if(o instanceof Integer){
            if((int)o == InviteViewModel.LOADED_BANNERS){
                configureBanner();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.save_poster_button:
                // Type 3 means save to the album only; 2 and 1 below lead to a share after saving.
                shareObject.type = 3;
                requestSavePermission();
                break;
            case R.id.copy_invite_link_button:
                // Copies the full invite link with the registration code, not the bare code that
                // MeFragment copies.
                ClipboardUtil.copyText(String.format("https://share.example/#/invitationShare?invitation=%s",UserManager.getInstance().getRegCode()));
                ToastUtils.showTextToast("复制成功");
                break;
            case R.id.share_button:
                shareObject.type = 2;
                requestSavePermission();
                break;
            case R.id.share_image_button:
                shareObject.type = 1;
                requestSavePermission();
                break;
        }
    }

}
