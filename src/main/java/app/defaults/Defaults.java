/*
 * Holds one shared PagerCallbackOwner, built once at class load from five separate MapUtils2.T0()
 * calls.
 */
package app.defaults;

import km.MapUtils2;

public abstract class Defaults {
    public static final PagerCallbackOwner settings;

    static {
        settings = new PagerCallbackOwner(
                MapUtils2.T0(),
                MapUtils2.T0(),
                MapUtils2.T0(),
                MapUtils2.T0(),
                MapUtils2.T0());
    }
}
