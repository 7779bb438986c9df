/*
 * Holds the views of a phone-registration screen plus two bindable variables, a countdown and a
 * RegisterViewModel. The views are the phone and code inputs, the verify-code view, the texts, the
 * next button and the scroll view. Subclasses must implement setCountdown and setViewModel, and
 * getCountdown reads back countdownSeconds.
 */
package app.databinding2;

import ai.braw.setting.ui.register.RegisterViewModel;

import android.view.View;

public abstract class AbstractRegisterBinding extends androidx.databinding.ViewDataBinding {

public final ai.braw.common.widget.AIButton nextButton;
public final ai.braw.common.widget.AIEditText phoneEditText;
public final androidx.core.widget.NestedScrollView scrollView;
public final android.widget.TextView titleText;
public final android.widget.TextView subtitleText;
public final android.widget.TextView footerText;
public final ai.braw.common.widget.AIEditText codeEditText;
public final android.widget.TextView errorText;
public final ai.braw.common.widget.AIVerifyCodeView verifyCodeView;
public Integer countdownSeconds;
public RegisterViewModel viewModel;
/**
 * Passes 4 as the local field count to ViewDataBinding, unlike the other abstract bindings here,
 * which pass 0.
 */
public AbstractRegisterBinding(Object bindingComponent, View root,ai.braw.common.widget.AIButton nextButton,ai.braw.common.widget.AIEditText phoneEditText,androidx.core.widget.NestedScrollView scrollView,android.widget.TextView titleText,android.widget.TextView subtitleText,android.widget.TextView footerText,ai.braw.common.widget.AIEditText codeEditText,android.widget.TextView errorText,ai.braw.common.widget.AIVerifyCodeView verifyCodeView) { super(bindingComponent, root, 4); 
this.nextButton = nextButton;
this.phoneEditText = phoneEditText;
this.scrollView = scrollView;
this.titleText = titleText;
this.subtitleText = subtitleText;
this.footerText = footerText;
this.codeEditText = codeEditText;
this.errorText = errorText;
this.verifyCodeView = verifyCodeView;
 }
/**
 * This setter is abstract, so whether countdownSeconds is updated depends on the subclass. Because
 * the field is an Integer, getCountdown returns null until something assigns it.
 */
public abstract void setCountdown( Integer countdown);

/** The countdown variable last set (read back as the `countdown` property). */
public Integer getCountdown() { return countdownSeconds; }
public abstract void setViewModel( RegisterViewModel viewModel);

}
