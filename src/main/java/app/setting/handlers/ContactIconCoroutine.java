/*
 * A suspendable task that fills RatesActivity's number area from a chosen contact. It sets the
 * country icon to iconRes and writes the contact's number into edtNumber. create copies the three
 * captured values into a new instance for each run. invokeSuspend does all the work in one step
 * without suspending. Because it changes views, it has to run on the UI thread.
 */
package app.setting.handlers;

import ai.braw.common.base.activity.BaseDbActivity;
import ai.braw.common.model.ContactItem;
import ai.braw.setting.ui.set.RatesActivity;

import app.databinding2.RatesBaseBinding;

public final class ContactIconCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RatesActivity activity;
    /**
     * Drawable resource id handed straight to setImageResource.
     */
    public final int iconRes;
    public final ContactItem contact;
    public ContactIconCoroutine(RatesActivity activity,int iconRes,ContactItem contact, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.iconRes = iconRes;
        this.contact = contact;
    }
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ContactIconCoroutine(this.activity,this.iconRes,this.contact, completion);
    }

    public final Object invoke(Object obj1, Object obj2) {
        return ((ContactIconCoroutine)this.create((kotlinx.coroutines.CoroutineScope)obj1, (kotlin.coroutines.Continuation)obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the task was resumed with a failure, before any view is touched.
        kotlin.ResultKt.throwOnFailure(result);
        BaseDbActivity activity = this.activity;
        RatesBaseBinding binding = (RatesBaseBinding)activity.getMBinding();
        binding.ivCountry.setImageResource(iconRes);
        binding.edtNumber.setText(contact.getNumber());
        return kotlin.Unit.INSTANCE;
    }
}
