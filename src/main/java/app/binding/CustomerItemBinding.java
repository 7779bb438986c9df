/*
 * Abstract data-binding base for a customer row. It holds the image, name, service, city,
 * location, hint and indicator views plus the inner text layout. The constructor only stores them
 * and registers no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CustomerItemBinding extends ViewDataBinding {

  public final TextView customerCity;

  public final ImageView customerCityImg;

  public final TextView customerHint;

  public final ImageView customerImg;

  public final TextView customerName;

  public final TextView customerService;

  public final TextView customerWeizhi;

  public final TextView indicator;

  public final LinearLayout textlayout;

  public CustomerItemBinding(Object _bindingComponent, View _root, TextView customerCity,
      ImageView customerCityImg, TextView customerHint, ImageView customerImg,
      TextView customerName, TextView customerService, TextView customerWeizhi, TextView indicator,
      LinearLayout textlayout) {
    // A local field count of zero means this binding registers no observable fields for the base
    // class to watch.
    super(_bindingComponent, _root, 0);
    this.customerCity = customerCity;
    this.customerCityImg = customerCityImg;
    this.customerHint = customerHint;
    this.customerImg = customerImg;
    this.customerName = customerName;
    this.customerService = customerService;
    this.customerWeizhi = customerWeizhi;
    this.indicator = indicator;
    this.textlayout = textlayout;
  }
}
