package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * A list adapter whose rows come in kinds: itemTypeProvider gives each item's view type, and the ViewDelegate
 * registered for that type in delegates creates and binds its rows (notification.AssistantAdapter).
 */
public abstract class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List data;
    public final Map<Integer, ViewDelegate> delegates = new HashMap<>();
    public Function1 itemTypeProvider;

    public DelegateAdapter(List data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemTypeProvider != null ? (Integer) itemTypeProvider.invoke(data.get(position)) : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.get(viewType).createViewHolder(parent.getContext(), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegates.get(getItemViewType(position)).bindViewHolder(holder, data.get(position));
    }
}
