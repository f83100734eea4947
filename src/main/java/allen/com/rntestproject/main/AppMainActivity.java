/*
 * Hosts the app's main screen: a title view, a bottom navigation bar and a pager whose pages are a
 * home fragment and a news fragment. getLayoutId, initData and initView override BaseActivity
 * hooks. initView builds the adapter and the pager, and the navigation listener moves the pager to
 * the page that matches the tapped item, so adapter order and listener cases must stay in step.
 */
package allen.com.rntestproject.main;

import allen.com.rntestproject.R;
import allen.com.rntestproject.fragment.CustomViewPager;
import allen.com.rntestproject.fragment.HomeFragment;
import allen.com.rntestproject.fragment.MoreFragment;
import allen.com.rntestproject.fragment.NewsFragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;
import android.widget.TextView;

import com.jh.rate.adapter.ViewPagerAdapter;
import com.jh.rate.base.BaseActivity;

public class AppMainActivity extends BaseActivity {

    private BottomNavigationView bottomNavigationView;
    private TextView title;
    private CustomViewPager viewPager;
    private ViewPagerAdapter adapter;
    private HomeFragment homeFragment;
    private NewsFragment newsFragment;
    private MoreFragment moreFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
        title = find(R.id.title);
        bottomNavigationView = this.findViewById(R.id.navigation);
        // mOnNavigationItemSelectedListener is set by a field initializer, which runs during
        // construction, so it is already non-null when initView attaches it here.
        bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        homeFragment = new HomeFragment();
        // Insertion order fixes the page indexes: home becomes 0 and news becomes 1. The
        // navigation listener relies on these indexes, so reordering these calls changes which
        // page each tab opens.
        adapter.addFragment(homeFragment);
        newsFragment = new NewsFragment();
        adapter.addFragment(newsFragment);
        moreFragment = new MoreFragment();
        viewPager = find(R.id.main_viewpager);
        viewPager.setScanScroll(false);//是否可以滑动
        // The adapter is filled before it is attached, so the pager sees both pages as soon as it
        // gets the adapter.
        viewPager.setAdapter(adapter);
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Item ids map to pages by adapter order. For example, tabBar_news selects index 1,
            // the news fragment, and clears the title text.
            switch (item.getItemId()) {
                case R.id.tabBar_home:
                    title.setText("");
                    viewPager.setCurrentItem(0);
                    return true;
                case R.id.tabBar_news:
                    title.setText("");
                    viewPager.setCurrentItem(1);
                    return true;
            }
            // For any other item id, false tells BottomNavigationView not to mark that item as
            // selected, and the pager keeps its current page.
            return false;
        }
    };

}
