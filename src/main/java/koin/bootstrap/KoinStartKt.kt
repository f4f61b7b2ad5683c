package koin.bootstrap

import org.koin.core.KoinApplication
import org.koin.core.error.KoinAppAlreadyStartedException
import pg.a_2

@Throws(KoinAppAlreadyStartedException::class)
public fun startKoin(
    koinContext: KoinContext = KoinContextImpl(),
    appDeclaration: KoinApplication.() -> Unit
): KoinApplication {
    // The context must be set before start. A second call throws IllegalStateException until
    // stopKoin clears it.
    KoinContextHolder.setContext(koinContext)
    return KoinApplication.b.a()
        .also {
            // This registers the application before appDeclaration runs.
            KoinContextHolder.start(it)
            appDeclaration(it)
            it.c()
        }
}

@Throws(KoinAppAlreadyStartedException::class)
public fun startKoin(
    koinContext: KoinContext = KoinContextImpl(),
    koinApplication: KoinApplication
): KoinApplication {
    KoinContextHolder.setContext(koinContext)
    KoinContextHolder.start(koinApplication)
    koinApplication.c()
    return koinApplication
}

/**
 * This also clears the context, so startKoin can be called again afterwards.
 */
public fun stopKoin() {
    KoinContextHolder.stop()
}

/**
 * Throws IllegalStateException when no context is set or it has not been started.
 */
public fun loadModules(modules: List<a_2>) {
    KoinContextHolder.getKoin()
        .W(modules)
}

public fun loadModule(module: a_2) {
    KoinContextHolder.getKoin()
        .W(listOf(module))
}

public fun unloadModules(modules: List<a_2>) {
    KoinContextHolder.getKoin()
        .Z(modules)
}

public fun unloadModule(module: a_2) {
    KoinContextHolder.getKoin()
        .Z(listOf(module))
}
