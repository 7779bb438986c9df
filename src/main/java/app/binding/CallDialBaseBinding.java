/*
 * Abstract data-binding base for a dial screen. It keeps the view references given to its
 * constructor as final fields and declares two variables, a text resource and a CallViewModel,
 * that a concrete binding reads on rebind. The 2 passed to ViewDataBinding reserves two local
 * field ids for observed LiveData, which CallDialBinding uses for the error message and the status
 * text.
 */
package app.binding;

import ai.braw.aicall.ui.CallViewModel;
import ai.braw.aicall.widget.VoiceChange;
import ai.braw.common.widget.AIEditText;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CallDialBaseBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageButton callBtn;
    public final ImageView chooseContacts;
    public final ImageView close;
    public final LinearLayout connectingLayout;
    public final TextView connectingText;
    public final RecyclerView contactsView;
    /**
     * Holds a FrameLayout despite its name. CallDialBinding passes its root view here.
     */
    public final FrameLayout linearLayout;
    public final RecyclerView phoneKeyboard;
    public final AIEditText phoneNumberText;
    public final VoiceChange voiceChange;

    /**
     * Written by the subclass's setTextRes and read at the next rebind.
     */
    public Integer mTextRes;
    public CallViewModel mCallViewModel;

    /**
     * Arguments are positional, and several share a type (two ImageViews, two RecyclerViews), so
     * swapping them still compiles but wires the wrong fields.
     */
    public CallDialBaseBinding(Object obj, View view, AppCompatImageButton appCompatImageButton,
                                  ImageView imageView, ImageView imageView2, LinearLayout linearLayout,
                                  TextView textView, RecyclerView recyclerView, FrameLayout frameLayout,
                                  RecyclerView recyclerView2, AIEditText aiEditText, VoiceChange voiceChange) {
        super(obj, view, 2);
        this.callBtn = appCompatImageButton;
        this.chooseContacts = imageView;
        this.close = imageView2;
        this.connectingLayout = linearLayout;
        this.connectingText = textView;
        this.contactsView = recyclerView;
        this.linearLayout = frameLayout;
        this.phoneKeyboard = recyclerView2;
        this.phoneNumberText = aiEditText;
        this.voiceChange = voiceChange;
    }

    public abstract void setTextRes(Integer textRes);
}
