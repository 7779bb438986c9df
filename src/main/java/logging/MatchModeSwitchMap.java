/*
 * Maps each MatchMode ordinal to a case number, 1 to 4 in declaration order, for switch
 * statements. A constant absent at runtime throws NoSuchFieldError, which is caught, so that slot
 * simply stays 0.
 */
package logging;

/**
 * Ordinal lookup table for switches over {@link MatchMode}.
 */
public abstract class MatchModeSwitchMap {

    public static final int[] $SwitchMap$logging$MatchMode;

    static {
        int[] table = new int[MatchMode.values().length];
        try {
            table[MatchMode.onlyGroup.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[MatchMode.onlyName.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[MatchMode.GroupAndName.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[MatchMode.GroupOrName.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$logging$MatchMode = table;
    }

}
