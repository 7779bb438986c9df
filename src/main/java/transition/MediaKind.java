/*
 * Two media kinds; valueOf matches the names IMAGE and Video exactly.
 */
package transition;

public enum MediaKind {IMAGE, Video}
