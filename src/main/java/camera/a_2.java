package camera;

import android.content.Context;

import androidx.camera.camera2.internal.d0_2;
import androidx.camera.core.InitializationException;
import androidx.camera.core.h0_2;
import androidx.camera.core.impl.e1_2;
import androidx.camera.core.impl.f0_2;
import androidx.camera.core.internal.m_2;
import androidx.camera.core.z_2;

public final class a_2 implements f0_2.a_2 {
    @Override
    public final f0_2 a(Context context, e1_2 threadConfig, z_2 cameraSelector, long timeoutMs, h0_2 cameraXConfig, m_2 calculator) throws InitializationException {
        return new d0_2(context, threadConfig, cameraSelector, timeoutMs, cameraXConfig, calculator);
    }
}
