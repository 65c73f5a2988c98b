/*
 * Picasso wrappers that load a URL into an ImageView, with or without a gray placeholder and
 * optional fit, plus an API-level-aware drawable lookup.
 */
package guide.makemoney.scratchcashonline.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import guide.makemoney.scratchcashonline.R;

import org.apache.commons.lang.StringUtils;

public class ImageUtils {

    public static void loadImage(Context context, String url, ImageView imageView, boolean isFit) {
        if (context == null || imageView == null) {
            return;
        }
        // Picasso's load throws on an empty string but accepts null. With null it makes no request
        // and shows the placeholder, so an empty URL leaves the view gray.
        url = StringUtils.isEmpty(url) ? null : url;

        RequestCreator requestCreator = Picasso.with(context)
                .load(url)
                .placeholder(R.color.gray_bold)
                .error(R.color.gray_bold)
                ;
        if (isFit) {
            // fit() waits until the ImageView is measured and scales the image to its bounds.
            requestCreator.fit();
        }
        requestCreator.into(imageView);
    }

    public static void loadImageWithoutPlaceHolder(Context context, String url, ImageView imageView, boolean setFit) {
        if (context == null || imageView == null) {
            return;
        }
        url = StringUtils.isEmpty(url) ? null : url;


        RequestCreator requestCreator = Picasso.with(context)
                .load(url);

        if (setFit) {
            requestCreator.fit();
        }
        requestCreator.into(imageView);
    }

    public static Drawable getDrawable(Context context, int resourceId) {
        // Context.getDrawable exists from API 21. Older versions use the Resources call, which is
        // deprecated but works.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getDrawable(resourceId);
        } else {
            return context.getResources().getDrawable(resourceId);
        }
    }
}
