package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for Glide's RequestBuilder (obfuscated names kept): y = load(url), i = fitCenter,
 * w = into(view). The picture is fetched over HTTP on a worker thread and set on the main looper.
 */
public final class j_2 {
    private String url;

    public j_2(b_2 glide, l_2 requestManager, Class<?> transcodeClass, Context context) {
    }

    public j_2 y(String url) {
        this.url = url;
        return this;
    }

    public Object i() {
        return this;
    }

    public void w(ImageView view) {
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        final String source = url;
        new Thread(() -> {
            try (InputStream in = new URL(source).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
            } catch (Exception e) {
                Log.w("Glide", "Load failed for " + source, e);
            }
        }, "glide-load").start();
    }
}
