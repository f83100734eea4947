/*
 * Maps a TelephonyManager network-type constant to a coarse generation label.
 */
package cn.jiguang.f;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class j {
    /** The generation of a TelephonyManager network type: 2G, 3G, 4G, 5G or unknown. */
    public static String a(Context context, int networkType) {
        // Only the listed 2G types, LTE and NR are named explicitly; every other value, including
        // codes this switch does not list, reaches the default.
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return "unknown";
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            // For example NETWORK_TYPE_UMTS or NETWORK_TYPE_HSPA land here and read as "3G", as
            // would any newer constant not listed above.
            default:
                return "3G";
        }
    }
}
