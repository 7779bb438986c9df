/*
 * Constant defaults for the debug flag, the progress scale type and the image orientation, with no
 * instance state.
 */
package larger;

import app.loadstate.ScaleType;
import transition.Orientation;

public abstract class LargerDefaults {
  public static final boolean defaultDebug = true;
  public static final ScaleType defaultScale = ScaleType.FULL;
  public static final Orientation defaultOrientation = Orientation.ORIENTATION_HORIZONTAL;
}
