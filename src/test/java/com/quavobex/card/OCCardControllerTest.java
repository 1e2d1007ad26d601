package com.quavobex.card;

import com.quavobex.OCBidge;
import com.quavobex.card.io.InputOutputValue;
import com.quavobex.workbenck.OCWorkbench;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static com.quavobex.OCTestSupport.printed;
import static com.quavobex.OCTestSupport.until;
import static org.junit.jupiter.api.Assertions.*;

class OCCardControllerTest {

    @BeforeEach
    void freshWorkbench() {
        // InitController registers the card's values in OCBidge.currentWorkBench, so a new
        // workbench keeps index 1 from pointing at a card from an earlier test.
        OCBidge.currentWorkBench = new OCWorkbench();
    }

    @AfterEach
    void clearFlag() {
        OCBidge.cardControllerInExecution.set(false);
    }

    @Test
    void pollsOutputsBackToInputsUntilTheFlagIsCleared() throws Exception {
        OCCardStandIn card = new OCCardStandIn(2);
        card.InitController("C1", "standin://C1", "", "");
        card.setTimePooling(5);
        List<InputOutputValue> outs = OCBidge.currentWorkBench.getPhysicalOUTContainer();
        List<InputOutputValue> ins = OCBidge.currentWorkBench.getPhysicalINContainer();
        // Ids are the card id plus the channel index, "C1-1" for channel 1, and an input and an
        // output share the same id.
        assertEquals("C1-1", outs.get(1).getId());
        assertEquals("C1-1", ins.get(1).getId());
        AtomicInteger events = new AtomicInteger();
        ins.get(1).AddEventUpdate(events::incrementAndGet);

        OCBidge.cardControllerInExecution.set(true);
        card.start();
        outs.get(1).setDoubleValue(4.5);
        // Passing needs a write of the outputs and then a read into the inputs. Input 0 must still
        // be 0.0 because only output 1 changed.
        assertTrue(until(() -> ins.get(1).getDoubleValue() == 4.5 && events.get() > 0));
        assertEquals(0.0, ins.get(0).getDoubleValue());

        OCBidge.cardControllerInExecution.set(false);
        // The 2000 ms bound makes a thread that ignores the flag fail at isAlive instead of
        // hanging the test run.
        card.join(2000);
        assertFalse(card.isAlive());
    }

    @Test
    void printsANonOkStatus() throws Throwable {
        // InitController is never called, so the card reports CONTROLLER_UNREACHABLE. The expected
        // text contains two spaces after the dash.
        OCCardStandIn card = new OCCardStandIn(1);
        card.setTimePooling(100);
        String out = printed(() -> {
            OCBidge.cardControllerInExecution.set(true);
            card.start();
            // The test waits for TIMED_WAITING, which means the thread is sleeping between polls,
            // before it clears the flag. The printed status must be written while printed still
            // captures System.out.
            assertTrue(until(() -> card.getState() == Thread.State.TIMED_WAITING));
            OCBidge.cardControllerInExecution.set(false);
            card.join(2000);
        });
        assertTrue(out.contains("card: stand-in card -  CONTROLLER_UNREACHABLE"), out);
        assertFalse(card.isAlive());
    }
}
