/*
 * Gson adapter that reads any JSON element as an Integer, using 0 and logging the raw element
 * whenever conversion fails.
 */
package com.jalrono.parent.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.jalrono.parent.util.TLog;

import java.lang.reflect.Type;

/**
 * @fileName IntegerJsonDeserializer.java
 * @package com.jalrono.parent.gson
 */
public class IntegerJsonDeserializer implements JsonDeserializer<Integer> {
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Integer value = 0;
        try {
            // Numbers and digit text like "42" convert. A JSON null, an object or text like "abc"
            // throws here and the result becomes 0.
            value = json.getAsInt();
        }catch (Exception e){
            TLog.log("IntegerJsonDeserializer-deserialize-error:"+(json!=null?json.toString():""));
            value = 0;
        }

        return value;
    }
}
