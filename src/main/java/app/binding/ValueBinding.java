/*
 * Abstract binding that exposes three nullable values, an Integer, a String and a Boolean, each
 * with an abstract setter that subclasses implement.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ValueBinding extends ViewDataBinding {
    public Integer intValue;
    public String stringValue;
    public Boolean boolValue;

    public abstract void setIntValue(Integer num);

    public abstract void setStringValue(String str);

    public abstract void setBoolValue(Boolean bool);

    /**
     * Takes the local field count second but passes it third to ViewDataBinding, after the root.
     */
    public ValueBinding(Object component, int index, View root) {
        super(component, root, index);
    }
}
