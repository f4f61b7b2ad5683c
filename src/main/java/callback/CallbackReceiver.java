/*
 * Lets a component be handed a non-null listener to call back.
 */
package callback;

import org.jetbrains.annotations.NotNull;

/**
 * 用于设置回调监听的接口
 */
public interface CallbackReceiver {
    void setCallback(@NotNull CallbackListener callbackListener);
}
