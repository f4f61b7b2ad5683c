/*
 * Samples CPU load by running top every five seconds on a single worker thread and parsing its
 * text output line by line into two volatile strings. One is the share used by one named process,
 * scaled by the core count; the other is the total user plus sys share. The header line fixes
 * which column holds CPU, and the first summary line fixes the core count; both stay in fields
 * across restarts. startMonitor calls release first, so a restart stops the earlier top process
 * and executor before making new ones, and callers poll the two getters for the latest values.
 * Static helpers separately read per-core sysfs frequencies for an average frequency percentage
 * and parse the allowed-CPU mask from /proc status.
 */
package com.gardenor.basiclib.logsdk.self.logs;

import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.HexUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * 监控CPU使用率
 */
public class CpuMonitor {

    private static final String TAG = "SampleCpuUtil";
    /**
     * Volatile so the double-checked locking in getInstance cannot hand out a partly built object.
     */
    private static volatile CpuMonitor instance;
    /**
     * Written by startMonitor and read by release, possibly on different threads, hence volatile.
     */
    private volatile ExecutorService executor;
    /**
     * Set by the worker thread and destroyed by release on the caller's thread.
     */
    private volatile Process topProcess;
    /**
     * Stays -1 until a user/sys summary line is seen. It is not reset by release, so a restart
     * keeps the first value found.
     */
    private int cpuCount = -1; //CPU的核数
    /**
     * Set once from the first line containing "PID" and kept across restarts, like cpuCount.
     */
    private int cpuColumnIndex = -1; //top输出中当前CPU使用率所在列的索引
    /**
     * Empty until the first matching process line is parsed; later lines overwrite it only with a
     * non-empty result.
     */
    private volatile String processCpuUsage = "";
    private volatile String totalCpuUsage = "";

    public static CpuMonitor getInstance() {
        // The first check skips the lock once the instance exists; the second, under the lock,
        // stops two threads that both saw null from each making an instance.
        if (instance == null) {
            synchronized (CpuMonitor.class) {
                if (instance == null) {
                    instance = new CpuMonitor();
                }
            }
        }

        return instance;
    }

    /**
     * Destroying top closes its output stream, which ends the read loop in startMonitor.
     * shutdownNow() runs first and interrupts the worker, so a top process it starts afterwards
     * is destroyed by the worker itself; no new tasks are accepted.
     */
    public void release() {
        if (executor != null) {
            executor.shutdownNow();
        }
        if (topProcess != null) {
            topProcess.destroy();
        }
    }

    public String getProcessCpuUsage() {
        return processCpuUsage;
    }

    public String getTotalCpuUsage() {
        return totalCpuUsage;
    }

