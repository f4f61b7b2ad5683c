// Stand-in for the UnityCallAndroid marker of the Unity lesson module (ai.selnetix.gogokidz), served by no
// registry: marks host methods called by the Unity side.
package ai.selnetix.gogokidz;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface UnityCallAndroid {
}
