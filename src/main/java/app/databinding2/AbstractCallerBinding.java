/*
 * Holds the views of a caller screen as final public fields: local and remote name areas, a search
 * box, an index strip and a list. A subclass finds the views and hands them to the single
 * constructor, which stores each argument in the field of the same name and tracks no observable
 * fields.
 */
package app.databinding2;

import android.view.View;

public abstract class AbstractCallerBinding extends androidx.databinding.ViewDataBinding {

public final android.widget.ImageView changeButton;
public final android.widget.ImageView closeButton;
public final ai.braw.common.widget.indexlayout.IndexLayout indexLayout;
public final android.widget.ImageView clearSearchButton;
public final android.widget.LinearLayout leftLayout;
public final android.widget.TextView localHint;
public final android.widget.TextView localName;
public final androidx.recyclerview.widget.RecyclerView recyclerView;
public final android.widget.TextView remoteHint;
public final android.widget.TextView remoteName;
public final android.widget.LinearLayout searchLayout;
public final android.widget.EditText searchEditText;
/**
 * Arguments are assigned purely by position. changeButton, closeButton and clearSearchButton are
 * all ImageView, and several TextView parameters sit side by side, so passing them in another
 * order fills the wrong fields with no type error.
 */
public AbstractCallerBinding(Object bindingComponent, View root,android.widget.ImageView changeButton,android.widget.ImageView closeButton,ai.braw.common.widget.indexlayout.IndexLayout indexLayout,android.widget.ImageView clearSearchButton,android.widget.LinearLayout leftLayout,android.widget.TextView localHint,android.widget.TextView localName,androidx.recyclerview.widget.RecyclerView recyclerView,android.widget.TextView remoteHint,android.widget.TextView remoteName,android.widget.LinearLayout searchLayout,android.widget.EditText searchEditText) { super(bindingComponent, root, 0); 
this.changeButton = changeButton;
this.closeButton = closeButton;
this.indexLayout = indexLayout;
this.clearSearchButton = clearSearchButton;
this.leftLayout = leftLayout;
this.localHint = localHint;
this.localName = localName;
this.recyclerView = recyclerView;
this.remoteHint = remoteHint;
this.remoteName = remoteName;
this.searchLayout = searchLayout;
this.searchEditText = searchEditText;
 }

}