    /**
     * 启动监控
     */
    public void startMonitor(final String appProcessName) {
        // Stops any earlier worker and top process before this start replaces the executor field.
        release();
        // A new executor is needed because the old one was shut down by release and accepts no
        // more tasks.
        executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    //在adb shell中输入top命令，可以获取到当前CPU的使用情况
                    //# top -n 1
                    //-d 秒 -: 显示当前进程 秒数, 默认5秒    表示更新周期(以秒计算)
                    //-n 次数 -: 显示更新循环次数            表示更新显示的次数后退出
                    Process process = Runtime.getRuntime().exec(new String[]{"sh", "-c", "top -d 5"});
                    // Published before reading so that release can destroy this process from
                    // another thread.
                    topProcess = process;
                    // If release ran between exec and here, the interrupt flag is set and this
                    // process would otherwise be missed, so it is destroyed at once.
                    if (Thread.currentThread().isInterrupted()) {
                        process.destroy();
                        return;
                    }
                    BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));

                    String line;
                    // readLine returns null once top's output closes, which is what destroy in
                    // release brings about, ending the worker.
                    while ((line = in.readLine()) != null) {
                        try {
                            // Checked before the process lines so that parseProcessCpuUsage has a
                            // column index to read.
                            if (cpuColumnIndex == -1 && line.contains("PID")) {
                                cpuColumnIndex = findCpuColumnIndex(line); //获取CPU列索引
                            }
                            // Runs before the total parsing below, so the first summary line
                            // already has a core count when parseTotalCpuUsage divides by it.
                            if (cpuCount == -1 && isUserSysLine(line)) {
                                cpuCount = countCpuCores(line); //获取CPU核数
                            }

                            //获取对应进程名的CPU占用率
                            if (line.contains(appProcessName)) {
                                // contains is only a substring pre-filter; parseProcessCpuUsage
                                // then requires the last column to equal the name exactly.
                                String processCpuUsageTemp = parseProcessCpuUsage(cpuCount, cpuColumnIndex, line, appProcessName);
                                // An empty result, meaning the last column was a different
                                // process, keeps the previous reading instead of clearing it.
                                if (!TextUtils.isEmpty(processCpuUsageTemp)) {
                                    processCpuUsage = processCpuUsageTemp;
                                }
                            }
                            if (isUserSysLine(line)) {
                                int totalCpuUsageInt = parseTotalCpuUsage(line);
                                // Stored with a percent sign, e.g. 20 becomes "20%".
                                totalCpuUsage = totalCpuUsageInt + "%";
                            }
                        } catch (Exception lineEx) {
                            // A bad line is logged and skipped, so one parse failure does not end
                            // the read loop.
                            lineEx.printStackTrace();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取指定进程的CPU使用率
     */
    private String parseProcessCpuUsage(int cpuCount, int cpuColumnIndex, String line, String appProcessName) {
        String usage = "";
        String[] split = line.trim().split("\\s+");
        String processName = split[split.length - 1]; //直接取最后一个元素是进程，避免进程名称中也有空格的情况
        if (appProcessName.equals(processName)) {
            // The index from the header is used on the trimmed data line, whose first column is
            // PID, matching the header cut at "PID".
            usage = split[cpuColumnIndex];
            if (usage.contains("%")) {
                usage = usage.substring(0, usage.indexOf("%"));
            }
            try {
                double usageSource = Double.parseDouble(usage);
                // Top's per-process percentage is summed across cores, so it is divided by the
                // core count. For example, 30.0 with 8 cores gives "3.75%". If parsing fails, the
                // column text, with any % removed, is returned as it is.
                usage = usageSource/cpuCount + "%";
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return usage;
    }

    /**
     * 获取CPU信息
     *
     * @return 返回int值，代表某个核心的当前频率或者最大值频率
     */
    private static int readCpuFreq(int cpu, String fileName) {
        // Returns 0 when the file is missing, empty or not an integer, so callers see 0 rather
        // than an error.
        int result = 0;
        String path = String.format(Locale.getDefault(), "/sys/devices/system/cpu/cpu%d/cpufreq", cpu);
        File cpuInfoMaxFreqFile = new File(path, fileName);
        if (cpuInfoMaxFreqFile.exists()) {
            Process process = null;
            BufferedReader reader = null;
            try {
                // The value is read by running cat as a child process; the finally block closes
                // the reader and destroys that process whatever happens.
                process = new ProcessBuilder("/system/bin/cat", cpuInfoMaxFreqFile.getPath()).start();
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String str = reader.readLine();
                if (!TextUtils.isEmpty(str)) {
                    result = Integer.parseInt(str);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (process != null) {
                    process.destroy();
                }
            }
        }

        return result;
    }

    /**
     * 从top命令行中找到CPU列
     */
    private int findCpuColumnIndex(String line) {
        // Returns 0 if no column mentions CPU.
        int cpuIndex = 0;
        if (line.contains("PID")) {
            line = line.trim();
            // Drops anything before "PID" so that column 0 lines up with the PID column of the
            // trimmed data lines.
            line = line.substring(line.indexOf("PID"));
            /**
             * Tasks:   2 total,   1 running,   1 sleeping,   0 stopped, 0 zombie
             * Mem: 7560144K total, 7181728K used,  378416K free, 160628K buffers
             * Swap: 8531988K total, 1595552K used, 6936436K free, 4099992K cached
             * Mem  is 3758736k total,  1310788k used,  2447948k free,    68812k buffers
             * Swap is 7847932k total,   238160k used,  7609772k free,   430004k cached
             *
             * PID USER     PR  NI VIRT  RES  SHR S[%CPU] %MEM    TIME+  ARGS
             * PID USER     PR  NI VIRT  RES  SHR S %CPU %MEM    TIME+ ARGS
             * PID PR  CPU% S  #THR     VSS    RSS PCY UID      Name
             *   3614 root     20   0  81M  20M  12M S   30.0  1.1   0:22.16 live.srs.server
             *   PID USER      PR  NI VIRT  RES  SHR S %CPU %MEM    TIME+  ARGS
             */
            String[] columns = line.split("\\s+");
            for (int i = 0; i < columns.length; i++) {
                if (columns[i].contains("CPU")) {
                    String[] parts = columns[i].split("%");
                    // "%CPU" splits into ["", "CPU"] and "CPU%" into ["CPU"]; both take the column
                    // index as it is. In the third sample header, "CPU%" is column 2.
                    if (parts.length == 1 || parts[0].isEmpty()) {
                        return i;
                    }
                    //形如 S[%CPU] 的列头，按%拆分后定位CPU所在的列
                    for (int j = 0; j < parts.length; j++) {
                        if (parts[j].contains("CPU")) {
                            // "S[%CPU]" splits into ["S[", "CPU]"], and the CPU part is at j = 1.
                            // In the first sample header that column is 7, so 8 is returned,
                            // matching "30.0" in the sample data line, where the state and CPU
                            // values are separate columns.
                            return i + j;
                        }
                    }
                    return cpuIndex;
                }
            }
        }

        return cpuIndex;
    }

    /**
     * 从top命令行中找到CPU核数
     */
    private int countCpuCores(String line) {
        // Stays 1 when no token contains lowercase "cpu", as in the sample lines shown below.
        int cpuCores = 1;
        if (isUserSysLine(line)) {
            /**
             * 600% user, 299% nice,  0% sys, 300% idle,  0% iow,  0% irq,  0% sirq
             * User 469, System 257, IOW 0, IRQ 61
             *
             * Samsung Galaxy S8 top命令行结果：
             * User 3770, Nice 2280, System 2532, Idle 30240, IOW 7, IRQ 102, subIRQ 0
             * Root shell 下的top命令：
             * CPU:2671% usr 1305% sys 0% nic 1394% idle 1% io 0% irq 0% sirq
             */
            String[] split = line.trim().split("\\s+");
            for (int i=0; i<split.length; i++) {
                //使用CPU百分比计算CPU核数
                if (split[i].contains("cpu")) {//如 800%cpu
                    String tempCpu = split[i];
                    if (tempCpu.contains("%")) {
                        tempCpu = tempCpu.substring(0, tempCpu.indexOf("%"));
                        // The total percent is 100 per core, so "800%cpu" gives "800" and 800 /
                        // 100 = 8 cores.
                        cpuCores = Integer.parseInt(tempCpu) / 100;
                    }
                    break;
                }
            }
        }

        return cpuCores;
    }

    /**
     * 从top命令行中获取CPU信息
     */
    private int parseTotalCpuUsage(String line) {
        int totalCpuUsageInt = 0;
        if (isUserSysLine(line)) {
            String[] split = line.trim().split("\\s+");
            for (int i=0; i<split.length; i++) {
                // Adds up the user and sys tokens that carry a %. For "120%user 0%nice 40%sys"
                // that is 120 + 40 = 160, which is then divided by the core count, e.g. 160 / 8 =
                // 20.
                if (split[i].contains("user") || split[i].contains("sys") || split[i].equals("User") || split[i].equals("System")) {
                    String tempUsage = "";
                    if (split[i].contains("user") || split[i].contains("sys")) { //100% user
                        tempUsage = split[i];
                    }

                    if (split[i].equals("User") || split[i].equals("System")) {//User 100
                        // In the "User 469," form, the value is the token that follows the label.
                        tempUsage = split[i+1];
                    }

                    if (tempUsage.contains("%")) {
                        tempUsage = tempUsage.substring(0, tempUsage.indexOf("%"));
                        totalCpuUsageInt += Integer.parseInt(tempUsage);
                    }
                }
            }
            // Integer division, so the fraction is dropped: 170 / 8 gives 21.
            totalCpuUsageInt = totalCpuUsageInt / cpuCount;
        }

        return totalCpuUsageInt;
    }

    /**
     * 是否是user  sys等CPU信息的命令行
     */
    private boolean isUserSysLine(String line) {
        // Matches either a lowercase user/sys pair or a capitalised User/System pair, covering the
        // top output formats shown above.
        boolean isContain = line.contains("user") && line.contains("sys");
        if (!isContain) {
            isContain = line.contains("User") && line.contains("System");
        }

        return isContain;
    }

    /**
     * 计算CPU频率百分比
     * @return CPU频率百分比
     */
    public static String getCpuFreqPercent() {
        // Each core adds (cur - min) / (max - min), and the sum is averaged. For example, 1200000
        // within 300000..2100000 gives 0.5; with a second core at 1.0 the result is 1.5 / 2 * 100
        // = "75.00%".
        double percentAllCPUs = 0.0;
        //cpuinfo_min_freq 和 cpuinfo_max_freq 的计算方式，只能通过减法来计算
        int numOfCpu = countCpuCoreDirs();
        for (int i=0; i<numOfCpu; i++) {
            double curCpuFreq = readCpuFreq(i, "scaling_cur_freq");
            double minCpuFreq = readCpuFreq(i, "cpuinfo_min_freq");
            double maxCpuFreq = readCpuFreq(i, "cpuinfo_max_freq");
            double percent = (curCpuFreq - minCpuFreq)/(maxCpuFreq - minCpuFreq);

            // A core whose max does not exceed its min, including one whose files all read 0, adds
            // nothing, though it still counts in the divisor.
            if (maxCpuFreq > minCpuFreq) {
                percentAllCPUs += percent;
            }
        }

        // Formatted with the default locale, so the decimal separator can be a comma.
        return String.format(Locale.getDefault(), "%.2f", percentAllCPUs/numOfCpu * 100) + "%";
    }


    /**
     * 获取CPU核的数目
     */
    private static int countCpuCoreDirs() {
        try {
            class CpuFilter implements FileFilter {
                @Override
                public boolean accept(File pathname) {
                    //Check if filename is "cpu", followed by a single digit number
                    if (Pattern.matches("cpu[0-9]", pathname.getName())) {
                        return true;
                    }
                    return false;
                }
            }

            //Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");
            //Filter to only list the devices we care about
            File[] files = dir.listFiles(new CpuFilter());
            // If the directory cannot be listed, listFiles yields null, the length access throws,
            // and the catch returns 1.
            int numberCpuCores = files.length;
            return numberCpuCores;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 1;
    }

    private static List<Integer> listAllowedCpus() {
        // Collects the positions of '1' characters in the binary form of this process's
        // Cpus_allowed mask.
        List<Integer> CpuList = new ArrayList<Integer>();
        int p = android.os.Process.myPid();
        try {
            final String cpusAllowedFile = "/proc/"+p+"/status";
            // The status file is piped through grep in a shell, so only lines containing "Cpus"
            // reach the loop below.
            String cmd = "cat "+cpusAllowedFile+" |grep Cpus";
            Process process = Runtime.getRuntime().exec(new String[]{"sh", "-c", cmd});
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                //Cpus_allowed: 00ff
                //Cpus_allowed_list: 0-7

                line = line.trim();
                if (line.startsWith("Cpus_allowed:")) {
                    // The label and the hex mask are tab-separated, so index 1 holds the mask.
                    String[] allowedCPUs = line.split("\t");
                    if (!TextUtils.isEmpty(allowedCPUs[1])) {
                        // HexUtils converts the hex mask into a string of binary digits.
                        String allowedCPUHex = HexUtils.hexToBinary(allowedCPUs[1]);
                        char[] cpus = allowedCPUHex.toCharArray();
                        for(int i=0; i<cpus.length; i++) {
                            try {
                                // Each character that parses as 1 adds its index within the binary
                                // string; other characters add nothing.
                                if (1 == Integer.parseInt(String.valueOf(cpus[i]))) {
                                    //Is 1, so CPU is allowed to run
                                    CpuList.add(i);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return CpuList;
    }
}
