/*
 * Holds a settings screen's title bar and five option rows as final fields set once in the
 * constructor. getOptionBar returns the same object as thirdOptionBar, so code using either name
 * touches one view.
 */
package app.databinding2;

import android.view.View;

public abstract class AbstractSettingsBinding extends androidx.databinding.ViewDataBinding {

public final ai.braw.common.widget.AINormalOptionBar firstOptionBar;
public final ai.braw.common.widget.AITitleBar titleBar;
public final ai.braw.common.widget.AINormalOptionBar secondOptionBar;
public final ai.braw.common.widget.AINormalOptionBar thirdOptionBar;
public final ai.braw.common.widget.AINormalOptionBar fourthOptionBar;
public final ai.braw.common.widget.AINormalOptionBar fifthOptionBar;
/**
 * The title bar comes second in the argument list, between firstOptionBar and secondOptionBar, so
 * callers must follow this order rather than the row numbering.
 */
public AbstractSettingsBinding(Object bindingComponent, View root,ai.braw.common.widget.AINormalOptionBar firstOptionBar,ai.braw.common.widget.AITitleBar titleBar,ai.braw.common.widget.AINormalOptionBar secondOptionBar,ai.braw.common.widget.AINormalOptionBar thirdOptionBar,ai.braw.common.widget.AINormalOptionBar fourthOptionBar,ai.braw.common.widget.AINormalOptionBar fifthOptionBar) { super(bindingComponent, root, 0); 
this.firstOptionBar = firstOptionBar;
this.titleBar = titleBar;
this.secondOptionBar = secondOptionBar;
this.thirdOptionBar = thirdOptionBar;
this.fourthOptionBar = fourthOptionBar;
this.fifthOptionBar = fifthOptionBar;
 }

/** The language row (languageOb) under the name AppSettingActivity reads (optionBar). */
public final ai.braw.common.widget.AINormalOptionBar getOptionBar() { return thirdOptionBar; }
}
