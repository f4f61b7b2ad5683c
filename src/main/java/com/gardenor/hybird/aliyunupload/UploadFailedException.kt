/*
 * Thrown when the OSS upload listener reports a failure.
 */
package com.gardenor.hybird.aliyunupload

class UploadFailedException(message: String) : Exception(message)
