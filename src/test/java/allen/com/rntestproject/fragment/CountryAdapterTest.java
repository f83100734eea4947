/*
 * Checks CountryAdapter's rows and its reaction to a broadcast that announces a new amount in one
 * currency. A plain activity shows three currencies whose rates are all relative to CNY; after
 * each broadcast, every row should show value ÷ sender's rate × its own rate to two decimals, and
 * a zero amount shows as blank. The activity is then destroyed to check the receiver is gone.
 */
package allen.com.rntestproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import allen.com.rntestproject.Manifest;
import allen.com.rntestproject.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.rate.model.CurrencyModel;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CountryAdapterTest {
    private ListView list;

    /**
     * Sets the fields directly, since CurrencyModel exposes them publicly.
     */
    private static CurrencyModel currency(String code, String symbol, String name, double rate, double money) {
        CurrencyModel model = new CurrencyModel();
        model.code = code;
        model.symbol = symbol;
        model.name = name;
        model.rate = rate;
        model.money = money;
        return model;
    }

    /**
     * Idles the looper so pending broadcasts and relayouts run before reading; getChildAt counts
     * only on-screen rows, so position must be visible.
     */
    private String text(int position, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void aBroadcastSetsEachRowToTheConvertedValue() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        list = new ListView(activity);
        activity.setContentView(list);
        CurrencyModel cny = currency("CNY", "¥", "人民币", 1, 0);
        CurrencyModel usd = currency("USD", "$", "美元", 0.14, 0);
        CurrencyModel gbp = currency("GBP", "£", "英镑", 0.11, 2);
        list.setAdapter(new CountryAdapter(activity, Arrays.asList(cny, usd, gbp)));
        assertEquals("USD", text(1, R.id.code));
        assertEquals("$", text(1, R.id.unity));
        assertEquals("美元", text(1, R.id.name));
        // An amount of 0 renders as an empty field, not "0.00", while 2 renders as "2.00".
        assertEquals("", text(1, R.id.money));
        assertEquals("2.00", text(2, R.id.money));
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.icon)).getDrawable());

        cny.money = 100;
        // The action and the permission passed to sendBroadcast must match the adapter's receiver
        // for these rows to change.
        Intent intent = new Intent("com.example.corn").putExtra("value", 100.0).putExtra("model", cny);
        activity.sendBroadcast(intent, Manifest.permission.JPUSH_MESSAGE);
        // The sender is CNY at rate 1 with value 100: CNY 100 ÷ 1 × 1 = 100.00, USD 100 × 0.14 =
        // 14.00, GBP 100 × 0.11 = 11.00.
        assertEquals("100.00", text(0, R.id.money));
        assertEquals("14.00", text(1, R.id.money));
        assertEquals("11.00", text(2, R.id.money));

        usd.money = 50;
        // putExtra replaces the earlier extras on the same intent, so the sender is now USD with
        // value 50.
        intent.putExtra("value", 50.0).putExtra("model", usd);
        activity.sendBroadcast(intent, Manifest.permission.JPUSH_MESSAGE);
        // 50 ÷ 0.14 = 357.142… gives 357.14 in CNY, and 357.142… × 0.11 = 39.2857… gives 39.29 in
        // GBP.
        assertEquals("357.14", text(0, R.id.money));
        assertEquals("50.00", text(1, R.id.money));
        assertEquals("39.29", text(2, R.id.money));

        // The sender stays USD from the previous extras; only the value drops to zero, which
        // blanks the other rows.
        intent.putExtra("value", 0.0);
        activity.sendBroadcast(intent, Manifest.permission.JPUSH_MESSAGE);
        assertEquals("", text(0, R.id.money));
        assertEquals("", text(2, R.id.money));

        controller.destroy();
        // Destroying the activity must also unregister the adapter's receiver; otherwise this
        // check fails.
        assertFalse(shadowOf(activity.getApplication()).hasReceiverForIntent(intent));
    }
}
