/*
 * Relays drawable callbacks to a target chosen at construction. With mode 1, the only mode the
 * constructor sets, each invalidate, schedule and unschedule call is redirected to the
 * AnimatedDrawableBase's own invalidateSelf, scheduleSelf or unscheduleSelf. Whatever callback
 * that drawable has then sees it as the source.
 */
package drawable.proxy;


import android.graphics.drawable.Drawable;

/**
 *  代理 Callback
 *
 */
public final class DrawableCallbackProxy implements Drawable.Callback {
    public final Object target;
    /**
     * Picks the branch in each callback; mode 0 forwards to the target as a plain Callback and
     * skips the call when the target is null.
     */
    public final int mode;

    public DrawableCallbackProxy(AnimatedDrawableBase target) {
        this.mode = 1;
        this.target = target;
    }


    @Override
    public final void invalidateDrawable(final Drawable who) {
        switch (mode) {
            case 0:
                break;
            default:
                ((AnimatedDrawableBase) this.target).invalidateSelf();
                break;
        }
    }

    @Override
    public final void scheduleDrawable(final Drawable who, final Runnable what, final long when) {
        switch (mode) {
            case 0:
                Drawable.Callback callback = (Drawable.Callback) this.target;
                if (callback != null) {
                    callback.scheduleDrawable(who, what, when);
                    return;
                }
                return;
            default:
                ((AnimatedDrawableBase) this.target).scheduleSelf(what, when);
                return;
        }
    }

    @Override
    public final void unscheduleDrawable(final Drawable who, final Runnable what) {
        switch (mode) {
            case 0:
                Drawable.Callback callback = (Drawable.Callback) this.target;
                if (callback != null) {
                    callback.unscheduleDrawable(who, what);
                    return;
                }
                return;
            default:
                ((AnimatedDrawableBase) this.target).unscheduleSelf(what);
                return;
        }
    }
}
