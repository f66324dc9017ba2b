// Stand-in for FlowMVI, which no registry here serves.
package pro.respawn.flowmvi.essenty.dsl

import com.arkivanov.essenty.instancekeeper.InstanceKeeperOwner
import com.arkivanov.essenty.instancekeeper.getOrCreateSimple
import pro.respawn.flowmvi.api.Container
import pro.respawn.flowmvi.api.MVIIntent
import pro.respawn.flowmvi.api.Store

fun <S, I : MVIIntent, A> InstanceKeeperOwner.retainedStore(factory: () -> Container<S, I, A>): Store<S, I, A> =
    instanceKeeper.getOrCreateSimple(Store::class) { factory().store }
