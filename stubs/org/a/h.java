// Stands in for xUtils' ViewInjector (org.xutils.ViewInjector): inflates the layout named by
// @g.a.a_2 (ContentView) and sets the fields marked @g.a.c (ViewInject) from the view.
package org.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class h {

    h() {
    }

    /** inject(fragment, inflater, container): inflates the fragment's @ContentView layout and injects its views. */
    public View a(Object fragment, LayoutInflater inflater, ViewGroup container) {
        org.a.g.a.a_2 contentView = null;
        for (Class<?> type = fragment.getClass(); type != null && contentView == null; type = type.getSuperclass()) {
            contentView = type.getAnnotation(org.a.g.a.a_2.class);
        }
        if (contentView == null) {
            return null;
        }
        View view = inflater.inflate(contentView.a(), container, false);
        a(fragment, view);
        return view;
    }

    /** inject(handler, view): sets each @ViewInject field of handler to the view with its id. */
    public void a(Object handler, View view) {
        for (Class<?> type = handler.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                org.a.g.a.c viewInject = field.getAnnotation(org.a.g.a.c.class);
                if (viewInject != null) {
                    try {
                        field.setAccessible(true);
                        field.set(handler, view.findViewById(viewInject.a()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
