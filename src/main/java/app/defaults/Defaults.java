package app.defaults;

import km.MapUtils2;

public abstract class Defaults {
    public static final ServiceLoader2 settings;

    static {
        // Created once when the class loads and shared by every caller; each argument is its own
        // T0() call.
        settings = new ServiceLoader2(
                MapUtils2.T0(),
                MapUtils2.T0(),
                MapUtils2.T0(),
                MapUtils2.T0(),
                MapUtils2.T0());
    }
}
