/*
 * Stand-in for Huawei's task API (com.huawei.hmf.tasks, not served by any registry): the result of
 * an asynchronous call, as the AGConnect token sources in auth.session return it. Nothing in the app
 * reads it beyond its type.
 */
package com.huawei.hmf.tasks;

public abstract class Task<TResult> {
}
