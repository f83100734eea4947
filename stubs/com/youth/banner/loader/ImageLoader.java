// Stand-in for the banner library's ImageLoader (not served by any registry here): the app's
// loader puts one image into the ImageView that the Banner gives it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
