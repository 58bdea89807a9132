package app.supply;

/** Stand-in for a library's supplier: hands out the object it was built for. */
public interface Supplier {
    Object createAdapter();
}
