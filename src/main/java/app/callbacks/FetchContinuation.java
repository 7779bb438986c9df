/*
 * Resumption state for RecordDownloader.downloadPendingRecords: invokeSuspend stores the delivered
 * result and re-enters that method with this object as its continuation and a null first argument.
 */
package app.callbacks;

import app.di.AppComponent;

import java.util.Collection;
import java.util.Iterator;

public final class FetchContinuation extends pm.c_2 {
    public AppComponent source;
    public int label;
    public Collection items;
    public Iterator iterator;
    public Collection results;
    public Object result;
    public final RecordDownloader this$0;

    public FetchContinuation(RecordDownloader recordDownloader, nm.e_2 continuation) {
        super(continuation);
        this.this$0 = recordDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets the top bit of label and keeps its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.downloadPendingRecords(null, this);
    }
}
