/*
 * A FlowMVI store that holds no state and turns each dialog intent into the matching one-shot
 * action. The store is built when the container is constructed, so every container owns its own
 * store, configured by the injected factory.
 */
package com.vc.launcher.feature.confirmation_dialog.impl.presentation.container

import com.vc.launcher.feature.confirmation_dialog.api.container.ConfirmationDialogAction
import com.vc.launcher.feature.confirmation_dialog.api.container.ConfirmationDialogContainer
import com.vc.launcher.feature.confirmation_dialog.api.container.ConfirmationDialogIntent
import com.vc.launcher.logic.flowmvi.FlowMviStoreConfigurationFactory
import com.vc.launcher.logic.flowmvi.configureFlowMvi
import pro.respawn.flowmvi.api.EmptyState
import pro.respawn.flowmvi.dsl.store
import pro.respawn.flowmvi.plugins.reduce

internal class ConfirmationDialogContainerImpl(storeConfigurationFactory: FlowMviStoreConfigurationFactory) :
    ConfirmationDialogContainer {

    companion object {
        private const val STORE_NAME = "ConfirmationDialogContainer"
    }

    override val store = store(EmptyState) {
        configureFlowMvi(storeConfigurationFactory, STORE_NAME)
        // The state stays EmptyState, so the reducer changes nothing and only emits actions for
        // the store's subscribers to handle.
        reduce { intent ->
            when (intent) {
                is ConfirmationDialogIntent.Confirm -> action(ConfirmationDialogAction.Confirm)
                is ConfirmationDialogIntent.Dismiss -> action(ConfirmationDialogAction.Dismiss)
            }
        }
    }

    /**
     * Narrows create()'s return type to this class, so the Koin module can supply the factory as a
     * lambda.
     */
    fun interface Factory : ConfirmationDialogContainer.Factory {
        override fun create(): ConfirmationDialogContainerImpl
    }
}
