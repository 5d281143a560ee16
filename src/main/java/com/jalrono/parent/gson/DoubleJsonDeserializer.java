/*
 * Gson adapter that reads any JSON element as a Double and uses 0.0 for anything unreadable, so
 * one bad field does not abort the parse.
 */
package com.jalrono.parent.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.jalrono.parent.util.TLog;

import java.lang.reflect.Type;

/**
 * @fileName DoubleJsonDeserializer.java
 * @package com.jalrono.parent.gson
 */
public class DoubleJsonDeserializer implements JsonDeserializer<Double> {
    public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Double value = 0.0;
        try {
            // Numeric text such as "2.5" also parses. A JSON null, an object or text like "abc"
            // throws here and ends in the catch.
            value = json.getAsDouble();
        }catch (Exception e){
            TLog.log("DoubleJsonDeserializer-deserialize-error:"+(json!=null?json.toString():""));
            value = 0.0;
        }

        return value;
    }
}
