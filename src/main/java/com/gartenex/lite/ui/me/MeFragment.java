/*
 * Runs the profile tab. It fetches the current user through MeViewModel at setup, on every resume
 * and on pull to refresh. The fragment itself observes userInfo, so each new user object rebinds
 * the layout, the unread-message dot and the avatar. Taps pass through ClickThrottle before they
 * open the balance, records, invite, messages, policy, agreement or settings screens, or copy the
 * invite code.
 */
package com.gartenex.lite.ui.me;

import com.gartenex.lite.R;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gartenex.lite.util.ClipboardUtil;
import com.gartenex.lite.util.DensityUtil;
import com.gartenex.lite.util.ImageLoader;
import com.gartenex.lite.util.ToastUtils;
import com.gartenex.lite.common.mvvm.MvvmBaseFragment;
import com.gartenex.lite.databinding.FragmentMeBinding;
import com.gartenex.lite.object.UserObject;
import com.gartenex.lite.state.ClickThrottle;
import com.gartenex.lite.state.UserManager;
import com.gartenex.lite.ui.web.Html5Activity;

public class MeFragment extends MvvmBaseFragment<FragmentMeBinding,MeViewModel> implements View.OnClickListener{

    @Override
    protected void initObservers() {
        // Banner width is the screen width minus 30, e.g. 360 gives 330; showBanner comes from the
        // base fragment.
        float width = DensityUtil.getScreenWidth(getContext())-30.0F;
        showBanner(binding.bannerContainer,width);
        viewModel.loadUserInfo();
    }

    @Override
    protected void initView() {
        super.initView();
        // The fragment is the observer, so user updates reach onChanged below.
        viewModel.userInfo.observe(this, this);
        binding.balanceLayout.setOnClickListener(this);
        binding.balanceListLayout.setOnClickListener(this);
        binding.inviteLayout.setOnClickListener(this);
        binding.copyInviteCodeLayout.setOnClickListener(this);
        binding.messageLayout.setOnClickListener(this);
        binding.privacyLayout.setOnClickListener(this);
        binding.settingLayout.setOnClickListener(this);
        binding.userAgreementLayout.setOnClickListener(this);
        binding.refreshLayout.setColorSchemeResources(R.color.theme_1);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops right away rather than when the answer arrives; the new data
                // shows up later through userInfo.
                viewModel.loadUserInfo();
                binding.refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public MeViewModel createViewModel() {
        return new MeViewModel();
    }

    @Override
    public void onChanged(Object o) {
        // Binds from userInfo's current value, which setValue has just set to the same object as
        // o.
        if(o instanceof UserObject){
            binding.setUser(viewModel.userInfo.getValue());
            // The dot is removed from layout (GONE) when there is nothing unread.
            binding.unreadDot.setVisibility(viewModel.userInfo.getValue().hasUnReadMessage()?View.VISIBLE:View.GONE);
            ImageLoader.loadWithPlaceholder(getContext(), R.mipmap.ic_head_default,viewModel.userInfo.getValue().head,binding.avatarImage);
        }
    }

    @Override
    public void onClick(View v) {
        // The throttle is checked before the switch, so a rapid second tap on an entry cannot open
        // the same screen twice.
        if(ClickThrottle.getInstance().isFastClick(v)){
            return;
        }
        switch (v.getId()){
            case R.id.balance_entry:
                BalanceActivity.startActivity(getContext());
                break;
            case R.id.balance_records_entry:
                BalanceListActivity.startActivity(getContext());
                break;
            case R.id.invite_entry:
                InviteActivity.startActivity(getContext());
                break;
            case R.id.copy_invite_code_entry:
                // Copies only the registration code, whereas InviteActivity's copy button copies
                // the whole link.
                ClipboardUtil.copyText(UserManager.getInstance().getRegCode());
                ToastUtils.showTextToast("复制成功");
                break;
            case R.id.messages_entry:
                MessageActivity.startActivity(getContext());
                break;
            case R.id.privacy_policy_entry:
                Html5Activity.startActivity(getContext(),"https://share.example/#/privacyAgreement", "用户隐私政策");
                break;
            case R.id.agreeText:
                Html5Activity.startActivity(getContext(),"https://share.example/#/userAgreement", "用户服务协议");
                break;
            case R.id.settings_entry:
                SettingActivity.startActivity(getContext());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes balance and unread state after returning from screens
        // such as settings or messages.
        viewModel.loadUserInfo();
    }
}
