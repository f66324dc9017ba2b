/*
 * Defines the dialog's Confirm and Dismiss intents and actions, plus a container whose factory
 * builds their stateless store.
 */
package com.vc.launcher.feature.confirmation_dialog.api.container

import pro.respawn.flowmvi.api.Container
import pro.respawn.flowmvi.api.EmptyState
import pro.respawn.flowmvi.api.MVIIntent

interface ConfirmationDialogContainer : Container<EmptyState, ConfirmationDialogIntent, ConfirmationDialogAction> {

    interface Factory {
        /**
         * Takes no arguments, so the component factory's callbacks never reach the container.
         */
        fun create(): ConfirmationDialogContainer
    }
}

sealed interface ConfirmationDialogIntent : MVIIntent {
    data object Confirm : ConfirmationDialogIntent
    data object Dismiss : ConfirmationDialogIntent
}

sealed interface ConfirmationDialogAction {
    data object Confirm : ConfirmationDialogAction
    data object Dismiss : ConfirmationDialogAction
}
