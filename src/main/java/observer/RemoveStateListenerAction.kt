package observer

import observer.StateBinding
import observer.StateOwner

/**
 * Removes a state binding from its owner's state manager; onEmpty runs when the last one goes
 * (kind 21 of the shrinker-merged app.callbacks2.ActionLambda, moved here).
 */
class RemoveStateListenerAction(val target: Any?, val value: Any?) : () -> Any? {
    override fun invoke(): Any? {
                val owner = target as StateOwner
                val listener = value as StateBinding
                val stateManager = owner.stateManager
                // Removal and the emptiness check share the lock, so no other listener can be
                // added between them. onEmpty runs only when this call removed the last listener;
                // a listener that is not present changes nothing.
                synchronized(stateManager.lock) {
                    if (stateManager.listeners.remove(listener)) {
                        if (stateManager.listeners.isEmpty()) {
                            stateManager.onEmpty()
                        }
                    }
                }
        return Unit
    }
}
