// Stand-in for Tencent TUICore's TUIInitializerDependency: the initializers that must run first.
package com.tencent.qcloud.tuicore.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TUIInitializerDependency {
    String[] value();
}
