package us.zoom.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stands in for the meeting SDK's us.zoom.annotation.ZmRoute (not served): marks a service
 * implementation with the route the SDK's router registers it under.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ZmRoute {
    String group() default "";

    String name() default "";

    String path() default "";
}
