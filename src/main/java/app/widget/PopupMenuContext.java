package app.widget;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * The themed context a popup menu is built on: the host context with the given menu style
 * (R.style.PopupMenuStyle for the list long-press menus).
 */
public final class PopupMenuContext extends ContextThemeWrapper {

    public PopupMenuContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
