/*
 * Runs the whole application on the JavaFX thread and drives it through its nodes. Each test
 * starts it in a fresh Stage and finds the grid and the second window, the latter by its title. It
 * then sets the slider, fires the button or sends made-up mouse events, and reads back texts, the
 * indicator's colour and the square's shapes. Every FX access goes through onFx, which blocks the
 * test thread until the action ends and rethrows its failure.
 */
package de.jensd.javafx.aurea;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import javafx.application.Platform;
import javafx.event.Event;
import javafx.event.EventType;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Slider;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.GridPane;
import javafx.scene.paint.Color;
import javafx.scene.paint.RadialGradient;
import javafx.scene.shape.Ellipse;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.Text;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Starts the program as it joins itself and works its controls through the scene graph. */
class SectioAureaApplicationTest {

    /**
     * Like Runnable but allowed to throw checked exceptions, so start() and assertions can run
     * inside onFx.
     */
    interface FxAction {
        void run() throws Exception;
    }

    /**
     * Filled anew by startApplication for each test; squareStage and square stay null when no
     * window has the square's title.
     */
    private Stage stage;
    private GridPane grid;
    private Stage squareStage;
    private GoldenSectionSquare square;

    @BeforeAll
    static void startToolkit() {
        // Fixes the default locale for the whole run, so the expected number strings do not depend
        // on the machine's locale.
        Locale.setDefault(Locale.US);
        // Platform.startup may run only once per JVM, hence a static BeforeAll rather than a
        // per-test setup.
        Platform.startup(() -> { });
        // Without this, hiding the last window in closeWindows would shut the FX platform down and
        // later tests could not run.
        Platform.setImplicitExit(false);
    }

    /**
     * Waits at most 10 seconds, then throws TimeoutException; a failure inside the action,
     * AssertionError included, is unwrapped from ExecutionException so JUnit reports the real
     * cause.
     */
    static void onFx(FxAction action) throws Throwable {
        FutureTask<Void> task = new FutureTask<>(() -> {
            action.run();
            return null;
        });
        Platform.runLater(task);
        try {
            task.get(10, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            throw e.getCause();
        }
    }

    @BeforeEach
    void startApplication() throws Throwable {
        onFx(() -> {
            stage = new Stage();
            new SectioAureaApplication().start(stage);
            grid = (GridPane) stage.getScene().getRoot();
            // Every open window is cast to Stage here, so any other kind of window would end setup
            // with ClassCastException.
            for (Window window : Window.getWindows()) {
                if ("Golden Section Square".equals(((Stage) window).getTitle())) {
                    squareStage = (Stage) window;
                    square = (GoldenSectionSquare) squareStage.getScene().getRoot();
                }
            }
        });
    }

    @AfterEach
    void closeWindows() throws Throwable {
        // Copies the list first, because hiding a window removes it from Window.getWindows() while
        // the loop would still be walking it.
        onFx(() -> new ArrayList<>(Window.getWindows()).forEach(Window::hide));
    }

    /**
     * Scans all grid children; the first one at the cell wins, and no match fails the test naming
     * the cell.
     */
    private Node at(int column, int row) {
        for (Node node : grid.getChildren()) {
            if (GridPane.getColumnIndex(node) == column && GridPane.getRowIndex(node) == row) {
                return node;
            }
        }
        throw new AssertionError("nothing at " + column + "," + row);
    }

    /**
     * These helpers fix the expected layout: slider at column 0, row 2; a and b texts at columns 0
     * and 2 of row 3 with the indicator between; the button at column 2, row 4.
     */
    private Slider slider() {
        return (Slider) at(0, 2);
    }

    private String aText() {
        return ((Text) at(0, 3)).getText();
    }

    private String bText() {
        return ((Text) at(2, 3)).getText();
    }

    /** The middle stop of the indicator's gradient: red while not golden, green-yellow when golden. */
    private Color indicator() {
        return ((RadialGradient) ((Ellipse) at(1, 3)).getFill()).getStops().get(1).getColor();
    }

    private Rectangle frame() {
        return (Rectangle) square.getChildren().get(0);
    }

    private void mouse(Node target, EventType<MouseEvent> type, double x) {
        // Builds a primary-button event at (x, 10) in both local and screen coordinates and
        // dispatches it straight to target, with no real pointer involved.
        Event.fireEvent(target, new MouseEvent(type, x, 10, x, 10, MouseButton.PRIMARY, 1,
                false, false, false, false, true, false, false, false, false, false, null));
    }

    @Test
    void startShowsBothWindows() throws Throwable {
        onFx(() -> {
            assertEquals("Sectio Aurea", stage.getTitle());
            assertTrue(stage.isShowing());
            assertEquals(0, slider().getMin());
            assertEquals(100, slider().getMax());
            assertEquals("0.0", aText());
            assertEquals("100.0", bText());
            assertEquals(Color.RED, indicator());
            assertTrue(squareStage.isShowing());
        });
    }

    @Test
    void sliderMovesValuesAndSquare() throws Throwable {
        onFx(() -> {
            // At 50 the split is even: frame 100 by 50, divider at 50, and still not golden.
            slider().setValue(50);
            assertEquals("50.0", aText());
            assertEquals("50.0", bText());
            assertEquals(Color.RED, indicator());
            assertEquals(100, frame().getWidth(), 1e-9);
            assertEquals(50, frame().getHeight(), 1e-9);
            assertEquals(50, square.getDeviderLine().getX(), 1e-9);
        });
    }

    @Test
    void solveFindsTheGoldenSection() throws Throwable {
        onFx(() -> {
            ((Button) at(2, 4)).fire();
            assertEquals(61.8, slider().getValue(), 1e-9);
            assertEquals("38.2", bText());
            assertEquals(Color.GREENYELLOW, indicator());
        });
    }

    @Test
    void draggingTheDividerSetsA() throws Throwable {
        onFx(() -> {
            Rectangle divider = square.getDeviderLine();
            // A drag at x = 40.3 is expected to give 40.8, so a is not simply the pointer's x.
            mouse(divider, MouseEvent.MOUSE_DRAGGED, 40.3);
            assertEquals(40.8, slider().getValue(), 1e-9);
            assertEquals("40.8", aText());
            // x = 120 lies past the slider's maximum of 100, and a must stay at 40.8.
            mouse(divider, MouseEvent.MOUSE_DRAGGED, 120);
            assertEquals(40.8, slider().getValue(), 1e-9);

            // Entering the divider is expected to give it an effect, and leaving to set the effect
            // back to null.
            mouse(divider, MouseEvent.MOUSE_ENTERED, 40);
            assertNotNull(divider.getEffect());
            mouse(divider, MouseEvent.MOUSE_EXITED, 40);
            assertNull(divider.getEffect());
        });
    }
}
