/*
 * Two display modes, LISTS and SINGLES, with ordinals zero and one.
 */
package transition;

public enum ListDisplayMode {LISTS, SINGLES}
