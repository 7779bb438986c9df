package app.databinding3;

import ai.braw.common.base.vm.BaseViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

public final class TextItemBindingImpl extends TextItemBinding {

  public long dirtyFlags;

  @Override
  public final void V0() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean Y0() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public final void a1() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    f1();
  }

  @Override
  public final boolean d1(int localFieldId, int fieldId, @Nullable Object object) {
    return false;
  }

  /**
   * Accepts any variable id and stores nothing.
   */
  @Override
  public final boolean j1(int variableId, @Nullable BaseViewModel variable) {
    return true;
  }

  /**
   * Views arrive already found; dirtyFlags keeps its default 0, so Y0 returns false until a1 flags
   * a full pass.
   */
  public TextItemBindingImpl(
          Object _bindingComponent,
          View _root,
          TextView textView) {
    super(_bindingComponent, _root, textView);
  }
}
