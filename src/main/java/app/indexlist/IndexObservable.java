/*
 * Sends refresh, reload and error signals to registered observers, and type fixes which observer
 * class they are. notifyItemsChanged handles both classes. reloadAll and setAllErrorState cast
 * every observer to IndexRefresher, so they only work when type is 0. Each loop holds the
 * mObservers lock and walks from the last observer to the first.
 */
package app.indexlist;

import ai.braw.common.widget.indexrv.IndexableLayout;

import android.database.Observable;

import androidx.recyclerview.widget.RecyclerView;


import app.task.IndexRefresher;
import app.task.LayoutHolder;

import java.util.concurrent.Future;

public final class IndexObservable extends Observable {

    // 0: observers are IndexRefresher instances, otherwise LayoutHolder instances
    public final int type;

    public IndexObservable(int i) {
        this.type = i;
    }

    /**
     * With type 0 each refresher redraws everything. Otherwise each holder's layout adapter, when
     * set, is told that its whole data set changed.
     */
    public final void notifyItemsChanged() {
        switch (type) {
            case 0:
                synchronized (mObservers) {
                    for (int i = mObservers.size() - 1; i >= 0; i--) {
                        ((IndexRefresher) mObservers.get(i)).refreshAll();
                    }
                }
                return;
            default:
                synchronized (this.mObservers) {
                    for (int i = this.mObservers.size() - 1; i >= 0; i--) {
                        RecyclerView.Adapter adapter = ((LayoutHolder) this.mObservers.get(i)).indexableLayout.adapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
        }
    }

    /**
     * For each refresher, reports state 0 first, then replaces the layout's load task with a new
     * IndexRebuildTask on that layout's executor.
     */
    public final void reloadAll() {
        synchronized (mObservers) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                IndexRefresher refresher = (IndexRefresher) mObservers.get(i);
                refresher.notifyChange(0);
                IndexableLayout layout = refresher.layout;
                // Cancel any pending load before submitting a new one
                Future<?> future = layout.future;
                if (future != null) {
                    // cancel(true) may interrupt a task that is already running, not only one
                    // still queued.
                    future.cancel(true);
                }
                // The new future is stored on the layout, so the next reloadAll can cancel this
                // task.
                layout.future = layout.executor.submit(new IndexRebuildTask(layout));
            }
        }
    }

    /**
     * Reports state 2 to every refresher and starts no load, unlike reloadAll.
     */
    public final void setAllErrorState() {
        synchronized (mObservers) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                IndexRefresher refresher = (IndexRefresher) mObservers.get(i);
                refresher.notifyChange(2);
            }
        }
    }
}
