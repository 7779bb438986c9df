/*
 * Drawable resources for a 12-key dialer grid and the mapping from a key's drawable back to the
 * symbol it stands for. Both lists hold the digit keys in grid order and differ only at indexes 9
 * and 11: keyDrawables has recents and delete there, and keyDrawablesWithSymbols has the star and
 * pound keys. keyDrawableToSymbol covers every drawable in both lists.
 */
package app.callbacks2;

import ai.braw.common.base.app.BaseApplication;
import android.content.Context;
import app.util.ViewUtilsKt;
import com.aiphone.secondphonenumber.R;
import java.util.ArrayList;

public abstract class KeypadResources {

    /**
     * Grid with recents at index 9 and delete at index 11.
     */
    public static final ArrayList keyDrawables;

    /**
     * Grid with key_xin at index 9 and key_jin at index 11, which map to "*" and "#".
     */
    public static final ArrayList keyDrawablesWithSymbols;

    static {
        kotlin.collections.CollectionsKt.listOf(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "0", "#"});
        keyDrawables = kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{
                R.drawable.key_1, R.drawable.key_2, R.drawable.key_3,
                R.drawable.key_4, R.drawable.key_5, R.drawable.key_6,
                R.drawable.key_7, R.drawable.key_8, R.drawable.key_9,
                R.drawable.key_recents, R.drawable.key_0, R.drawable.key_delete
        });
        keyDrawablesWithSymbols = kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{
                R.drawable.key_1, R.drawable.key_2, R.drawable.key_3,
                R.drawable.key_4, R.drawable.key_5, R.drawable.key_6,
                R.drawable.key_7, R.drawable.key_8, R.drawable.key_9,
                R.drawable.key_xin, R.drawable.key_0, R.drawable.key_jin
        });
    }

    /**
     * Returns the digit for digit keys, "*" and "#" for key_xin and key_jin, "recent" and "del"
     * for the two action keys, and "" for any other id, so R.drawable.key_7 gives "7".
     */
    public static final String keyDrawableToSymbol(int key) {
        if (key == R.drawable.key_1) {
            return "1";
        }
        if (key == R.drawable.key_2) {
            return "2";
        }
        if (key == R.drawable.key_3) {
            return "3";
        }
        if (key == R.drawable.key_4) {
            return "4";
        }
        if (key == R.drawable.key_5) {
            return "5";
        }
        if (key == R.drawable.key_6) {
            return "6";
        }
        if (key == R.drawable.key_7) {
            return "7";
        }
        if (key == R.drawable.key_8) {
            return "8";
        }
        if (key == R.drawable.key_9) {
            return "9";
        }
        if (key == R.drawable.key_xin) {
            return "*";
        }
        if (key == R.drawable.key_0) {
            return "0";
        }
        if (key == R.drawable.key_jin) {
            return "#";
        }
        if (key == R.drawable.key_recents) {
            return "recent";
        }
        return key == R.drawable.key_delete ? "del" : "";
    }

    /**
     * Looks up the customer_name_pre string through the current context of the application
     * instance; chooseTrans must be non-null.
     */
    public static final String customerNamePrefix(String chooseTrans) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chooseTrans, "chooseTrans");
        Context ctx = ViewUtilsKt.currentContext(BaseApplication.Companion.getInstance());
        return ctx.getString(R.string.customer_name_pre);
    }

    /**
     * Reads the same customer_name_pre string through getStringRes; lang must be non-null.
     */
    public static final String customerNamePrefixFor(String lang) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lang, "lang");
        return ViewUtilsKt.getStringRes(R.string.customer_name_pre);
    }
}
