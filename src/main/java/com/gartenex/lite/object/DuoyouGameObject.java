/*
 * Model of one game or task listing, with many server fields kept as strings. It has four display
 * getters: income and price labels, a claim time, and a formatted count. FirstTrialBean and
 * FirstPaymentBean nest per-rule reward details with ids, titles and income fields.
 */
package com.gartenex.lite.object;

import android.text.TextUtils;

import com.gartenex.lite.util.DateUtils;
import com.gartenex.lite.util.MoneyFormatter;
import com.gartenex.lite.common.object.BaseObject;

public class DuoyouGameObject extends BaseObject {
    public String advert_id;
    public String account_count;
    public String title;
    public String price;
    public String price_desc;
    public String price_desc_raw;
    public String member_income;
    public String member_income_desc;
    public String cid;
    public String line_status;
    public String package_url;
    public String package_name;
    public String min_price;
    public String min_price_desc;
    public String min_price_desc_raw;
    public String max_price;
    public String max_price_desc;
    public String max_price_desc_raw;
    public FirstTrialBean first_trial;
    public FirstPaymentBean first_payment;
    public String isbn;
    public String serve_start;
    public String serve_end;
    public String product_id;
    public String period;
    public String attending;
    public String created;
    public String end_time;
    public String product_icon;
    public String product_introduction;
    public String getIncomeDesc(){
        // member_income_desc is inserted between a plus sign and the unit text. A null value shows
        // as the word null.
        return String.format("+%s猫粮",member_income_desc);
    }

    public String getPlayTime(){
        // An empty or null created gives an empty string, so the label suffix is never shown
        // without a time.
        if(TextUtils.isEmpty(created)){
            return "";
        }
        // created is taken as seconds, and the appended 000 converts it to millisecond text before
        // formatting as MM-dd HH:mm.
        String time =  DateUtils.formatTimestamp(created+"000","MM-dd HH:mm");
        return String.format("%s领取",time);
    }

    public String getPv(){
        // account_count is already a String, so String.valueOf only matters for null, which
        // becomes the text null before reaching formatCount.
        return MoneyFormatter.formatCount(String.valueOf(account_count));
    }

    /**
     * @return 赚123.4猫粮
     */
    public String getPriceDesc(){
        // Reads price_desc, not min_price_desc or max_price_desc, and does no numeric formatting
        // of its own.
        return String.format("赚%s猫粮",price_desc);
    }

   /**
    * Trial-stage reward details, all as strings.
    */
   public static class FirstTrialBean {

        public String id;
        public String rule_cate_id;
        public String key;
        public String value;
        public String title;
        public String fast_earn_title;
        public String fast_earn_icon;
        public String is_fast_earn;
        public String advert_id;
        public String is_new;
        public String member_income_desc_raw;
        public String member_income;
        public String member_income_desc;


    }

   /**
    * Payment-stage reward details, all as strings.
    */
   public static class FirstPaymentBean {

        public String id;
        public String rule_cate_id;
        public String key;
        public String is_new;
        public String title;
        public String advert_id;
        public String member_income;
        public String limit_type;
        public String member_income_desc;
        public String value;
        public String member_income_desc_raw;

    }
}
