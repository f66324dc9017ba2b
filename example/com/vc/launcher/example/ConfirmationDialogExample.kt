/*
 * Drives one confirmation dialog from command-line arguments. Koin builds the component, and each
 * argument becomes an intent. The loop then prints the word the matching callback posts before it
 * reads the next argument.
 */
package com.vc.launcher.example

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.vc.launcher.feature.confirmation_dialog.api.component.ConfirmationDialogComponent
import com.vc.launcher.feature.confirmation_dialog.api.container.ConfirmationDialogIntent
import com.vc.launcher.feature.confirmation_dialog.impl.di.confirmationDialogFeatureModule
import com.vc.launcher.logic.flowmvi.flowMviModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import org.koin.core.context.startKoin

fun main(args: Array<String>) = runBlocking(Dispatchers.Main) {
    val koin = startKoin { modules(flowMviModule, confirmationDialogFeatureModule) }.koin
    // Unlimited, so a callback's trySend never fails for lack of room.
    val reports = Channel<String>(Channel.UNLIMITED)
    val lifecycle = LifecycleRegistry()
    val dialog = koin.get<ConfirmationDialogComponent.Factory>().create(
        DefaultComponentContext(lifecycle),
        onConfirmation = { reports.trySend("confirmed") },
        onDismiss = { reports.trySend("dismissed") },
    )
    // Resume before sending intents, since the test shows choices wait while the lifecycle is
    // stopped.
    lifecycle.resume()
    for (choice in args) {
        when (choice) {
            "confirm" -> dialog.intent(ConfirmationDialogIntent.Confirm)
            "dismiss" -> dialog.intent(ConfirmationDialogIntent.Dismiss)
            else -> {
                println("unknown choice: $choice")
                // Skips receive, because no callback would answer it: args confirm, x, dismiss
                // print confirmed, unknown choice: x, dismissed.
                continue
            }
        }
        println(reports.receive())
    }
}
