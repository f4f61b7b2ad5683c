/*
 * Declares a final class with no fields, methods or constructors.
 */
package com.gardenor.purchase.adapter;

public final class PurchaseAdapterUtils {

}
