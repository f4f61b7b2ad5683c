/*
 * Declares an empty final class with no fields or methods.
 */
package com.gardenor.cocosclass.cocos;

public final class CocosNoOpHolder {
}
