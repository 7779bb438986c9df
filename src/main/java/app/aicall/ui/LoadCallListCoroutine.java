package app.aicall.ui;

import ai.braw.aicall.ui.CallViewModel;
import gc.g0_2;
import java.util.List;
import jm.e0_2;
import nm.e_2;
import app.livekit.h0_2;
import om.a_2;
import pm.i_2;
import unnamed.ContactManager;
import wm.n;

/**
 * Refreshes the view model's history list from the contact manager's cached contacts. It never
 * suspends.
 */
public final class LoadCallListCoroutine extends i_2 implements n {
    public final CallViewModel viewModel;

    public LoadCallListCoroutine(CallViewModel callViewModel, e_2 continuation) {
        super(2, continuation);
        this.viewModel = callViewModel;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new LoadCallListCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadCallListCoroutine) create(obj, (e_2) continuation)).invokeSuspend(e0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        g0_2.w0(obj);
        try {
            CallViewModel callViewModel = this.viewModel;
            // contactsModule must be a ContactManager. A ClassCastException here is caught below
            // like any other Exception, and historyList stays unchanged.
            List cachedContacts = ((ContactManager) callViewModel.contactsModule).getCachedContacts();
            h0_2.k(cachedContacts, "<set-?>");
            callViewModel.historyList = cachedContacts;
        } catch (Exception unused) {
            // on failure the previous list is kept
        }
        return e0_2.a;
    }
}
