package app.restrict;

import androidx.annotation.RestrictTo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 该注解用来注释那些只应该被同一个库中的代码调用的方法
 *
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
@RestrictTo(RestrictTo.Scope.LIBRARY)
public @interface RestrictToLibrary {
}
