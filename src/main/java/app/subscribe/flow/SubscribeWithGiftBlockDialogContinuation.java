/*
 * Coroutine body that replaces the gift subscription page's loading dialog with a blocking error
 * dialog built from the lock-number error layout. The dialog can't be cancelled by the back key or
 * an outside touch. The click listener set on its titleText view is the only way out wired here.
 */
package app.subscribe.flow;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding3.SingleTextBindingBase;
import app.dialog.PaddedDialog;
import app.dialog.LoadingDialog;
import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

import subscribe.SubscribeWithGiftPageActivity;

public final class SubscribeWithGiftBlockDialogContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SubscribeWithGiftPageActivity $activity;

    public SubscribeWithGiftBlockDialogContinuation(SubscribeWithGiftPageActivity subscribeWithGiftPageActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$activity = subscribeWithGiftPageActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SubscribeWithGiftBlockDialogContinuation(this.$activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke creates a fresh instance through create and runs its body at once with Unit.
        SubscribeWithGiftBlockDialogContinuation continuation = (SubscribeWithGiftBlockDialogContinuation) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        SubscribeWithGiftPageActivity activity = this.$activity;
        // The loading dialog is dismissed before the error dialog is built; a null loader is
        // simply skipped.
        LoadingDialog loading = activity.getLoading();
        if (loading != null) {
            loading.dismiss();
        }
        int stableFlag = SubscribeWithGiftPageActivity.stableFlag;
        // Inflated with a null parent and attachToParent set to false, so the root view is handed
        // to PaddedDialog unattached. The cast throws ClassCastException if the layout's binding
        // isn't a SingleTextBindingBase.
        ViewDataBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(),
                R.layout.layout_lock_number_error_dialog, null, false);
        SingleTextBindingBase blockDialogBinding = (SingleTextBindingBase) binding;
        View view = blockDialogBinding.getRoot();
        Dialog blockDialog = new PaddedDialog(activity, view);
        // Both flags are cleared so that neither an outside touch nor the back key closes the
        // dialog.
        blockDialog.setCanceledOnTouchOutside(false);
        blockDialog.setCancelable(false);
        TextView tvConfirm = blockDialogBinding.titleText;
        // GiftBlockDialogCloser receives both the dialog and the activity, and is attached to
        // titleText, which serves as the confirm control.
        ViewUtilsKt.setOnClick(tvConfirm, new GiftBlockDialogCloser((PaddedDialog) blockDialog, activity));
        blockDialog.show();
        return kotlin.Unit.INSTANCE;
    }
}
