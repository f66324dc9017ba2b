// Stand-in for FlowMVI, which no registry here serves.
package pro.respawn.flowmvi.dsl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import pro.respawn.flowmvi.api.ActionScope
import pro.respawn.flowmvi.api.MVIIntent
import pro.respawn.flowmvi.api.Store

class StoreBuilder<S, I : MVIIntent, A> {
    var name: String? = null
    internal val reducers = mutableListOf<ActionScope<A>.(I) -> Unit>()
}

/**
 * Ignores initial, unlike FlowMVI, which keeps it as state.
 */
fun <S, I : MVIIntent, A> store(initial: S, configure: StoreBuilder<S, I, A>.() -> Unit): Store<S, I, A> =
    ChannelStore(StoreBuilder<S, I, A>().apply(configure))

private class ChannelStore<S, I : MVIIntent, A>(private val builder: StoreBuilder<S, I, A>) : Store<S, I, A>, ActionScope<A> {
    private val queue = Channel<A>(Channel.UNLIMITED)
    override val actions = queue.receiveAsFlow()
    // Reduces at once, unlike FlowMVI's coroutine-driven processing.
    override fun intent(intent: I) = builder.reducers.forEach { it(this, intent) }
    override fun action(action: A) {
        queue.trySend(action)
    }
    override fun CoroutineScope.subscribe(block: suspend Store<S, I, A>.() -> Unit) = launch { block(this@ChannelStore) }
    override fun toString() = builder.name ?: super.toString()
}
