/*
 * Declares typed view references and a single balance variable for the home screen layout, and
 * leaves the binding logic to a subclass. The constructor receives views that are already resolved
 * and stores each one in a public final field. Callers then reach views directly through the
 * binding instead of looking them up by id. mBalance holds the last value handed to setBalance,
 * and the subclass decides which views show it.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.gartenex.lite.object.BalanceObject;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Parameters are matched by position only, so a subclass must pass views in exactly this order.
   * Two adjacent parameters of the same type, such as rankRecycler and redpacketRecycler, would
   * trade places silently if swapped, because the call still compiles.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout balanceLayout,
      TextView chancesText,
      TextView exchangeButton,
      LinearLayout firstTabLayout,
      TextView gameLayout,
      TextView issueText,
      LinearLayout lotteryLayout,
      TextView lotteryMoreLayout,
      TextView lotteryRecordText,
      RecyclerView lotteryRecycler,
      LinearLayout lotteryStatusLayout,
      TextView openButton,
      LinearLayout openLayout,
      LinearLayout rankLayout,
      RecyclerView rankRecycler,
      RecyclerView redpacketRecycler,
      SwipeRefreshLayout refreshLayout,
      TextView remainingText,
      TextView rewardRecordLayout,
      TextView rulesButton,
      LinearLayout secondTabLayout,
      ImageView winnerAvatar,
      LinearLayout winnerLayout,
      TextView winnerName) {
    // The base constructor must run before any field is assigned. _localFieldCount tells the base
    // class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceLayout = balanceLayout;
    this.chancesText = chancesText;
    this.exchangeButton = exchangeButton;
    this.firstTabLayout = firstTabLayout;
    this.gameLayout = gameLayout;
    this.issueText = issueText;
    this.lotteryLayout = lotteryLayout;
    this.lotteryMoreLayout = lotteryMoreLayout;
    this.lotteryRecordText = lotteryRecordText;
    this.lotteryRecycler = lotteryRecycler;
    this.lotteryStatusLayout = lotteryStatusLayout;
    this.openButton = openButton;
    this.openLayout = openLayout;
    this.rankLayout = rankLayout;
    this.rankRecycler = rankRecycler;
    this.redpacketRecycler = redpacketRecycler;
    this.refreshLayout = refreshLayout;
    this.remainingText = remainingText;
    this.rewardRecordLayout = rewardRecordLayout;
    this.rulesButton = rulesButton;
    this.secondTabLayout = secondTabLayout;
    this.winnerAvatar = winnerAvatar;
    this.winnerLayout = winnerLayout;
    this.winnerName = winnerName;
  }

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final TextView chancesText;

  @NonNull
  public final TextView exchangeButton;

  @NonNull
  public final LinearLayout firstTabLayout;

  @NonNull
  public final TextView gameLayout;

  @NonNull
  public final TextView issueText;

  @NonNull
  public final LinearLayout lotteryLayout;

  @NonNull
  public final TextView lotteryMoreLayout;

  @NonNull
  public final TextView lotteryRecordText;

  @NonNull
  public final RecyclerView lotteryRecycler;

  @NonNull
  public final LinearLayout lotteryStatusLayout;

  @NonNull
  public final TextView openButton;

  @NonNull
  public final LinearLayout openLayout;

  @NonNull
  public final LinearLayout rankLayout;

  @NonNull
  public final RecyclerView rankRecycler;

  @NonNull
  public final RecyclerView redpacketRecycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView remainingText;

  @NonNull
  public final TextView rewardRecordLayout;

  @NonNull
  public final TextView rulesButton;

  @NonNull
  public final LinearLayout secondTabLayout;

  @NonNull
  public final ImageView winnerAvatar;

  @NonNull
  public final LinearLayout winnerLayout;

  @NonNull
  public final TextView winnerName;

  /**
   * This stays null until setBalance runs, and null may also be passed explicitly. The subclass
   * reads it on every binding pass and writes null text when it is null.
   */
  @Nullable
  protected BalanceObject mBalance;

  /**
   * Implementations store the value in mBalance and schedule a rebind instead of updating views at
   * once. Several calls before the next pass therefore lead to a single update that uses the
   * latest value.
   */
  public abstract void setBalance(@Nullable BalanceObject balance);
}
