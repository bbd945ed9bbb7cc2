/*
 * Wraps one shared Gson that converts beans to JSON and back, reading either a string or an
 * already parsed value.
 */
package com.system.baseapplibrary.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON in and out; a value that is not a string (a parsed map or list) is written out first.
 */
public class GsonUtil {

    /**
     * Gson instances are thread-safe, so one instance serves all calls.
     */
    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(Object json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        if (json instanceof String) {
            return gson.fromJson((String) json, cls);
        }
        // Anything that is not a string, such as an envelope's data map, is turned into a JSON
        // tree and then read as cls.
        return gson.fromJson(gson.toJsonTree(json), cls);
    }

    public static <T> List<T> GsonToList(Object json, Class<? extends T> cls) {
        List<T> list = new ArrayList<>();
        if (json == null) {
            return list;
        }
        JsonElement tree = json instanceof String ? gson.fromJson((String) json, JsonElement.class) : gson.toJsonTree(json);
        // Null, empty or non-array input yields an empty list, never null.
        if (tree == null || !tree.isJsonArray()) {
            return list;
        }
        for (JsonElement element : tree.getAsJsonArray()) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }
}
