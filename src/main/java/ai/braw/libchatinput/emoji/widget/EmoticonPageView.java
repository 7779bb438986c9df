/*
 * One emoticon page: it inflates a grid layout into itself and sets the grid up for icon display.
 * Callers then reach the grid through getEmoticonsGridView or change its column count.
 */
package ai.braw.libchatinput.emoji.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.aiphone.secondphonenumber.R;

public class EmoticonPageView extends RelativeLayout {
    public final GridView emoticonsGrid;

    public EmoticonPageView(Context context) {
        this(context, null);
    }

    public EmoticonPageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Passing this as the parent attaches the inflated layout, so the returned view is this
        // layout and the grid is found among its children.
        View inflate = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_emoticonpage, this);
        GridView gridView = (GridView) inflate.findViewById(R.id.gv_emotion);
        this.emoticonsGrid = gridView;
        // With splitting off, the first finger on the grid receives the whole touch sequence.
        this.emoticonsGrid.setMotionEventSplittingEnabled(false);
        // Mode 2 is GridView.STRETCH_COLUMN_WIDTH, so the columns widen to fill the row.
        this.emoticonsGrid.setStretchMode(2);
        this.emoticonsGrid.setCacheColorHint(0);
        // A transparent selector and cache hint mean that pressing or scrolling draws no highlight
        // over the icons.
        this.emoticonsGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        this.emoticonsGrid.setVerticalScrollBarEnabled(false);
    }

    public GridView getEmoticonsGridView() {
        return this.emoticonsGrid;
    }

    public void setNumColumns(int numColumns) {
        this.emoticonsGrid.setNumColumns(numColumns);
    }
}
