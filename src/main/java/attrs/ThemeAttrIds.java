/*
 * Holds constant arrays of attribute resource ids, each array named after its first element.
 * Within every array the ids ascend; some arrays are runs of consecutive ids and others skip
 * values. The fields are final, but their elements can still be written, and any write would be
 * seen by every reader of the shared array.
 */
package attrs;

/**
 * Attribute id arrays, each named after its first attribute id.
 */
public abstract class ThemeAttrIds {
    /**
     * Ten consecutive ids.
     */
    public static final int[] ATTRS_2130969020 =
            {2130969020, 2130969021, 2130969022, 2130969023, 2130969024,
                    2130969025, 2130969026, 2130969027, 2130969028, 2130969029};
    public static final int[] ATTRS_2130969710 =
            {2130969710, 2130969711, 2130969712};
    /**
     * The first ten ids are consecutive; the eleventh comes from well outside that run.
     */
    public static final int[] ATTRS_2130968897 =
            {2130968897, 2130968898, 2130968899, 2130968900, 2130968901,
                    2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130969895};
    public static final int[] ATTRS_2130969037 =
            {2130969037, 2130969038, 2130969039, 2130969040};
    /**
     * Eleven ids; 2130969815 and 2130969821, neighbours of this array's 2130969814 to 2130969820,
     * sit in ATTRS_2130968654 instead.
     */
    public static final int[] ATTRS_2130968689 =
            {2130968689, 2130969502, 2130969814, 2130969816, 2130969817,
                    2130969818, 2130969819, 2130969820, 2130970118, 2130970121, 2130970130};

    public static final int[] ATTRS_2130968625 =
            {2130968625, 2130968626, 2130968627};
    public static final int[] ATTRS_2130968670 =
            {2130968670, 2130968671, 2130968672};
    public static final int[] ATTRS_2130968724 =
            {2130968724, 2130968727};
    public static final int[] ATTRS_2130969053 =
            {2130969053, 2130969054};
    public static final int[] ATTRS_2130969280 =
            {2130969280, 2130969281, 2130969282};
    public static final int[] ATTRS_2130969342 =
            {2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347};
    public static final int[] ATTRS_2130968754 =
            {2130968754, 2130968836, 2130969095};
    public static final int[] ATTRS_2130969705 =
            {2130969705, 2130969706};
    public static final int[] ATTRS_2130969424 =
            {2130969424};
    public static final int[] ATTRS_2130968654 =
            {2130968654, 2130969371, 2130969501, 2130969503, 2130969815, 2130969821};

    /**
     * Twenty-one ids, the largest array here.
     */
    public static final int[] ATTRS_2130968653 =
            {2130968653, 2130968655, 2130968665, 2130969226, 2130969298,
                    2130969318, 2130969614, 2130969615, 2130969637, 2130969638,
                    2130969721, 2130969722, 2130969723, 2130969724, 2130969837,
                    2130970093, 2130970161, 2130970162, 2130970172, 2130970181,
                    2130970221};

    /**
     * Together with ATTRS_2130968629, this array splits every id from 2130968629 to 2130968645
     * between the two, with no id in both.
     */
    public static final int[] ATTRS_2130968632 =
            {2130968632, 2130968633, 2130968634, 2130968635, 2130968636,
                    2130968638, 2130968641, 2130968644, 2130968645};
    public static final int[] ATTRS_2130968629 =
            {2130968629, 2130968630, 2130968631, 2130968637, 2130968639,
                    2130968640, 2130968642, 2130968643};
}
