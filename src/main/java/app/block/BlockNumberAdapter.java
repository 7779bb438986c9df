package app.block;

import ai.braw.setting.model.BlockNumberModel;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SelectableItemBinding;

import com.aiphone.secondphonenumber.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * The block list's adapter (mode 0 of the shrinker-merged app.block.NavigationMenuAdapter, whose
 * mode 1 is Material's navigation menu adapter). data is the List of BlockNumberModel shown;
 * items is the callback (a Function0) run after the selection changes; updating is the editing
 * mode, in which each row shows its selection mark and a tap toggles it. itemListener (the
 * ActivityHolder of the screen, set as checkedItem) lets a long press open the row's menu.
 */
public final class BlockNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean updating;
    public final Object items;
    public Object data;
    public Object itemListener;

    public BlockNumberAdapter(Function0 onSelectionChanged) {
        super();
        this.items = onSelectionChanged;
        // Starts empty, so getItemCount returns 0 before any list is set.
        this.data = CollectionsKt.emptyList();
    }

    public final Object getCheckedItem() {
        return itemListener;
    }

    public final void setCheckedItem(Object holder) {
        this.itemListener = holder;
    }

    /** Entering edit mode clears every selection; leaving it keeps them. */
    public final void setEditing(boolean updating) {
        this.updating = updating;
        if (updating) {
            for (BlockNumberModel block : (List<BlockNumberModel>) this.data) {
                block.setSelected(false);
            }
        }
        this.notifyDataSetChanged();
    }

    /** Runs the selection-changed callback, when there is one. */
    public final void onSelectionChanged() {
        Function0 callback = (Function0) this.items;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final int getItemCount() {
        return ((List) this.data).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder contentHolder, int position) {
        BlockNumberViewHolder holder = (BlockNumberViewHolder) contentHolder;
        BlockNumberModel model = ((List<BlockNumberModel>) this.data).get(position);
        SelectableItemBinding binding = holder.binding;
        binding.layout.setOnClickListener(new BlockNumberRowClickListener(this, model, holder));
        ImageView imageView = binding.imageView;
        imageView.setVisibility(!this.updating ? 8 : 0);
        imageView.setSelected(model.getSelected());
        binding.textView.setText(model.getShowNumber());
        binding.getRoot().setOnLongClickListener(new BlockNumberLongClickListener(this, model));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        SelectableItemBinding binding = DataBindingUtil.inflate(from, R.layout.item_block_number, viewGroup, false, null);
        return new BlockNumberViewHolder(this, binding);
    }
}
