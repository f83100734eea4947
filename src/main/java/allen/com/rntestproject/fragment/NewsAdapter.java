/*
 * Binds a list of NewsModel items to news rows, reusing each row's holder from its tag. Each
 * optional part of a row (the first image, the author and the date) is shown or hidden on every
 * bind. This is needed because a recycled row keeps the visibility left by whatever item it showed
 * before.
 */
package allen.com.rntestproject.fragment;

import allen.com.rntestproject.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

public class NewsAdapter extends BaseAdapter {
    private List<NewsModel> newsModels;
    private Context context;
    private LayoutInflater inflater;
    public NewsAdapter(Context context, List<NewsModel> newsModels)
    {
        this.context = context;
        this.newsModels = newsModels;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return newsModels.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if(view == null)
        {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.layout_news_item,null);
            viewHolder.title = view.findViewById(R.id.title);
            viewHolder.author = view.findViewById(R.id.author);
            viewHolder.count = view.findViewById(R.id.count);
            viewHolder.image = view.findViewById(R.id.image);
            viewHolder.time = view.findViewById(R.id.time);
            view.setTag(viewHolder);
        }
        else viewHolder = (ViewHolder)view.getTag();
        NewsModel model = newsModels.get(i);
        viewHolder.title.setText(model.getTitle());
        viewHolder.count.setText(model.getWatch());
        // getImages is a comma-separated list, and only its first entry is loaded. Splitting an
        // empty string yields one empty entry, which is why images[0] is length-checked. Example:
        // "a.jpg,b.jpg" loads a.jpg, while ",b.jpg" hides the image.
        String [] images = model.getImages().split(",");
        if(images.length>0 && images[0].length()>0)
        {
            viewHolder.image.setVisibility(View.VISIBLE);
            Glide.with(context).load(images[0]).into(viewHolder.image);
        }
        else viewHolder.image.setVisibility(View.GONE);
        if(model.getAuthor().length()>0) {
            viewHolder.author.setText(model.getAuthor());
            viewHolder.author.setVisibility(View.VISIBLE);
        }
        else viewHolder.author.setVisibility(View.GONE);

        // Only strings longer than ten characters are shown, cut to their first ten. A
        // 19-character timestamp keeps just its leading ten, and a string of exactly ten hides the
        // time.
        if(model.getCreate_tiem().length() >10)
        {
            viewHolder.time.setVisibility(View.VISIBLE);
            viewHolder.time.setText(model.getCreate_tiem().substring(0,10));
        }else viewHolder.time.setVisibility(View.GONE);
        return view;
    }
    public class ViewHolder
    {
        public TextView title;
        public TextView author;
        public TextView count;
        public ImageView image;
        public TextView time;

    }
}
