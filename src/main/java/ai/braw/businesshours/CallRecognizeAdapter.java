/*
 * Adapts a list of call transcript rows for a RecyclerView, turning each AICallTranscript into one
 * of several row layouts: caller and callee speech, an AI info header, a call-end language row and
 * AI summary cards. The infoList field is the one backing list; getItems and getData hand that
 * same list to callers, and setOrAddItem and updateSearchKeyword change it and send the matching
 * notify calls. getItemViewType picks a layout resource from the row's type, and onBindViewHolder
 * dispatches on the generated binding class. Transcript rows go through bindTextAndTranslation,
 * which builds highlight, search, clickable and spoken-segment spans. Outer code reacts through
 * the public Function callbacks, and the main-thread handler defers some change notifications
 * until after the current bind.
 */
package ai.braw.businesshours;

import ai.braw.aicall.db.AICallRecord;
import ai.braw.aicall.model.CallRecord;
import ai.braw.aicall.model.OrganizationCallSummaryRes;
import ai.braw.aicall.ui.CallAiViewModel;
import ai.braw.common.base.adapter.BaseAdapter;
import ai.braw.common.base.adapter.BaseViewHolder;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.base.speech.AICallTranscript;
import ai.braw.aicall.help.TtsInfo;
import ai.braw.common.model.IntentRecognitionRes;
import ai.braw.common.model.KeywordStreamRes;
import ai.braw.common.model.OptInfo;
import ai.braw.common.model.TransLanModel;

import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AiSummaryBaseBinding;
import app.binding.AnimatedButtonBaseBinding;
import app.binding.CallTranscriptBindingBase;
import app.binding.InfoTextBinding;
import app.binding.TranscriptBinding;
import app.binding.ItemCallRecognizeRBinding;
import app.binding.ItemCallRecognizeLTBinding;
import app.binding.TripleRowBaseBinding;
import kotlin.jvm.functions.Function2;
import app.aicall.ui.ViewModelUpdater;
import strings.StringBuilders;
import app.util.ConfigStoreKt;
import app.util.GsonUtils;
import app.util.LogTags;
import app.logging2.Logger2;
import app.util.TransLanRegistry;
import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;
import com.google.gson.Gson;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.CommonUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * View types are layout resource ids, which getViewHolder passes unchanged to getDataBinding so
 * that each layout gets its own binding class.
 */
public final class CallRecognizeAdapter extends BaseAdapter {
    public Function0 onSearchReset;
    /**
     * Called by updateSearchKeyword with the matched row and its adapter position, only when the
     * keyword is non-empty.
     */
    public Function2 onSearchHit;
    /**
     * Invoked once after each row that setOrAddItem inserts, before any end row is appended, and
     * only when the callback has been set.
     */
    public Function0 onItemAdded;
    public Function0 onAiInfoClick;
    /** Run when a transcript row is tapped (ClickListener kinds 0 and 1); unset, the tap does nothing. */
    public Function0 onDataChanged;
    /**
     * Set the first time setOrAddItem sees an AI info row (type 3) at the head, so that the blank
     * end row is appended once per adapter.
     */
    public boolean aiInfoAdded;
    /** Whether rows react to taps; the AI call dialog (CallAiDialogFragment) turns it off. */
    public boolean enabled = true;
    /**
     * Supplies the display mode, live mode, call record and callInfo.getCallTypeFinish, which
     * decide highlighting, insert order and the language row's content.
     */
    public final CallAiViewModel viewModel;
    /**
     * The only constructor sets this to false, so getItemViewType always picks by row type here.
     */
    public final boolean isSingleLayout;
    public final Function1 listener;
    public final Function0 onCancel;
    public final Function2 onItemClick;
    public final ArrayList<AICallTranscript> infoList = new ArrayList<>();
    /**
     * A single span instance reused for every row's search match; each text that carries it holds
     * it once, because a later setSpan of the same object within one text moves it.
     */
    public final BackgroundColorSpan searchHighlightSpan = new BackgroundColorSpan(-8422298);
    public final TranscriptLongClickCallback clickCallback = new TranscriptLongClickCallback(this);
    /**
     * Bound to the main looper so that notifications posted from setOrAddItem run after the
     * current bind or layout pass rather than inside it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * onCancel starts null and isSingleLayout false; the view-model updater is kept as the
     * listener and function2 as the item click handler.
     */
    public CallRecognizeAdapter(CallAiViewModel viewModel, ViewModelUpdater viewModelUpdater, Function2 function2) {
        this.viewModel = viewModel;
        this.isSingleLayout = false;
        this.listener = viewModelUpdater;
        this.onCancel = null;
        this.onItemClick = function2;
    }

