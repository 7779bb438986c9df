/*
 * Holds a translation layout's language row and root as final fields, plus a mutable
 * ConversationViewModel that a subclass sets and reads while binding.
 */
package app.ui.binding2;

import ai.braw.aichat.ui.ConversationViewModel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TranslationBindingBase extends ViewDataBinding {

	  public TranslationBindingBase(Object bindingComponent, View root
	            , LinearLayout languageLayout, ConstraintLayout rootLayout) {
	        super(bindingComponent, root, 0);
	        this.languageLayout = languageLayout;
	        this.rootLayout = rootLayout;
	    }

	    public final LinearLayout languageLayout;
public final ConstraintLayout rootLayout;
/**
 * Stays null until set, and TranslationBinding's binding pass treats null as a hidden language
 * row.
 */
public ConversationViewModel viewModel;
}
