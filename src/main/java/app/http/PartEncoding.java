/*
 * Declares a runtime-retained parameter annotation holding only an encoding string, which is
 * binary when left out.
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
public @interface PartEncoding {
    String encoding() default "binary";
}
