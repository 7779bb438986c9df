/*
 * Singleton factory that returns a new, empty history adapter on each call.
 */
package d1

object AdapterFactory : () -> ZalvoNiaHistoryAdapter {
    override fun invoke(): ZalvoNiaHistoryAdapter = ZalvoNiaHistoryAdapter()
}
