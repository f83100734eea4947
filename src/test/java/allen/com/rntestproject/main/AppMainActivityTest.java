/*
 * Checks that the main activity opens on the home tab with a two-page pager that refuses swipe
 * gestures, and that the bottom navigation turns its pages.
 */
package allen.com.rntestproject.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import allen.com.rntestproject.R;
import allen.com.rntestproject.StandIn;
import allen.com.rntestproject.fragment.CustomViewPager;

import android.support.design.widget.BottomNavigationView;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppMainActivityTest {
    /**
     * Points the fragments' requests at the test server, though this test does not wait for their
     * answers.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void bottomNavigationTurnsThePagesThatCannotBeSwiped() {
        AppMainActivity activity = Robolectric.setupActivity(AppMainActivity.class);
        assertEquals("汇率换算", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        CustomViewPager pager = activity.findViewById(R.id.main_viewpager);
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // A down event at (10, 10) is reported as unhandled, showing that swiping is switched off
        // on the pager.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));

        // Tab selection turns the pager: the news tab goes to page 1 and the home tab back to page
        // 0.
        navigation.setSelectedItemId(R.id.tabBar_news);
        assertEquals(1, pager.getCurrentItem());
        navigation.setSelectedItemId(R.id.tabBar_home);
        assertEquals(0, pager.getCurrentItem());
    }
}
