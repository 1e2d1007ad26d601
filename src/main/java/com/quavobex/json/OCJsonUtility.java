/*
 * Moves objects to and from JSON with Gson, keeping only fields marked @Expose, and loads or
 * creates files that hold OCBaseJSon objects. getObjectFromJsonFile reads an existing file. When
 * the file is absent, it creates a default instance and saves it through writeToJsonFile. Either
 * way the returned object remembers its file.
 */
package com.quavobex.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quavobex.persistdb.OCBaseJSon;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OCJsonUtility {

    public static Object getObjectFromJsonString(String jsonstring, Class c) {

        Gson json = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return json.fromJson(jsonstring, c);
    }

    /**
     * classOCBaseJson must be OCBaseJSon or a subclass with a no-argument constructor; otherwise
     * the cast fails, or the creation error is logged and null is returned.
     */
    public static Object getObjectFromJsonFile(File file, Class classOCBaseJson) throws FileNotFoundException, IOException {
        
        String line;
        if (file.exists()) {
            FileReader reader = new FileReader(file);
            BufferedReader bufferedReader = new BufferedReader(reader);
            String jsonstring = "";
            // Each line is prefixed with a newline; Gson treats the leading one as whitespace.
            while ((line = bufferedReader.readLine()) != null) {
                jsonstring += "\n" + line;
            }
            bufferedReader.close();

            reader.close();
            Gson json = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            // A blank file, as an interrupted write leaves, loads the defaults.
            OCBaseJSon ob = (OCBaseJSon) json.fromJson(jsonstring.isBlank() ? "{}" : jsonstring, classOCBaseJson);

            // The file is not an exposed field, so it has to be restored here after parsing.
            ob.setFileToRead(file);
            return ob;

        } else {
            try {
                OCBaseJSon objson = (OCBaseJSon) classOCBaseJson.getDeclaredConstructor().newInstance();
                objson.setFileToRead(file);
                writeToJsonFile(file, objson);

                return objson;

            } catch (NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
                Logger.getLogger(OCJsonUtility.class.getName()).log(Level.SEVERE, null, ex);
            }

        }

        return null;
    }

    /**
     * FileWriter truncates the file before writing; an IOException is printed and not passed to
     * the caller.
     */
    public static void writeToJsonFile(File file, Object obj) {
        FileWriter writer;
        BufferedWriter buffer;
        try {
            writer = new FileWriter(file);
            buffer = new BufferedWriter(writer);
            buffer.write(getJsonStringFromObject(obj));
            buffer.close();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getJsonStringFromObject(Object obj) {
        Gson json = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return json.toJson(obj);
    }

}
