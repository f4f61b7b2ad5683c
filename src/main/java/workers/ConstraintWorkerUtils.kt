/*
 * Gives the constraint tracking worker an argument key, a log tag and two checks, each passing a
 * fixed k_2.a_2 value to a future's p.
 */
@file:JvmName("ConstraintWorkerUtils")

package workers

import androidx.work.impl.utils.futures.a_2
import androidx.work.k_2
import androidx.work.l_2

const val ARGUMENT_CLASS_NAME: String = "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"
/**
 * Built once, when this file's class is loaded.
 */
val tag: String = l_2.i("ConstraintTrkngWrkr")

/**
 * Public entry point that passes the future to the private check using k_2.a_2.a().
 */
fun isFirstConstraintMet(future: a_2<k_2.a_2>): Boolean {
    return testFirstConstraint(future)
}

/**
 * Public entry point that passes the future to the private check using k_2.a_2.d().
 */
fun isSecondConstraintMet(future: a_2<k_2.a_2>): Boolean {
    return testSecondConstraint(future)
}

private fun testFirstConstraint(future: a_2<k_2.a_2>): Boolean {
    return future.p(k_2.a_2.a())
}

private fun testSecondConstraint(future: a_2<k_2.a_2>): Boolean {
    return future.p(k_2.a_2.d())
}
