/*
 * Gson adapter that reads any JSON element as a String, giving null and logging the element when
 * it has no string form.
 */
package com.jalrono.parent.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.jalrono.parent.util.TLog;

import java.lang.reflect.Type;

/**
 * @fileName StringJsonDeserializer.java
 * @package com.jalrono.parent.gson
 */
public class StringJsonDeserializer implements JsonDeserializer<String> {

    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String value = null;
        try {
            // Primitives convert to their text, so 12 becomes "12" and true becomes "true".
            // Objects and JSON null throw, which leaves the value null.
            value = json.getAsString();
        }catch (Exception e){
            TLog.log("StringJsonDeserializer-deserialize-error:"+(json!=null?json.toString():""));
            value = null;
        }

        return value;
    }
}
