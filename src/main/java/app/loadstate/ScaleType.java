/*
 * Two-value scaling choice, NONE or FULL, with no fields or behaviour.
 */
package app.loadstate;

public enum ScaleType {
  NONE,
  FULL;
}
