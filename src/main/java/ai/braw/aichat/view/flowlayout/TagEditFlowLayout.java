package ai.braw.aichat.view.flowlayout;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.tags.ActionClickListener;
import app.ui.tags.ContactAdapterListener;
import app.ui.tags.TagBackspaceListener;
import app.ui.tags.TagEditBase;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.TypeSwitchHolder;

/**
 * A flow of tags (one TagView per entry of the adapter's tags) followed by a text input, as the
 * create-chat and broadcast screens use it for the chosen recipients. The input always stays the
 * last child; with a leading label it is the first. A tap on a tag checks it (one at a time);
 * backspace in an empty input checks the last tag, and a second backspace deletes it
 * (app.ui.tags.TagBackspaceListener).
 */
public class TagEditFlowLayout extends FlowEditLayout {
    public final EditText inputView;
    public final Set<Integer> checkedTags = new HashSet<>();
    public ContactAdapterListener tagListener;
    public TagEditBase tagAdapter;
    public boolean hasLeadingView;
    public boolean deletePending;
    public int checkedIndex = -1;
    public Function1<String, Unit> onTextChanged;

    public TagEditFlowLayout(Context context) {
        this(context, null);
    }

    public TagEditFlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inputView = new EditText(context);
        inputView.setBackground(null);
        inputView.setSingleLine(true);
        inputView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        inputView.setMinWidth((int) (80 * context.getResources().getDisplayMetrics().density));
        // the field's hint is the layout's android:hint on this view
        android.content.res.TypedArray hint = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.hint});
        inputView.setHint(hint.getText(0));
        hint.recycle();
        inputView.setOnFocusChangeListener(new TagInputFocusListener(this));
        inputView.setOnEditorActionListener(new TagInputEditorActionListener(this));
        inputView.setOnKeyListener(new TagBackspaceListener(this));
        inputView.setOnClickListener(new TagInputClickListener(this));
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onTextChanged != null) {
                    onTextChanged.invoke(s.toString());
                }
            }
        });
        addView(inputView);
    }

    /** Checks the tag at position (a child index), unchecking the others; the next backspace deletes it. */
    public static void checkTag(TagEditFlowLayout layout, TagView tag, int position) {
        if (tag == null) {
            return;
        }
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof TagView) {
                ((TagView) child).setChecked(false);
            }
        }
        layout.checkedTags.clear();
        layout.checkedTags.add(position);
        tag.setChecked(true);
        layout.checkedIndex = position;
        layout.deletePending = true;
    }

    /** A leading label before the tags (the "To:" text); off leaves only tags and input. */
    public void setAttachLabel(boolean attach) {
        hasLeadingView = attach;
    }

    public TagEditBase getAdapter() {
        return tagAdapter;
    }

    public void setAdapter(TagEditBase adapter) {
        tagAdapter = adapter;
        if (adapter != null) {
            adapter.holder = new TypeSwitchHolder((Object) this, 0);
        }
    }

    /** Calls back with the input's text on every change. */
    public void setOnListener(Function1<String, Unit> listener) {
        onTextChanged = listener;
    }

    public void refresh() {
        refreshTags();
    }

    /** Rebuilds one TagView per tag of the adapter, before the input. */
    public void refreshTags() {
        removeAllViews();
        List tags = tagAdapter == null ? null : tagAdapter.tags;
        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                TagView tagView = new TagView(getContext());
                TextView text = new TextView(getContext());
                text.setText(labelOf(tags.get(i)));
                int pad = (int) (6 * getResources().getDisplayMetrics().density);
                text.setPadding(pad, pad / 2, pad, pad / 2);
                tagView.addView(text);
                tagView.setChecked(checkedTags.contains(i));
                tagView.setOnClickListener(new ActionClickListener(this, tagView, i, 0));
                addView(tagView);
            }
        }
        addView(inputView);
    }

    /** After a tag was deleted: nothing stays checked. */
    public void afterTagDeleted() {
        checkedIndex = -1;
        deletePending = false;
    }

    /** After DONE committed the typed text (TagCommitInputTask): lays the tags and the emptied input out again. */
    public void commitInput() {
        requestLayout();
    }

    public void resetInput() {
        inputView.setText("");
    }

    public void clearInputFocus() {
        inputView.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        }
    }

    public void requestInputFocus() {
        inputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(inputView, 0);
        }
    }

    private static String labelOf(Object tag) {
        if (tag instanceof ai.braw.common.model.ContactItem) {
            ai.braw.common.model.ContactItem item = (ai.braw.common.model.ContactItem) tag;
            return item.getName().length() != 0 ? item.getName() : item.getPhone();
        }
        return String.valueOf(tag);
    }
}
