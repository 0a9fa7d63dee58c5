/*
 * Loads the module's sample data. getHomeModel and getForumModel each parse a JSON array from the
 * app's assets into a list of models through one generic read helper. getResource turns an image
 * name from that data into a drawable id.
 */
package com.example.resource.utils;

import android.content.Context;

import com.example.resource.model.ForumModel;
import com.example.resource.model.HomeModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AssetsUtils {
    public static List<HomeModel> getHomeModel(Context context) {
        // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
        // build HomeModel objects instead of maps.
        return read(context, "home.json", new TypeToken<ArrayList<HomeModel>>() {}.getType());
    }

    public static List<ForumModel> getForumModel(Context context) {
        return read(context, "forum.json", new TypeToken<ArrayList<ForumModel>>() {}.getType());
    }

    // image name -> drawable id, which Glide loads
    public static int getResource(Context context, String name) {
        // Returns 0 when the app's package has no drawable with that name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    private static <T> List<T> read(Context context, String file, Type type) {
        // try-with-resources closes the reader and the asset stream on both success and failure.
        try (Reader reader = new InputStreamReader(context.getAssets().open(file), "UTF-8")) {
            return new Gson().fromJson(reader, type);
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception, so callers never get
            // an empty list as a fallback.
            throw new RuntimeException(e);
        }
    }
}
