/*
 * Carries one AI reply; every field, including the finished flag, is nullable.
 */
package com.gardenor.basiclib.bean

data class AiResponse(val code: String?, val message: String?, val res: String?, val finished: Boolean?)
