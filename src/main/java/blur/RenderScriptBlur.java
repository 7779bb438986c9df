/*
 * Blurs bitmaps with the RenderScript intrinsic blur. prepare creates the RenderScript context and
 * script once, sets the radius, and rebuilds both allocations from the given bitmap on every call.
 * blur copies a source bitmap in, runs the script and copies the result out. release destroys
 * everything, so a later prepare starts over. prepare must have returned true before blur is
 * called.
 */
package blur;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class RenderScriptBlur implements BlurFilter {
    /**
     * Shared by all instances and set once from the application's debuggable flag on the first
     * creation failure.
     */
    public static Boolean debuggable;
    public RenderScript renderScript;
    public ScriptIntrinsicBlur blurScript;
    public Allocation inputAllocation;
    public Allocation outputAllocation;

    @Override
    public void blur(Bitmap bitmapOriginal, Bitmap bitmap) {
        // Both bitmaps must match the size and format of the bitmap given to prepare, since the
        // allocations were built from it.
        inputAllocation.copyFrom(bitmapOriginal);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(bitmap);
    }

    @Override
    public boolean prepare(Context context, Bitmap bitmapOriginal, float radius) {
        if (renderScript == null) {
            try {
                // Create RenderScript.
                renderScript = RenderScript.create(context);
                // Create an Intrinsic Blur Script using the RenderScript
                blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            } catch (RSRuntimeException e) {
                // On a failure in a non-debuggable build, the filter is torn down and false is
                // returned instead of an exception.
                if (debuggable == null && context != null) {
                    debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                }
                // Debuggable builds rethrow the failure instead of falling back.
                if (debuggable) {
                    throw e;
                }
                release();
                return false;
            }
        }
        // ScriptIntrinsicBlur accepts radii above 0 and up to 25, and it throws otherwise.
        blurScript.setRadius(radius);
        if (inputAllocation != null) {
            inputAllocation.destroy();
            inputAllocation = null;
        }
        if (outputAllocation != null) {
            outputAllocation.destroy();
            outputAllocation = null;
        }
        // Old allocations are destroyed and nulled first, so a bitmap of a new size gets matching
        // buffers; the U8_4 element needs ARGB_8888 bitmaps.
        inputAllocation = Allocation.createFromBitmap(renderScript, bitmapOriginal, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        outputAllocation = Allocation.createTyped(renderScript,inputAllocation.getType());
        return true;
    }

    @Override
    public void release() {
        if (inputAllocation != null) {
            inputAllocation.destroy();
            inputAllocation = null;
        }
        if (outputAllocation != null) {
            outputAllocation.destroy();
            outputAllocation = null;
        }
        if (blurScript != null) {
            blurScript.destroy();
            blurScript = null;
        }
        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
    }
}
