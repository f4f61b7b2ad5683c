/*
 * Thrown when the credential request reports an error message.
 */
package com.gardenor.hybird.aliyunupload

class AliyunInfoException(message: String) : Exception(message)
