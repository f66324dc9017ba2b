/*
 * Checks the dialog end to end through the real Koin modules. Every callback writes its dialog's
 * name and choice into one channel, which the assertions read with a timeout.
 */
package com.vc.launcher.feature.confirmation_dialog

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.instancekeeper.InstanceKeeperDispatcher
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.essenty.lifecycle.stop
import com.vc.launcher.feature.confirmation_dialog.api.component.ConfirmationDialogComponent
import com.vc.launcher.feature.confirmation_dialog.api.container.ConfirmationDialogIntent
import com.vc.launcher.feature.confirmation_dialog.impl.di.confirmationDialogFeatureModule
import com.vc.launcher.logic.flowmvi.flowMviModule
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.koin.dsl.koinApplication

class ConfirmationDialogTest {

    /**
     * Builds its own Koin application, so no global Koin start is needed.
     */
    private val factory = koinApplication { modules(flowMviModule, confirmationDialogFeatureModule) }
        .koin.get<ConfirmationDialogComponent.Factory>()
    private val reports = Channel<String>(Channel.UNLIMITED)

    private fun dialog(lifecycle: LifecycleRegistry, keeper: InstanceKeeperDispatcher, name: String) = factory.create(
        DefaultComponentContext(lifecycle, instanceKeeper = keeper),
        { reports.trySend("$name confirmed") },
        { reports.trySend("$name dismissed") },
    )

    /**
     * Fails after five seconds instead of hanging when an expected callback never runs.
     */
    private suspend fun nextReport() = withTimeout(5_000) { reports.receive() }

    @Test
    fun confirmAndDismissRunTheirCallbacks() = runBlocking(Dispatchers.Main) {
        val dialog = dialog(LifecycleRegistry().apply { resume() }, InstanceKeeperDispatcher(), "dialog")
        dialog.intent(ConfirmationDialogIntent.Confirm)
        dialog.intent(ConfirmationDialogIntent.Dismiss)
        assertEquals(listOf("dialog confirmed", "dialog dismissed"), listOf(nextReport(), nextReport()))
    }

    @Test
    fun choiceWhileStoppedWaitsForTheRecreatedComponent() = runBlocking(Dispatchers.Main) {
        val keeper = InstanceKeeperDispatcher()
        val old = LifecycleRegistry().apply { resume(); stop() }
        // Sent while stopped. The final assertion shows the old callback never reports it, so the
        // action must stay pending.
        dialog(old, keeper, "old").intent(ConfirmationDialogIntent.Dismiss)
        // Destroys only this lifecycle. The keeper passed to the context outlives it, so whatever
        // it retains survives.
        old.destroy()
        val new = LifecycleRegistry()
        // Uses the same keeper, so the new component is expected to reuse the retained store and
        // its pending action.
        dialog(new, keeper, "new")
        new.resume()
        // The report names new, which shows the pending Dismiss reached the new callback and not
        // the old one.
        assertEquals("new dismissed", nextReport())
    }
}
