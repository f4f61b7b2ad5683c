/*
 * Lists the two message roles, each given a string equal to its constant name.
 */
package com.gardenor.chatgpt.data

enum class Role(name: String) {
    user("user"),
    assistant("assistant")
}
