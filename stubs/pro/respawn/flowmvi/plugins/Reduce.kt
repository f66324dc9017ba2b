// Stand-in for FlowMVI, which no registry here serves.
package pro.respawn.flowmvi.plugins

import pro.respawn.flowmvi.api.ActionScope
import pro.respawn.flowmvi.api.MVIIntent
import pro.respawn.flowmvi.dsl.StoreBuilder

fun <S, I : MVIIntent, A> StoreBuilder<S, I, A>.reduce(reduce: ActionScope<A>.(intent: I) -> Unit) {
    reducers += reduce
}
