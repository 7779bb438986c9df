/*
 * Base for menus stored as a HashMap from name to View. It keeps a LayoutInflater built from the
 * given context so subclasses can inflate their items.
 */
package menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.HashMap;

public abstract class InflaterMap extends HashMap<String, View> {

    private static final String TAG = "IMUI-" + InflaterMap.class.getSimpleName();

    /**
     * {@link LayoutInflater}, use for subclass
     */
    public final LayoutInflater inflater;

    public InflaterMap(Context context) {
        this.inflater = LayoutInflater.from(context);
    }
}
