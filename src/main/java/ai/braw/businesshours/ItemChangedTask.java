package ai.braw.businesshours;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Redraws one row of a list, posted to the main thread by the transcript adapters (kinds 0 and 1
 * of the shrinker-merged ai.braw.businesshours.SwitchRunnable).
 */
public final class ItemChangedTask implements Runnable {
    public final int position;
    public final RecyclerView.Adapter<?> adapter;

    public ItemChangedTask(int position, RecyclerView.Adapter<?> adapter) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.notifyItemChanged(position);
    }
}
