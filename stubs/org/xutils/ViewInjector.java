// Stands in for xUtils' ViewInjector (org.xutils.ViewInjector): inflates the layout named by
// @ContentView and sets the fields marked @ViewInject from the view.
package org.xutils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

public class ViewInjector {

    ViewInjector() {
    }

    /** Inflates the fragment's @ContentView layout and injects its views. */
    public View inject(Object fragment, LayoutInflater inflater, ViewGroup container) {
        ContentView contentView = null;
        for (Class<?> type = fragment.getClass(); type != null && contentView == null; type = type.getSuperclass()) {
            contentView = type.getAnnotation(ContentView.class);
        }
        if (contentView == null) {
            return null;
        }
        View view = inflater.inflate(contentView.value(), container, false);
        inject(fragment, view);
        return view;
    }

    /** Sets each @ViewInject field of handler to the view with its id. */
    public void inject(Object handler, View view) {
        for (Class<?> type = handler.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                ViewInject viewInject = field.getAnnotation(ViewInject.class);
                if (viewInject != null) {
                    try {
                        field.setAccessible(true);
                        // A missing id sets the field to null here; xUtils throws for it.
                        field.set(handler, view.findViewById(viewInject.value()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
