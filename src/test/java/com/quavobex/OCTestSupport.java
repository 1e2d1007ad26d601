package com.quavobex;

import org.junit.jupiter.api.function.Executable;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

/**
 * Waits and console capture shared by the tests.
 */
public class OCTestSupport {

    /**
     * Polls the condition every 10 ms for at most 5 s.
     */
    public static boolean until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(10);
        }
        return true;
    }

    /**
     * Runs the body and returns what it printed on System.out.
     */
    public static String printed(Executable body) throws Throwable {
        PrintStream old = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            body.execute();
        } finally {
            System.setOut(old);
        }
        return buffer.toString();
    }
}
