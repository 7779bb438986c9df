package observer

import app.callbacks2.ActionLambda
import app.flow.ChannelLike
import app.statemachine.StateMachineTags
import app.logging2.Logger2
import coroutines.Coroutines

class StateObserverCoroutine(private val owner: StateOwner) : suspend (ChannelLike) -> Unit {
    /**
     * Registers a binding with the owner's state machine, then suspends until the scope is closed.
     */
    override suspend fun invoke(scope: ChannelLike) {
        val binding = StateBinding(owner, scope)
        // Holding the lock makes add, the size check and start one step, so two first bindings
        // cannot both start the machine.
        synchronized(owner.machine.lock) {
            // A binding already present gets no start and no state.
            if (owner.machine.bindings.add(binding)) {
                // First binding starts the machine
                if (owner.machine.bindings.size == 1) {
                    owner.machine.state = owner.machine.initialState()
                    Logger2.get().log(
                        StateMachineTags.TAG, "${owner.machine::class.java.simpleName}: " +
                                "initial state = ${owner.machine.state}"
                    )
                    owner.machine.start()
                }
                // Deliver the current state to the new binding
                binding.onState(owner.machine.state)
            }
        }
        // Returns only after the scope closes. The binding goes to the close action.
        Coroutines.awaitClose(scope, ActionLambda(owner, 21, binding))
    }
}
