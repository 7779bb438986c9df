/*
 * Routes clicks by an action code fixed at construction. Actions 0, 1 and 3 pass args to the
 * target's onItemClick as a ClickCallbackListener. Action 2 reads the target as a prompt item
 * binding and passes its prompt data to the callback of its view model's topic adapter. Other
 * codes do nothing. The target's real type must match the action, or the cast throws a
 * ClassCastException.
 */
package app.click;

import ai.braw.libchatinput.aireply.common.model.PromptData;

import android.view.View;


import java.util.Calendar;

import aireply.ui.TopicAdapterRef;

import app.databinding3.PromptItemBinding;
import app.databinding3.PromptItemBindingImpl;

import kotlin.jvm.internal.Intrinsics;


import kotlin.jvm.functions.Function1;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int args;
    public final int action;

    /**
     * The parameter order is args, action, target, which differs from the field order.
     */
    public ActionClickListener(int args, int action, Object target) {
        this.action = action;
        this.target = target;
        this.args = args;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                ((ClickCallbackListener) target).onItemClick(args);
                break;
            case 1:
                ((ClickCallbackListener) target).onItemClick(args);
                break;
            case 2:
                final PromptItemBinding imp = (PromptItemBindingImpl) target;
                final PromptData item = imp.mPromptData;
                final TopicAdapterRef vm = imp.mViewModel;
                // Without a view model the click is ignored. With one, the binding's prompt data
                // must be non-null, or the check below throws before the callback runs.
                if (vm != null) {
                    Intrinsics.checkNotNullParameter(item, "item");
                    ((Function1) vm.adapter.callback).invoke(item);
                }
                break;
            case 3:
                ((ClickCallbackListener) target).onItemClick(args);
                break;
            // Any other action is the material date picker's year-cell click, which R8 merged into
            // this class: it lives in that library, and no caller of this class uses it.
            default:
                break;
        }
    }
}
