package app.binder;

/** Stand-in for Play services' parcel helper; TaskAdapter reads its flag and does not use it. */
public final class ParcelCodec {
    public static final int flag = 0;
}
