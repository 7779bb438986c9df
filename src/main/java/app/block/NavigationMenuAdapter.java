/*
 * RecyclerView adapter with two modes fixed by the constructor. In mode 0 it shows block numbers:
 * data holds the BlockNumberModel rows, and updating doubles as the editing flag that shows the
 * selection marks. In mode 1, rebuildItems flattens the menu held by a t_2 presenter into the
 * items list, and each entry maps to a view type from 0 to 3 that onCreateViewHolder and
 * onBindViewHolder switch on. The untyped data and items fields are cast differently in each mode,
 * so each method must only be called in the mode whose casts it uses.
 */
package app.block;

import ai.braw.setting.model.BlockNumberModel;

import actions.ClickAction;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SelectableItemBinding;
import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;
import com.google.android.material.internal.NavigationMenuItemView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import o6.m_2;

import sg.n;
import sg.o_2;
import sg.p_2;
import sg.r_2;
import sg.s_2;
import sg.t_2;

public final class NavigationMenuAdapter extends RecyclerView.Adapter {
    /**
     * In mode 1 it guards rebuildItems against re-entry; in mode 0 it is the editing flag that
     * setEditing sets and row binding reads.
     */
    public boolean updating;
    /**
     * 0 for the block-number list, 1 for the menu; fixed for the adapter's lifetime.
     */
    public final int mode;
    /**
     * The m_2 currently shown as checked; setCheckedItem keeps at most one checked at a time.
     */
    public Object checkedItem;
    /**
     * A PopupDialog in mode 0, and the flattened ArrayList of entries in mode 1.
     */
    public final Object items;
    /**
     * The BlockNumberModel list in mode 0, which is replaceable because the field is not final;
     * the t_2 presenter in mode 1.
     */
    public Object data;

    public NavigationMenuAdapter(PopupDialog popupdialog) {
        super();
        this.mode = 0;
        this.items = popupdialog;
        // Starting with an empty list gives an item count of 0 until data is replaced.
        this.data = EmptyList.INSTANCE;
    }

    public NavigationMenuAdapter(t_2 systemmenupresent) {
        super();
        this.mode = 1;
        this.data = systemmenupresent;
        this.items = new ArrayList();
        // Items are built immediately, so counts and view types are valid before the first layout
        // pass.
        this.rebuildItems();
    }

