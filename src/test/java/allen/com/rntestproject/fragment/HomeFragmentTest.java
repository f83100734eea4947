/*
 * Drives the home page's converter against the test server started by StandIn. Opening shows a
 * loading dialog until the first rate arrives; typing in the focused amount field fills the other
 * at the loaded rate; picking a currency in MoneyListActivity reloads the rate; a failed reload
 * keeps the last rate. It also pins formatDouble's rounding and its independence from the default
 * locale.
 */
package allen.com.rntestproject.fragment;

import static allen.com.rntestproject.Loopers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import allen.com.rntestproject.R;
import allen.com.rntestproject.StandIn;
import allen.com.rntestproject.main.AppMainActivity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.rate.MoneyListActivity;
import com.youth.xframe.widget.XLoadingDialog;

import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public final StandIn standIn = new StandIn();
    private AppMainActivity activity;
    private TextView rateText, fromName, toName;
    private EditText fromMoney, toMoney;

    private void open() throws Exception {
        activity = Robolectric.setupActivity(AppMainActivity.class);
        rateText = activity.findViewById(R.id.rate_text);
        fromName = activity.findViewById(R.id.fromName);
        toName = activity.findViewById(R.id.toName);
        fromMoney = activity.findViewById(R.id.fromMoney);
        toMoney = activity.findViewById(R.id.toMoney);
        // Checked before any idling, so the dialog must already be up right after setup; the check
        // relies on XLoadingDialog.with returning the dialog that was shown.
        assertTrue(ShadowDialog.getShownDialogs().contains(XLoadingDialog.with(activity)));
        // The dialog closing marks the end of the first rate load.
        idleUntil(() -> !XLoadingDialog.with(activity).isShowing());
    }

    @Test
    public void convertsBothWaysAtTheLoadedRate() throws Exception {
        open();
        assertEquals("人民币", fromName.getText().toString());
        assertEquals("美元", toName.getText().toString());
        // The server's CNY to USD rate, 0.14, is printed to four decimals.
        assertEquals("当前汇率：1 : 0.1400", rateText.getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.update)).getText().toString()
                .matches("更新时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // Focus sets the direction: the focused field is the input and the other one is written.
        fromMoney.requestFocus();
        fromMoney.setText("100");
        // 100 × 0.14 = 14, shown without trailing zeros.
        assertEquals("14", toMoney.getText().toString());
        fromMoney.setText(".");
        // A lone "." is not a number, so the other field is cleared.
        assertEquals("", toMoney.getText().toString());
        fromMoney.setText("10000");
        assertEquals("1400", toMoney.getText().toString());
        toMoney.requestFocus();
        // Appending makes "14000", and 14000 ÷ 0.14 = 100000.
        toMoney.append("0");
        assertEquals("100000", fromMoney.getText().toString());
        // 7 ÷ 0.14 = 50.
        toMoney.setText("7");
        assertEquals("50", fromMoney.getText().toString());
        toMoney.setText("");
        assertEquals("", fromMoney.getText().toString());
    }

    /**
     * Clicks a currency name, builds the MoneyListActivity it started from the captured intent,
     * clicks the given row there, and hands that result back to the main activity by hand.
     */
    private void choose(TextView name, int position) {
        name.performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        MoneyListActivity list = Robolectric.buildActivity(MoneyListActivity.class, started).setup().get();
        assertTrue(shadowOf((ListView) list.findViewById(R.id.list_view)).performItemClick(position));
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, shadowOf(list).getResultIntent());
    }

    @Test
    public void choosingACurrencyReloadsTheRate() throws Exception {
        open();
        choose(toName, 2);
        assertEquals("英镑", toName.getText().toString());
        // The new rate comes over HTTP, so the looper runs until the label shows the CNY to GBP
        // rate.
        idleUntil(() -> rateText.getText().toString().equals("当前汇率：1 : 0.1104"));

        fromMoney.requestFocus();
        fromMoney.setText("100");
        choose(fromName, 0);
        assertEquals("100", fromMoney.getText().toString());
        // The typed 100 survives choosing the source currency, and the target is recomputed at the
        // loaded rate: 100 × 0.1104 = 11.04.
        assertEquals("11.04", toMoney.getText().toString());
        // Checked straight after the choice with no idling, unlike the failure test where the
        // dialog is up at the same point.
        assertFalse(XLoadingDialog.with(activity).isShowing());
    }

    @Test
    public void aFailedLoadHidesTheDialog() throws Exception {
        open();
        choose(toName, 3); // AED: the rate API answers without "result"
        // A response without a result must still close the dialog.
        idleUntil(() -> !XLoadingDialog.with(activity).isShowing());
        fromMoney.requestFocus();
        fromMoney.setText("100");
        // With no rate loaded for AED the target stays empty, and the label keeps the previous
        // 0.1400.
        assertEquals("", toMoney.getText().toString());
        assertEquals("当前汇率：1 : 0.1400", rateText.getText().toString());

        // With the server stopped, the next request fails at the connection.
        standIn.server.stop();
        choose(toName, 1);
        // The dialog is already up when the result arrives, before the looper runs.
        assertTrue(XLoadingDialog.with(activity).isShowing());
        idleUntil(() -> !XLoadingDialog.with(activity).isShowing());
        // A failed request leaves the previous rate label untouched.
        assertEquals("当前汇率：1 : 0.1400", rateText.getText().toString());
    }

    @Test
    public void formatDoubleRoundsHalfUpToTwoDecimals() {
        // 100 × 0.14 is 14.000000000000002 in double arithmetic; it prints as "14" with no
        // trailing zeros.
        assertEquals("14", HomeFragment.formatDouble(100 * 0.14));
        // Half-up rounding: 0.146 gives 0.15, while 0.1449 gives 0.14 because rounding looks at
        // the whole value, not digit by digit.
        assertEquals("0.15", HomeFragment.formatDouble(0.146));
        assertEquals("0.14", HomeFragment.formatDouble(0.1449));
        // No grouping separator appears in 1234.57.
        assertEquals("1234.57", HomeFragment.formatDouble(1234.567));
        Locale locale = Locale.getDefault();
        // Germany's locale uses a comma as the decimal separator, so "0.5" proves the formatting
        // does not follow the default locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("0.5", HomeFragment.formatDouble(0.5));
        } finally {
            // Restores the default locale so tests that run later are unaffected.
            Locale.setDefault(locale);
        }
    }
}
