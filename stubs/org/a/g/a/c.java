// Stands in for xUtils' @ViewInject (org.xutils.view.annotation.ViewInject): the view id of a field.
package org.a.g.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface c {
    /** value(): the view id. */
    int a();
}
