package app.businesshours;

import android.view.View;

import ai.braw.common.model.MessageSignatureInfo;

/**
 * A tap on a number's row of the message signature list: opens or closes its signature editor
 * (the row's showMessageSignature flag) and redraws that row.
 */
public final class SignatureExpandClickListener implements View.OnClickListener {
    public final MessageSignatureInfo item;
    public final MessageSignatureAdapter adapter;
    public final int position;

    public SignatureExpandClickListener(MessageSignatureInfo item, MessageSignatureAdapter adapter, int position) {
        this.item = item;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        item.setShowMessageSignature(!item.getShowMessageSignature());
        adapter.notifyItemChanged(position);
    }
}
