/*
 * Converts a size given in one unit into bytes, kilobytes or megabytes, with the source unit
 * chosen by which object is called. Each step between neighbouring units is a factor of 1024.
 * Every result is a Float whether the input is Int or Long: KB.toMB(2048) returns 2.0 and
 * MB.toByte(3) returns 3145728.0.
 */
package com.networkbench.agent.impl.oom.javaoom.monitor.utils

/**
 * Sealed, so BYTE, KB and MB are the only units, and a when over SizeUnit can cover all three
 * without an else.
 */
sealed abstract class SizeUnit {
    abstract fun toByte(value:Int):Float
    abstract fun toByte(value:Long):Float
    abstract fun toKB(value:Int):Float
    abstract fun toKB(value:Long):Float
    abstract fun toMB(value:Int):Float
    abstract fun toMB(value:Long):Float

    @Suppress("EnumEntryName")
    object BYTE:SizeUnit(){
        override fun toByte(value: Int): Float {
            return value.toFloat()
        }

        override fun toByte(value: Long): Float {
            return value.toFloat()
        }

        override fun toKB(value: Int): Float {
            return value /1024f
        }

        override fun toKB(value: Long): Float {
            return value /1024f
        }

        override fun toMB(value: Int): Float {
            // Dividing by 1024f twice keeps the arithmetic in Float, so nothing is truncated by
            // integer division: BYTE.toMB(524288) gives 0.5.
            return value /1024f/1024f
        }

        override fun toMB(value: Long): Float {
            return value /1024f/1024f
        }
    }

    @Suppress("EnumEntryName")
    object KB:SizeUnit(){
        override fun toByte(value: Int): Float {
            // Multiplying by a Float literal makes the product a Float before it could overflow
            // Int. For example, KB.toByte(3_000_000) gives about 3.07e9.
            return value *1024f
        }

        override fun toByte(value: Long): Float {
            return value *1024f
        }

        override fun toKB(value: Int): Float {
            return value.toFloat()
        }

        override fun toKB(value: Long): Float {
            return value.toFloat()
        }

        override fun toMB(value: Int): Float {
            return value /1024f
        }

        override fun toMB(value: Long): Float {
            return value /1024f
        }
    }

    @Suppress("EnumEntryName")
    object MB:SizeUnit(){
        override fun toByte(value: Int): Float {
            return value *1024f*1024f
        }

        override fun toByte(value: Long): Float {
            return value *1024f*1024f
        }

        override fun toKB(value: Int): Float {
            return value *1024f
        }

        override fun toKB(value: Long): Float {
            return value *1024f
        }

        override fun toMB(value: Int): Float {
            return value.toFloat()
        }

        override fun toMB(value: Long): Float {
            return value.toFloat()
        }
    }

}
