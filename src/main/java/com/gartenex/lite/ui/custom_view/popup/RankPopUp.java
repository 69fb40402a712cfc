/*
 * Shows a ranking dialog built from one RankList: a horizontal reward strip, a vertical ranking
 * list headed by the current user's own row and a spacer, and a headline that counts reward
 * places. The list and the close callback are fixed at construction. onShowing builds fresh
 * adapters and fills every view from the stored list. updateRankList replaces the stored list and
 * pushes it into the adapters only once they exist and the popup is showing. Tapping the
 * underlined secondaryText goes to CloseListener instead of closing the popup itself.
 */
package com.gartenex.lite.ui.custom_view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gartenex.lite.R;
import com.gartenex.lite.util.ColorSpanBuilder;
import com.gartenex.lite.util.DensityUtil;
import com.gartenex.lite.util.ImageLoader;
import com.gartenex.lite.util.MoneyFormatter;
import com.gartenex.lite.databinding.PopupRankBinding;
import com.gartenex.lite.object.RankList;
import com.gartenex.lite.state.ClickThrottle;
import com.gartenex.lite.ui.adapter.RankAdapter;
import com.gartenex.lite.ui.adapter.RankRedpacketAdapter;
import com.gartenex.lite.ui.custom_view.CircleImageView;
import com.gartenex.lite.ui.custom_view.SpacesItemDecoration;

public class RankPopUp extends BasePopup<PopupRankBinding> implements View.OnClickListener{

    /**
     * Close callback for the underlined link; the popup never dismisses on that tap, so the
     * listener decides what closing does.
     */
    public interface CloseListener{
        void onClose();
    }

    private CloseListener listener;

    private RankRedpacketAdapter rewardAdapter;
    private RankAdapter rankAdapter;
    /**
     * Single source for the reward strip, the ranking rows and the user's header row; read in
     * onShowing and replaced by updateRankList.
     */
    private RankList rankList;

    public RankPopUp(Context context,RankList list,CloseListener listener) {
        super(context);
        this.rankList = list;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Returns early when ClickThrottle reports a fast click, so a quick double tap reaches
        // onClose only once.
        if (ClickThrottle.getInstance().isFastClick(v)) {
            return;
        }
        switch (v.getId()){
            case R.id.secondaryText:
                listener.onClose();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_rank;
    }

    @Override
    public void onShowing() {
        super.onShowing();
        // New adapters are made on every showing, so nothing carries over from an earlier show and
        // all data is reloaded from rankList below.
        rewardAdapter = new RankRedpacketAdapter(R.layout.item_rank_redpacket);
        rankAdapter = new RankAdapter(R.layout.item_rank);
        binding.secondaryList.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        // The layout manager is replaced each time, but decorations stack on a RecyclerView, so
        // adding one per showing would add another 16 dp gap on each reopen.
        if (binding.secondaryList.getItemDecorationCount() == 0) {
            binding.secondaryList.addItemDecoration(new SpacesItemDecoration(DensityUtil.dpToPx(16), 0));
        }
        binding.secondaryList.setAdapter(rewardAdapter);

        binding.primaryList.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        binding.primaryList.setAdapter(rankAdapter);

        View subView =
                LayoutInflater.from(getContext()).inflate(
                        R.layout.layout_rank_me_info, null);
        View spaceView =
                LayoutInflater.from(getContext()).inflate(
                        R.layout.layout_rank_review_space, null);
        CircleImageView head = subView.findViewById(R.id.headImage);
        TextView name = subView.findViewById(R.id.nameText);
        TextView pos = subView.findViewById(R.id.posText);
        TextView money = subView.findViewById(R.id.balanceText);
        ImageLoader.load(getContext(), rankList.my_info.head, head);
        name.setText(rankList.my_info.nickname);
        pos.setText(rankList.my_info.getRankNum());
        money.setText(MoneyFormatter.format(rankList.my_info.rank_money));
        // Order matters: the user's own row comes first, then the spacer, both above the ranked
        // entries.
        rankAdapter.addHeaderView(subView);
        rankAdapter.addHeaderView(spaceView);

        rewardAdapter.setList(rankList.rank_reward);
        rankAdapter.setList(rankList.list);

        binding.secondaryText.setOnClickListener(this);
        // Falls back to 5 reward places when no reward list is available
        int rewardPlaces = 5;
        // Example: a rank_reward list of 3 items gives 3 places, and a null or empty list keeps 5.
        if (null != rankList && null != rankList.rank_reward && rankList.rank_reward.size() > 0) {
            rewardPlaces = rankList.rank_reward.size();
        }
        // The part inside {} is drawn in the highlight color
        ColorSpanBuilder builder = ColorSpanBuilder.create(String.format("今日赚猫粮{前%d领额外}奖励", rewardPlaces));
        builder.setPlaceholder("{}");
        builder.setHighlightColor(Color.parseColor("#FFE034"));
        builder.setNormalColor(Color.parseColor("#ffffff"));
        CharSequence spanned = builder.build();
        binding.primaryText.setText(spanned);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        // setFlags replaces every paint flag with underline alone, which clears anti-aliasing, so
        // the next line turns it back on.
        binding.secondaryText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.secondaryText.getPaint().setAntiAlias(true);
    }

    /**
     * A null list is ignored and the previous one is kept.
     */
    public void updateRankList(RankList list) {
        if (null != list) {
            this.rankList = list;
            // BasePopup 3 reports showing before onShowing has made the adapters; onShowing then uses the stored list.
            if (isShowing() && rewardAdapter != null) {
                // Only the two lists are refreshed; the header rows built in onShowing are not, so
                // the user's own row keeps the values it had when the popup opened.
                rewardAdapter.setList(list.rank_reward);
                rewardAdapter.notifyDataSetChanged();
                rankAdapter.setList(list.list);
                rankAdapter.notifyDataSetChanged();
            }

        }
    }
}
