package app.holder;

/** Stand-in for a library's value holder: keeps one object. */
public final class Holder {
    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
