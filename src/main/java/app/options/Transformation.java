/*
 * A Key that turns a Glide Resource into one for the given output width and height, so its
 * identity can also feed a digest.
 */
package app.options;

import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

public interface Transformation extends Key {
    Resource transform(Context context, Resource resource, int outWidth, int outHeight);
}
