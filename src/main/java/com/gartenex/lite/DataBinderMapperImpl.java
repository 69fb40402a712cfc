/*
 * Maps Android layout resource ids to data binding classes, so that a view inflated from one of
 * this module's layouts gets the matching binding object. A static table turns each of 63 R.layout
 * ids into a local id from 1 to 63. getDataBinder splits those ids into two groups of at most 50
 * and hands off to a switch that checks the root view's tag string before it constructs the
 * binding class. A second table maps the same tag strings back to layout ids for getLayoutId, and
 * a small table turns numeric binding-variable ids into their names. collectDependencies returns
 * two other mappers so that lookups this class does not cover can be tried there.
 */
package com.gartenex.lite;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartenex.lite.databinding.ActivityAboutBindingImpl;
import com.gartenex.lite.databinding.ActivityBalanceBindingImpl;
import com.gartenex.lite.databinding.ActivityFeedbackBindingImpl;
import com.gartenex.lite.databinding.ActivityGameBindingImpl;
import com.gartenex.lite.databinding.ActivityGameListBindingImpl;
import com.gartenex.lite.databinding.ActivityInviteBindingImpl;
import com.gartenex.lite.databinding.ActivityLoginWithPasswordBindingImpl;
import com.gartenex.lite.databinding.ActivityLotteryRecordBindingImpl;
import com.gartenex.lite.databinding.ActivityMainBindingImpl;
import com.gartenex.lite.databinding.ActivityRecyclerListBindingImpl;
import com.gartenex.lite.databinding.ActivityRegistBindingImpl;
import com.gartenex.lite.databinding.ActivitySettingBindingImpl;
import com.gartenex.lite.databinding.ActivitySplashBindingImpl;
import com.gartenex.lite.databinding.ActivityWebBindingImpl;
import com.gartenex.lite.databinding.FragmentAnswerBindingImpl;
import com.gartenex.lite.databinding.FragmentHomeBindingImpl;
import com.gartenex.lite.databinding.FragmentMeBindingImpl;
import com.gartenex.lite.databinding.FragmentSolitaireBindingImpl;
import com.gartenex.lite.databinding.FragmentTaskBindingImpl;
import com.gartenex.lite.databinding.HeadGameTabBindingImpl;
import com.gartenex.lite.databinding.HeadLotteryRecordBindingImpl;
import com.gartenex.lite.databinding.ItemAnswerBindingImpl;
import com.gartenex.lite.databinding.ItemBalanceRecordBindingImpl;
import com.gartenex.lite.databinding.ItemGameBindingImpl;
import com.gartenex.lite.databinding.ItemGameHistoryBindingImpl;
import com.gartenex.lite.databinding.ItemGameHomeHistoryBindingImpl;
import com.gartenex.lite.databinding.ItemGameRewardBindingImpl;
import com.gartenex.lite.databinding.ItemGameTabBindingImpl;
import com.gartenex.lite.databinding.ItemLotteryBindingImpl;
import com.gartenex.lite.databinding.ItemLotteryRecordBindingImpl;
import com.gartenex.lite.databinding.ItemLotteryTabBindingImpl;
import com.gartenex.lite.databinding.ItemMessageBindingImpl;
import com.gartenex.lite.databinding.ItemPageIndicatorBindingImpl;
import com.gartenex.lite.databinding.ItemPageInviteBindingImpl;
import com.gartenex.lite.databinding.ItemRankAvatarBindingImpl;
import com.gartenex.lite.databinding.ItemRankBindingImpl;
import com.gartenex.lite.databinding.ItemRankRedpacketBindingImpl;
import com.gartenex.lite.databinding.ItemRedpacketBindingImpl;
import com.gartenex.lite.databinding.ItemRewardNormalBindingImpl;
import com.gartenex.lite.databinding.ItemRewardRecordBindingImpl;
import com.gartenex.lite.databinding.ItemSignBindingImpl;
import com.gartenex.lite.databinding.ItemSignPopupBindingImpl;
import com.gartenex.lite.databinding.ItemTaskBannerBindingImpl;
import com.gartenex.lite.databinding.ItemTaskBindingImpl;
import com.gartenex.lite.databinding.ItemWordNormalBindingImpl;
import com.gartenex.lite.databinding.LayoutPopupAnswerResultBindingImpl;
import com.gartenex.lite.databinding.LayoutPopupCatFoodListRewardBindingImpl;
import com.gartenex.lite.databinding.LayoutPopupCatFoodRewardBindingImpl;
import com.gartenex.lite.databinding.LayoutPopupEnergyBindingImpl;
import com.gartenex.lite.databinding.LayoutPopupSolitaireAnswerResultBindingImpl;
import com.gartenex.lite.databinding.LayoutRankMeInfoBindingImpl;
import com.gartenex.lite.databinding.LayoutTitleBarBindingImpl;
import com.gartenex.lite.databinding.PopupAlertBindingImpl;
import com.gartenex.lite.databinding.PopupConfirmBindingImpl;
import com.gartenex.lite.databinding.PopupExchangeLotteryBindingImpl;
import com.gartenex.lite.databinding.PopupMyProgressBindingImpl;
import com.gartenex.lite.databinding.PopupNoticeBindingImpl;
import com.gartenex.lite.databinding.PopupOpenLotteryBindingImpl;
import com.gartenex.lite.databinding.PopupPagerBindingImpl;
import com.gartenex.lite.databinding.PopupRankBindingImpl;
import com.gartenex.lite.databinding.PopupRewardBindingImpl;
import com.gartenex.lite.databinding.PopupSignRewardBindingImpl;
import com.gartenex.lite.databinding.PopupUserAgreementBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state: every method answers from static tables, so any number of instances
 * behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 63 without gaps, in the same order as the switch cases below. 0 is
   * left unused because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads a
   * value of 0 or less as a layout this class does not handle. The group split in getDataBinder
   * relies on these exact numbers, so a new layout must take the next number and put its case in
   * the matching group.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYBALANCE = 2;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 3;

  private static final int LAYOUT_ACTIVITYGAME = 4;

  private static final int LAYOUT_ACTIVITYGAMELIST = 5;

  private static final int LAYOUT_ACTIVITYINVITE = 6;

  private static final int LAYOUT_ACTIVITYLOGINWITHPASSWORD = 7;

  private static final int LAYOUT_ACTIVITYLOTTERYRECORD = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYRECYCLERLIST = 10;

  private static final int LAYOUT_ACTIVITYREGIST = 11;

  private static final int LAYOUT_ACTIVITYSETTING = 12;

  private static final int LAYOUT_ACTIVITYSPLASH = 13;

  private static final int LAYOUT_ACTIVITYWEB = 14;

  private static final int LAYOUT_FRAGMENTANSWER = 15;

  private static final int LAYOUT_FRAGMENTHOME = 16;

  private static final int LAYOUT_FRAGMENTME = 17;

  private static final int LAYOUT_FRAGMENTSOLITAIRE = 18;

  private static final int LAYOUT_FRAGMENTTASK = 19;

  private static final int LAYOUT_HEADGAMETAB = 20;

  private static final int LAYOUT_HEADLOTTERYRECORD = 21;

  private static final int LAYOUT_ITEMANSWER = 22;

  private static final int LAYOUT_ITEMBALANCERECORD = 23;

  private static final int LAYOUT_ITEMGAME = 24;

  private static final int LAYOUT_ITEMGAMEHISTORY = 25;

  private static final int LAYOUT_ITEMGAMEHOMEHISTORY = 26;

  private static final int LAYOUT_ITEMGAMEREWARD = 27;

  private static final int LAYOUT_ITEMGAMETAB = 28;

  private static final int LAYOUT_ITEMLOTTERY = 29;

  private static final int LAYOUT_ITEMLOTTERYRECORD = 30;

  private static final int LAYOUT_ITEMLOTTERYTAB = 31;

  private static final int LAYOUT_ITEMMESSAGE = 32;

  private static final int LAYOUT_ITEMPAGEINDICATOR = 33;

  private static final int LAYOUT_ITEMPAGEINVITE = 34;

  private static final int LAYOUT_ITEMRANK = 35;

  private static final int LAYOUT_ITEMRANKAVATAR = 36;

  private static final int LAYOUT_ITEMRANKREDPACKET = 37;

  private static final int LAYOUT_ITEMREDPACKET = 38;

  private static final int LAYOUT_ITEMREWARDNORMAL = 39;

  private static final int LAYOUT_ITEMREWARDRECORD = 40;

  private static final int LAYOUT_ITEMSIGN = 41;

  private static final int LAYOUT_ITEMSIGNPOPUP = 42;

  private static final int LAYOUT_ITEMTASK = 43;

  private static final int LAYOUT_ITEMTASKBANNER = 44;

  private static final int LAYOUT_ITEMWORDNORMAL = 45;

  private static final int LAYOUT_LAYOUTPOPUPANSWERRESULT = 46;

  private static final int LAYOUT_LAYOUTPOPUPCATFOODLISTREWARD = 47;

  private static final int LAYOUT_LAYOUTPOPUPCATFOODREWARD = 48;

  private static final int LAYOUT_LAYOUTPOPUPENERGY = 49;

  /**
   * Last id of the first group: (50 - 1) / 50 is 0, so this layout is built by
   * createBindingGroupOne.
   */
  private static final int LAYOUT_LAYOUTPOPUPSOLITAIREANSWERRESULT = 50;

  /**
   * First id of the second group: (51 - 1) / 50 is 1, so this id and every later one up to 63 goes
   * to createBindingGroupTwo.
   */
  private static final int LAYOUT_LAYOUTRANKMEINFO = 51;

  private static final int LAYOUT_LAYOUTTITLEBAR = 52;

  private static final int LAYOUT_POPUPALERT = 53;

  private static final int LAYOUT_POPUPCONFIRM = 54;

  private static final int LAYOUT_POPUPEXCHANGELOTTERY = 55;

  private static final int LAYOUT_POPUPMYPROGRESS = 56;

  private static final int LAYOUT_POPUPNOTICE = 57;

  private static final int LAYOUT_POPUPOPENLOTTERY = 58;

  private static final int LAYOUT_POPUPPAGER = 59;

  private static final int LAYOUT_POPUPRANK = 60;

  private static final int LAYOUT_POPUPREWARD = 61;

  private static final int LAYOUT_POPUPSIGNREWARD = 62;

  /**
   * Highest local id. (63 - 1) / 50 is 1, so it still falls in the second group. An id of 101
   * would give a group index of 2, and the switch in getDataBinder has no case for that.
   */
  private static final int LAYOUT_POPUPUSERAGREEMENT = 63;

  /**
   * Maps R.layout ids, whose values come from the resource build, to the compact local ids above.
   * The capacity of 63 matches the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(63);

  static {
    // Each put pairs a layout resource with its local id. A layout left out here can never be
    // bound by this mapper, because getDataBinder returns null before it looks at the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance, LAYOUT_ACTIVITYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game, LAYOUT_ACTIVITYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_list, LAYOUT_ACTIVITYGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_with_password, LAYOUT_ACTIVITYLOGINWITHPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lottery_record, LAYOUT_ACTIVITYLOTTERYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_list, LAYOUT_ACTIVITYRECYCLERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_regist, LAYOUT_ACTIVITYREGIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_answer, LAYOUT_FRAGMENTANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_solitaire, LAYOUT_FRAGMENTSOLITAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_game_tab, LAYOUT_HEADGAMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_lottery_record, LAYOUT_HEADLOTTERYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer, LAYOUT_ITEMANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_balance_record, LAYOUT_ITEMBALANCERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game, LAYOUT_ITEMGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_history, LAYOUT_ITEMGAMEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_home_history, LAYOUT_ITEMGAMEHOMEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_reward, LAYOUT_ITEMGAMEREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_tab, LAYOUT_ITEMGAMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lottery, LAYOUT_ITEMLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lottery_record, LAYOUT_ITEMLOTTERYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lottery_tab, LAYOUT_ITEMLOTTERYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_indicator, LAYOUT_ITEMPAGEINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_invite, LAYOUT_ITEMPAGEINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank, LAYOUT_ITEMRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank_avatar, LAYOUT_ITEMRANKAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank_redpacket, LAYOUT_ITEMRANKREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_redpacket, LAYOUT_ITEMREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_normal, LAYOUT_ITEMREWARDNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_record, LAYOUT_ITEMREWARDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign, LAYOUT_ITEMSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_popup, LAYOUT_ITEMSIGNPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task, LAYOUT_ITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_banner, LAYOUT_ITEMTASKBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_word_normal, LAYOUT_ITEMWORDNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_popup_answer_result, LAYOUT_LAYOUTPOPUPANSWERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_popup_cat_food_list_reward, LAYOUT_LAYOUTPOPUPCATFOODLISTREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_popup_cat_food_reward, LAYOUT_LAYOUTPOPUPCATFOODREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_popup_energy, LAYOUT_LAYOUTPOPUPENERGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_popup_solitaire_answer_result, LAYOUT_LAYOUTPOPUPSOLITAIREANSWERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rank_me_info, LAYOUT_LAYOUTRANKMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_alert, LAYOUT_POPUPALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_confirm, LAYOUT_POPUPCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_exchange_lottery, LAYOUT_POPUPEXCHANGELOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_my_progress, LAYOUT_POPUPMYPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_notice, LAYOUT_POPUPNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_open_lottery, LAYOUT_POPUPOPENLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_pager, LAYOUT_POPUPPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_rank, LAYOUT_POPUPRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_reward, LAYOUT_POPUPREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_sign_reward, LAYOUT_POPUPSIGNREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_user_agreement, LAYOUT_POPUPUSERAGREEMENT);
  }

  /**
   * Builds the binding for a layout whose root is a single view. The layout id is first turned
   * into a local id. For a known layout the root view's tag must be set; the local id then picks
   * one of two switch groups, and the chosen group compares the tag with the layout's expected
   * string before constructing the binding. Unknown layout ids give null rather than an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, and the next test uses that 0 to reject
    // layout ids that have no entry in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be in the table. For any other layout it
      // is never read, so a view without a tag passes through to the null return.
      final Object tag = view.getTag();
      // A null tag is rejected here, before dispatch, so the group methods can assume a tag is
      // present. They still reject a tag of the wrong value or type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the local ids into blocks of 50. Id 1 gives (1 - 1) / 50 = 0, id 50 gives 49 / 50 =
      // 0, id 51 gives 50 / 50 = 1, and id 63 gives 62 / 50 = 1. Subtracting 1 first keeps id 50
      // in the first block instead of starting a new one.
      int groupIndex = (localizedLayoutId - 1) / 50;
      // With local ids from 1 to 63 the index can only be 0 or 1, matching the two cases. Any
      // other value would fall out of the switch to the null return.
      switch(groupIndex) {
        case 0: {
          // Local ids 1 to 50. The tag already read is passed along, so the group method does not
          // read it from the view again.
          return createBindingGroupOne(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Local ids 51 to 63, handled the same way.
          return createBindingGroupTwo(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids missing from the lookup table.
    return null;
  }

  /**
   * Handles local ids 1 to 50. Every case follows the same rule: the tag must equal the string
   * layout/<resource name>_0 for that layout, and then a new binding object is built over the
   * given view. Otherwise an IllegalArgumentException naming the layout and the received tag is
   * thrown. Because String.equals is called on the literal, a tag that is not a String, such as an
   * Integer, fails the comparison and leads to that exception rather than a ClassCastException.
   */
  private final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view,
        int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYABOUT: {
        // The literal is on the left of equals so the comparison works for a tag of any type;
        // getDataBinder has already excluded null.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // Thrown when the view's tag is anything other than the activity_about string, for example
        // when a view from a different layout is passed with this layout's id. The received tag is
        // included in the message.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBALANCE: {
        if ("layout/activity_balance_0".equals(tag)) {
          return new ActivityBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAME: {
        if ("layout/activity_game_0".equals(tag)) {
          return new ActivityGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMELIST: {
        if ("layout/activity_game_list_0".equals(tag)) {
          return new ActivityGameListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITE: {
        if ("layout/activity_invite_0".equals(tag)) {
          return new ActivityInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINWITHPASSWORD: {
        if ("layout/activity_login_with_password_0".equals(tag)) {
          return new ActivityLoginWithPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_with_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOTTERYRECORD: {
        if ("layout/activity_lottery_record_0".equals(tag)) {
          return new ActivityLotteryRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lottery_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECYCLERLIST: {
        if ("layout/activity_recycler_list_0".equals(tag)) {
          return new ActivityRecyclerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recycler_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGIST: {
        if ("layout/activity_regist_0".equals(tag)) {
          return new ActivityRegistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_regist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      // Fragment layouts follow the same tag rule as the activity layouts above; only the expected
      // string and the binding class differ.
      case  LAYOUT_FRAGMENTANSWER: {
        if ("layout/fragment_answer_0".equals(tag)) {
          return new FragmentAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTME: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new FragmentMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOLITAIRE: {
        if ("layout/fragment_solitaire_0".equals(tag)) {
          return new FragmentSolitaireBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_solitaire is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASK: {
        if ("layout/fragment_task_0".equals(tag)) {
          return new FragmentTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADGAMETAB: {
        if ("layout/head_game_tab_0".equals(tag)) {
          return new HeadGameTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_game_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADLOTTERYRECORD: {
        if ("layout/head_lottery_record_0".equals(tag)) {
          return new HeadLotteryRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_lottery_record is invalid. Received: " + tag);
      }
      // List item layouts are bound the same way. The check runs on every call, so each item view
      // passed in must carry its own tag.
      case  LAYOUT_ITEMANSWER: {
        if ("layout/item_answer_0".equals(tag)) {
          return new ItemAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBALANCERECORD: {
        if ("layout/item_balance_record_0".equals(tag)) {
          return new ItemBalanceRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_balance_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAME: {
        if ("layout/item_game_0".equals(tag)) {
          return new ItemGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEHISTORY: {
        if ("layout/item_game_history_0".equals(tag)) {
          return new ItemGameHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEHOMEHISTORY: {
        if ("layout/item_game_home_history_0".equals(tag)) {
          return new ItemGameHomeHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_home_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEREWARD: {
        if ("layout/item_game_reward_0".equals(tag)) {
          return new ItemGameRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMETAB: {
        if ("layout/item_game_tab_0".equals(tag)) {
          return new ItemGameTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOTTERY: {
        if ("layout/item_lottery_0".equals(tag)) {
          return new ItemLotteryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lottery is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOTTERYRECORD: {
        if ("layout/item_lottery_record_0".equals(tag)) {
          return new ItemLotteryRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lottery_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOTTERYTAB: {
        if ("layout/item_lottery_tab_0".equals(tag)) {
          return new ItemLotteryTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lottery_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGE: {
        if ("layout/item_message_0".equals(tag)) {
          return new ItemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAGEINDICATOR: {
        if ("layout/item_page_indicator_0".equals(tag)) {
          return new ItemPageIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_page_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAGEINVITE: {
        if ("layout/item_page_invite_0".equals(tag)) {
          return new ItemPageInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_page_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRANK: {
        if ("layout/item_rank_0".equals(tag)) {
          return new ItemRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRANKAVATAR: {
        if ("layout/item_rank_avatar_0".equals(tag)) {
          return new ItemRankAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rank_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRANKREDPACKET: {
        if ("layout/item_rank_redpacket_0".equals(tag)) {
          return new ItemRankRedpacketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rank_redpacket is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDPACKET: {
        if ("layout/item_redpacket_0".equals(tag)) {
          return new ItemRedpacketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_redpacket is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREWARDNORMAL: {
        if ("layout/item_reward_normal_0".equals(tag)) {
          return new ItemRewardNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREWARDRECORD: {
        if ("layout/item_reward_record_0".equals(tag)) {
          return new ItemRewardRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIGN: {
        if ("layout/item_sign_0".equals(tag)) {
          return new ItemSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIGNPOPUP: {
        if ("layout/item_sign_popup_0".equals(tag)) {
          return new ItemSignPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sign_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASK: {
        if ("layout/item_task_0".equals(tag)) {
          return new ItemTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKBANNER: {
        if ("layout/item_task_banner_0".equals(tag)) {
          return new ItemTaskBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWORDNORMAL: {
        if ("layout/item_word_normal_0".equals(tag)) {
          return new ItemWordNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_word_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOPUPANSWERRESULT: {
        if ("layout/layout_popup_answer_result_0".equals(tag)) {
          return new LayoutPopupAnswerResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_popup_answer_result is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOPUPCATFOODLISTREWARD: {
        if ("layout/layout_popup_cat_food_list_reward_0".equals(tag)) {
          return new LayoutPopupCatFoodListRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_popup_cat_food_list_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOPUPCATFOODREWARD: {
        if ("layout/layout_popup_cat_food_reward_0".equals(tag)) {
          return new LayoutPopupCatFoodRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_popup_cat_food_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOPUPENERGY: {
        if ("layout/layout_popup_energy_0".equals(tag)) {
          return new LayoutPopupEnergyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_popup_energy is invalid. Received: " + tag);
      }
      // Last case of this group, local id 50. A new layout given id 51 or above must go in
      // createBindingGroupTwo instead; otherwise getDataBinder routes it to a switch that lacks
      // its case.
      case  LAYOUT_LAYOUTPOPUPSOLITAIREANSWERRESULT: {
        if ("layout/layout_popup_solitaire_answer_result_0".equals(tag)) {
          return new LayoutPopupSolitaireAnswerResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_popup_solitaire_answer_result is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only ids 1 to 50 here, and each of them has a case above, so this return
    // is reached only by ids outside that range.
    return null;
  }

  /**
   * Handles local ids 51 to 63 with the same tag check and exception as createBindingGroupOne. The
   * two methods differ only in which cases they hold.
   */
  private final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view,
        int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of the second group. Its id of 51 is what makes getDataBinder send it here
      // rather than to createBindingGroupOne.
      case  LAYOUT_LAYOUTRANKMEINFO: {
        if ("layout/layout_rank_me_info_0".equals(tag)) {
          return new LayoutRankMeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_rank_me_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLEBAR: {
        if ("layout/layout_title_bar_0".equals(tag)) {
          return new LayoutTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
      }
      // Popup layouts follow the same rule: an exact tag match builds the binding, and anything
      // else throws with the received tag in the message.
      case  LAYOUT_POPUPALERT: {
        if ("layout/popup_alert_0".equals(tag)) {
          return new PopupAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCONFIRM: {
        if ("layout/popup_confirm_0".equals(tag)) {
          return new PopupConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPEXCHANGELOTTERY: {
        if ("layout/popup_exchange_lottery_0".equals(tag)) {
          return new PopupExchangeLotteryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_exchange_lottery is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPMYPROGRESS: {
        if ("layout/popup_my_progress_0".equals(tag)) {
          return new PopupMyProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_my_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPNOTICE: {
        if ("layout/popup_notice_0".equals(tag)) {
          return new PopupNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPOPENLOTTERY: {
        if ("layout/popup_open_lottery_0".equals(tag)) {
          return new PopupOpenLotteryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_open_lottery is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPPAGER: {
        if ("layout/popup_pager_0".equals(tag)) {
          return new PopupPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPRANK: {
        if ("layout/popup_rank_0".equals(tag)) {
          return new PopupRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPREWARD: {
        if ("layout/popup_reward_0".equals(tag)) {
          return new PopupRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPSIGNREWARD: {
        if ("layout/popup_sign_reward_0".equals(tag)) {
          return new PopupSignRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_sign_reward is invalid. Received: " + tag);
      }
      // Highest local id, 63, still within this group because (63 - 1) / 50 is 1.
      case  LAYOUT_POPUPUSERAGREEMENT: {
        if ("layout/popup_user_agreement_0".equals(tag)) {
          return new PopupUserAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_user_agreement is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 63, which getDataBinder does not pass in.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views. It returns null for a null or
   * empty array and for unknown layouts. For a known layout it only checks that the first view
   * carries a tag, throwing if it does not, and then also returns null, because no case here
   * constructs a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below; with an empty array that access would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload never returns a binding object.
    return null;
  }

  /**
   * Reverse of the tag check in the group methods: turns a tag string such as layout/item_task_0
   * into its R.layout id through InnerLayoutIdLookup. Returns 0 for a null tag and for any tag not
   * in the table, matching the 0-means-absent rule used by INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // A HashMap lookup with a null key would find no entry here and give the same 0; the early
    // return just skips the lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer values, so the null check must come before unboxing; unboxing a
    // missing entry would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Ids 0 to 9 give the names put
   * there, so 8 gives viewModel. Any other id gives null, because SparseArray.get returns null for
   * a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers that this module's bindings depend on, so the data binding runtime can
   * ask them about layout ids this class returns null for. A new list holding new mapper instances
   * is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper for the data binding library's own base adapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper from the com.chad.library package, the second dependency consulted alongside this
    // module.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps numeric binding-variable ids to their names for convertBrIdToString. As a nested class,
   * its table is built only when convertBrIdToString first touches it, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Ten entries with keys 0 to 9 and no gaps; the capacity matches that count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 is the _all entry. The names that follow are in alphabetical order, matching their
      // ids 1 to 9.
      sKeys.put(0, "_all");
      sKeys.put(1, "balance");
      sKeys.put(2, "btnContent");
      sKeys.put(3, "content");
      sKeys.put(4, "message");
      sKeys.put(5, "position");
      sKeys.put(6, "title");
      sKeys.put(7, "user");
      sKeys.put(8, "viewModel");
      sKeys.put(9, "word");
    }
  }

  /**
   * Maps each tag string to its R.layout id for getLayoutId. Like InnerBrLookup, it is filled on
   * first use, which is the first call to getLayoutId with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds the same 63 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag strings the group
     * methods compare against. A layout added in one place must be added to the others with an
     * identical string, or getLayoutId and getDataBinder will disagree about it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(63);

    static {
      // Keys follow the pattern layout/<resource name>_0, exactly the literals tested in
      // createBindingGroupOne and createBindingGroupTwo.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_balance_0", R.layout.activity_balance);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_game_0", R.layout.activity_game);
      sKeys.put("layout/activity_game_list_0", R.layout.activity_game_list);
      sKeys.put("layout/activity_invite_0", R.layout.activity_invite);
      sKeys.put("layout/activity_login_with_password_0", R.layout.activity_login_with_password);
      sKeys.put("layout/activity_lottery_record_0", R.layout.activity_lottery_record);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_recycler_list_0", R.layout.activity_recycler_list);
      sKeys.put("layout/activity_regist_0", R.layout.activity_regist);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/fragment_answer_0", R.layout.fragment_answer);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_solitaire_0", R.layout.fragment_solitaire);
      sKeys.put("layout/fragment_task_0", R.layout.fragment_task);
      sKeys.put("layout/head_game_tab_0", R.layout.head_game_tab);
      sKeys.put("layout/head_lottery_record_0", R.layout.head_lottery_record);
      sKeys.put("layout/item_answer_0", R.layout.item_answer);
      sKeys.put("layout/item_balance_record_0", R.layout.item_balance_record);
      sKeys.put("layout/item_game_0", R.layout.item_game);
      sKeys.put("layout/item_game_history_0", R.layout.item_game_history);
      sKeys.put("layout/item_game_home_history_0", R.layout.item_game_home_history);
      sKeys.put("layout/item_game_reward_0", R.layout.item_game_reward);
      sKeys.put("layout/item_game_tab_0", R.layout.item_game_tab);
      sKeys.put("layout/item_lottery_0", R.layout.item_lottery);
      sKeys.put("layout/item_lottery_record_0", R.layout.item_lottery_record);
      sKeys.put("layout/item_lottery_tab_0", R.layout.item_lottery_tab);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_page_indicator_0", R.layout.item_page_indicator);
      sKeys.put("layout/item_page_invite_0", R.layout.item_page_invite);
      sKeys.put("layout/item_rank_0", R.layout.item_rank);
      sKeys.put("layout/item_rank_avatar_0", R.layout.item_rank_avatar);
      sKeys.put("layout/item_rank_redpacket_0", R.layout.item_rank_redpacket);
      sKeys.put("layout/item_redpacket_0", R.layout.item_redpacket);
      sKeys.put("layout/item_reward_normal_0", R.layout.item_reward_normal);
      sKeys.put("layout/item_reward_record_0", R.layout.item_reward_record);
      sKeys.put("layout/item_sign_0", R.layout.item_sign);
      sKeys.put("layout/item_sign_popup_0", R.layout.item_sign_popup);
      sKeys.put("layout/item_task_0", R.layout.item_task);
      sKeys.put("layout/item_task_banner_0", R.layout.item_task_banner);
      sKeys.put("layout/item_word_normal_0", R.layout.item_word_normal);
      sKeys.put("layout/layout_popup_answer_result_0", R.layout.layout_popup_answer_result);
      sKeys.put("layout/layout_popup_cat_food_list_reward_0", R.layout.layout_popup_cat_food_list_reward);
      sKeys.put("layout/layout_popup_cat_food_reward_0", R.layout.layout_popup_cat_food_reward);
      sKeys.put("layout/layout_popup_energy_0", R.layout.layout_popup_energy);
      sKeys.put("layout/layout_popup_solitaire_answer_result_0", R.layout.layout_popup_solitaire_answer_result);
      sKeys.put("layout/layout_rank_me_info_0", R.layout.layout_rank_me_info);
      sKeys.put("layout/layout_title_bar_0", R.layout.layout_title_bar);
      sKeys.put("layout/popup_alert_0", R.layout.popup_alert);
      sKeys.put("layout/popup_confirm_0", R.layout.popup_confirm);
      sKeys.put("layout/popup_exchange_lottery_0", R.layout.popup_exchange_lottery);
      sKeys.put("layout/popup_my_progress_0", R.layout.popup_my_progress);
      sKeys.put("layout/popup_notice_0", R.layout.popup_notice);
      sKeys.put("layout/popup_open_lottery_0", R.layout.popup_open_lottery);
      sKeys.put("layout/popup_pager_0", R.layout.popup_pager);
      sKeys.put("layout/popup_rank_0", R.layout.popup_rank);
      sKeys.put("layout/popup_reward_0", R.layout.popup_reward);
      sKeys.put("layout/popup_sign_reward_0", R.layout.popup_sign_reward);
      sKeys.put("layout/popup_user_agreement_0", R.layout.popup_user_agreement);
    }
  }
}
