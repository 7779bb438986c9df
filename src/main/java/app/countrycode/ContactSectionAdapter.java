/*
 * One titled section of an indexed list that shows ContactItem2 rows. It hands holder creation and
 * binding to the shared CountryCodeAdapter. On each bind it attaches a ContactItemClickListener
 * built from this section and the item.
 */
package app.countrycode;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.task.IndexAdapterBase;
import app.task.IndexSection;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;


import kotlin.jvm.functions.Function1;

public final class ContactSectionAdapter extends IndexSection {
    public final IndexAdapterBase adapter;
    public final Function1 onItemClick;

    public ContactSectionAdapter(CountryCodeAdapter countryCodeAdapter, String title, String subtitle, ArrayList showData, CountrySelectLambda countrySelectLambda) {
        super(title, subtitle, showData);
        Intrinsics.checkNotNullParameter(showData, "showData");
        this.adapter = countryCodeAdapter;
        this.onItemClick = countrySelectLambda;
    }

    @Override
    public final int getItemViewType() {
        // Every row in this section reports view type 1, so all of them use the holder made in
        // createViewHolder.
        return 1;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        View view;
        ContactItem2 contactItem2 = (ContactItem2) item;
        Intrinsics.checkNotNullParameter(contactItem2, "p1");
        // The listener is set again on every bind so a recycled holder refers to its current item.
        // A null holder or item view skips this step, but binding still runs.
        if (!(viewHolder == null || (view = viewHolder.itemView) == null)) {
            view.setOnClickListener(new ContactItemClickListener(this, contactItem2));
        }
        this.adapter.bindItem(viewHolder, contactItem2);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The adapter must return a holder. The check throws instead of handing null to the list.
        RecyclerView.ViewHolder createItemHolder = this.adapter.createItemHolder(viewGroup);
        Intrinsics.checkNotNullExpressionValue(createItemHolder, "adapter.onCreateContentViewHolder(parent)");
        return createItemHolder;
    }
}
