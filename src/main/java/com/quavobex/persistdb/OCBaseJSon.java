/*
 * Serves as the base for objects stored as JSON. toJsonString serializes the runtime class's
 * @Expose fields, and writeToJsonFile stores them in fileToRead.
 */
package com.quavobex.persistdb;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class OCBaseJSon {

    /**
     * Not exposed, so it is never written to JSON. It is set after loading or creation and must be
     * set before writeToJsonFile.
     */
    private File fileToRead;

    public File getFileToRead() {
        return fileToRead;
    }

    public void setFileToRead(File fileToRead) {
        this.fileToRead = fileToRead;
    }

    public OCBaseJSon() {

    }

    /**
     * Overwrites the whole file; an IOException is printed and not rethrown.
     */
    public void writeToJsonFile() {
        FileWriter writer;
        BufferedWriter buffer;
        try {
            writer = new FileWriter(fileToRead);
            buffer = new BufferedWriter(writer);
            buffer.write(toJsonString());
            buffer.close();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String toJsonString() {
        Gson json = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return json.toJson(this);
    }

    
}
