// Stand-in for FlowMVI, which no registry here serves.
package pro.respawn.flowmvi.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

data object EmptyState

enum class SubscriptionMode { Started }

interface MVIIntent

/**
 * Unlike FlowMVI's Store, this has no start step.
 */
interface Store<out S, in I : MVIIntent, out A> {
    val actions: Flow<A>
    fun intent(intent: I)
    fun CoroutineScope.subscribe(block: suspend Store<S, I, A>.() -> Unit): Job
}

interface Container<S, I : MVIIntent, A> {
    val store: Store<S, I, A>
}

fun interface ActionScope<in A> {
    fun action(action: A)
}
