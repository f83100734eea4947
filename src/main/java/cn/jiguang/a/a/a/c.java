package cn.jiguang.a.a.a;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import org.json.JSONArray;

/**
 * Waits for one signal strength, then has b report the serving and neighbouring cells.
 */
final class c extends PhoneStateListener {
    private final b collector;

    c(b collector) {
        this.collector = collector;
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        // ASU to dBm
        collector.h = signalStrength.getGsmSignalStrength() * 2 - 113;
        collector.a();
        b.access$3300(collector, new JSONArray());
    }
}
