/*
 * Abstract base whose three untyped slots mean different things depending on which constructor
 * ran. The (Context, AttributeSet) constructor stores Resources in holder, which getDimensionPixel
 * needs. The int constructor fills holder and attrs with float and int arrays. wrapMenuItem treats
 * holder as a cache map and context as a Context. Subclasses supply the lifecycle hooks and reset.
 */
package app.chatinput;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MenuItem;

import androidx.collection.l_2;

import o6.s_2;

import vg.PopupDialog;

public abstract class ChatInputDelegate {

     public abstract void onCreate();
     public abstract void onEvent(final PopupDialog popup);
     public abstract void onResume();
     public abstract void onPause();
     public abstract void onDestroy();
    public Object context;
    public Object attrs;
    public Object holder;

    public ChatInputDelegate(final Context ctx) {
        this.context = ctx;
    }

    public ChatInputDelegate(final Context ctx, final AttributeSet attrs) {
        this.context = ctx;
        this.attrs = attrs;
        this.holder = ctx.getResources();
    }

    public ChatInputDelegate(final int size) {
        // Two floats are kept per entry: size 3 gives a float[6] in holder and an int[3] in attrs.
        this.holder = new float[size * 2];
        this.attrs = new int[size];
    }

    public final int getDimensionPixel(int resId) {
        // This works only when holder holds Resources, as set by the two-argument constructor.
        // Otherwise the cast throws.
        return ((Resources) this.holder).getDimensionPixelSize(resId);
    }

    // 将 SupportMenuItem 包装为 MenuItem，并缓存包装结果
    public final MenuItem wrapMenuItem(MenuItem item) {
        // An item of type ca.b is wrapped only once, and later calls with the same item return the
        // cached wrapper. Any other item is returned unchanged.
        if (item instanceof ca.b) {
            ca.b supportItem = (ca.b) item;
            // The cache is created on first use. If holder already holds Resources or a float
            // array from another constructor, this cast throws.
            if ((l_2) this.holder == null) {
                holder = new l_2();
            }
            MenuItem wrappedItem = (MenuItem) ((l_2) holder).get(supportItem);
            if (wrappedItem == null) {
                // The wrapper needs context to be a Context. The int constructor leaves it null.
                wrappedItem = new s_2((Context) this.context, supportItem);
                ((l_2) holder).put(supportItem, wrappedItem);
            }
            return wrappedItem;
        }
        return item;
    }

    public abstract void reset();
}
