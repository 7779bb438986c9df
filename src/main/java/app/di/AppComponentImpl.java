/*
 * Builds the view model factory map that Hilt requests from this activity-level holder. The
 * constructor creates sixty-six ViewModelSwitchingProvider objects. Each one holds the shared
 * AppComponent, this object and a fixed index from 0 to 65. getHiltViewModelMap pairs those
 * providers by position with the class names in ViewModelKeys.names, so the order of that list
 * decides which index serves which view model class. No assisted view model factories are offered,
 * so that map is always empty.
 */
package app.di;

public final class AppComponentImpl extends HiltBaseHolder implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * Shared AppComponent passed unchanged to every binding; it is assigned once in the
     * constructor and never replaced.
     */
    public final AppComponent component;
    /** The same component, under the name ViewModelSwitchingProvider reads. */
    public final AppComponent appComponent;
    /**
     * binding0 through binding65 are one provider per index. Each is built once and kept for the
     * life of this object, so repeated map lookups for a given index reuse the same provider
     * instance. Their only link to a view model class is their position in the array built by
     * getHiltViewModelMap.
     */
    public final ViewModelSwitchingProvider binding0;
    public final ViewModelSwitchingProvider binding1;
    public final ViewModelSwitchingProvider binding2;
    public final ViewModelSwitchingProvider binding3;
    public final ViewModelSwitchingProvider binding4;
    public final ViewModelSwitchingProvider binding5;
    public final ViewModelSwitchingProvider binding6;
    public final ViewModelSwitchingProvider binding7;
    public final ViewModelSwitchingProvider binding8;
    public final ViewModelSwitchingProvider binding9;
    public final ViewModelSwitchingProvider binding10;
    public final ViewModelSwitchingProvider binding11;
    public final ViewModelSwitchingProvider binding12;
    public final ViewModelSwitchingProvider binding13;
    public final ViewModelSwitchingProvider binding14;
    public final ViewModelSwitchingProvider binding15;
    public final ViewModelSwitchingProvider binding16;
    public final ViewModelSwitchingProvider binding17;
    public final ViewModelSwitchingProvider binding18;
    public final ViewModelSwitchingProvider binding19;
    public final ViewModelSwitchingProvider binding20;
    public final ViewModelSwitchingProvider binding21;
    public final ViewModelSwitchingProvider binding22;
    public final ViewModelSwitchingProvider binding23;
    public final ViewModelSwitchingProvider binding24;
    public final ViewModelSwitchingProvider binding25;
    public final ViewModelSwitchingProvider binding26;
    public final ViewModelSwitchingProvider binding27;
    public final ViewModelSwitchingProvider binding28;
    public final ViewModelSwitchingProvider binding29;
    public final ViewModelSwitchingProvider binding30;
    public final ViewModelSwitchingProvider binding31;
    public final ViewModelSwitchingProvider binding32;
    public final ViewModelSwitchingProvider binding33;
    public final ViewModelSwitchingProvider binding34;
    public final ViewModelSwitchingProvider binding35;
    public final ViewModelSwitchingProvider binding36;
    public final ViewModelSwitchingProvider binding37;
    public final ViewModelSwitchingProvider binding38;
    public final ViewModelSwitchingProvider binding39;
    public final ViewModelSwitchingProvider binding40;
    public final ViewModelSwitchingProvider binding41;
    public final ViewModelSwitchingProvider binding42;
    public final ViewModelSwitchingProvider binding43;
    public final ViewModelSwitchingProvider binding44;
    public final ViewModelSwitchingProvider binding45;
    public final ViewModelSwitchingProvider binding46;
    public final ViewModelSwitchingProvider binding47;
    public final ViewModelSwitchingProvider binding48;
    public final ViewModelSwitchingProvider binding49;
    public final ViewModelSwitchingProvider binding50;
    public final ViewModelSwitchingProvider binding51;
    public final ViewModelSwitchingProvider binding52;
    public final ViewModelSwitchingProvider binding53;
    public final ViewModelSwitchingProvider binding54;
    public final ViewModelSwitchingProvider binding55;
    public final ViewModelSwitchingProvider binding56;
    public final ViewModelSwitchingProvider binding57;
    public final ViewModelSwitchingProvider binding58;
    public final ViewModelSwitchingProvider binding59;
    public final ViewModelSwitchingProvider binding60;
    public final ViewModelSwitchingProvider binding61;
    public final ViewModelSwitchingProvider binding62;
    public final ViewModelSwitchingProvider binding63;
    public final ViewModelSwitchingProvider binding64;
    public final ViewModelSwitchingProvider binding65;

    /**
     * Assigns component first so that every binding below receives a non-null component. Each
     * binding also gets this object and its own index. That index must equal the number in its
     * field name for getHiltViewModelMap's positional pairing to hold.
     */
    public AppComponentImpl(AppComponent component, ActivityComponent activityComponent) {
        this.component = component;
        this.appComponent = component;
        // Index 0 pairs with the first name in ViewModelKeys.names. Adding a binding takes a new
        // field, an entry here with the next index, and a slot at the same position in
        // getHiltViewModelMap's array.
        this.binding0 = new ViewModelSwitchingProvider(this.component, this, 0);
        this.binding1 = new ViewModelSwitchingProvider(this.component, this, 1);
        this.binding2 = new ViewModelSwitchingProvider(this.component, this, 2);
        this.binding3 = new ViewModelSwitchingProvider(this.component, this, 3);
        this.binding4 = new ViewModelSwitchingProvider(this.component, this, 4);
        this.binding5 = new ViewModelSwitchingProvider(this.component, this, 5);
        this.binding6 = new ViewModelSwitchingProvider(this.component, this, 6);
        this.binding7 = new ViewModelSwitchingProvider(this.component, this, 7);
        this.binding8 = new ViewModelSwitchingProvider(this.component, this, 8);
        this.binding9 = new ViewModelSwitchingProvider(this.component, this, 9);
        this.binding10 = new ViewModelSwitchingProvider(this.component, this, 10);
        this.binding11 = new ViewModelSwitchingProvider(this.component, this, 11);
        this.binding12 = new ViewModelSwitchingProvider(this.component, this, 12);
        this.binding13 = new ViewModelSwitchingProvider(this.component, this, 13);
        this.binding14 = new ViewModelSwitchingProvider(this.component, this, 14);
        this.binding15 = new ViewModelSwitchingProvider(this.component, this, 15);
        this.binding16 = new ViewModelSwitchingProvider(this.component, this, 16);
        this.binding17 = new ViewModelSwitchingProvider(this.component, this, 17);
        this.binding18 = new ViewModelSwitchingProvider(this.component, this, 18);
        this.binding19 = new ViewModelSwitchingProvider(this.component, this, 19);
        this.binding20 = new ViewModelSwitchingProvider(this.component, this, 20);
        this.binding21 = new ViewModelSwitchingProvider(this.component, this, 21);
        this.binding22 = new ViewModelSwitchingProvider(this.component, this, 22);
        this.binding23 = new ViewModelSwitchingProvider(this.component, this, 23);
        this.binding24 = new ViewModelSwitchingProvider(this.component, this, 24);
        this.binding25 = new ViewModelSwitchingProvider(this.component, this, 25);
        this.binding26 = new ViewModelSwitchingProvider(this.component, this, 26);
        this.binding27 = new ViewModelSwitchingProvider(this.component, this, 27);
        this.binding28 = new ViewModelSwitchingProvider(this.component, this, 28);
        this.binding29 = new ViewModelSwitchingProvider(this.component, this, 29);
        this.binding30 = new ViewModelSwitchingProvider(this.component, this, 30);
        this.binding31 = new ViewModelSwitchingProvider(this.component, this, 31);
        this.binding32 = new ViewModelSwitchingProvider(this.component, this, 32);
        this.binding33 = new ViewModelSwitchingProvider(this.component, this, 33);
        this.binding34 = new ViewModelSwitchingProvider(this.component, this, 34);
        this.binding35 = new ViewModelSwitchingProvider(this.component, this, 35);
        this.binding36 = new ViewModelSwitchingProvider(this.component, this, 36);
        this.binding37 = new ViewModelSwitchingProvider(this.component, this, 37);
        this.binding38 = new ViewModelSwitchingProvider(this.component, this, 38);
        this.binding39 = new ViewModelSwitchingProvider(this.component, this, 39);
        this.binding40 = new ViewModelSwitchingProvider(this.component, this, 40);
        this.binding41 = new ViewModelSwitchingProvider(this.component, this, 41);
        this.binding42 = new ViewModelSwitchingProvider(this.component, this, 42);
        this.binding43 = new ViewModelSwitchingProvider(this.component, this, 43);
        this.binding44 = new ViewModelSwitchingProvider(this.component, this, 44);
        this.binding45 = new ViewModelSwitchingProvider(this.component, this, 45);
        this.binding46 = new ViewModelSwitchingProvider(this.component, this, 46);
        this.binding47 = new ViewModelSwitchingProvider(this.component, this, 47);
        this.binding48 = new ViewModelSwitchingProvider(this.component, this, 48);
        this.binding49 = new ViewModelSwitchingProvider(this.component, this, 49);
        this.binding50 = new ViewModelSwitchingProvider(this.component, this, 50);
        this.binding51 = new ViewModelSwitchingProvider(this.component, this, 51);
        this.binding52 = new ViewModelSwitchingProvider(this.component, this, 52);
        this.binding53 = new ViewModelSwitchingProvider(this.component, this, 53);
        this.binding54 = new ViewModelSwitchingProvider(this.component, this, 54);
        this.binding55 = new ViewModelSwitchingProvider(this.component, this, 55);
        this.binding56 = new ViewModelSwitchingProvider(this.component, this, 56);
        this.binding57 = new ViewModelSwitchingProvider(this.component, this, 57);
        this.binding58 = new ViewModelSwitchingProvider(this.component, this, 58);
        this.binding59 = new ViewModelSwitchingProvider(this.component, this, 59);
        this.binding60 = new ViewModelSwitchingProvider(this.component, this, 60);
        this.binding61 = new ViewModelSwitchingProvider(this.component, this, 61);
        this.binding62 = new ViewModelSwitchingProvider(this.component, this, 62);
        this.binding63 = new ViewModelSwitchingProvider(this.component, this, 63);
        this.binding64 = new ViewModelSwitchingProvider(this.component, this, 64);
        this.binding65 = new ViewModelSwitchingProvider(this.component, this, 65);
    }

    /**
     * Hilt's view model map: the view model classes of ViewModelKeys.names, each with the binding
     * of its position (binding0 for the first name).
     */
    @Override
    public final java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // Array order must match the index each binding was built with, because the loop below
        // uses one position both to pick the name and to pick the binding.
        ViewModelSwitchingProvider[] bindings = {binding0, binding1, binding2, binding3, binding4, binding5, binding6, binding7, binding8, binding9, binding10, binding11, binding12, binding13, binding14, binding15, binding16, binding17, binding18, binding19, binding20, binding21, binding22, binding23, binding24, binding25, binding26, binding27, binding28, binding29, binding30, binding31, binding32, binding33, binding34, binding35, binding36, binding37, binding38, binding39, binding40, binding41, binding42, binding43, binding44, binding45, binding46, binding47, binding48, binding49, binding50, binding51, binding52, binding53, binding54, binding55, binding56, binding57, binding58, binding59, binding60, binding61, binding62, binding63, binding64, binding65};
        // The list is read afresh on each call, so the map follows its current contents.
        java.util.List<String> names = ViewModelKeys.names;
        // A LinkedHashMap keeps entries in list order. If two names resolve to the same class, put
        // replaces the provider with the later position's binding, and the entry keeps its first
        // position.
        java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> map = new java.util.LinkedHashMap<>();
        // Stops at the shorter of the two. With 70 names only the first 66 get a binding; with 40
        // names, binding40 to binding65 are left out.
        for (int i = 0; i < names.size() && i < bindings.length; i++) {
            Class<?> cls = ViewModelKeys.classOf(names.get(i));
            // A name for which classOf returns null is skipped, but its index is still used up. If
            // the name at position 3 gives null, binding3 goes unused and the name at position 4
            // still gets binding4.
            if (cls != null) {
                // Copied into a local so the lambda captures this one binding; the changing loop
                // index could not be captured.
                ViewModelSwitchingProvider binding = bindings[i];
                // Each Provider call goes to binding.get and casts the result to ViewModel. A
                // binding that returns any other type fails with ClassCastException at lookup
                // time.
                map.put(cls, () -> (androidx.lifecycle.ViewModel) binding.get());
            }
        }
        // A new map is built on every call, so changes a caller makes to it do not reach later
        // calls.
        return map;
    }

    @Override
    public final java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // No assisted factories are registered, so Hilt gets an immutable empty map.
        return java.util.Collections.emptyMap();
    }
}
