/*
 * Abstract binding base holding the back icon view and three variables: an action adapter, an icon
 * resource and a title resource. A concrete binding implements their abstract setters. The 0
 * passed to ViewDataBinding means no fields are observed.
 */
package app.binding;

import ai.braw.businesshours.DialKeyboardAdapter;

import android.view.View;
import android.widget.ImageView;

public abstract class ContactPickerBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView backIcon;


    public DialKeyboardAdapter mAction;
    public Integer mIconRes;
    public Integer mTitleRes;

    public ContactPickerBaseBinding(Object obj, View view, ImageView imageView) {
        super(obj, view, 0);
        this.backIcon = imageView;
    }


    public abstract void setAction(DialKeyboardAdapter action);

    public abstract void setIconRes(Integer iconRes);

    public abstract void setTitleRes(Integer titleRes);
}
