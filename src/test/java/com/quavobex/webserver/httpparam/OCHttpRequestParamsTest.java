/*
 * Tests OCHttpRequestParams query parsing and its Base64 helpers.
 */
package com.quavobex.webserver.httpparam;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class OCHttpRequestParamsTest {

    @Test
    void parsesADecodedQuery() {
        // Names match ignoring case, and a value is split at the first "=", giving "x=y". "flag"
        // has no "=" and gives null, while "empty=" gives "".
        OCHttpRequestParams params = new OCHttpRequestParams("cmd=run&name=a%20b&eq=x=y&flag&empty=");
        assertEquals("a b", params.getParamValue("NAME"));
        assertEquals("x=y", params.getParamValue("eq"));
        assertEquals("", params.getParamValue("empty"));
        assertNull(params.getParamValue("flag"));
        // Encoded %26 and %3D are decoded after splitting, so they do not split pairs. A lone "%"
        // is kept as is.
        OCHttpRequestParams encoded = new OCHttpRequestParams("q=a%26b%3Dc&pct=50%&next=1");
        assertEquals("a&b=c", encoded.getParamValue("q"));
        assertEquals("50%", encoded.getParamValue("pct"));
        assertEquals("1", encoded.getParamValue("next"));

        // setParamValue changes an existing name, matched ignoring case, but does not add a new
        // one.
        params.setParamValue("CMD", "stop");
        params.setParamValue("new", "v");
        assertEquals("stop", params.getParamValue("cmd"));
        assertNull(params.getParamValue("new"));
    }

    @Test
    void decodesBase64OnlyWhenAsked() throws Exception {
        // Only names ending in ".b64" are decoded. A missing name gives "" instead of null.
        OCHttpRequestParams params = new OCHttpRequestParams("text.b64=aGk%3D&text=aGk%3D");
        assertEquals("hi", params.getNoNullParamValue("text.b64"));
        assertEquals("aGk=", params.getNoNullParamValue("text"));
        assertEquals("", params.getNoNullParamValue("missing.b64"));
        // The Bis form returns the decoded bytes as text: "aGk=" decodes to 104 and 105, the
        // character codes of "h" and "i".
        assertEquals("[104, 105]", params.getNoNullParamValueFromBase64Bis("text"));
        assertEquals("", params.getNoNullParamValueFromBase64Bis("missing"));
    }
}
