/*
 * Checks the drawn square on its own: once b and then a are set, its first child, a Rectangle,
 * must be a plus b wide and a high.
 */
package de.jensd.javafx.aurea;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javafx.scene.shape.Rectangle;
import org.junit.jupiter.api.Test;

class GoldenSectionSquareTest {

    @Test
    void frameFollowsAPlusBWhenAChangesAlone() {
        GoldenSectionSquare square = new GoldenSectionSquare();
        square.getBValue().set(38.2);
        square.getAValue().set(61.8);
        Rectangle frame = (Rectangle) square.getChildren().get(0);
        // The expected width of 100 is 61.8 plus 38.2.
        assertEquals(100, frame.getWidth(), 1e-9);
        assertEquals(61.8, frame.getHeight(), 1e-9);
        // The divider is expected at x equal to a.
        assertEquals(61.8, square.getDeviderLine().getX(), 1e-9);
    }
}
