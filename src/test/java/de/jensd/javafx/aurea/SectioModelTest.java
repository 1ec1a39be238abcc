/*
 * Checks SectioModel alone: b is expected to follow a as 100 minus a, and the golden flag to hold
 * at a = 61.8 but not at 50, 0 or 100.
 */
package de.jensd.javafx.aurea;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SectioModelTest {

    @Test
    void bFollowsAAndGoldenOnlyAtTheSection() {
        SectioModel model = new SectioModel();
        model.setAValue(30);
        model.setBValue(5);
        // After setBValue(5), b still reads 70, that is 100 minus a's 30.
        assertEquals(70, model.getBValue(), 1e-9);

        model.setAValue(61.8);
        assertTrue(model.isSectioAurea());
        model.setAValue(50);
        assertFalse(model.isSectioAurea());

        // Each edge case starts from golden, so the flag must drop.
        model.setAValue(61.8);
        model.setAValue(0);
        assertFalse(model.isSectioAurea());
        model.setAValue(61.8);
        model.setAValue(100);
        assertFalse(model.isSectioAurea());
    }
}
