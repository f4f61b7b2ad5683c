/*
 * Declares a class with no constructor parameters, members or behaviour.
 */
package com.gardenor.chatgpt.util.gesture

class GestureRecognizerHelper
