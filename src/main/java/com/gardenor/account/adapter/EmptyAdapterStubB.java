/*
 * Declares another empty final class in this adapter package, holding nothing.
 */
package com.gardenor.account.adapter;

public final class EmptyAdapterStubB {}
