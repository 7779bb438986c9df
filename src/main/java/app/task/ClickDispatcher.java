/*
 * One click listener for several kinds of action, picked by actionType. Type 1 runs a
 * PendingAction. Type 2, or any type other than 0 or 1, sends a menu item to the window callback
 * of an ItemChangeLangHintBinding.
 */
package app.task;

import actions.PendingAction;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import appbar.ItemChangeLangHintBinding;

import menuitems.NavMenuItem;

public final class ClickDispatcher implements View.OnClickListener {
    public final int actionType;
    public final Object owner;
    public final Object action;

    // 构造函数1
    public ClickDispatcher(int type, ViewGroup owner, Object action) {
        this.actionType = type;
        this.owner = owner;
        this.action = action;
    }

    // 构造函数2（类型2）
    public ClickDispatcher(ItemChangeLangHintBinding binding) {
        // Builds the menu item from the binding's view context and title, so the default branch
        // gets a matching owner and item.
        this.actionType = 2;
        this.owner = binding;
        this.action = new NavMenuItem(binding.view.getContext(), binding.title); // 初始化新对象
    }

    @Override
    public final void onClick(View v) {
        int type = this.actionType;
        Object action = this.action;

        switch (type) {
            case 0:
                ((IndexAdapterBase) action).getClass();
                break;
            case 1:
                ((PendingAction) action).run(); // 直接调用
                break;
            default:
                Window.Callback callback = ((ItemChangeLangHintBinding) owner).windowCallback;
                // Nothing is sent when the callback is missing or callbackEnabled is false;
                // otherwise the item goes with feature id 0.
                if (callback != null && ((ItemChangeLangHintBinding) owner).callbackEnabled) {
                    callback.onMenuItemSelected(0, (NavMenuItem) action);
                }
                break;
        }
    }
}
