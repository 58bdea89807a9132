package common;

import com.google.android.gms.internal.ads.D7;

import java.util.HashMap;

/** Stand-in for the ads SDK's client settings: the process-wide flag reader. */
public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();
    public final Flags flagReader = new Flags();

    /** The flags' current values: a set value, else the flag's default. */
    public static final class Flags {
        public final HashMap<D7, Object> values = new HashMap<>();

        public Object a(D7 flag) {
            return values.containsKey(flag) ? values.get(flag) : flag.a;
        }
    }
}
