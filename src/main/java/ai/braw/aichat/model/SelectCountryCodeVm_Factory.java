/*
 * Supplies SelectCountryCodeVm objects: get and newInstance build a fresh view model on every
 * call, while create hands out one shared factory.
 */
package ai.braw.aichat.model;

import inject.provider.SingletonProvider;

public final class SelectCountryCodeVm_Factory implements SingletonProvider {
  @Override
  public SelectCountryCodeVm get() {
    return newInstance();
  }

  public static SelectCountryCodeVm_Factory create() {
    return SelectCountryCodeVm_Factory.InstanceHolder.instance();
  }

  public static SelectCountryCodeVm newInstance() {
    return new SelectCountryCodeVm();
  }

  /**
   * This uses the holder-class idiom. INSTANCE is built the first time InstanceHolder is touched,
   * so JVM class initialization makes it lazy and created once without any locking.
   */
  public static final class InstanceHolder {
    private static final SelectCountryCodeVm_Factory INSTANCE = new SelectCountryCodeVm_Factory();

    private InstanceHolder() {}

    public static SelectCountryCodeVm_Factory instance() {
      return INSTANCE;
    }
  }
}