    /**
     * Gives a row two long-click listeners (kind 0 on the text view, kind 1 on the root) and two
     * click listeners of the same kinds. When the text view is null, only the root gets them.
     * Callers pass the row's main text view as aiLayout.
     */
    public final void setItemListeners(TextView aiLayout, BaseViewHolder holder, AICallTranscript item) {
        if (aiLayout != null) {
            aiLayout.setOnLongClickListener(new TranscriptLongClickListener(this, holder, item, 0));
        }
        holder.getBinding().getRoot().setOnLongClickListener(new TranscriptLongClickListener(this, holder, item, 1));
        if (aiLayout != null) {
            aiLayout.setOnClickListener(new ClickListener(this, 0));
        }
        holder.getBinding().getRoot().setOnClickListener(new ClickListener(this, 1));
    }

    /**
     * Builds a speaker-labelled copy of the conversation in list order: type 2 rows become
     * "Caller", type 1 rows become "Callee", and every other type (AI info, end row, summaries) is
     * skipped.
     */
    public final ArrayList<CallRecord> getCallRecords() {
        ArrayList<CallRecord> list = new ArrayList<>();
        for (AICallTranscript transcript : this.infoList) {
            if (transcript.getType() == 2) {
                list.add(new CallRecord("Caller", transcript.getText(), transcript.getTranslate()));
                continue;
            }
            if (transcript.getType() == 1) {
                list.add(new CallRecord("Callee", transcript.getText(), transcript.getTranslate()));
            }
        }
        return list;
    }

    /**
     * Returns the first row whose resultId equals the argument and whose type is 1, or null when
     * none matches; caller rows (type 2) with the same resultId are never returned.
     */
    public final AICallTranscript findByResultId(String resultId) {
        for (AICallTranscript transcript : this.infoList) {
            if (Intrinsics.areEqual(transcript.getResultId(), resultId) && transcript.getType() == 1) {
                return transcript;
            }
        }
        return null;
    }

    /** infoList, under the names the call view models read it by (Kotlin: items, data). */
    public final ArrayList<AICallTranscript> getItems() {
        return this.infoList;
    }

    public final ArrayList<AICallTranscript> getData() {
        return this.infoList;
    }

