/*
 * Tests JSON persistence of OCBaseJSon subclasses. Only @Expose fields are written, toJsonString
 * matches OCJsonUtility's output, and a file read remembers its file. A field that is not exposed
 * keeps its initializer value on read. A missing file is created with the defaults.
 */
package com.quavobex.json;

import com.google.gson.annotations.Expose;
import com.quavobex.persistdb.OCBaseJSon;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;

import static org.junit.jupiter.api.Assertions.*;

class OCJsonUtilityTest {

    /**
     * The class is static so it can be created without an outer test instance.
     */
    public static class Settings extends OCBaseJSon {
        @Expose
        String name = "default";
        String secret = "kept out";
    }

    @TempDir
    File dir;

    @Test
    void writesAndReadsBackOnlyExposedFields() throws Exception {
        Settings settings = new Settings();
        settings.name = "lab";
        settings.secret = "changed";
        String json = settings.toJsonString();
        // secret is not exposed, so only name is written.
        assertEquals("{\"name\":\"lab\"}", json);
        assertEquals(json, OCJsonUtility.getJsonStringFromObject(settings));
        assertEquals("lab", ((Settings) OCJsonUtility.getObjectFromJsonString(json, Settings.class)).name);

        File file = new File(dir, "settings.json");
        settings.setFileToRead(file);
        settings.writeToJsonFile();
        Settings read = (Settings) OCJsonUtility.getObjectFromJsonFile(file, Settings.class);
        assertEquals("lab", read.name);
        // The file holds no secret, so the value read back is the initializer's "kept out", not
        // "changed".
        assertEquals("kept out", read.secret);
        assertSame(file, read.getFileToRead());

        settings.name = "other";
        OCJsonUtility.writeToJsonFile(file, settings);
        // The file holds exactly the compact JSON, with no extra whitespace.
        assertEquals("{\"name\":\"other\"}", Files.readString(file.toPath()));
    }

    @Test
    void aMissingFileIsCreatedWithDefaults() throws Exception {
        File file = new File(dir, "new.json");
        // The missing file is created from a default instance, and that instance is returned.
        Settings created = (Settings) OCJsonUtility.getObjectFromJsonFile(file, Settings.class);
        assertEquals("default", created.name);
        assertEquals("{\"name\":\"default\"}", Files.readString(file.toPath()));
    }
}
