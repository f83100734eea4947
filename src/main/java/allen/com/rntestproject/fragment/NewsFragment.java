/*
 * Shows a news page made of an image banner fed by one request and a list of news items fed by
 * another, both from the same server root. initData starts the banner request. initView sizes the
 * banner, attaches NewsAdapter to the newsModels list and requests the first page of news. Each
 * callback fills a list that its view already holds and then refreshes that view. Tapping a row
 * opens NewsDetailsActivity with that item's id.
 */
package allen.com.rntestproject.fragment;

import allen.com.rntestproject.R;
import allen.com.rntestproject.main.NewsDetailsActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jh.rate.base.BaseFragement;
import com.jh.rate.utils.HttpTool;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsFragment extends BaseFragement {
    public static String baseUrl = "http://203.0.113.10";
    private Banner banner;
    private ListView listView;
    private NewsAdapter adapter;
    /**
     * Banner image paths; each banner response appends to this list, and nothing clears it.
     */
    private List<String> bannerUrls = new ArrayList<>();
    /**
     * Shared with the adapter, which reads it directly, so getNewsList appends into it rather than
     * replacing it.
     */
    private List<NewsModel> newsModels = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadBanner();
    }

    @Override
    public void initView() {
        banner = (Banner)find(R.id.banner);
        int w = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // The cast requires the banner's parent to be a LinearLayout. The height is half the
        // screen width, so a 1080-pixel-wide screen gives a 540-pixel banner.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)banner.getLayoutParams();
        params.height = w/2;
        banner.setLayoutParams(params);
//设置轮播时间
        banner.setDelayTime(5000);
        listView = (ListView)find(R.id.list_view);
        adapter = new NewsAdapter(getActivity(),newsModels);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row position indexes the same list the adapter shows, and the item's id
                // travels as an int extra named "id".
                int id = newsModels.get(i).getId();
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);

            }
        });
        getNewsList();
    }
    private void getNewsList(){
        Map<String, Object> params = new HashMap<String, Object>();
        // Only the first page of 30 items is requested.
        params.put("page","1");
        params.put("size","30");
        HttpTool.GET(baseUrl + "/home/news/getAppNews", params, new HttpTool.HttpCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                try {
                    JSONArray data = json.getJSONArray("data");
                    Gson gson = new GsonBuilder().create();
                    List<NewsModel> ns = gson.fromJson(data.toString(), new TypeToken<List<NewsModel>>(){}.getType());
                    // Appending and then notifying lets the adapter pick up the new rows. A
                    // JSONException when "data" is absent leaves the list as it was.
                    newsModels.addAll(ns);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
    private void loadBanner()
    {
        Map<String, Object> params = new HashMap<String, Object>();
        HttpTool.GET(baseUrl + "/home/news/getNewsBanner", params, new HttpTool.HttpCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                try {
                    JSONArray data = json.getJSONArray("data");
                    Gson gson = new GsonBuilder().create();
                    List<NewsModel> bannerModels = gson.fromJson(data.toString(),new TypeToken<List<NewsModel>>(){}.getType());
                   List<String> titles = new ArrayList<>();
                   // Each banner item's getImages string is added whole, as one image path for
                   // GlideImageLoader to load.
                   for(int i=0;i<bannerModels.size();i++)
                   {
                       titles.add(bannerModels.get(i).getTitle());
                       bannerUrls.add(bannerModels.get(i).getImages());
                   }
                    banner.setImages(bannerUrls)
                            .setImageLoader(new GlideImageLoader())
                            .start();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
