/*
 * Helpers for checking network state and for keeping text files in app-private storage; the tests
 * cache the fetched configuration through write and read under the name configuration.
 */
package com.prirator.addonsformcpe.bed.wars.crypto;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Scanner;

public class ConnectionUtils {

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, which counts as offline.
        return info != null && info.isConnected();
    }

    // Keeps text in the app's private storage.
    public static void write(Context context, String name, String text) throws IOException {
        // MODE_PRIVATE replaces any earlier content of the file rather than appending to it.
        FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE);
        try {
            out.write(text.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    public static String read(Context context, String name) throws IOException {
        // The \A delimiter, the start of input, makes next return the whole file; an empty file
        // gives "", and a missing file makes openFileInput throw FileNotFoundException.
        Scanner in = new Scanner(context.openFileInput(name), "UTF-8").useDelimiter("\\A");
        String text = in.hasNext() ? in.next() : "";
        in.close();
        return text;
    }
}
