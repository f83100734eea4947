/*
 * Drives the app through one scripted session: it runs the main looper until the home page's rate
 * and the news list have both loaded, prints the home fields, switches to the news tab, waits for
 * the first row's image, prints each row's visible fields, and draws the window into a PNG after
 * each page.
 */
package allen.com.rntestproject;

import static allen.com.rntestproject.Loopers.idleUntil;

import allen.com.rntestproject.main.AppMainActivity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host does here, no test: the stand-in server with both settings pointed
 * at it (StandIn), AppMainActivity built with Robolectric. It prints what the home and news
 * pages show and saves a screenshot of each as target/home.png and target/news.png.
 * Run: mvn -B test -Papp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    /**
     * Starts the test server before start runs and stops it afterwards, so every request the
     * fragments make goes to it.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void start() throws Exception {
        // setupActivity takes the activity through create, start, resume and visible, so the
        // fragments have already sent their requests.
        AppMainActivity activity = Robolectric.setupActivity(AppMainActivity.class);
        TextView rate = activity.findViewById(R.id.rate_text);
        ListView news = activity.findViewById(R.id.list_view);
        // Both views fill from HTTP answers posted back to the main looper, so the looper must
        // keep running until each has content.
        idleUntil(() -> rate.length() > 0 && news.getCount() > 0);

        System.out.println("== home page ==");
        // The array order sets the printed order of the home fields.
        for (int id : new int[]{R.id.title, R.id.fromName, R.id.toName, R.id.rate_text, R.id.update}) {
            System.out.println(((TextView) activity.findViewById(id)).getText());
        }
        screenshot(activity, "target/home.png");

        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.tabBar_news);
        // getChildAt(0) needs a laid-out row, which the first wait guaranteed; the row's image
        // arrives asynchronously, so the screenshot waits for it.
        idleUntil(() -> ((ImageView) news.getChildAt(0).findViewById(R.id.image)).getDrawable() != null);
        System.out.println("== news page ==");
        ListAdapter adapter = news.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each position, so rows
            // below the visible area are printed too.
            View row = adapter.getView(i, null, news);
            StringBuilder line = new StringBuilder();
            for (int id : new int[]{R.id.title, R.id.author, R.id.count, R.id.time}) {
                TextView view = row.findViewById(id);
                // Hidden fields are left out, so each line shows only what a user would see, each
                // field followed by " | ".
                line.append(view.getVisibility() == View.VISIBLE ? view.getText() + " | " : "");
            }
            System.out.println(line);
        }
        screenshot(activity, "target/news.png");
    }

    private static void screenshot(AppMainActivity activity, String file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The decor view must already be laid out; a zero width or height would make createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // The class-level NATIVE graphics mode is what makes this draw real pixels into the
        // bitmap.
        decor.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screenshot: " + file);
    }
}
