/*
 * Names store builders through a configuration object that Koin keeps as a single instance.
 */
package com.vc.launcher.logic.flowmvi

import org.koin.dsl.module
import pro.respawn.flowmvi.dsl.StoreBuilder

/** The settings that every store of the app shares. */
class FlowMviStoreConfigurationFactory {
    fun configure(builder: StoreBuilder<*, *, *>, name: String) {
        builder.name = name
    }
}

/**
 * Extension form, so a store block can call it on its own builder.
 */
fun StoreBuilder<*, *, *>.configureFlowMvi(factory: FlowMviStoreConfigurationFactory, name: String) =
    factory.configure(this, name)

val flowMviModule = module { single { FlowMviStoreConfigurationFactory() } }
