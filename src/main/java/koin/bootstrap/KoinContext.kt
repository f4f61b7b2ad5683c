/*
 * Contract for a holder that starts, exposes and stops a single Koin instance, with koin null
 * until started.
 */
package koin.bootstrap

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.error.KoinAppAlreadyStartedException

interface KoinContext {

    val koin: Koin?
    @Throws(KoinAppAlreadyStartedException::class)
    fun start(koinApplication: KoinApplication)
    fun get(): Koin
    fun stop()

}
