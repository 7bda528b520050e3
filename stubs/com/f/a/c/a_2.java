// Stands in for Gson's TypeToken (com.google.gson.reflect.TypeToken): a subclass such as
// new a_2<List<X>>(){} captures List<X>, and b() gives that type.
package com.f.a.c;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a_2<T> {
    private final Type type;

    protected a_2() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("a_2 must be created with a type argument");
        }
        type = TypeToken.get(((ParameterizedType) superclass).getActualTypeArguments()[0]).getType();
    }

    /** getType() */
    public final Type b() {
        return type;
    }
}
