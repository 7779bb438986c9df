/*
 * Holds one public array of eleven consecutive integer resource identifiers.
 */
package support;

public abstract class ResourceIds {

    public static final int[] resourceIds = {2130968756, 2130968757, 2130968758, 2130968759, 2130968760,
            2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766};
}
