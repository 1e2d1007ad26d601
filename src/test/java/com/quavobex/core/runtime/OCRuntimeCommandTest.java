package com.quavobex.core.runtime;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static com.quavobex.OCTestSupport.printed;
import static org.junit.jupiter.api.Assertions.*;

class OCRuntimeCommandTest {

    private static final String[] COMMAND = {"sh", "-c", "echo e >&2; echo a; echo b"};

    @Test
    void givesStdoutThenStderrToTheEvent() {
        List<String> lines = new ArrayList<>();
        OCRuntimeCommand command = new OCRuntimeCommand(new OCRuntimeCommandEvent() {
            @Override
            public void onLineRead(String line) {
                lines.add("out " + line);
            }

            @Override
            public void onErrorLineRead(String line) {
                lines.add("err " + line);
            }
        });
        assertEquals("\na\nb\ne", command.executeCommand(COMMAND));
        assertEquals(List.of("out a", "out b", "err e"), lines);
    }

    @Test
    void verboseEchoesEachLine() throws Throwable {
        String out = printed(() -> new OCRuntimeCommand(null).executeCommand(COMMAND, true));
        assertTrue(out.matches("(?s).* a\n.* b\n.* e\n"), out);
    }
}
