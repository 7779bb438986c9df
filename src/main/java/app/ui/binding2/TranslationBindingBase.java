package app.ui.binding2;

import ai.braw.aichat.ui.ConversationViewModel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;

public abstract class TranslationBindingBase extends k_2 {

	  public TranslationBindingBase(Object bindingComponent, View root
	            , LinearLayout languageLayout, ConstraintLayout rootLayout) {
	        super(bindingComponent, 0, root);
	        this.languageLayout = languageLayout;
	        this.rootLayout = rootLayout;
	    }

	    public final LinearLayout languageLayout;
public final ConstraintLayout rootLayout;
/**
 * Not final, so TranslationBinding.j1 can assign it. Its V0 reads it and treats null as the
 * feature being off.
 */
public ConversationViewModel viewModel;
}
