/*
 * Gson adapter that reads any JSON element as a Float, returning 0f and logging the raw element
 * whenever the read fails.
 */
package com.jalrono.parent.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.jalrono.parent.util.TLog;

import java.lang.reflect.Type;

/**
 * @fileName FloatJsonDeserializer.java
 * @package com.jalrono.parent.gson
 */
public class FloatJsonDeserializer implements JsonDeserializer<Float> {
    public Float deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Float value = 0f;
        try {
            // Numbers and numeric text like "1.25" both convert. A JSON null, an object or
            // non-numeric text throws, and the result falls back to 0f.
            value = json.getAsFloat();
        }catch (Exception e){
            TLog.log("FloatJsonDeserializer-deserialize-error:"+(json!=null?json.toString():""));
            value = 0f;
        }

        return value;
    }
}
