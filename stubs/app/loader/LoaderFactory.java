package app.loader;

/** Stand-in for Glide's ModelLoaderFactory. */
public interface LoaderFactory {
    Loader buildLoader(LoaderRegistry registry);
}
