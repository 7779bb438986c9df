/*
 * RecyclerView adapter that shows face-translation messages, each as its original text with an
 * optional translation line beneath. It keeps the list it is constructed with and mutates it in
 * place, so the caller and the adapter share one list object, and each add, remove or text change
 * is followed by the matching notify call. A trailing message whose getMessageTye() is 3 acts as a
 * prompt row; removeVoicePlaceholder, showVoiceStart and showVoiceListen add, rewrite or drop that
 * last row. Styling in onBindViewHolder depends on the view model's last local index.
 */
package app.renrizo;

import ai.braw.aichat.db.TableFaceTranslationMessage;
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel;
import ai.braw.common.base.adapter.BaseViewHolder;
import ai.braw.common.base.adapter.SimpleAdapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.AbstractCountdownBinding;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class AudioTransMessageAdapter extends SimpleAdapter {
    /**
     * The same list object that was passed in, not a copy; items are appended to it and removed
     * from it here.
     */
    public final List<TableFaceTranslationMessage> messages;
    /**
     * Read on every bind through getLastLocalIndex, which decides which row gets the highlight
     * style.
     */
    public final ZalvoNiaActivityViewModel viewModel;

    public AudioTransMessageAdapter(ArrayList dataList, ZalvoNiaActivityViewModel viewModel) {
        super();
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.messages = dataList;
        this.viewModel = viewModel;
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        boolean z;
        BaseViewHolder<?> holder = (BaseViewHolder<?>) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        TableFaceTranslationMessage tableFaceTranslationMessage = this.messages.get(i);
        ((AbstractCountdownBinding) holder.getBinding()).tvMessage.setText(tableFaceTranslationMessage.getMessage());
        String messageTrans = tableFaceTranslationMessage.getMessageTrans();
        // The translation line is hidden for both null and empty text, and GONE means rows without
        // a translation take up no space.
        if (messageTrans == null || messageTrans.length() <= 0) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            ((AbstractCountdownBinding) holder.getBinding()).tvTransMessage.setText(tableFaceTranslationMessage.getMessageTrans());
            ((AbstractCountdownBinding) holder.getBinding()).tvTransMessage.setVisibility(View.VISIBLE);
        } else {
            ((AbstractCountdownBinding) holder.getBinding()).tvTransMessage.setVisibility(View.GONE);
        }
        // The position check comes first, so the last local row gets the normal size and the teal
        // translation colour even when its display type is 3.
        if (i == this.viewModel.getLastLocalIndex()) {
            ((AbstractCountdownBinding) holder.getBinding()).tvMessage.setTextSize(16.0f);
            ((AbstractCountdownBinding) holder.getBinding()).tvMessage.setTypeface(null, Typeface.NORMAL);
            ((AbstractCountdownBinding) holder.getBinding()).tvMessage.setTextColor(Color.parseColor("#e6ffffff"));
            ((AbstractCountdownBinding) holder.getBinding()).tvTransMessage.setTextColor(Color.parseColor("#FF4DDED4"));
        } else if (tableFaceTranslationMessage.getDisplayType() == 3) {
            ((AbstractCountdownBinding) holder.getBinding()).tvMessage.setTextSize(22.0f);
            ((AbstractCountdownBinding) holder.getBinding()).tvMessage.setTypeface(null, Typeface.BOLD);
            ((AbstractCountdownBinding) holder.getBinding()).tvMessage.setTextColor(Color.parseColor("#5cffffff"));
        } else {
            ((AbstractCountdownBinding) holder.getBinding()).tvMessage.setTextSize(16.0f);
            ((AbstractCountdownBinding) holder.getBinding()).tvMessage.setTypeface(null, Typeface.NORMAL);
            ((AbstractCountdownBinding) holder.getBinding()).tvMessage.setTextColor(Color.parseColor("#e6ffffff"));
            ((AbstractCountdownBinding) holder.getBinding()).tvTransMessage.setTextColor(Color.parseColor("#FFFFFFFF"));
        }
    }

    @Override
    public final int setViewHolderLayout(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // One layout for every row, whatever the view type argument.
        return R.layout.item_audio_trans_meg;
    }

    // Removes the trailing placeholder message, or resets it when it is the only item.
    public final void removeVoicePlaceholder(Context context) {
        List<TableFaceTranslationMessage> list = this.messages;
        // Only a trailing prompt row (type 3) is touched; a last row of any other type leaves the
        // list unchanged.
        if (!list.isEmpty()) {
            if (((TableFaceTranslationMessage) CollectionsKt.last(list)).getMessageTye() == 3) {
                int i = list.size() - 1;
                // When the prompt is the sole row (index 0), it is rewritten to the start text
                // instead of being removed; with two rows, for example, index 1 is dropped.
                if (i == 0) {
                    showVoiceStart(context);
                } else {
                    list.remove(i);
                    notifyItemRemoved(i);
                }
            }
        } else {
            // An empty list gets a new start prompt appended through showVoiceStart.
            showVoiceStart(context);
        }
    }

    /**
     * Shows the start prompt: an existing trailing prompt gets the start text and its translation
     * cleared, an empty list gets a new prompt row, and a list ending in any other message is left
     * alone.
     */
    public final void showVoiceStart(Context context) {
        boolean z;
        List<TableFaceTranslationMessage> list = this.messages;
        if (!list.isEmpty()) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            TableFaceTranslationMessage tableFaceTranslationMessage = (TableFaceTranslationMessage) CollectionsKt.last(list);
            if (tableFaceTranslationMessage.getMessageTye() == 3) {
                String str = null;
                int i = R.string.face_trans_voice_start;
                if (context != null) {
                    str = context.getString(i);
                }
                // With a null context the text becomes the string "null", because String.valueOf
                // maps a null reference that way.
                tableFaceTranslationMessage.setMessage(String.valueOf(str));
                tableFaceTranslationMessage.setMessageTrans(null);
                notifyItemChanged(list.size() - 1);
                return;
            }
            return;
        }
        // The new row's id comes from the high 64 bits of a random UUID, and its timestamp comes
        // from the current clock.
        long mostSignificantBits = UUID.randomUUID().getMostSignificantBits();
        int i2 = R.string.face_trans_voice_start;
        list.add(new TableFaceTranslationMessage(0, mostSignificantBits, 0, String.valueOf(context != null ? context.getString(i2) : null), null, System.currentTimeMillis(), 3, 3, false, "", "", "", 0));
        notifyItemInserted(list.size() - 1);
    }

    /**
     * Shows the listen prompt; unlike showVoiceStart, it appends a prompt after a non-prompt last
     * row and does nothing when the list is empty.
     */
    public final void showVoiceListen(Context context) {
        boolean z;
        List<TableFaceTranslationMessage> list = this.messages;
        if (true ^ list.isEmpty()) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            TableFaceTranslationMessage tableFaceTranslationMessage = (TableFaceTranslationMessage) CollectionsKt.last(list);
            // An existing trailing prompt is reused in place, so repeated calls keep a single
            // prompt row instead of stacking them.
            if (tableFaceTranslationMessage.getMessageTye() == 3) {
                String str = null;
                int i = R.string.face_trans_voice_listen;
                if (context != null) {
                    str = context.getString(i);
                }
                tableFaceTranslationMessage.setMessage(String.valueOf(str));
                tableFaceTranslationMessage.setMessageTrans(null);
                notifyItemChanged(list.size() - 1);
                return;
            }
            // The last row is an ordinary message, so a new prompt row is appended after it and
            // announced at index size-1.
            long mostSignificantBits = UUID.randomUUID().getMostSignificantBits();
            int i2 = R.string.face_trans_voice_listen;
            list.add(new TableFaceTranslationMessage(0, mostSignificantBits, 0, String.valueOf(context != null ? context.getString(i2) : null), null, System.currentTimeMillis(), 3, 3, false, "", "", "", 0));
            notifyItemInserted(list.size() - 1);
        }
    }
}
