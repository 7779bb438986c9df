/*
 * Stateless singleton ResultKey shared through INSTANCE, a separate object from PrimaryResultKey.
 */
package app.activity.contract;

public final class SecondaryResultKey implements ResultKey {
    public static final SecondaryResultKey INSTANCE = new SecondaryResultKey();
}
