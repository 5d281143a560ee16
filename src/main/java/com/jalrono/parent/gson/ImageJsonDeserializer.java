/*
 * Gson adapter that builds an Image from a JSON object's "thumb", "href", "h" and "w" fields. It
 * hands each field back to the context, so the Gson instance's adapters for String and int apply.
 * It returns null for non-objects, for images that Image.check rejects, and when any step throws.
 */
package com.jalrono.parent.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.jalrono.parent.bean.Image;
import com.jalrono.parent.util.TLog;

import java.lang.reflect.Type;

/**
 * @fileName ImageJsonDeserializer.java
 * @package com.jalrono.parent.gson
 */
public class ImageJsonDeserializer implements JsonDeserializer<Image> {

    @Override
    public Image deserialize(JsonElement json, Type typeOfT,
                             JsonDeserializationContext context) throws JsonParseException {
        try {
            if (json.isJsonObject()) {
                Image image = new Image();
                JsonObject object = json.getAsJsonObject();
                image.setThumb((String) context.deserialize(object.get("thumb"), String.class));
                image.setHref((String) context.deserialize(object.get("href"), String.class));
                image.setH((Integer) context.deserialize(object.get("h"), int.class));
                image.setW((Integer) context.deserialize(object.get("w"), int.class));

                // A rejected image is dropped, so callers get null rather than a partly filled
                // Image.
                if (Image.check(image))
                    return image;
            }
        }catch (Exception e){
            // Failures are logged through TLog.error, not TLog.log as in the sibling adapters, and
            // then fall through to null.
            TLog.error("ImageJsonDeserializer-deserialize-error:"+(json!=null?json.toString():""));
        }

        return null;
    }
}
