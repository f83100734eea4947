package allen.com.rntestproject.fragment;

/**
 * One news item as the news API gives it; images holds comma-separated URLs.
 */
public class NewsModel {
    private int id;
    private String title;
    private String watch;
    private String images;
    private String author;
    private String create_tiem;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getWatch() {
        return watch;
    }

    public String getImages() {
        return images;
    }

    public String getAuthor() {
        return author;
    }

    public String getCreate_tiem() {
        return create_tiem;
    }
}
