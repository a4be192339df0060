package com.garlevo.dogal.togethertravel.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads a file under assets into a String.
 */
public class GetJsonDataUtil {

    /**
     * The whole file as UTF-8 text, lines joined without separators (JSON does not need them).
     * A file that cannot be read gives what was read so far, usually "".
     */
    public String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
