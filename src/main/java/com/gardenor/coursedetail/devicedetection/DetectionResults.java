/*
 * Holds a fixed table of four detection failure kinds, keyed by integer ids 0 to 3, each pairing a
 * key string with a list of tip key strings. The table is built once, when the class is
 * initialised, through PairMaps.mapOf. The levels array lists the same ids in ascending order.
 */
package com.gardenor.coursedetail.devicedetection;

import java.util.List;
import java.util.Map;

/**
 * 最终检测结果
 * 0网络问题
 * 1摄像头问题
 * 2扬声器问题
 * 3麦克风问题
 */
public class DetectionResults {

    /**
     * One failure kind: id repeats the map key it is stored under, key names the failure, and tips
     * holds the tip keys in the order they are given.
     */
    public static class FailureResult{
        public int id;
        public String key;
        public List<String> tips;

        public FailureResult(int id, String key, List<String> tips) {
            this.id = id;
            this.key = key;
            this.tips = tips;
        }
    }

    /**
     * Each map key must equal the id inside its FailureResult. When adding a kind, keep the key,
     * the id and the levels array in step.
     */
    public static final Map<Integer, FailureResult> resultsById = PairMaps.mapOf(
            0, new FailureResult(0, "device_detection_result_fail_wifi",
                    ListOf4Kt.listOf(
                            "device_detection_result_fail_wifi_tips",
                            "device_detection_result_fail_wifi_tips_1",
                            "device_detection_result_fail_wifi_tips_2",
                            "device_detection_result_fail_wifi_tips_3"
                    )
                    ),
            1, new FailureResult(
                    1, "device_detection_result_fail_camera",
                    ListOf3Kt.listOf(
                            "device_detection_result_fail_camera_tips",
                            "device_detection_result_fail_camera_tips_1",
                            "device_detection_result_fail_camera_tips_2"
                    )
                    ),
            2, new FailureResult(
                    2, "device_detection_result_fail_sound",
                    ListOf2Kt.listOf(
                            "device_detection_result_fail_sound_tips",
                            "device_detection_result_fail_sound_tips_2"
                    )
                    ),

            3, new FailureResult(
                    3, "device_detection_result_fail_mic",
                    ListOf2PairKt.listOf(
                            "device_detection_result_fail_mic_tips",
                            "device_detection_result_fail_mic_tips_2"
                    )
                    )
    );
    /**
     * Holds the same four ids as the map keys, in ascending order.
     */
    public static final int[] levels = new int[]{0,1,2,3};
}
