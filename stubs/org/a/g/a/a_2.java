// Stands in for xUtils' @ContentView (org.xutils.view.annotation.ContentView): the layout of a class.
package org.a.g.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface a_2 {
    /** value(): the layout id. */
    int a();
}
