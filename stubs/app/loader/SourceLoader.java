package app.loader;

import android.content.res.AssetManager;
import android.content.res.Resources;

/** Stand-in for Glide's AssetUriLoader (assets and a fetcher factory) and ResourceLoader (resources and a URI loader). */
public final class SourceLoader implements Loader {
    public final Object source;
    public final Object next;

    /** kind 0 is the asset loader. */
    public SourceLoader(AssetManager assets, int kind, AssetFetcherFactory factory) {
        source = assets;
        next = factory;
    }

    public SourceLoader(Resources resources, Loader uriLoader) {
        source = resources;
        next = uriLoader;
    }
}
