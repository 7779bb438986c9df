/*
 * Searches contacts for a query through the view model's contacts module, turns each match into a
 * ContactItem and posts the whole list to the view model's search results, then logs it. create
 * and invoke give each launch its own instance holding the view model and the query.
 */
package app.createchat;

import ai.braw.aichat.ui.createchat.CreateChatViewModel;
import ai.braw.common.model.ContactCommonInfo;
import ai.braw.common.model.ContactItem;

import app.util.LogTags;
import app.logging2.Logger2;
import unnamed.ContactManager;

import kotlin.ResultKt;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class SearchContactsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CreateChatViewModel viewModel;
    public final String query;

    public SearchContactsCoroutine(CreateChatViewModel createChatViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = createChatViewModel;
        this.query = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchContactsCoroutine(this.viewModel, this.query, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchContactsCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Iterable<ContactCommonInfo> searchContacts = (Iterable<ContactCommonInfo>) ((ContactManager) this.viewModel.getContactsModule()).searchContacts(this.query);
        // The list is presized to the result count when the search returns a Collection, and to 10
        // otherwise; it can still grow.
        ArrayList contactList = new ArrayList(CollectionsKt.collectionSizeOrDefault(searchContacts, 10));
        for (ContactCommonInfo contactCommonInfo : searchContacts) {
            String nick = contactCommonInfo.getNick();
            String matchRawNumber = contactCommonInfo.getMatchRawNumber();
            // A null raw number or avatar path becomes an empty string, so ContactItem never gets
            // null for these two fields; the nick is passed through unchanged.
            if (matchRawNumber == null) {
                matchRawNumber = "";
            }
            long contactId = contactCommonInfo.getId();
            String localPath = contactCommonInfo.getAvatarLocalPath();
            if (localPath == null) {
                localPath = "";
            }
            // The remaining fields are fixed defaults: three empty strings, false and 0.
            contactList.add(new ContactItem(nick, matchRawNumber, contactId, localPath, contactCommonInfo.getAvatarColor(), "", "", "", false, 0L));
        }
        // Posted even when empty, so observers get an empty list for a query that matches nothing.
        this.viewModel.getSearchResults().postValue(contactList);
        char[] tags = LogTags.tags;
        // Logs the view model's search text, read at this point, together with the posted list.
        Logger2.info("AiChat.CreateChatViewModel", "getContactsByText matchStr=" + this.viewModel.getSearchText() + " searchResult=" + contactList);
        return Unit.INSTANCE;

    }
}
