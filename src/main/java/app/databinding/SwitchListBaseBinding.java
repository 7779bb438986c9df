/*
 * Abstract holder exposing an AISwitchOptionBar and a RecyclerView that subclasses pass in, switch
 * bar before list; it registers no observable fields.
 */
package app.databinding;

import ai.braw.common.widget.AISwitchOptionBar;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SwitchListBaseBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final AISwitchOptionBar switchOptionBar;

    public SwitchListBaseBinding(Object component, View root, AISwitchOptionBar switchOptionBar,
                                 RecyclerView list) {
        super(component, root, 0);
        this.switchOptionBar = switchOptionBar;
        this.list = list;
    }
}
