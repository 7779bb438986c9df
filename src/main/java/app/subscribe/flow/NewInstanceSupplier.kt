/*
 * Factory that returns a new BalanceUseAdapter on every call, never a shared one.
 */
package app.subscribe.flow

internal object NewInstanceSupplier : () -> BalanceUseAdapter {
    override fun invoke(): BalanceUseAdapter {
        return BalanceUseAdapter()
    }
}
