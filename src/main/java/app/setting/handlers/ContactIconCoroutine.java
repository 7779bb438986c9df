package app.setting.handlers;

import ai.braw.common.base.activity.BaseDbActivity;
import ai.braw.common.model.ContactItem;
import ai.braw.setting.ui.set.RatesActivity;

import app.databinding2.RatesBaseBinding;

/**
 * Puts the contact's flag icon and number into the rates screen.
 */
public final class ContactIconCoroutine extends pm.i_2 implements wm.n {
    public final RatesActivity activity;
    public final int iconRes;
    public final ContactItem contact;
    public ContactIconCoroutine(RatesActivity activity,int iconRes,ContactItem contact, nm.e_2 completion) {
        super(2, completion);
        this.activity = activity;
        this.iconRes = iconRes;
        this.contact = contact;
    }
    public final nm.e_2 create(Object value, nm.e_2 completion) {
        // Each new instance copies the activity, icon and contact; the passed value is not used.
        ContactIconCoroutine coroutine = new ContactIconCoroutine(this.activity,this.iconRes,this.contact, completion);
        return coroutine;
    }

    public final Object invoke(Object obj1, Object obj2) {
        return ((ContactIconCoroutine)this.create((lp.b0_2)obj1, (nm.e_2)obj2)).invokeSuspend(jm.e0_2.a);
    }

    /**
     * Sets views directly, so it has to run on the main thread.
     */
    public final Object invokeSuspend(Object result) {
        om.a_2 suspended = om.a_2.COROUTINE_SUSPENDED;
        gc.g0_2.w0(result);
        BaseDbActivity activity = this.activity;
        RatesBaseBinding binding = (RatesBaseBinding)activity.getMBinding();
        binding.ivCountry.setImageResource(iconRes);
        // The contact's number replaces whatever was typed in the field.
        binding.edtNumber.setText(contact.getNumber());
        return jm.e0_2.a;
    }
}
