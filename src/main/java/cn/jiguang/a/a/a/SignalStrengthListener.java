package cn.jiguang.a.a.a;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import org.json.JSONArray;

/**
 * Waits for one signal strength, then has b report the serving and neighbouring cells.
 */
final class SignalStrengthListener extends PhoneStateListener {
    private final b collector;

    SignalStrengthListener(b collector) {
        this.collector = collector;
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        // ASU to dBm
        collector.servingSignal = signalStrength.getGsmSignalStrength() * 2 - 113;
        collector.a();
        b.reportLegacyCells(collector, new JSONArray());
    }
}
