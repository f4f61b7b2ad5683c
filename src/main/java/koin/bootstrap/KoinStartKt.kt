/*
 * Top-level entry points that install a KoinContext in KoinContextHolder, start it, and load or
 * unload modules on the running Koin.
 */
package koin.bootstrap

import org.koin.core.KoinApplication
import org.koin.core.error.KoinAppAlreadyStartedException
import org.koin.core.module.Module

@Throws(KoinAppAlreadyStartedException::class)
public fun startKoin(
    koinContext: KoinContext = KoinContextImpl(),
    appDeclaration: KoinApplication.() -> Unit
): KoinApplication {
    // Because the context is installed first, a second startKoin without stopKoin fails here with
    // IllegalStateException.
    KoinContextHolder.setContext(koinContext)
    return KoinApplication.init()
        .also {
            // The Koin instance is registered before appDeclaration runs, and eager instances are
            // created only after it, so definitions the declaration adds are included.
            KoinContextHolder.start(it)
            appDeclaration(it)
            it.createEagerInstances()
        }
}

@Throws(KoinAppAlreadyStartedException::class)
public fun startKoin(
    koinContext: KoinContext = KoinContextImpl(),
    koinApplication: KoinApplication
): KoinApplication {
    KoinContextHolder.setContext(koinContext)
    KoinContextHolder.start(koinApplication)
    koinApplication.createEagerInstances()
    return koinApplication
}

public fun stopKoin() {
    KoinContextHolder.stop()
}

/**
 * These helpers need a started context; otherwise getKoin throws IllegalStateException.
 */
public fun loadModules(modules: List<Module>) {
    KoinContextHolder.getKoin()
        .loadModules(modules)
}

public fun loadModule(module: Module) {
    KoinContextHolder.getKoin()
        .loadModules(listOf(module))
}

public fun unloadModules(modules: List<Module>) {
    KoinContextHolder.getKoin()
        .unloadModules(modules)
}

public fun unloadModule(module: Module) {
    KoinContextHolder.getKoin()
        .unloadModules(listOf(module))
}
