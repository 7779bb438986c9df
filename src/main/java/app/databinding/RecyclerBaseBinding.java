package app.databinding;

import android.view.View;

import androidx.databinding.k_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for screens that expose a single RecyclerView.
 */
public abstract class RecyclerBaseBinding extends k_2 {
    public final RecyclerView recyclerView;

    public RecyclerBaseBinding(Object obj, View view, RecyclerView recyclerView2) {
        super(obj, 0, view);
        this.recyclerView = recyclerView2;
    }
}
