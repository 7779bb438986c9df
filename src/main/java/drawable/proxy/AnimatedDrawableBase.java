/*
 * Abstract Drawable that also acts as a Drawable.Callback and can be set running or stopped.
 */
package drawable.proxy;

import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawableBase extends Drawable implements Drawable.Callback {
    public abstract void setRunning(boolean running);
}
