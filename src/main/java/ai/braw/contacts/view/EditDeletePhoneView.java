package ai.braw.contacts.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aiphone.secondphonenumber.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One phone number row of the add-contact form: the number field and a delete icon that calls
 * deleteListener (the form then removes the row).
 */
public class EditDeletePhoneView extends LinearLayout {
    public static final int DEFAULT_INT = 0;
    public static final int DEFAULT_VALUE = 0;

    public Function0<Unit> deleteListener;
    /** The number as last formatted while typing (SearchTextWatcher kind 5). */
    private String number1 = "";
    private final EditText editView;
    private final ImageView deleteView;

    public EditDeletePhoneView(Context context) {
        this(context, null);
    }

    public EditDeletePhoneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditDeletePhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editView = new EditText(context);
        editView.setInputType(InputType.TYPE_CLASS_PHONE);
        editView.setHint(R.string.key_word_phone);
        addView(editView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        deleteView = new ImageView(context);
        deleteView.setImageResource(R.drawable.edit_delete);
        deleteView.setOnClickListener(v -> {
            if (deleteListener != null) {
                deleteListener.invoke();
            }
        });
        addView(deleteView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditView() {
        return editView;
    }

    public void setDeleteListener(Function0<Unit> listener) {
        this.deleteListener = listener;
    }

    public void setEditTxtContent(String content) {
        editView.setText(content);
    }

    /** The entered number with only its digits and a leading "+", e.g. "+1 (555) 123" gives "+1555123". */
    public String getPureNumber() {
        String text = editView.getText().toString().trim();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c) || (c == '+' && sb.length() == 0)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public String getNumber1() {
        return number1;
    }

    public void setNumber1(String number1) {
        this.number1 = number1;
    }
}
