/*
 * Declares a runtime-retained parameter annotation with an optional value defaulting to empty and
 * an encoding defaulting to binary.
 */
package app.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface Part {
    String encoding() default "binary";

    String value() default "";
}
