package app.loader;

/** Stand-in for Glide's UriLoader: loads local URIs through its fetcher factory. */
public final class FactoryLoader implements Loader {
    public final UriFetcherFactory factory;

    public FactoryLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }
}
