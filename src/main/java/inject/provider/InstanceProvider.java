/*
 * Provider that returns the value given at construction on every get call.
 */
package inject.provider;

public final class InstanceProvider implements SingletonProvider {
    public final Object value;

    public InstanceProvider(Object val_) {
        value = val_;
    }

    @Override
    public final Object get() {
        return value;
    }

}
