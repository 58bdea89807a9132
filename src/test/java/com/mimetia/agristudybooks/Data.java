package com.mimetia.agristudybooks;

import java.io.File;
import java.nio.file.Files;

import org.junit.rules.ExternalResource;

import static org.robolectric.Shadows.shadowOf;

/**
 * Points the Firebase stand-ins at a data file holding this JSON, and runs the main looper. As a
 * rule it leaves the data file setting as the test found it.
 */
final class Data extends ExternalResource {
    private String found;

    @Override
    protected void before() {
        found = System.getProperty("firebase.data");
    }

    @Override
    protected void after() {
        if (found == null) System.clearProperty("firebase.data");
        else System.setProperty("firebase.data", found);
    }

    static void use(String json) throws Exception {
        File file = File.createTempFile("firebase", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), json.replace('\'', '"'));
        System.setProperty("firebase.data", file.getPath());
    }

    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
