/*
 * Declares the dialog component as a stateless store that takes Confirm or Dismiss intents and
 * emits matching actions. Its factory binds a Decompose context to the two callbacks that report
 * the user's choice.
 */
package com.vc.launcher.feature.confirmation_dialog.api.component

import com.arkivanov.decompose.ComponentContext
import com.vc.launcher.feature.confirmation_dialog.api.container.ConfirmationDialogAction
import com.vc.launcher.feature.confirmation_dialog.api.container.ConfirmationDialogIntent
import pro.respawn.flowmvi.api.EmptyState
import pro.respawn.flowmvi.api.Store

interface ConfirmationDialogComponent : Store<EmptyState, ConfirmationDialogIntent, ConfirmationDialogAction> {

    interface Factory {

        fun create(
            context: ComponentContext,
            onConfirmation: () -> Unit,
            onDismiss: () -> Unit,
        ): ConfirmationDialogComponent
    }
}
