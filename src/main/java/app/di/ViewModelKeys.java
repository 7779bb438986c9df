package app.di;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The key set of the Hilt view models (ViewModelComponent.getHiltInternalFactoryFactory): the
 * view model classes named by their class names, in the order of AppComponentImpl's bindings
 * (binding0 is the first name). A name whose class is not in the app is left out of the keys.
 */
public final class ViewModelKeys {
    /** The names of the last key set built, in binding order. */
    public static volatile List<String> names = Collections.emptyList();

    private ViewModelKeys() {
    }

    public static Map<Class<?>, Boolean> of(String first, String second, String third, String fourth, String fifth,
            String sixth, String[] others) {
        List<String> all = new ArrayList<>();
        Collections.addAll(all, first, second, third, fourth, fifth, sixth);
        Collections.addAll(all, others);
        names = Collections.unmodifiableList(all);
        Map<Class<?>, Boolean> keys = new LinkedHashMap<>();
        for (String name : all) {
            Class<?> cls = classOf(name);
            if (cls != null) {
                keys.put(cls, Boolean.TRUE);
            }
        }
        return keys;
    }

    public static Class<?> classOf(String name) {
        try {
            return Class.forName(name, false, ViewModelKeys.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
