/*
 * Reports CPU details for logging and judges whether the device is high-end from per-core maximum
 * frequencies read from sysfs. Every read logs its result through AppLog, and failures are caught,
 * so the functions return 0 or an empty string instead of throwing.
 */
package com.gardenor.basiclib.util

import android.os.Build
import com.gardenor.basiclib.common.utils.log.AppLog
import java.io.BufferedReader
import java.io.FileReader

object CPUCheckerUtil {

    private const val TAG = "CPUCheckerUtil"

    fun getCoreCount(): Int {
        var coreCount = 0
        try {
             coreCount = Runtime.getRuntime().availableProcessors() // 获取可用处理器核心数
        }catch (e: Exception){
            e.printStackTrace()
        }
        return coreCount
    }

    fun describeCpu(): String {
        val cpuInfo = "cpu架构：${Build.SUPPORTED_ABIS[0]}\n" +
                "硬件信息：${Build.HARDWARE}\n" +
                "cpu核心数：${Runtime.getRuntime().availableProcessors()}"
        AppLog.info(TAG, cpuInfo)
        return cpuInfo
    }

    fun readCoreFrequencyMHz(coreId: Int): Int {
        var frequencyMHz = 0
        val cpuPath = "/sys/devices/system/cpu/cpu$coreId/cpufreq/cpuinfo_max_freq"
        try {
            BufferedReader(FileReader(cpuPath)).use { reader ->
                val line = reader.readLine()
                // The sysfs value is in kHz, and integer division truncates it, so 2841600 becomes
                // 2841 MHz.
                frequencyMHz = Integer.parseInt(line) / 1000 // 转换为MHz
            }
        }catch (e: Exception){
            e.printStackTrace()
            frequencyMHz = 0
        }
        AppLog.info(TAG, "coreId=$coreId, CPU频率：$frequencyMHz MHz")
        return frequencyMHz
    }

    fun isHighEndCpu(): Boolean {
        // Core 1 at 2800 MHz or more is enough on its own; the two exact-match checks also need
        // "1+3+4" in the describeCpu text, which is built from the first ABI, Build.HARDWARE and
        // the core count.
        return hasCoreZeroAt2910MHz() || hasCoreOneAt3100MHz() || isCoreFrequencyAtLeast(2800)
    }

    private fun isCoreFrequencyAtLeast(frequencyMHz: Int): Boolean {
        // This always reads core 1, and an unreadable file yields 0 and therefore false.
        return readCoreFrequencyMHz(1) >= frequencyMHz
    }

    // 目前仅针对1+3+4架构的核心号
    private fun hasCoreOneAt3100MHz(): Boolean {
        return describeCpu().contains("1+3+4") && readCoreFrequencyMHz(1) == 3100
    }

    // 目前仅针对1+3+4架构的核心号
    private fun hasCoreZeroAt2910MHz(): Boolean {
        return describeCpu().contains("1+3+4") && readCoreFrequencyMHz(0) == 2910
    }

    fun readProcCpuInfo(): String? {
        val cpuInfo = StringBuilder()
        try {
            BufferedReader(FileReader("/proc/cpuinfo")).use { reader ->
                var line: String?
                while ((reader.readLine().also { line = it }) != null) {
                    cpuInfo.append(line).append("\n")
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
            // Any read failure returns an empty string, so null is not returned here.
            return ""
        }
        return cpuInfo.toString()
    }
}
