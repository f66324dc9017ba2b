// Stand-in for FlowMVI, which no registry here serves.
package pro.respawn.flowmvi.essenty.lifecycle

import com.arkivanov.essenty.lifecycle.Lifecycle
import pro.respawn.flowmvi.api.SubscriptionMode

val SubscriptionMode.asEssentyLifecycle: Lifecycle.State
    get() = when (this) {
        SubscriptionMode.Started -> Lifecycle.State.STARTED
    }
