package com.gardenor.chatgpt.data

/**
 * The digital-avatar service's answer for an instance (start, stop, query), handed to the view
 * models' initAsBroadcastAvatar and the instance callbacks; none of them reads a field of it.
 */
class AvatarInstanceResponse
