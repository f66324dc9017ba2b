/*
 * Builds the confirmation dialog component from a ComponentContext, to which it delegates, and a
 * FlowMVI store made with retainedStore from the container factory, which supplies all Store
 * behaviour. At creation it subscribes to the store's actions and turns Confirm into
 * onConfirmation and Dismiss into onDismiss.
 */
package com.vc.launcher.feature.confirmation_dialog.impl.presentation.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.vc.launcher.feature.confirmation_dialog.api.component.ConfirmationDialogComponent
import com.vc.launcher.feature.confirmation_dialog.api.container.ConfirmationDialogAction
import com.vc.launcher.feature.confirmation_dialog.api.container.ConfirmationDialogContainer
import com.vc.launcher.feature.confirmation_dialog.api.container.ConfirmationDialogIntent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import pro.respawn.flowmvi.api.EmptyState
import pro.respawn.flowmvi.api.Store
import pro.respawn.flowmvi.api.SubscriptionMode
import pro.respawn.flowmvi.essenty.dsl.retainedStore
import pro.respawn.flowmvi.essenty.lifecycle.asEssentyLifecycle

internal class DefaultConfirmationDialogComponent(
    context: ComponentContext,
    onConfirmation: () -> Unit,
    onDismiss: () -> Unit,
    containerFactory: ConfirmationDialogContainer.Factory,
) : ConfirmationDialogComponent, ComponentContext by context,
    Store<EmptyState, ConfirmationDialogIntent, ConfirmationDialogAction> by context.retainedStore(
        factory = { containerFactory.create() },
    ) {

    // Narrows the API factory's return type so callers receive the concrete component.
    fun interface Factory : ConfirmationDialogComponent.Factory {

        override fun create(
            context: ComponentContext,
            onConfirmation: () -> Unit,
            onDismiss: () -> Unit,
        ): DefaultConfirmationDialogComponent
    }

    init {
        // Forward dialog actions to the callbacks while the component is started
        coroutineScope().launch {
            // The block is cancelled when the lifecycle drops below started and launched again
            // when it returns, giving a fresh subscription each time.
            lifecycle.repeatOnLifecycle(SubscriptionMode.Started.asEssentyLifecycle) {
                // subscribe needs a CoroutineScope receiver, which this scope provides.
                coroutineScope {
                    // join suspends until the subscription job ends, so the lifecycle cancellation
                    // above is what stops collection.
                    subscribe {
                        actions.collect { action ->
                            when (action) {
                                is ConfirmationDialogAction.Confirm -> onConfirmation()
                                is ConfirmationDialogAction.Dismiss -> onDismiss()
                            }
                        }
                    }.join()
                }
            }
        }
    }

}
