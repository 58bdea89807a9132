package app.loader;

/** Stand-in for Glide's MultiModelLoaderFactory, holding one factory for one model and data class. */
public final class LoaderRegistry {
    private final Class<?> model;
    private final Class<?> data;
    private final LoaderFactory factory;

    public LoaderRegistry(Class<?> model, Class<?> data, LoaderFactory factory) {
        this.model = model;
        this.data = data;
        this.factory = factory;
    }

    /**
     * Only one factory; a mismatch throws IllegalStateException, where Glide throws
     * NoModelLoaderAvailableException.
     */
    public Loader build(Class<?> model, Class<?> data) {
        if (!this.model.isAssignableFrom(model) || !this.data.isAssignableFrom(data)) {
            throw new IllegalStateException("No loader for " + model + " and " + data);
        }
        return factory.buildLoader(this);
    }
}
