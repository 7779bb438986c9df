/*
 * Coroutine body that searches contacts for a keyword and publishes the results to the view model.
 * It posts the matches to the contacts LiveData, clears commonInfoList, posts false to the result
 * LiveData and logs the keyword with its results. It finishes in one step without suspending.
 */
package app.search;

import ai.braw.contacts.ui.search.SearchContactViewModel;

import app.logging2.Logger2;

import kotlin.ResultKt;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import unnamed.ContactManager;

import kotlin.jvm.functions.Function2;

public final class SearchByTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchContactViewModel viewModel;

    public final String keyword;

    public SearchByTextCoroutine(SearchContactViewModel searchContactViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchContactViewModel;
        this.keyword = str;
    }

    @Override // wm.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh copy with the given continuation and runs it straight away.
        // It returns Unit, because invokeSuspend never returns the suspended marker.
        SearchByTextCoroutine coroutine = (SearchByTextCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchByTextCoroutine(this.viewModel, this.keyword, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in carries a failure, before any search runs.
        ResultKt.throwOnFailure(obj);
        Object[] objArr = new Object[1];
        SearchContactViewModel viewModel = this.viewModel;
        List arrayList = ((ContactManager) viewModel.getContactsModule()).searchContacts(this.keyword);
        // postValue allows these updates from a background thread. The list is posted before
        // commonInfoList is cleared.
        viewModel.getContactsLiveData().postValue(arrayList);
        viewModel.getCommonInfoList().clear();
        viewModel.getResultLiveData().postValue(Boolean.FALSE);
        objArr[0] = "getContactsByText matchStr=" + this.keyword + " searchResult=" + arrayList;
        Logger2.log("SearchContactViewModel", objArr);
        return Unit.INSTANCE;
    }
}
