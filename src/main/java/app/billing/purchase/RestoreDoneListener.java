package app.billing.purchase;

/**
 * The restore-purchases completion of the subscription pages that act on nothing but the restore
 * handler: the result is dropped (the shrunk build's merged callbacks ran no code for these types:
 * MultiServiceCallbacks 15, 20, 21, 26).
 */
public final class RestoreDoneListener implements CompletionListener {

    @Override
    public void onResult(boolean responseCode) {
    }
}
