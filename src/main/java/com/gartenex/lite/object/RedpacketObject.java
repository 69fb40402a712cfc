/*
 * Data holder for a red packet with a name, a reward, a status and a countdown in seconds.
 * getRedpacketName turns the countdown into an hours, minutes and seconds string while time
 * remains, and into a fixed "open" label once it reaches zero.
 */
package com.gartenex.lite.object;

import com.gartenex.lite.common.object.BaseObject;

import java.text.DecimalFormat;

public class RedpacketObject extends BaseObject {

    /**
     * id
     */
    public int id;

    /**
     * 红包名称
     */
    public String name;

    /**
     * 倒计时
     */
    public int countdown;

    /**
     * 时间
     */
    public int time;

    /**
     * 奖励金额
     */
    public String reward;

    /**
     * 红包状态
     */
    public int status;

    /**
     * 是否需要看一个视频
     */
    public boolean hasNeedAd = false;

    /**
     * 是否是双倍红包
     */
    public int is_double;


    /**
     * 创建时间
     */
    public int c_time;


    /**
     * 倒计时格式化为 时:分:秒，倒计时结束时显示拆开
     */
    public String getRedpacketName(){
        // Zero or negative countdowns show the open label instead of a time.
        if (countdown <= 0) return "拆开";
        int h = 0, m = 0, s = 0;
        // From one hour up, the hours are taken first and the minutes and seconds come from the
        // remainder. For example, 3725 gives h=1 with remainder 125, so m=2 and s=5.
        if (countdown >= 3600) {
            h = countdown / 3600;
            if(countdown % 3600 != 0){
                if(countdown % 3600 >= 60){
                    m =(countdown % 3600) / 60;
                    if((countdown % 3600) % 60 != 0) s = (countdown % 3600)%60;
                } else s = countdown % 3600;
            }
        }else{
            // Below an hour h stays 0. For example, 45 gives m=0 and s=45, shown as "00:00:45".
            m = countdown / 60;
            if (countdown % 60 != 0)  s = countdown % 60;
        }
        // The "00" pattern pads each part to two digits, so 3725 prints "01:02:05". Hours above 99
        // print all their digits.
        DecimalFormat df = new DecimalFormat("00");
        return String.format("%s:%s:%s", df.format(h), df.format(m), df.format(s));
    }

}