    /**
     * Fills view with the recognised text and aiLayout with the translation, each as a
     * SpannableString when any highlight applies. The type view, which callers pass as the time
     * view or null, is shown only when the display mode is 4. Each highlight marks only the first
     * match of its key, found by indexOf from position 0. In the current spoken segment of the
     * translation, the method also writes a new textIndex back into that TtsInfo.
     */
    public final void bindTextAndTranslation(TextView view, TextView aiLayout, TextView type, AICallTranscript requestArguments) {
        List<String> asrHighlight;
        List<String> transHighlight;
        CallAiViewModel viewModel = this.viewModel;
        Integer value = viewModel.getDisplayMode().getValue();
        // A null display mode counts the same as any value other than 4, so the type view is
        // hidden.
        if (value == null || value.intValue() != 4) {
            if (type != null) {
                type.setVisibility(View.GONE);
            }
        } else if (type != null) {
            type.setVisibility(View.VISIBLE);
        }
        KeywordStreamRes keywordInfo = requestArguments.getKeywordInfo();
        IntentRecognitionRes intentionInfo = requestArguments.getIntentionInfo();
        if (intentionInfo != null) {
            asrHighlight = intentionInfo.getAsrHighlight();
        } else {
            asrHighlight = null;
        }
        // Plain path: no keyword info, no non-empty search word and no intent ASR highlight.
        // getAsrHighlightKeys is not part of this test, so those keys are drawn only when one of
        // the other three is present.
        if (keywordInfo == null && (requestArguments.getSearchKeyWork() == null || Intrinsics.areEqual(requestArguments.getSearchKeyWork(), "")) && asrHighlight == null) {
            view.setText(requestArguments.getText());
        } else {
            SpannableString spannableString = new SpannableString(requestArguments.getText());
            if (keywordInfo != null) {
                for (String key : keywordInfo.getHighlightKey()) {
                    // Case-sensitive and first match only: for text "pay now, pay later" and key
                    // "pay", the span covers indices 0 to 3, and the second "pay" stays plain.
                    // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
                    int index = StringsKt.indexOf(requestArguments.getText(), key, 0, false);
                    if (index != -1) {
                        spannableString.setSpan(new ForegroundColorSpan(-17875), index, key.length() + index, 17);
                    }
                }
                // Option keys become ActionSpan clickable ranges carrying their OptInfo; they
                // respond to taps only because the view gets LinkMovementMethod below.
                Iterator<OptInfo> arguments = keywordInfo.getOptKey().iterator();
                while (arguments.hasNext()) {
                    OptInfo next = arguments.next();
                    int optIndex = StringsKt.indexOf(requestArguments.getText(), next.getKey(), 0, false);
                    if (optIndex != -1) {
                        spannableString.setSpan(new ActionSpan(this, 0, next), optIndex, next.getKey().length() + optIndex, 17);
                    }
                }
            }
            if (asrHighlight != null) {
                for (String highlight : asrHighlight) {
                    int highlightIndex = StringsKt.indexOf(requestArguments.getText(), highlight, 0, false);
                    if (highlightIndex != -1) {
                        spannableString.setSpan(new ForegroundColorSpan(-17875), highlightIndex, highlight.length() + highlightIndex, 17);
                    }
                }
            }
            // Only null skips this step; an empty search word reaches here only when another
            // highlight source forced the span path.
            String searchKeyWork = requestArguments.getSearchKeyWork();
            if (searchKeyWork != null) {
                // the search is matched against the original text, ignoring case, so the indices
                // fit the original text
                int searchIndex = StringsKt.indexOf(requestArguments.getText(), searchKeyWork, 0, true);
                if (searchIndex != -1) {
                    spannableString.setSpan(this.searchHighlightSpan, searchIndex, searchKeyWork.length() + searchIndex, 17);
                }
            }
            // These keys are drawn after the search span, so a key that overlaps the search match
            // gets both the background and the text color.
            if (!requestArguments.getAsrHighlightKeys().isEmpty()) {
                Iterator<String> iterator = requestArguments.getAsrHighlightKeys().iterator();
                while (iterator.hasNext()) {
                    String highlightKey = iterator.next();
                    // These keys are matched against the original text, ignoring case.
                    int keyIndex = StringsKt.indexOf(requestArguments.getText(), highlightKey, 0, true);
                    if (keyIndex != -1) {
                        spannableString.setSpan(new ForegroundColorSpan(-17875), keyIndex, highlightKey.length() + keyIndex, 17);
                    }
                }
            }
            // Without LinkMovementMethod, the ClickableSpan ranges set above would draw but never
            // receive taps.
            view.setMovementMethod(LinkMovementMethod.getInstance());
            view.setText(spannableString);
        }
        IntentRecognitionRes translateIntentionInfo = requestArguments.getIntentionInfo();
        if (translateIntentionInfo != null) {
            transHighlight = translateIntentionInfo.getTransHighlight();
        } else {
            transHighlight = null;
        }
        // A null translation clears aiLayout, so a recycled row never shows the previous row's
        // translation.
        if (requestArguments.getTranslate() != null) {
            String translate = requestArguments.getTranslate();
            SpannableString translateSpan = new SpannableString(translate);
            // find the segment currently being spoken and the one before it
            Iterator<TtsInfo> ttsIterator = requestArguments.getSvrGptTranList().iterator();
            int position = 0;
            TtsInfo currentTts;
            TtsInfo previousTts = null;
            while (true) {
                if (!ttsIterator.hasNext()) {
                    currentTts = null;
                    break;
                }
                int nextPosition = position + 1;
                currentTts = ttsIterator.next();
                if (currentTts.getTtsing()) {
                    if (position > 0) {
                        previousTts = requestArguments.getSvrGptTranList().get(position - 1);
                    }
                    break;
                }
                position = nextPosition;
            }
            // Spoken-segment marking is skipped when getCallTypeFinish is -1.
            if (currentTts != null && viewModel.getCallInfo().getCallTypeFinish() != -1) {
                // The search starts at the previous segment's stored textIndex so that repeated
                // phrases map to the right copy. For translate "ok ok" with two "ok" segments, the
                // first is found at 0 and stores textIndex 1. The second is then searched from
                // index 1, found at 3, and marked from 3 to 5.
                int ttsIndex = StringsKt.indexOf(translate, currentTts.getTransContent(), previousTts != null ? previousTts.getTextIndex() : 0, false);
                Object[] logArgs = {"ttsInfo.textIndex=" + currentTts.getTextIndex() + "，" + currentTts.getTransContent() + "," + ttsIndex};
                char[] tags = LogTags.tags;
                Logger2.log(logArgs);
                if (ttsIndex != -1) {
                    // Stores one past the match start on the model; the next segment's search
                    // reads this value as its starting point.
                    currentTts.setTextIndex(ttsIndex + 1);
                    // The color lookup and setSpan sit in a try so that a failure there leaves the
                    // translation unmarked instead of ending the bind.
                    try {
                        translateSpan.setSpan(new ForegroundColorSpan(BaseApplication.Companion.getInstance().getColor(R.color.text_green)), ttsIndex, currentTts.getTransContent().length() + ttsIndex, 17);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Translation highlights are matched case-sensitively, unlike the ASR keys and search
            // word, which ignore case.
            if (transHighlight != null) {
                for (String highlight : transHighlight) {
                    int highlightIndex = StringsKt.indexOf(translate, highlight, 0, false);
                    if (highlightIndex != -1) {
                        translateSpan.setSpan(new ForegroundColorSpan(-17875), highlightIndex, highlight.length() + highlightIndex, 17);
                    }
                }
            }
            if (!requestArguments.getTransHighlightKeys().isEmpty()) {
                Iterator<String> keyIterator = requestArguments.getTransHighlightKeys().iterator();
                while (keyIterator.hasNext()) {
                    String key = keyIterator.next();
                    int keyIndex = StringsKt.indexOf(translate, key, 0, false);
                    if (keyIndex != -1) {
                        translateSpan.setSpan(new ForegroundColorSpan(-17875), keyIndex, key.length() + keyIndex, 17);
                    }
                }
            }
            aiLayout.setText(translateSpan);
        } else {
            aiLayout.setText("");
        }
    }

    /**
     * Refreshes an existing row or inserts a new one. With isSearch true, a row that is not found
     * is not inserted, so that mode only refreshes rows already present. A match sets add to false
     * on the stored row and posts a change notification; the fields of the passed item are not
     * written into the stored row here.
     */
    public final void setOrAddItem(AICallTranscript item, boolean isSearch) {
        char[] tags = LogTags.tags;
        Object[] logArgs = {StringBuilders.appendPairs(new StringBuilder("remoteResultId_setOrAddItem==>id:").append(item.getId()).append(" ## resultId:").append(item.getResultId()), " ## text:", item.getText(), " ## translate:", item.getTranslate())};
        Logger2.log(logArgs);
        Iterator<AICallTranscript> it = this.infoList.iterator();
        int i = 0;
        while (it.hasNext()) {
            int nextIndex = i + 1;
            AICallTranscript existing = it.next();
            // A stored row that has a resultId matches on resultId plus type, so a caller row and
            // a callee row that share a resultId stay separate. A stored row with an empty
            // resultId matches on id instead.
            if (existing.getResultId().length() > 0 && Intrinsics.areEqual(existing.getResultId(), item.getResultId()) && existing.getType() == item.getType()
                    || existing.getResultId().length() == 0 && existing.getId() == item.getId()) {
                existing.setAdd(false);
                // The notification is posted to the main handler rather than sent at once, because
                // onBindViewHolder calls this method during a bind.
                this.handler.post(new ItemChangedTask(i, this));
                return;
            }
            i = nextIndex;
        }
        if (!isSearch) {
            // New rows start with add set to true, which keeps them invisible until
            // onBindViewHolder has filled them.
            item.setAdd(true);
            // While an AI info row leads the list, new rows go directly below it at position 1, so
            // the header stays first.
            if (!this.infoList.isEmpty() && this.infoList.get(0).getType() == 3) {
                this.infoList.add(1, item);
                notifyItemInserted(1);
            } else if (this.viewModel.getCallInfo().getCallTypeFinish() == -1) {
                // keep the list ordered by time, newest first
                boolean inserted = false;
                int insertIndex = 0;
                // Inserts before the first row whose getData is smaller, which keeps the list in
                // descending getData order. For rows with data [30, 20, 10] and a new item with
                // 25, the item goes to index 1, giving [30, 25, 20, 10].
                for (AICallTranscript transcript : this.infoList) {
                    if (transcript.getData() < item.getData()) {
                        this.infoList.add(insertIndex, item);
                        notifyItemInserted(insertIndex);
                        inserted = true;
                        break;
                    }
                    insertIndex++;
                }
                // Reached when the list is empty or no row has a smaller getData; the item is then
                // put at the end.
                if (!inserted) {
                    this.infoList.add(item);
                    notifyItemInserted(this.infoList.size() - 1);
                }
            } else {
                // Any other finish state puts the new row at the head. The old head, now at
                // position 1, is rebound as well, so anything it draws from its position is
                // refreshed.
                this.infoList.add(0, item);
                notifyItemInserted(0);
                if (this.infoList.size() > 1) {
                    notifyItemChanged(1);
                }
            }
            Function0 added = this.onItemAdded;
            if (added != null) {
                added.invoke();
            }
            // The end row is appended at most once, and only after an AI info row has reached
            // position 0; aiInfoAdded keeps later inserts from adding it again.
            if (this.infoList.get(0).getType() == 3 && !this.aiInfoAdded) {
                this.aiInfoAdded = true;
                this.infoList.add(new AICallTranscript(0L, 0L, "", -1, "", "", "", 0L, null, false));
                notifyItemInserted(this.infoList.size() - 1);
            }
        }
    }

    /**
     * Finds the first row with the same id, stores the keyword on it and rebinds it, which
     * triggers the search highlight in bindTextAndTranslation. The lookup matches on id only and
     * expects the row to be in infoList.
     */
    public final void updateSearchKeyword(AICallTranscript aICallTranscript, String keyWork) {
        ArrayList<AICallTranscript> arrayList = this.infoList;
        Iterator<AICallTranscript> it = arrayList.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (it.next().getId() == aICallTranscript.getId()) {
                break;
            } else {
                i++;
            }
        }
        arrayList.get(i).setSearchKeyWork(keyWork);
        notifyItemChanged(i);
        // Clearing the search with an empty keyword still rebinds the row but does not report a
        // hit.
        if (keyWork.length() > 0) {
            Function2 searchHit = this.onSearchHit;
            if (searchHit != null) {
                AICallTranscript found = arrayList.get(i);
                searchHit.invoke(found, i);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.infoList.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (this.isSingleLayout) {
            return R.layout.item_call_recognize;
        }
        if (this.infoList.get(position).getType() == 2 && this.infoList.get(position).isAutoReply()) {
            return R.layout.item_call_recognize_l_auto_reply;
        }
        if (this.infoList.get(position).getType() == 2 && this.infoList.get(position).getOpenSpeech()) {
            return R.layout.item_call_recognize_l;
        }
        if (this.infoList.get(position).getType() == 2) {
            return R.layout.item_call_recognize_l;
        }
        if (this.infoList.get(position).getType() == 1) {
            return R.layout.item_call_recognize_r;
        }
        if (this.infoList.get(position).getType() == 3) {
            return R.layout.item_call_recognize_aiinfo;
        }
        if (this.infoList.get(position).getType() == -1) {
            return R.layout.call_end_lan;
        }
        if (this.infoList.get(position).getType() == 6) {
            return R.layout.item_call_recognize_organization_summary;
        }
        return R.layout.item_call_recognize;
    }

    @Override
    public final BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps the binding, and onBindViewHolder picks its bind branch from the
        // binding's class.
        return new BaseViewHolder(getDataBinding(parent, viewType));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        AICallTranscript item = this.infoList.get(i);
        AICallTranscript item2 = item;
        // new items stay hidden until they are bound
        if (item2.isAdd()) {
            holder.getBinding().getRoot().setVisibility(View.INVISIBLE);
        } else {
            holder.getBinding().getRoot().setVisibility(View.VISIBLE);
        }
        ViewDataBinding binding = holder.getBinding();
        // Each instanceof branch runs only for its own binding class, so a layout added to
        // getItemViewType needs a matching branch here or its row is left unfilled.
        if (binding instanceof TripleRowBaseBinding) {
            TripleRowBaseBinding tripleRowBaseBinding = (TripleRowBaseBinding) binding;
            TextView textView = tripleRowBaseBinding.firstText;
            textView.setText(item2.getText());
            // Only caller rows (type 2) get the main color; every other type uses white.
            if (item2.getType() == 2) {
                textView.setTextColor(textView.getContext().getColor(R.color.main));
            } else {
                textView.setTextColor(textView.getContext().getColor(R.color.white));
            }
            TextView translateView = tripleRowBaseBinding.thirdText;
            // This call also sets thirdText, but the setText below replaces that with the
            // icon-prefixed translation, so translation spans do not reach this layout.
            bindTextAndTranslation(textView, translateView, null, item2);
            // Hides the right box (8 is View.GONE, 0 is View.VISIBLE) when there is no translation
            // to show.
            tripleRowBaseBinding.rightBox.setVisibility((item2.getTranslate() == null || item2.getTranslate().length() == 0) ? 8 : 0);
            ImageSpan imageSpan = new ImageSpan(translateView.getContext(), R.drawable.icon_translate_dh, 1);
            SpannableString spannableString = new SpannableString(CommonUtilsKt.concatTwo("  ", item2.getTranslate()));
            // The image span covers the first character of the prefixed string, drawing the
            // translate icon in place of it; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
            spannableString.setSpan(imageSpan, 0, 1, 33);
            translateView.setText(spannableString);
            // Queued on the view's message queue so that it runs after this bind returns, once the
            // new text is set.
            translateView.post(new ThirdTextLinesTask(tripleRowBaseBinding));
            ClickListener clickListener = new ClickListener(this, 3);
            tripleRowBaseBinding.secondText.setOnClickListener(clickListener);
            setItemListeners(textView, holder, item2);
        } else if (binding instanceof TranscriptBinding) {
            TranscriptBinding transcriptBinding = (TranscriptBinding) binding;
            TextView listenerView = transcriptBinding.textView;
            // The data binding gets the row first, and the explicit span binding after it writes
            // the text views last.
            transcriptBinding.setTranscript(item2);
            TextView textView = transcriptBinding.textView;
            TextView translateView = transcriptBinding.translateView;
            bindTextAndTranslation(textView, translateView, transcriptBinding.timeView, item2);
            setItemListeners(listenerView, holder, item2);
        } else if (binding instanceof CallTranscriptBindingBase) {
            CallTranscriptBindingBase callTranscriptBindingBase = (CallTranscriptBindingBase) binding;
            TextView listenerView = callTranscriptBindingBase.text;
            callTranscriptBindingBase.setTranscript(item2);
            TextView textView = callTranscriptBindingBase.text;
            TextView translateView = callTranscriptBindingBase.translateView;
            bindTextAndTranslation(textView, translateView, callTranscriptBindingBase.timeView, item2);
            setItemListeners(listenerView, holder, item2);
        } else if (binding instanceof ItemCallRecognizeLTBinding) {
            ItemCallRecognizeLTBinding transcriptItemBinding4 = (ItemCallRecognizeLTBinding) binding;
            TextView listenerView = transcriptItemBinding4.contentView;
            transcriptItemBinding4.setTranscript(item2);
            TextView textView = transcriptItemBinding4.contentView;
            TextView translateView = transcriptItemBinding4.nameView;
            bindTextAndTranslation(textView, translateView, transcriptItemBinding4.timeView, item2);
            setItemListeners(listenerView, holder, item2);
        } else if (binding instanceof ItemCallRecognizeRBinding) {
            ItemCallRecognizeRBinding transcriptBinding4 = (ItemCallRecognizeRBinding) binding;
            TextView listenerView = transcriptBinding4.text;
            transcriptBinding4.setModel(item2);
            TextView textView = transcriptBinding4.text;
            // translateText is the translation's view; translate holds the time, which the binding writes
            TextView translateView = transcriptBinding4.translateText;
            bindTextAndTranslation(textView, translateView, null, item2);
            // only one item may be marked as speaking
            if (item2.getTtsIng() && i - 1 >= 0) {
                AICallTranscript previous = this.infoList.get(i - 1);
                AICallTranscript previousItem = previous;
                if (previousItem.getTtsIng()) {
                    previousItem.setTtsIng(false);
                    setOrAddItem(previousItem, true);
                }
            }
            String intentTipMessage = item2.getIntentTipMessage();
            boolean hasTip = false;
            View view = transcriptBinding4.root;
            // A null or empty intent tip counts as no tip.
            if (intentTipMessage != null && intentTipMessage.length() != 0) {
                hasTip = true;
            }
            if (hasTip) {
                transcriptBinding4.intentTip.setText(item2.getIntentTipMessage());
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            setItemListeners(listenerView, holder, item2);
        } else if (binding instanceof AnimatedButtonBaseBinding) {
            AnimatedButtonBaseBinding animatedButtonBaseBinding = (AnimatedButtonBaseBinding) binding;
            // In live mode the icon container is hidden; it is not set visible again in this
            // branch.
            if (this.viewModel.getLiveMode()) {
                animatedButtonBaseBinding.iconContainer.setVisibility(View.GONE);
            }
            // "-1" marks a summary that is still loading
            if (Intrinsics.areEqual(item2.getText(), "-1")) {
                animatedButtonBaseBinding.subtitleText.setVisibility(View.GONE);
                animatedButtonBaseBinding.iconImage.setVisibility(View.GONE);
                animatedButtonBaseBinding.animationView.setVisibility(View.VISIBLE);
                animatedButtonBaseBinding.animationView.playAnimation();
            } else if (Intrinsics.areEqual(item2.getText(), "")) {
                LinkSpan linkSpan = new LinkSpan(this, 0);
                animatedButtonBaseBinding.animationView.setVisibility(View.GONE);
                animatedButtonBaseBinding.subtitleText.setVisibility(View.VISIBLE);
                animatedButtonBaseBinding.iconImage.setVisibility(View.VISIBLE);
                animatedButtonBaseBinding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
                String stringRes = ViewUtilsKt.getStringRes(R.string.summary_empty_retry);
                String str = stringRes;
                SpannableString retrySpan = new SpannableString(str);
                String retryKey = ViewUtilsKt.getStringRes(R.string.summary_empty_retry_key);
                int index = StringsKt.indexOf(str, retryKey, 0, false);
                if (index != -1) {
                    retrySpan.setSpan(linkSpan, index, retryKey.length() + index, 17);
                    animatedButtonBaseBinding.subtitleText.setText(retrySpan);
                }
            } else {
                // Any other text is a finished summary: the text goes to the title, and a
                // non-empty translation becomes the hint line.
                animatedButtonBaseBinding.titleText.setVisibility(View.VISIBLE);
                animatedButtonBaseBinding.animationView.setVisibility(View.GONE);
                animatedButtonBaseBinding.subtitleText.setVisibility(View.GONE);
                animatedButtonBaseBinding.iconImage.setVisibility(View.GONE);
                animatedButtonBaseBinding.titleText.setText(item2.getText());
                if (item2.getTranslate() != null && item2.getTranslate().length() > 0) {
                    AppCompatTextView appCompatTextView = animatedButtonBaseBinding.hintText;
                    appCompatTextView.setVisibility(View.VISIBLE);
                    animatedButtonBaseBinding.hintText.setText(item2.getTranslate());
                }
            }
            // Click kinds 4 and 5 and the call-ended listener are set on every bind of this
            // layout, whatever state the summary is in.
            animatedButtonBaseBinding.primaryButton.setOnClickListener(new ClickListener(this, 4));
            CallEndedClickListener clickDispatcher = new CallEndedClickListener(this, animatedButtonBaseBinding);
            animatedButtonBaseBinding.secondaryButton.setOnClickListener(clickDispatcher);
            ClickListener clickListener2 = new ClickListener(this, 5);
            animatedButtonBaseBinding.footerLayout.setOnClickListener(clickListener2);
        } else if (binding instanceof AiSummaryBaseBinding) {
            AiSummaryBaseBinding aiSummaryBaseBinding = (AiSummaryBaseBinding) binding;
            // Summary states by text: "-1" is loading, "0" is empty with a retry link (LinkSpan
            // kind 1), and anything else holds the summary JSON in the translation field.
            if (Intrinsics.areEqual(item2.getText(), "-1")) {
                aiSummaryBaseBinding.iconView.setSelected(true);
                aiSummaryBaseBinding.emptyText.setVisibility(View.GONE);
                aiSummaryBaseBinding.emptyLayout.setVisibility(View.GONE);
                aiSummaryBaseBinding.lottieView.setVisibility(View.VISIBLE);
                aiSummaryBaseBinding.lottieView.playAnimation();
            } else if (Intrinsics.areEqual(item2.getText(), "0")) {
                aiSummaryBaseBinding.iconView.setSelected(false);
                LinkSpan linkSpan2 = new LinkSpan(this, 1);
                aiSummaryBaseBinding.lottieView.setVisibility(View.GONE);
                aiSummaryBaseBinding.emptyText.setVisibility(View.VISIBLE);
                aiSummaryBaseBinding.emptyLayout.setVisibility(View.VISIBLE);
                aiSummaryBaseBinding.emptyText.setMovementMethod(LinkMovementMethod.getInstance());
                String stringRes = ViewUtilsKt.getStringRes(R.string.summary_empty_retry);
                String str = stringRes;
                SpannableString retrySpan = new SpannableString(str);
                String retryKey = ViewUtilsKt.getStringRes(R.string.summary_empty_retry_key);
                int index = StringsKt.indexOf(str, retryKey, 0, false);
                if (index != -1) {
                    retrySpan.setSpan(linkSpan2, index, retryKey.length() + index, 17);
                    aiSummaryBaseBinding.emptyText.setText(retrySpan);
                }
            } else {
                aiSummaryBaseBinding.iconView.setSelected(false);
                Gson gson = GsonUtils.gson;
                String translate = item2.getTranslate();
                // A null translation becomes an empty string. Gson returns null for empty input,
                // so such a row shows no summary content.
                if (translate == null) {
                    translate = "";
                }
                OrganizationCallSummaryRes organizationCallSummaryRes = null;
                try {
                    // A JSON syntax error from Gson is caught, leaving the result null and showing
                    // the same empty content as above.
                    organizationCallSummaryRes = GsonUtils.gson.fromJson(translate, OrganizationCallSummaryRes.class);
                } catch (Exception e) {
                    // unparsable summary is treated as missing
                }
                // Every content view is hidden first; suggest and summary are then shown one by
                // one, only when their strings are non-empty.
                aiSummaryBaseBinding.contentLayout.setVisibility(View.GONE);
                aiSummaryBaseBinding.lottieView.setVisibility(View.GONE);
                aiSummaryBaseBinding.emptyText.setVisibility(View.GONE);
                aiSummaryBaseBinding.emptyLayout.setVisibility(View.GONE);
                if (organizationCallSummaryRes != null) {
                    String suggest = organizationCallSummaryRes.getSuggest();
                    if (!(suggest == null || suggest.length() <= 0)) {
                        AppCompatTextView suggestView = aiSummaryBaseBinding.suggestText;
                        suggestView.setText(organizationCallSummaryRes.getSuggest());
                        suggestView.setVisibility(View.VISIBLE);
                    }
                }
                if (organizationCallSummaryRes != null) {
                    String summary = organizationCallSummaryRes.getSummary();
                    if (!(summary == null || summary.length() <= 0)) {
                        TextView summaryView = aiSummaryBaseBinding.summaryText;
                        summaryView.setText(organizationCallSummaryRes.getSummary());
                        summaryView.setVisibility(View.VISIBLE);
                    }
                }
                View aiInfoBtn = aiSummaryBaseBinding.actionLayout;
                // The action layout is shown only when tryAgain is exactly Boolean.TRUE; a null
                // tryAgain hides it.
                if (organizationCallSummaryRes != null && Intrinsics.areEqual(organizationCallSummaryRes.getTryAgain(), Boolean.TRUE)) {
                    aiInfoBtn.setVisibility(View.VISIBLE);
                } else {
                    aiInfoBtn.setVisibility(View.GONE);
                }
            }
            // Click kind 2 and the summary recall listener are set in all three states.
            aiSummaryBaseBinding.aiButton.setOnClickListener(new ClickListener(this, 2));
            SummaryRecallClickListener clickDispatcher2 = new SummaryRecallClickListener(aiSummaryBaseBinding, this);
            aiSummaryBaseBinding.titleText.setOnClickListener(clickDispatcher2);
        } else if (binding instanceof InfoTextBinding) {
            // In live mode the language names come from the call record's ext JSON. When ext is
            // null or empty, the title and subtitle are left unchanged.
            if (this.viewModel.getLiveMode()) {
                AICallRecord aICallRecord = this.viewModel.getCallRecord();
                String ext = aICallRecord != null ? aICallRecord.getExt() : null;
                if (ext != null && ext.length() > 0) {
                    try {
                        JSONObject jSONObject = new JSONObject(ext);
                        // JSONObject.get throws for a missing key, and a JSON null value fails the
                        // String cast; both land in the catch, which falls back to the languages
                        // in callInfo.
                        String remoteLang = (String) jSONObject.get("remoteLang");
                        String remoteName = remoteLang == null
                                ? (String) ConfigStoreKt.getPreference(ConfigStoreKt.getDataStore2(BaseApplication.Companion.getInstance()),
                                "TRANS_LAN_NAME_2", "") : remoteLang;
                        String localLang = (String) jSONObject.get("localLang");
                        String localName = localLang == null
                                ? (String) ConfigStoreKt.getPreference(ConfigStoreKt.getDataStore2(BaseApplication.Companion.getInstance()),
                                "TRANS_LOCAL_LAN_NAME_2", "") : localLang;
                        TextView remoteView = ((InfoTextBinding) binding).titleText;
                        // The stored language name is mapped to its TransLanModel, and its i18n
                        // string resource is shown; no model found leaves the text null.
                        TransLanModel transLanModel = TransLanRegistry.findModel(remoteName, true);
                        remoteView.setText(transLanModel != null ? ViewUtilsKt.getStringRes(transLanModel.getI18nName()) : null);
                        TextView localView = ((InfoTextBinding) binding).subtitleText;
                        TransLanModel findModel = TransLanRegistry.findModel(localName, true);
                        localView.setText(findModel != null ? ViewUtilsKt.getStringRes(findModel.getI18nName()) : null);
                    } catch (Exception e) {
                        InfoTextBinding infoTextBinding = (InfoTextBinding) binding;
                        TextView remoteView = infoTextBinding.titleText;
                        TransLanModel remoteLanguage = this.viewModel.getCallInfo().getRemoteLanguage();
                        remoteView.setText(remoteLanguage != null ? ViewUtilsKt.getStringRes(remoteLanguage.getI18nName()) : null);
                        TransLanModel localLanguage = this.viewModel.getCallInfo().getLocalLanguage();
                        String localText = localLanguage != null ? ViewUtilsKt.getStringRes(localLanguage.getI18nName()) : null;
                        infoTextBinding.subtitleText.setText(localText);
                    }
                }
            } else {
                // Outside live mode only callInfo is used, and a missing language leaves its view
                // with null text.
                InfoTextBinding infoTextBinding = (InfoTextBinding) binding;
                TextView remoteView = infoTextBinding.titleText;
                TransLanModel remoteLanguage2 = this.viewModel.getCallInfo().getRemoteLanguage();
                remoteView.setText(remoteLanguage2 != null ? ViewUtilsKt.getStringRes(remoteLanguage2.getI18nName()) : null);
                TransLanModel localLanguage2 = this.viewModel.getCallInfo().getLocalLanguage();
                String localText = localLanguage2 != null ? ViewUtilsKt.getStringRes(localLanguage2.getI18nName()) : null;
                infoTextBinding.subtitleText.setText(localText);
            }
        }
        // Reveals a newly added row only once every view in it has been filled, so a half-bound
        // row is never shown.
        if (item2.isAdd()) {
            holder.getBinding().getRoot().setVisibility(View.VISIBLE);
        }
    }

    // onItemAdded under the name CallAiFragment (conversation) sets it by.
    public final Function0 getOnNewItemAdded() {
        return onItemAdded;
    }

    /**
     * Replaces the callback that setOrAddItem runs after each insert; passing null turns it off.
     */
    public final void setOnNewItemAdded(Function0 onNewItemAdded) {
        this.onItemAdded = onNewItemAdded;
    }
}
