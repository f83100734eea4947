/*
 * Opens the main activity, switches to the news tab and waits until the three items from the test
 * server are listed, then checks the auto-rotating banner, which row fields are shown, and that
 * tapping a row opens its article.
 */
package allen.com.rntestproject.fragment;

import static allen.com.rntestproject.Loopers.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import allen.com.rntestproject.R;
import allen.com.rntestproject.StandIn;
import allen.com.rntestproject.main.AppMainActivity;
import allen.com.rntestproject.main.NewsDetailsActivity;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.youth.banner.Banner;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
    @Rule
    public final StandIn standIn = new StandIn();
    private AppMainActivity activity;
    private ListView listView;

    @Before
    public void openTheNewsPage() throws Exception {
        activity = Robolectric.setupActivity(AppMainActivity.class);
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.tabBar_news);
        listView = activity.findViewById(R.id.list_view);
        // The list fills from an HTTP answer, so the looper runs until all three items are in the
        // adapter.
        idleUntil(() -> listView.getAdapter().getCount() == 3);
    }

    private String text(View row, int id) {
        TextView view = row.findViewById(id);
        // Returns null for a hidden field, so a test can tell hidden from empty text.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    @Test
    public void showsTheBannerAndTheList() throws Exception {
        Banner banner = activity.findViewById(R.id.banner);
        // Two banner children means two images are loaded into the banner.
        idleUntil(() -> banner.getChildCount() == 2);
        int shown = banner.getDisplayedChild();
        idleUntil(() -> ((ImageView) banner.getChildAt(shown)).getDrawable() != null);
        // Advances the looper clock by 5 seconds without real waiting; with two pages, the
        // displayed child must flip from shown to 1 - shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1 - shown, banner.getDisplayedChild());
        idleUntil(() -> ((ImageView) banner.getChildAt(1 - shown)).getDrawable() != null);

        // A null convertView builds a fresh row that is read directly, not taken from the screen.
        View first = listView.getAdapter().getView(0, null, listView);
        assertEquals("人民币对美元汇率中间价上调", text(first, R.id.title));
        assertEquals("1024", text(first, R.id.count));
        assertEquals("财经频道", text(first, R.id.author));
        assertEquals("2026-12-17", text(first, R.id.time));
        // Only the on-screen row's image is awaited, since it loads asynchronously.
        idleUntil(() -> ((ImageView) listView.getChildAt(0).findViewById(R.id.image)).getDrawable() != null);
        View second = listView.getAdapter().getView(1, null, listView);
        // The second row hides its author and the third its time, so each field is hidden per item
        // rather than left blank.
        assertEquals(null, text(second, R.id.author));
        assertEquals("2026-12-16", text(second, R.id.time));
        View third = listView.getAdapter().getView(2, null, listView);
        assertEquals("旅行说", text(third, R.id.author));
        assertEquals(null, text(third, R.id.time));
    }

    @Test
    public void tappingARowOpensItsArticle() {
        // Clicks the second row, at position 1.
        shadowOf(listView).performItemClick(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
        WebView webView = details.findViewById(R.id.webview);
        // The article URL is the server base plus "/home/news/details?id=", followed by the
        // clicked item's id, which is 2 for this row.
        assertEquals(standIn.server.url() + "/home/news/details?id=2", shadowOf(webView).getLastLoadedUrl());
    }
}
