/*
 * Int identifiers for four string resources, with consecutive values 2131689568 to 2131689571, in
 * a class that cannot be instantiated.
 */
package com.example.jpushdemo;

public final class R$string {

    public static final int jg_channel_name_p_default = 2131689568;
    public static final int jg_channel_name_p_high = 2131689569;
    public static final int jg_channel_name_p_low = 2131689570;
    public static final int jg_channel_name_p_min = 2131689571;

    private R$string() {}
}
