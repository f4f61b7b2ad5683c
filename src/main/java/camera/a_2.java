/*
 * Provides CameraX with its camera factory. Each newInstance call hands all of its arguments
 * unchanged to a new Camera2CameraFactory, so camera access is built on the Camera2
 * implementation.
 */
package camera;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2CameraFactory;
import androidx.camera.core.InitializationException;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.impl.CameraThreadConfig;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.internal.StreamSpecsCalculator;
import androidx.camera.core.CameraSelector;

public final class a_2 implements CameraFactory.Provider {
    @Override
    public final CameraFactory newInstance(Context context, CameraThreadConfig threadConfig, CameraSelector cameraSelector, long timeoutMs, CameraXConfig cameraXConfig, StreamSpecsCalculator calculator) throws InitializationException {
        // A fresh factory is built on every call and nothing is cached; an InitializationException
        // from construction is not caught here.
        return new Camera2CameraFactory(context, threadConfig, cameraSelector, timeoutMs, cameraXConfig, calculator);
    }
}