    public final void rebuildItems() {
        // If a rebuild is already in progress, a nested call returns at once without touching the
        // list.
        if (this.updating) {
            return;
        }
        this.updating = true;
        Object obj = this.items;
        ArrayList arraylist = (ArrayList) obj;
        arraylist.clear();
        // The list always begins with an sg.m_2 entry, which getItemViewType reports as type 3 at
        // position 0.
        arraylist.add(new sg.m_2());
        // previousGroupId starts at -1, so the first plain item opens a group unless its own group
        // id is -1. groupStart is the index where the current group's entries begin, and flag
        // records whether that group shows an icon.
        int previousGroupId = -1;
        int groupStart = 0;
        boolean flag = false;
        int j = 0;
        for (int count = ((t_2) this.data).c.l().size(); j < count; j++) {
            m_2 menuitemimpl = (m_2) ((t_2) this.data).c.l().get(j);
            if (menuitemimpl.isChecked()) {
                this.setCheckedItem(menuitemimpl);
            }
            if (menuitemimpl.isCheckable()) {
                menuitemimpl.g(false);
            }
            if (menuitemimpl.hasSubMenu()) {
                o6.k_2 subMenuBuilder = menuitemimpl.o;
                if (subMenuBuilder.hasVisibleItems()) {
                    // No o_2 entry goes before the first top-level item, so the list never opens
                    // with one.
                    if (j != 0) {
                        arraylist.add(new o_2(((t_2) this.data).N0, 0));
                    }
                    // The parent item is added as a p_2 entry, which getItemViewType reports as
                    // type 1 because it has a submenu.
                    arraylist.add(new p_2(menuitemimpl));
                    boolean subMenuHasIcon = false;
                    int k = 0;
                    // size1 is the index of the first child entry, taken after the parent was
                    // added, so the icon back-fill below touches only children.
                    int size1 = arraylist.size();
                    for (int size2 = subMenuBuilder.f.size(); k < size2; ++k) {
                        m_2 menuitemimpl2 = (m_2) subMenuBuilder.getItem(k);
                        if (menuitemimpl2.isVisible()) {
                            if (!subMenuHasIcon && menuitemimpl2.getIcon() != null) {
                                subMenuHasIcon = true;
                            }
                            if (menuitemimpl2.isCheckable()) {
                                menuitemimpl2.g(false);
                            }
                            if (menuitemimpl.isChecked()) {
                                this.setCheckedItem(menuitemimpl);
                            }
                            arraylist.add(new p_2(menuitemimpl2));
                        }
                    }
                    // One child with an icon sets b on every child entry of this submenu. Example:
                    // for children at indices 4 to 6 where only index 5 has an icon, all three get
                    // b = true.
                    if (subMenuHasIcon) {
                        int l = arraylist.size();
                        while (size1 < l) {
                            ((p_2) ((ArrayList) obj).get(size1)).b = true;
                            ++size1;
                        }
                    }
                }
            }
            else {
                int itemGroupId = menuitemimpl.b;
                // A new group id starts a new run: groupStart records the current end of the list,
                // and flag starts from this item's own icon.
                if (itemGroupId != previousGroupId) {
                    groupStart = arraylist.size();
                    if (menuitemimpl.getIcon() != null) {
                        flag = true;
                    }
                    else {
                        flag = false;
                    }
                    if (j != 0) {
                        // Incrementing groupStart skips the o_2 entry about to be added, so the
                        // later back-fill never casts it to p_2. Example: with 5 entries, the o_2
                        // lands at index 5, groupStart becomes 6, and the new item lands at index
                        // 6.
                        groupStart++;
                        int padding = ((t_2) this.data).N0;
                        arraylist.add(new o_2(padding, padding));
                    }
                }
                else if (!flag && menuitemimpl.getIcon() != null) {
                    flag = true;
                    for (int size3 = arraylist.size(), k2 = groupStart; k2 < size3; ++k2) {
                        ((p_2) ((ArrayList) obj).get(k2)).b = true;
                    }
                }
                final p_2 properties = new p_2(menuitemimpl);
                // Each entry takes the current group flag; onBindViewHolder later passes this b to
                // setNeedsEmptyIcon.
                properties.b = flag;
                arraylist.add(properties);
                previousGroupId = itemGroupId;
            }
        }
        this.updating = false;
    }

    /**
     * Does nothing for the same item or a non-checkable one; otherwise it unchecks the previous
     * item, stores the new one and checks it.
     */
    public final void setCheckedItem(final m_2 m2) {
        if (this.checkedItem == m2 || !m2.isCheckable()) {
            return;
        }
        m_2 checkedItem = (m_2) this.checkedItem;
        if (checkedItem != null) {
            checkedItem.setChecked(false);
        }
        (this.checkedItem = m2).setChecked(true);
    }

