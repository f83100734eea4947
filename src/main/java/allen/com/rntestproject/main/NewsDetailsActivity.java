/*
 * Shows one news item in a WebView. initData reads the item id from the launching Intent, and
 * initView loads the details page for that id with JavaScript enabled while a progress bar follows
 * the load.
 */
package allen.com.rntestproject.main;

import allen.com.rntestproject.R;
import allen.com.rntestproject.fragment.NewsFragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jh.rate.base.BaseActivity;

public class NewsDetailsActivity extends BaseActivity {
    private ProgressBar progressBar;
    private TextView title;
    private WebView webView;
    private int id;

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent i = getIntent();
        // A missing extra gives 0, so the page is then requested with id=0.
        id = i.getIntExtra("id", 0);
    }

    @Override
    public void initView() {
        // progressBar is looked up before the page load starts, so the progress callback below
        // always has a view to update.
        progressBar = find(R.id.progress);
        webView = find(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // The URL is built from NewsFragment's static base plus the details path. For id 42 it
        // becomes baseUrl + "/home/news/details?id=42".
        webView.loadUrl(NewsFragment.baseUrl + "/home/news/details?id=" + id);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.i("onProgressChanged", newProgress + "");
                progressBar.setProgress(newProgress);
                // The bar stays visible while progress is below 100 and is removed from layout
                // once the page reports 100.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);

            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_details;
    }

}
