/*
 * Fills invitation banner pages with the banner's image and the current user's avatar, nickname,
 * invitation code, and a QR code for an invite link that carries that code.
 */
package com.gartenex.lite.ui.adapter;

import android.graphics.Bitmap;

import com.gartenex.lite.R;
import com.gartenex.lite.util.DensityUtil;
import com.gartenex.lite.util.ImageLoader;
import com.gartenex.lite.util.QrCodeUtil;
import com.gartenex.lite.databinding.ItemPageInviteBinding;
import com.gartenex.lite.object.BannerObject;
import com.gartenex.lite.state.UserManager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class InviteBannerAdapter extends BaseBannerAdapter<BannerObject> {


    /**
     * Built once in the constructor and shared by every page, so it reflects the registration code
     * at construction time; a later change of user is not picked up by this instance.
     */
    Bitmap qrCode = null;

    public InviteBannerAdapter() {
        qrCode = QrCodeUtil.createQrCode(String.format("https://invite.example/#/invitationShare?invitation=%s", UserManager.getInstance().getRegCode()), DensityUtil.dpToPx(66.0F), DensityUtil.dpToPx(66.0F));
    }

    @Override
    protected void bindData(BaseViewHolder<BannerObject> holder, BannerObject item, int position, int pageSize) {
        // The binding is created from the page view on each bind, not cached in the holder.
        ItemPageInviteBinding binding = ItemPageInviteBinding.bind(holder.itemView);
        ImageLoader.load(binding.avatarView.getContext(), item.thumb, binding.thumbView);
        // When no user is present, an empty head string is passed, so the call still goes through
        // with R.drawable.ic_avatar_mine as the placeholder.
        ImageLoader.loadWithPlaceholder(binding.avatarView.getContext(), R.drawable.ic_avatar_mine, UserManager.getInstance().getUser() != null ? UserManager.getInstance().getUser().head : "", binding.avatarView);
        binding.nicknameView.setText(UserManager.getInstance().getNickname());
        binding.inviteCodeView.setText(String.format("邀请码:%s", UserManager.getInstance().getRegCode()));
        binding.qrCodeView.setImageBitmap(qrCode);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_page_invite;
    }
}
