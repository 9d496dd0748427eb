/*
 * Reads a bundled asset file into one string by appending its lines with their line breaks
 * dropped. If the file cannot be opened or read, the stack trace is printed and the text read so
 * far is returned, which may be empty.
 */
package com.demo.module_yyt_public.schoolarchives;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetTextReader {
    public String readAssetText(Context context, String filename) {
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager am = context.getAssets();
            InputStream is = am.open(filename);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined with no separator, so a two-line file "a" and "b" yields "ab".
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
