/*
 * Parses a JSON object of strings into a HashMap with Gson and always returns a map.
 */
package com.taltalia.eye.publico.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class MapUtils {

    /** A JSON object of string values as a map; empty when the text is empty or not such an object. */
    public static HashMap<String, String> getHashMapData(String json) {
        try {
            HashMap<String, String> map = new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() {
            }.getType());
            // Gson gives null for empty text and throws on malformed JSON; both cases become an
            // empty map.
            return map != null ? map : new HashMap<>();
        } catch (RuntimeException e) {
            return new HashMap<>();
        }
    }
}
