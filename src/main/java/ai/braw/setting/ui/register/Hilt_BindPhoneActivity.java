/*
 * Adds a one-shot inject() to a RegisterActivity subclass and registers an ActivityInjector with
 * the number 6.
 */
package ai.braw.setting.ui.register;

import app.account.ActivityInjector;

import register.BindPhoneComponent;

public abstract class Hilt_BindPhoneActivity extends RegisterActivity {
  public boolean injected2 = false;

  public Hilt_BindPhoneActivity() {
  addOnContextAvailableListener(new ActivityInjector(this, 6));
  }

  @Override
  public final void inject() {
    // Uses its own flag, so later calls return at once.
    if (!injected2) {
      injected2 = true;
      // No fields are injected; only the types are checked.
      BindPhoneComponent component = (BindPhoneComponent) generatedComponent();
      // Throws ClassCastException if the concrete class is not a BindPhoneActivity.
      BindPhoneActivity activity = (BindPhoneActivity) this;
    }
  }
}
