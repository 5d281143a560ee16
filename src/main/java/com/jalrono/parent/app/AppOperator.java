package com.jalrono.parent.app;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrono.parent.bean.Image;
import com.jalrono.parent.gson.DoubleJsonDeserializer;
import com.jalrono.parent.gson.FloatJsonDeserializer;
import com.jalrono.parent.gson.ImageJsonDeserializer;
import com.jalrono.parent.gson.IntegerJsonDeserializer;
import com.jalrono.parent.gson.StringJsonDeserializer;

/**
 * 解析服务器数据的Gson
 */
public final class AppOperator {

    /**
     * A Gson that reads bad numbers as 0 instead of failing, for boxed and primitive fields alike
     * (e.g. "" for an int field), and images through ImageJsonDeserializer. An empty or null body
     * parses to null, as with a plain Gson.
     */
    public static Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        IntegerJsonDeserializer integerDeserializer = new IntegerJsonDeserializer();
        DoubleJsonDeserializer doubleDeserializer = new DoubleJsonDeserializer();
        FloatJsonDeserializer floatDeserializer = new FloatJsonDeserializer();
        gsonBuilder.registerTypeAdapter(Integer.class, integerDeserializer);
        gsonBuilder.registerTypeAdapter(int.class, integerDeserializer);
        gsonBuilder.registerTypeAdapter(Double.class, doubleDeserializer);
        gsonBuilder.registerTypeAdapter(double.class, doubleDeserializer);
        gsonBuilder.registerTypeAdapter(Float.class, floatDeserializer);
        gsonBuilder.registerTypeAdapter(float.class, floatDeserializer);
        gsonBuilder.registerTypeAdapter(String.class, new StringJsonDeserializer());
        gsonBuilder.registerTypeAdapter(Image.class, new ImageJsonDeserializer());
        return gsonBuilder.create();
    }
}
