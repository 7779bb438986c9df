/*
 * Binds the normal assistant inbox rows. Each item carries a ChatMessage whose extras map holds,
 * under the message id, a JSON OfflineMsg. The row's text depends on the push message type: 1012
 * shows a credit title from the message's metadata, and 1013 shows a title and description from
 * two location arguments. Both end in a "click here" span made by
 * AssistantAdapter.createClickableMessage. After the text is set, the description view is made to
 * deliver taps to that span.
 */
package notification;

import com.google.gson.reflect.TypeToken;
import ai.braw.common.model.MetaData;
import ai.braw.common.model.OfflineMsg;
import ai.braw.libmessagelist.commons.models.ChatMessage;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.assistant.ui.AIAssistantModel;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding2.TwoTextBaseBinding;
import app.util.GsonUtils;
import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

import recycler.ViewDelegate;

public final class NormalItemDelegate implements ViewDelegate {
    public final AssistantAdapter owner;

    public NormalItemDelegate(AssistantAdapter owner) {
        this.owner = owner;
    }

    /**
     * Inflates the normal-item layout unattached to parent and wraps it in a NormalViewHolder.
     */
    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(context);
        int i = TwoTextBaseBinding.bindingVersion;
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.sMapper;
        TwoTextBaseBinding inflate = (TwoTextBaseBinding) ViewDataBinding.inflateInternal(from, R.layout.layout_aiassistent_normal_item, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               \u2026lse\n                    )");
        return new NormalViewHolder(inflate);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        NormalViewHolder holder = (NormalViewHolder) viewHolder;
        AIAssistantModel aiAssistantModel = (AIAssistantModel) item;
        Intrinsics.checkNotNullParameter(holder, "holder");

        // A null item, or data that is not a ChatMessage, leaves the row untouched, as does a
        // missing extras map or entry.
        Object data = aiAssistantModel != null ? aiAssistantModel.data : null;
        ChatMessage message = data instanceof ChatMessage ? (ChatMessage) data : null;
        if (message == null) return;

        HashMap<String, String> extras = message.getExtras();
        if (extras == null) return;
        
        // The key is the message id as a string. For example, msgId 42 looks up "42".
        String json = extras.get(String.valueOf(message.getMsgId()));
        if (json == null) return;

        // Any exception from parsing or binding is caught, and the row keeps whatever it already
        // showed.
        try {
            OfflineMsg offlineData = GsonUtils.gson.fromJson(json, OfflineMsg.class);
            OfflineMsg item2 = offlineData;
            if (item2 == null) return;

            AssistantAdapter adapter = owner;
            TwoTextBaseBinding binding = holder.binding;

            // Types other than 1012 and 1013 set no text, so the holder keeps its earlier content.
            switch (item2.getPushMsgType()) {
                case 1012 -> {
                    com.google.gson.Gson gson = GsonUtils.gson;
                    String metaDataJson = item2.getMetaData();
                    MetaData metaData;
                    // Bad metadata JSON is caught here, not by the outer handler, so the row still
                    // gets the default title and the clickable description.
                    try {
                        metaData = gson.fromJson(metaDataJson, MetaData.class);
                    } catch (Exception e) {
                        metaData = null;
                    }

                    if (metaData != null) {
                        String formattedString = ViewUtilsKt.getFormattedString(R.string.inbox_get_bestow_credit_title, Integer.valueOf(metaData.getCredit()));
                        binding.tvSecond.setText(formattedString);
                    } else {
                        binding.tvSecond.setText(ViewUtilsKt.getStringRes(R.string.inbox_secret_box_default_title));
                    }
                    String desc = ViewUtilsKt.getStringRes(R.string.inbox_get_bestow_credit_desc);
                    String clickHere = ViewUtilsKt.getStringRes(R.string.click_here);
                    binding.tvFirst.setText(AssistantAdapter.createClickableMessage(adapter, desc, clickHere, 1012));
                }
                case 1013 -> {
                    com.google.gson.Gson gson2 = new com.google.gson.Gson();
                    String locArgs = item2.getLocArgs();
                    // The anonymous TypeToken subclass keeps the List<String> element type, which
                    // Gson needs to parse locArgs as a list of strings.
                    Type type = new TypeToken<List<String>>() {}.getType();
                    List list = (List) gson2.fromJson(locArgs, type);

                    // Exactly two arguments are needed. For example, a two-element array fills the
                    // title with the first element and the description with both. Null JSON, or
                    // any other length, falls back to the default title and description.
                    if (list != null && list.size() == 2) {
                        binding.tvSecond.setText(ViewUtilsKt.getFormattedString(R.string.inbox_old_user_bestow_credit_title, list.get(0)));
                        String finalDesc = ViewUtilsKt.getFormattedString(R.string.inbox_old_user_bestow_credit_desc, list.get(0), list.get(1));
                        String clickHere2 = ViewUtilsKt.getStringRes(R.string.click_here);
                        binding.tvFirst.setText(AssistantAdapter.createClickableMessage(adapter, finalDesc, clickHere2, 1013));
                    } else {
                        binding.tvSecond.setText(ViewUtilsKt.getStringRes(R.string.inbox_secret_box_default_title));
                        String defaultDesc = ViewUtilsKt.getStringRes(R.string.secret_recent_message_default_desc);
                        String clickHere3 = ViewUtilsKt.getStringRes(R.string.click_here);
                        binding.tvFirst.setText(AssistantAdapter.createClickableMessage(adapter, defaultDesc, clickHere3, 1013));
                    }
                }
            }

            TextView tvContent = binding.tvFirst;
            CharSequence text = tvContent.getText();
            Intrinsics.checkNotNullExpressionValue(text, "binding.tvNotificationContent.text");
            // A ClickableSpan only gets taps when the TextView has LinkMovementMethod. That method
            // is set only when the text contains click_here. Highlight color 0 is fully
            // transparent, so a tap leaves no colored highlight.
            if (StringsKt.indexOf(text, ViewUtilsKt.getStringRes(R.string.click_here), 0, false) != -1) {
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                tvContent.setHighlightColor(0);
            }
        } catch (Exception e) {
            return;
        }
    }
}
