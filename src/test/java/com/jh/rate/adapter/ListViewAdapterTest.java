/*
 * Checks under Robolectric that the adapter turns an amount typed in one row into amounts in the
 * other rows, using the rates it was given, and that row views reused after scrolling bring no
 * amount to their new position. A plain activity hosts a ListView, and the test's helpers wait out
 * the main looper, find a row's money field by its on-screen index and type into it.
 */
package com.jh.rate.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hl.qd531.R;
import com.jh.rate.model.MoneyTypeModel;
import com.jh.rate.model.RateModel;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListViewAdapterTest {
    private ListView list;

    /** The money field of the row on screen at that position, after the list has laid itself out. */
    private EditText row(int position) {
        // Runs the main looper's pending tasks so the list has laid itself out and posted updates
        // have landed before a row is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Children are indexed by on-screen slot, so the position must be visible or the lookup
        // fails.
        return list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.money);
    }

    private void type(int position, String text) {
        EditText money = row(position);
        // Focus comes first, so the text arrives in a focused field the way a user's typing would.
        money.requestFocus();
        money.setText(text);
    }

    @Test
    public void anAmountTypedInOneRowFillsTheOthers() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        list = new ListView(activity);
        activity.setContentView(list);
        List<MoneyTypeModel> models = MoneyTypeModel.getTypes(); // CNY, USD, GBP, ...
        ListViewAdapter adapter = new ListViewAdapter(activity, models);
        list.setAdapter(adapter);
        // The anonymous TypeToken subclass keeps the generic list type that Gson needs for the
        // conversion.
        adapter.setRates(new Gson().<List<RateModel>>fromJson(
                "[{\"tcur\":\"USD\",\"rate\":\"6.5\"},{\"tcur\":\"GBP\",\"rate\":\"0.5\"}]",
                new TypeToken<List<RateModel>>() {}.getType()));

        type(0, "100");
        assertEquals("100.0", row(0).getText().toString());
        // Worked numbers: 100 × 6.5 for USD gives 650.0, and 100 × 0.5 for GBP gives 50.0; row 3
        // has no rate, so it stays empty.
        assertEquals("650.0", row(1).getText().toString());
        assertEquals("50.0", row(2).getText().toString());
        assertEquals("", row(3).getText().toString());

        // scrolled down, the rows' views are reused for other positions
        list.setSelection(40);
        // The recycled view must not carry over an amount from the row that held it before.
        assertEquals("", row(40).getText().toString());
        type(40, "2");
        assertEquals(2.0, models.get(40).getValue(), 0);
        type(40, "abc");
        list.setSelection(0);
        // These follow from the last valid amount, 2: 2 × 6.5 = 13.0 and 2 × 0.5 = 1.0. The text
        // "abc" changes neither them nor model 0, which still holds 100.
        assertEquals("13.0", row(1).getText().toString());
        assertEquals("1.0", row(2).getText().toString());
        assertEquals(100.0, models.get(0).getValue(), 0);
    }
}
