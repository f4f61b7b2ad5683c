/*
 * Declares a final class that has no fields or methods.
 */
package com.gardenor.raccoon.common.network.rxjava.tranformer;

public final class TransformerHelper {
}
