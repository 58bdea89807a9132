package app.loader;

/** Stand-in for Glide's ModelCache (an LRU of size entries); nothing is cached through it here. */
public final class ModelCache {
    public ModelCache(int kind, long size) {
    }
}
