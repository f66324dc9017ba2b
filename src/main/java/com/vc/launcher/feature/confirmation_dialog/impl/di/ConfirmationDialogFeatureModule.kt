/*
 * Koin definitions that expose the confirmation-dialog component and container factories under
 * their API interfaces. Both are factory definitions, so each lookup builds a fresh factory
 * object. When the component factory creates a component, it pulls the container factory from
 * Koin.
 */
package com.vc.launcher.feature.confirmation_dialog.impl.di

import com.vc.launcher.feature.confirmation_dialog.api.component.ConfirmationDialogComponent
import com.vc.launcher.feature.confirmation_dialog.api.container.ConfirmationDialogContainer
import com.vc.launcher.feature.confirmation_dialog.impl.presentation.component.DefaultConfirmationDialogComponent
import com.vc.launcher.feature.confirmation_dialog.impl.presentation.container.ConfirmationDialogContainerImpl
import org.koin.dsl.bind
import org.koin.dsl.module

val confirmationDialogFeatureModule = module {
    // Each create() call resolves the FlowMviStoreConfigurationFactory that the container's store
    // needs.
    factory { ConfirmationDialogContainerImpl.Factory { ConfirmationDialogContainerImpl(get()) } }
        .bind<ConfirmationDialogContainer.Factory>()
    factory {
        DefaultConfirmationDialogComponent.Factory { context, onConfirmation, onDismiss ->
            DefaultConfirmationDialogComponent(
                context,
                onConfirmation,
                onDismiss,
                get<ConfirmationDialogContainer.Factory>(),
            )
        }
    }.bind<ConfirmationDialogComponent.Factory>()
}