    /**
     * For mode 0 only, since data is cast to a block list. Entering edit mode clears every
     * selection and leaving it keeps them; either way all rows are redrawn so the marks appear or
     * disappear.
     */
    public final void setEditing(boolean updating) {
        this.updating = updating;
        if (updating) {
            for (BlockNumberModel block : (List<BlockNumberModel>) this.data) {
                block.setSelected(false);
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Mode 0 counts block rows in data; any other mode counts the flattened entries in items.
     */
    @Override
    public final int getItemCount() {
        int i = this.mode;
        int size = 0;
        switch (i) {
            default: {
                size = ((ArrayList) this.items).size();
                break;
            }
            case 0: {
                size = ((List) this.data).size();
                break;
            }
        }
        return size;
    }

    /**
     * Mode 1 uses the position as the item id; other modes fall back to RecyclerView's default.
     */
    @Override
    public final long getItemId(int position) {
        final int mode = this.mode;
        switch (mode) {
            default: {
                return super.getItemId(position);
            }
            case 1: {
                return position;
            }
        }
    }

    /**
     * In mode 1, an o_2 entry is type 2, an sg.m_2 entry is type 3, and a p_2 entry is type 1 if
     * its item has a submenu and type 0 otherwise; any other entry throws. Mode 0 uses the base
     * type for every row.
     */
    @Override
    public final int getItemViewType(final int position) {
        final int mode = this.mode;
        switch (mode) {
            default: {
                return super.getItemViewType(position);
            }
            case 1: {
                final n n2 = (n) ((ArrayList) this.items).get(position);
                if (n2 instanceof o_2) {
                    return 2;
                }
                if (n2 instanceof sg.m_2) {
                    return 3;
                }
                if (n2 instanceof p_2) {
                    return ((p_2) n2).a.hasSubMenu() ? 1 : 0;
                }
                throw new RuntimeException("Unknown item type.");
            }
        }
    }

    /**
     * Mode 0 binds one block row; mode 1 styles each row from the presenter's settings according
     * to its view type.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder contentHolder, final int position) {
        final int mode = this.mode;
        switch (mode) {
            case 0: {
                final BlockNumberViewHolder blockNumberViewHolder = (BlockNumberViewHolder) contentHolder;
                final BlockNumberModel blockNumberModel = ((List<BlockNumberModel>) this.data).get(position);
                final SelectableItemBinding binding = blockNumberViewHolder.binding;
                RelativeLayout rootRl = binding.rootRl;
                NavigationMenuAdapter owner = blockNumberViewHolder.owner;
                // Clicks go through ClickAction code 14 with the adapter, model and holder, and a
                // long click gets a BlockNumberLongClickListener for the same model.
                ViewUtilsKt.setOnClick(rootRl, new ClickAction(14, owner, blockNumberModel, blockNumberViewHolder));
                // The selection mark is only shown while editing
                ImageView imageView = binding.imageView;
                // 8 is View.GONE and 0 is View.VISIBLE, so outside editing the mark takes no space
                // in the row.
                imageView.setVisibility(!owner.updating ? 8 : 0);
                imageView.setSelected(blockNumberModel.getSelected());
                binding.textView.setText(blockNumberModel.getShowNumber());
                binding.getRoot().setOnLongClickListener(new BlockNumberLongClickListener(owner, blockNumberModel));
                return;
            }
            default: {
                final s_2 holder = (s_2) contentHolder;
                switch (this.getItemViewType(position)) {
                    case 3: {
                        ViewCompat.setAccessibilityDelegate(holder.itemView, new sg.l_2(this, position, true));
                        break;
                    }
                    case 2: {
                        final o_2 separator = (o_2) ((ArrayList) this.items).get(position);
                        // Left and right padding come from the presenter; top and bottom come from
                        // the entry's a and b. Example: an entry built as o_2(N0, 0) before a
                        // submenu gets top padding N0 and bottom padding 0.
                        holder.itemView.setPadding(((t_2) this.data).F0, separator.a, ((t_2) this.data).G0, separator.b);
                        break;
                    }
                    case 1: {
                        final TextView textView = (TextView) holder.itemView;
                        textView.setText(((p_2) ((ArrayList) this.items).get(position)).a.e);
                        final int b = ((t_2) this.data).B;
                        // A text appearance id of 0 leaves the current appearance unchanged, and a
                        // null color list leaves the text color unchanged.
                        if (b != 0) {
                            textView.setTextAppearance(b);
                        }
                        textView.setPadding(((t_2) this.data).H0, textView.getPaddingTop(), ((t_2) this.data).I0, textView.getPaddingBottom());
                        final ColorStateList f = ((t_2) this.data).D;
                        if (f != null) {
                            textView.setTextColor(f);
                        }
                        ViewCompat.setAccessibilityDelegate(textView, new sg.l_2(this, position, true));
                        break;
                    }
                    case 0: {
                        final NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) holder.itemView;
                        navigationMenuItemView.setIconTintList(((t_2) this.data).J);
                        final int g = ((t_2) this.data).G;
                        if (g != 0) {
                            navigationMenuItemView.setTextAppearance(g);
                        }
                        final ColorStateList h = ((t_2) this.data).H;
                        if (h != null) {
                            navigationMenuItemView.setTextColor(h);
                        }
                        final Drawable drawable = ((t_2) this.data).P;
                        Drawable newDrawable;
                        // Each row gets a new Drawable built from the constant state rather than
                        // the presenter's own instance; a null setting clears the background.
                        if (drawable != null) {
                            newDrawable = drawable.getConstantState().newDrawable();
                        }
                        else {
                            newDrawable = null;
                        }
                        navigationMenuItemView.setBackground(newDrawable);
                        final RippleDrawable w = ((t_2) this.data).W;
                        if (w != null) {
                            navigationMenuItemView.setForeground(w.getConstantState().newDrawable());
                        }
                        final p_2 textItem = (p_2) ((ArrayList) this.items).get(position);
                        // b, set in rebuildItems when any entry in the same group or submenu has
                        // an icon, reserves icon space on rows without one.
                        navigationMenuItemView.setNeedsEmptyIcon(textItem.b);
                        final int y = ((t_2) this.data).Y;
                        final int z = ((t_2) this.data).Z;
                        navigationMenuItemView.setPadding(y, z, y, z);
                        navigationMenuItemView.setIconPadding(((t_2) this.data).D0);
                        // Icon size is only forced when J0 is set; otherwise the view keeps its
                        // own size.
                        if (((t_2) this.data).J0) {
                            navigationMenuItemView.setIconSize(((t_2) this.data).E0);
                        }
                        navigationMenuItemView.setMaxLines(((t_2) this.data).L0);
                        navigationMenuItemView.a(textItem.a);
                        ViewCompat.setAccessibilityDelegate(navigationMenuItemView, new sg.l_2(this, position, false));
                        break;
                    }
                }
                return;
            }
        }
    }

    /**
     * Mode 0 inflates item_block_number through data binding. Mode 1 builds a holder per view type
     * and attaches the presenter's P0 click listener only to type 0 rows. A view type outside 0 to
     * 3 returns null.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final int mode = this.mode;
        switch (mode) {
            case 0: {
                final LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                final SelectableItemBinding selectableItemBinding = DataBindingUtil.inflate(from, R.layout.item_block_number, viewGroup, false, null);
                return new BlockNumberViewHolder(this, selectableItemBinding);
            }
            default: {
                RecyclerView.ViewHolder viewHolder = null;
                switch (viewType) {
                    case 3: {
                        viewHolder = new sg.k_2(((t_2) this.data).b);
                        break;
                    }
                    case 2: {
                        viewHolder = new sg.k_2(1, ((t_2) this.data).A, viewGroup);
                        break;
                    }
                    case 1: {
                        viewHolder = new sg.k_2(2, ((t_2) this.data).A, viewGroup);
                        break;
                    }
                    case 0: {
                        t_2 presenter = (t_2) this.data;
                        viewHolder = new r_2(presenter.A.inflate(R.layout.design_navigation_item, viewGroup, false));
                        viewHolder.itemView.setOnClickListener(presenter.P0);
                        break;
                    }
                }
                return viewHolder;
            }
        }
    }

    /**
     * In mode 1, r_2 holders have their action area emptied and O0's compound drawables cleared,
     * so a reused row keeps none of the previous item's extras; all other holders use the default.
     */
    @Override
    public final void onViewRecycled(final RecyclerView.ViewHolder contentHolder) {
        final int mode = this.mode;
        switch (mode) {
            case 1: {
                final s_2 s2 = (s_2) contentHolder;
                if (s2 instanceof r_2) {
                    final NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) s2.itemView;
                    final ViewGroup actionArea = navigationMenuItemView.P0;
                    if (actionArea != null) {
                        actionArea.removeAllViews();
                    }
                    navigationMenuItemView.O0.setCompoundDrawables((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
                }
                return;
            }
            default: {
                super.onViewRecycled(contentHolder);
                return;
            }
        }
    }
}
