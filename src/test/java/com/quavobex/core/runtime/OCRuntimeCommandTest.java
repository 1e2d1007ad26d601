/*
 * Tests OCRuntimeCommand on shell commands, so it needs sh on a Unix-like host. The return value
 * joins every line, each preceded by "\n", with all stdout lines before all stderr lines. The
 * event gets the lines in the same order. Verbose mode echoes each line to System.out, and heavy
 * output on both streams does not block.
 */
package com.quavobex.core.runtime;

import org.junit.jupiter.api.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import static com.quavobex.OCTestSupport.printed;
import static org.junit.jupiter.api.Assertions.*;

class OCRuntimeCommandTest {

    /**
     * The command writes "e" to stderr before "a" and "b" to stdout, so the expected order shows
     * lines grouped by stream rather than by time.
     */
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
        // A null event is accepted here. The pattern checks only that each echoed line ends in its
        // text and a newline, after any prefix.
        String out = printed(() -> new OCRuntimeCommand(null).executeCommand(COMMAND, true));
        assertTrue(out.matches("(?s).* a\n.* b\n.* e\n"), out);
    }

    @Test
    void moreOutputThanAPipeHoldsDoesNotHang() {
        // seq 15000 prints about 79 000 characters per stream, which is more than a pipe buffer
        // usually holds. Stderr is written first, so if it were not drained while stdout is read,
        // the child would block and stdout would never end. The preemptive 10 s timeout turns such
        // a block into a failure.
        String seq = IntStream.rangeClosed(1, 15000).mapToObj(i -> "\n" + i).collect(Collectors.joining());
        String[] both = {"sh", "-c", "seq 15000 >&2; seq 15000"};
        assertEquals(seq + seq, assertTimeoutPreemptively(Duration.ofSeconds(10),
                () -> new OCRuntimeCommand(null).executeCommand(both)));
    }
}
