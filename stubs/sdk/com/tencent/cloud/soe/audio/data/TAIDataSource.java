// Stand-in for the Tencent Cloud spoken-English evaluation SDK (com.tencent.cloud.soe): where the evaluated audio comes from.
package com.tencent.cloud.soe.audio.data;

public class TAIDataSource {
    /** True: the SDK's own microphone recorder. */
    public final boolean useDefaultRecorder;

    public TAIDataSource(boolean useDefaultRecorder) {
        this.useDefaultRecorder = useDefaultRecorder;
    }
}
