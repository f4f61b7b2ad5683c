/*
 * Holds one chat message with its role, audio path, judgment and correctness flag; every field
 * except role can be reassigned, and a new message defaults to an empty judgment and isRight true.
 */
package com.gardenor.belvero.data

data class GptMsg(var msg: String,
                  val role: Role,
                  var audioPath: String,
                  var judgment: String = "",
                  var isRight: Boolean = true,
                  var tag: String)
