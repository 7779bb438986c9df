package app.callrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

/**
 * Caches the row's views once so binding does no lookups. Five are cast to TextView or ImageView,
 * so those ids in call_record_item must keep those types. noteIcon and rootLayout stay plain View
 * because they are only shown, hidden or clicked, and can change type freely.
 */
public final class CallRecordViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final ImageView callOutIcon;
    public final TextView numberView;
    public final TextView timeView;
    public final ImageView infoIcon;
    public final View noteIcon;
    public final View rootLayout;

    public CallRecordViewHolder2(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.nameTextView);
        ol.h0_2.j(findViewById, "itemView.findViewById(R.id.nameTextView)");
        this.nameView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.numberTextView);
        ol.h0_2.j(findViewById2, "itemView.findViewById(R.id.numberTextView)");
        this.numberView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.timeTextView);
        ol.h0_2.j(findViewById3, "itemView.findViewById(R.id.timeTextView)");
        this.timeView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.infoIv);
        ol.h0_2.j(findViewById4, "itemView.findViewById(R.id.infoIv)");
        this.infoIcon = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.noteIv);
        ol.h0_2.j(findViewById5, "itemView.findViewById(R.id.noteIv)");
        this.noteIcon = findViewById5;
        View findViewById6 = view.findViewById(R.id.rootLL);
        ol.h0_2.j(findViewById6, "itemView.findViewById(R.id.rootLL)");
        this.rootLayout = findViewById6;
        View findViewById7 = view.findViewById(R.id.callOutIv);
        ol.h0_2.j(findViewById7, "itemView.findViewById(R.id.callOutIv)");
        this.callOutIcon = (ImageView) findViewById7;
    }
}
