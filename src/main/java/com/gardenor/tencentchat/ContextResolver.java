/*
 * Declares one hook that takes a Context and returns the Context to use instead.
 */
package com.gardenor.tencentchat;

import android.content.Context;

public interface ContextResolver {
    Context resolveContext(Context context);
}
