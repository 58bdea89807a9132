package com.mimetia.agristudybooks;

import java.io.File;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/** Points the Firebase stand-ins at a data file holding this JSON, and runs the main looper. */
final class Data {
    static void use(String json) throws Exception {
        File file = File.createTempFile("firebase", ".json");
        Files.writeString(file.toPath(), json.replace('\'', '"'));
        System.setProperty("firebase.data", file.getPath());
    }

    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
