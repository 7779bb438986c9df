/*
 * Lists quick replies for a call. Each reply is a map from language codes to text, with optional
 * "ssml" and "textType" entries. The constructor takes the list from the call config, or from a
 * bundled asset when that is missing or empty. It also derives the local and remote language codes
 * from the call info. Each row shows the reply in the local language. A tap hands
 * HoursOptionClickListener the shown text, the text to speak, the textType and the position.
 */
package ai.braw.businesshours;

import ai.braw.aicall.ui.CallAiViewModel;
import ai.braw.common.base.adapter.BaseViewHolder;
import ai.braw.common.base.adapter.SimpleAdapter;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.TransLanModel;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.aicall.ui.CallStateLambda;
import app.binding.DividerLabelBinding;
import app.util.GsonUtils;

import com.aiphone.secondphonenumber.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class QuickReplyAdapter extends SimpleAdapter {
    public final kotlin.jvm.functions.Function3 onReplySelected;
    public final String localLangCode;
    /**
     * Starts as an empty list so the isEmpty check below works when the config returns null. A
     * configured list is used as is, not copied.
     */
    public ArrayList quickReplyList;
    public final String remoteLangCode;

    public QuickReplyAdapter(CallAiViewModel viewModel, CallStateLambda onReplySelected) {
        super();
        this.onReplySelected = onReplySelected;
        this.quickReplyList = new ArrayList();
        ArrayList<Map<String, Object>> quickReply = viewModel.getAiCallConfig().getQuickReply();
        if (quickReply != null) {
            this.quickReplyList = quickReply;
        }
        // Without configured replies, fall back to the bundled list
        if (this.quickReplyList.isEmpty()) {
            String json = assets.AssetUtils.readAsset(BaseApplication.Companion.getInstance(), "quick_reply.json");
            // A missing or empty asset, or JSON that Gson turns into null, leaves the list empty.
            if (json != null && json.length() != 0) {
                // The anonymous TypeToken subclass keeps the generic list-of-maps type, which a
                // plain class literal would lose.
                Type type = new com.google.gson.reflect.TypeToken<ArrayList<Map<String, Object>>>() {}.getType();
                ArrayList arrayListResp = (ArrayList) GsonUtils.gson.fromJson(json, type);
                this.quickReplyList = arrayListResp == null ? new ArrayList() : arrayListResp;
            }
        }
        TransLanModel localLanguage = viewModel.getCallInfo().getLocalLanguage();
        String localName;
        String localCode;
        // The code is "zh" for names passing the "-CN" check. Otherwise it is element 0 of
        // StringsKt.split(name, "-"), falling back to "en" when the language, its name or that element
        // is null.
        if (localLanguage != null && (localName = localLanguage.getName()) != null && kotlin.text.StringsKt.contains(localName, "-CN", false)) {
            localCode = "zh";
        } else {
            TransLanModel localLanguage1 = viewModel.getCallInfo().getLocalLanguage();
            if (localLanguage1 != null) {
                String name = localLanguage1.getName();
                if (name != null) {
                    // The part before the first "-" becomes the code, e.g. "fr-FR" gives "fr". A
                    // name with no "-" is used whole.
                    localCode = kotlin.text.StringsKt.split(name, new String[] {"-"}, false, 0).get(0);
                    if (localCode == null) {
                        localCode = "en";
                    }
                } else {
                    localCode = "en";
                }
            } else {
                localCode = "en";
            }
        }
        this.localLangCode = localCode;
        // Preset to "en" so that every branch that finds no language or no name keeps it.
        String remoteCode = "en";
        TransLanModel remoteLanguage = viewModel.getCallInfo().getRemoteLanguage();
        String remoteName;
        if (remoteLanguage != null && (remoteName = remoteLanguage.getName()) != null && kotlin.text.StringsKt.contains(remoteName, "-CN", false)) {
            remoteCode = "zh";
        } else {
            TransLanModel remoteLanguage1 = viewModel.getCallInfo().getRemoteLanguage();
            if (remoteLanguage1 != null) {
                String name = remoteLanguage1.getName();
                if (name != null) {
                    String prefix = kotlin.text.StringsKt.split(name, new String[] {"-"}, false, 0).get(0);
                    if (prefix != null) {
                        remoteCode = prefix;
                    }
                }
            }
        }
        this.remoteLangCode = remoteCode;
    }

    /**
     * Looks up the reply under the local code and falls back to its "en" entry; the bind code and
     * the click listener both get this same string.
     */
    public final String getLocalizedText(int index) {
        Object value = this.quickReplyList.get(index);
        Intrinsics.checkNotNullExpressionValue(value, "quickReplyList[position]");
        Map reply = (Map) value;
        value = reply.get(this.localLangCode);
        if (value == null) {
            return String.valueOf(reply.get("en"));
        }
        return value.toString();
    }

    @Override
    public final int getItemCount() {
        return this.quickReplyList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder2, int index) {
        BaseViewHolder holder = (BaseViewHolder) holder2;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ArrayList list = this.quickReplyList;
        // Only the last row hides its divider.
        if (index == list.size() - 1) {
            ((DividerLabelBinding) holder.getBinding()).divider.setVisibility(View.GONE);
        } else {
            ((DividerLabelBinding) holder.getBinding()).divider.setVisibility(View.VISIBLE);
        }
        Object item = list.get(index);
        Intrinsics.checkNotNullExpressionValue(item, "quickReplyList[position]");
        Map reply = (Map) item;
        String speechText;
        // An "ssml" entry takes precedence over the remote-language text, which in turn falls back
        // to the "en" entry.
        if (reply.get("ssml") != null) {
            speechText = String.valueOf(reply.get("ssml"));
        } else {
            Object remoteText = reply.get(this.remoteLangCode);
            speechText = String.valueOf(remoteText == null ? reply.get("en") : remoteText);
        }
        String localizedText = this.getLocalizedText(index);
        ((DividerLabelBinding) holder.getBinding()).dividerText.setText(localizedText);
        // textType is passed on as a string, or as null when the reply has none.
        Object textTypeObj = ((Map) list.get(index)).get("textType");
        String textType = textTypeObj != null ? textTypeObj.toString() : null;
        ((DividerLabelBinding) holder.getBinding()).getRoot().setOnClickListener(
                new HoursOptionClickListener(
                        this, localizedText, speechText, textType, index));
    }

    @Override
    public final int setViewHolderLayout(ViewGroup viewGroup, int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return R.layout.item_quick_reply;
    }
}
