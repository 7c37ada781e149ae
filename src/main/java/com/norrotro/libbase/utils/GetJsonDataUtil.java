/*
 * Reads a text file from the app's assets into one String, such as a JSON file bundled with the
 * app.
 */
package com.norrotro.libbase.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {

        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();
        // readLine drops line terminators and the lines are appended with no separator, so
        // multi-line text is joined into one line. On an IOException the text read so far,
        // possibly "", is returned. Try-with-resources closes the reader.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName)))) {
            String at;
            while ((at = br.readLine()) != null) {
                sb.append(at);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

}
