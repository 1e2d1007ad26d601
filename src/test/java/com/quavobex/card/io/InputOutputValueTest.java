/*
 * Tests InputOutputValue in two parts. Clone gives the copy its own boolean and long holders but
 * leaves its int at 0. loadValueFromAnotherInputOutputValue copies the boolean, double, long,
 * string and type, and listeners run in the order they were added. Auto-reset clears the boolean,
 * double, long and string only after more than time_auto_reset ms have passed since lastUpdate,
 * and never clears the int.
 */
package com.quavobex.card.io;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class InputOutputValueTest {

    @Test
    void copiesValuesAndCallsListenersInOrder() throws Exception {
        InputOutputValue io = new InputOutputValue();
        io.getBooleanValue().set(true);
        io.setDoubleValue(1.5);
        io.getLongValue().set(7);
        io.setStringValue("s");
        io.setIntValue(3);
        io.setType(InputOutputType.DIGIT);

        // The original's boolean and long are changed right after the clone, so the copy keeping
        // true and 7 shows it does not share those holders with the original.
        InputOutputValue copy = (InputOutputValue) io.clone();
        io.getBooleanValue().set(false);
        io.getLongValue().set(8);
        assertTrue(copy.getBooleanValue().get());
        assertEquals(7, copy.getLongValue().get());
        // The original's int is 3 but the copy's is 0, so clone does not carry the int over.
        assertEquals(0, copy.getIntValue());

        InputOutputValue loaded = new InputOutputValue();
        loaded.loadValueFromAnotherInputOutputValue(copy);
        assertTrue(loaded.getBooleanValue().get());
        assertEquals(1.5, loaded.getDoubleValue());
        assertEquals(7, loaded.getLongValue().get());
        assertEquals("s", loaded.getStringValue());
        assertEquals(InputOutputType.DIGIT, loaded.getType());

        List<String> calls = new ArrayList<>();
        io.AddEventUpdate(() -> calls.add("first"));
        io.AddEventUpdate(() -> calls.add("second"));
        io.SendEventToElement();
        assertEquals(List.of("first", "second"), calls);
    }

    @Test
    void autoResetClearsOnlyPastTheTimeAndNeverTheInt() {
        InputOutputValue io = new InputOutputValue();
        // With 500 ms, a value read 500 ms after lastUpdate is kept and one read 501 ms after is
        // cleared.
        io.setTime_auto_reset(500);
        io.setIntValue(3);
        io.getBooleanValue().set(true);
        io.setDoubleValue(1.5);
        io.getLongValue().set(7);

        // exactly at the reset time: retried until the read falls in the same millisecond
        long now;
        String read;
        do {
            // The string is set again on each pass, because a pass that ran past the millisecond
            // may already have cleared it.
            io.setStringValue("s");
            now = System.currentTimeMillis();
            io.setLastUpdate(now - 500);
            read = io.getStringValue();
        } while (now != System.currentTimeMillis());
        assertEquals("s", read);

        // This is one past the limit, so the strict check resets. The boolean becomes false, the
        // double 0.0, the long 0 and the string "", while the int stays 3.
        io.setLastUpdate(System.currentTimeMillis() - 501);
        assertFalse(io.getBooleanValue().get());
        assertEquals(0.0, io.getDoubleValue());
        assertEquals(0, io.getLongValue().get());
        assertEquals("", io.getStringValue());
        assertEquals(3, io.getIntValue());
    }
}
