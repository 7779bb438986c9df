/*
 * Keeps four view references for a settings row; the constructor leaves all of them null, so
 * whoever creates it must assign them.
 */
package app.businesshours;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SettingViewHolder extends RecyclerView.ViewHolder {
    public View divider;
    public ImageView icon;
    public TextView label;
    public ImageView secondaryIcon;

    public SettingViewHolder(View view) {
        super(view);
    }
}
