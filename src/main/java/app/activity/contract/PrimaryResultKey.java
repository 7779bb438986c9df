/*
 * Stateless singleton ResultKey shared through INSTANCE, with no fields of its own.
 */
package app.activity.contract;

public final class PrimaryResultKey implements ResultKey {
    public static final PrimaryResultKey INSTANCE = new PrimaryResultKey();
}
