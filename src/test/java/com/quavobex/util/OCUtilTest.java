/*
 * Tests small utilities. Console lines start with a date and time. Dates follow the given
 * patterns, and an invalid pattern gives the text "null". Generated codes start with
 * OpenCronoCode, and Base64 conversion works both ways.
 */
package com.quavobex.util;

import com.quavobex.OCBidge;
import org.junit.jupiter.api.Test;

import static com.quavobex.OCTestSupport.printed;
import static org.junit.jupiter.api.Assertions.*;

class OCUtilTest {

    @Test
    void consolePrintsDateTimeAndText() throws Throwable {
        String out = printed(() -> OCConsole.println("hello"));
        assertTrue(out.matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d hello\\R"), out);
    }

    @Test
    void datesFollowThePatternOrGiveNull() {
        // 2023-06-29 in every time zone
        assertEquals("2023 06", OCDateUtility.getDateTimeNow("yyyy", "MM", 1_688_000_000_000L));
        assertTrue(OCDateUtility.getTimeNow("HH:mm").matches("\\d\\d:\\d\\d"));
        // "iii" is not a valid pattern, so the result is the string "null".
        assertEquals("null", OCDateUtility.getDateNow("iii"));
    }

    @Test
    void codesAndBase64() {
        // OpenCronoCode is global, so it is reset right after use. Codes have the form prefix,
        // "-", one capital letter and 13 digits.
        OCBidge.OpenCronoCode = "OC";
        String code = OCIDGenerator.geNewCode();
        OCBidge.OpenCronoCode = "";
        assertTrue(code.matches("OC-[A-Z]\\d{13}"), code);

        assertEquals("aGk=", OCStringUtil.getBase64String("hi"));
        assertEquals("hi", OCStringUtil.getDataFromBase64String("aGk="));
    }
}
