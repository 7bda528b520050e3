// Stands in for Gson (com.google.gson.Gson) under its shortened name; hands each call on to Gson.
package com.f.a;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class j {
    private final Gson gson = new Gson();

    /** toJson(src) */
    public String a(Object src) {
        return gson.toJson(src);
    }

    /** fromJson(json, typeOfT) */
    public <T> T a(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    /** fromJson(json, classOfT) */
    public <T> T a(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
