/*
 * Sets up a shadow TelephonyManager with a fixed GSM cell location, LTE network type and operator,
 * gives it to b, and records each call on the d callback and the a listener in the order it
 * arrives. One test expects every cell in the cell list to reach d before the listener is told;
 * the other expects nothing until a signal strength is set, then one cell and one listener call,
 * with a second update adding nothing.
 */
package cn.jiguang.a.a.a;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityGsmBuilder;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoGsmBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.SignalStrengthBuilder;

@RunWith(RobolectricTestRunner.class)
public class CellCollectorTest {
    private TelephonyManager telephony;
    private b collector;
    /**
     * The call log in arrival order; assertions compare its toString.
     */
    private final List<String> told = new ArrayList<String>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        telephony = app.getSystemService(TelephonyManager.class);
        ShadowTelephonyManager shadow = shadowOf(telephony);
        GsmCellLocation location = new GsmCellLocation();
        // The cell location's lac is 8 and its cid is 77, the same values the GSM cell in the
        // first test carries.
        location.setLacAndCid(8, 77);
        shadow.setCellLocation(location);
        shadow.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        shadow.setNetworkOperator("46000");
        shadow.setNetworkOperatorName("operator");
        // b asks the context for the telephony service under its own name
        collector = new b(new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                Object service = super.getSystemService(name);
                // Falls back to the test's TelephonyManager when the wrapped application returns
                // null for the requested name, so the shadow configured above is the one that gets
                // used.
                return service != null ? service : telephony;
            }
        });
        // Registered in setUp so that the listener's call appears in both tests.
        collector.a(new a() {
            @Override
            public void a() {
                told.add("listener");
            }
        });
    }

    private d callback() {
        return new d() {
            @Override
            public void a(JSONArray cellinfos) {
                for (int i = 0; i < cellinfos.length(); i++) {
                    // Logs "cell" for a JSON object and "not a cell" for anything else, so the
                    // assertions check both the count and the type of the entries.
                    told.add(cellinfos.optJSONObject(i) != null ? "cell" : "not a cell");
                }
            }

            @Override
            public void e() {
                told.add("e");
            }
        };
    }

    @Test
    public void handsEachReportedCellToTheCallback() {
        List<CellInfo> cells = Arrays.<CellInfo>asList(
                CellInfoLteBuilder.newBuilder().setCellIdentity(
                        CellIdentityLteBuilder.newBuilder().setCi(1234).setTac(5).build()).build(),
                CellInfoGsmBuilder.newBuilder().setCellIdentity(
                        CellIdentityGsmBuilder.newBuilder().setCid(77).setLac(8).build()).build());
        shadowOf(telephony).setAllCellInfo(cells);
        collector.a(callback());
        // Expects both cells, the LTE one and the GSM one, before the listener call.
        assertEquals("[cell, cell, listener]", told.toString());
    }

    @Test
    public void withoutACellListItWaitsForTheSignalStrengthOnce() {
        // With no cell list, nothing can be reported until a signal strength arrives.
        shadowOf(telephony).setAllCellInfo(null);
        collector.a(callback());
        assertEquals("[]", told.toString());
        // Setting a signal strength notifies the listening PhoneStateListener, which should yield
        // exactly one cell and then the listener call.
        shadowOf(telephony).setSignalStrength(SignalStrengthBuilder.newBuilder().build());
        assertEquals("[cell, listener]", told.toString());
        // A second update must add nothing, so the listening is expected to end after the first
        // update.
        shadowOf(telephony).setSignalStrength(SignalStrengthBuilder.newBuilder().build());
        assertEquals("[cell, listener]", told.toString());
    }
}
