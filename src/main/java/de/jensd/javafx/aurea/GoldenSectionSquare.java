/*
 * Draws a bar diagram of a two-part length: an unfilled grey frame a + b wide and a tall, a violet
 * bottom bar of length a, an orange bottom bar of length b that starts where the violet one ends,
 * a violet right edge, and a grey divider at x = a. All geometry hangs off the aValue and bValue
 * properties through bindings made once in init, so callers change the shape only by setting or
 * binding those two properties. The divider gets a drop shadow while the mouse is over it or
 * dragging it.
 */
package de.jensd.javafx.aurea;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.scene.Cursor;
import javafx.scene.Group;
import javafx.scene.effect.DropShadow;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.RectangleBuilder;

public class GoldenSectionSquare extends Group {

    private Rectangle rectangle;

    private Rectangle aLineHorizontal;

    private Rectangle bLineHorizontal;

    private Rectangle aLineVertical;

    private Rectangle deviderLine;

    /**
     * Length of the left part; also the height of the frame and of the vertical bars, and the y of
     * both bottom bars.
     */
    private DoubleProperty aValue;

    private DoubleProperty bValue;

    /**
     * Holds a + b; a listener keeps it up to date rather than a binding, so it changes only when a
     * or b actually changes.
     */
    private DoubleProperty widthProperty;

    public GoldenSectionSquare() {
        init();
    }

    private void init() {
        aValue = new SimpleDoubleProperty(0);
        bValue = new SimpleDoubleProperty(0);

        widthProperty = new SimpleDoubleProperty(0);

        // The sizes given to the builders are all overwritten by the bindings in bindProperties;
        // only stroke, fill and the 3-pixel bar thickness stay in effect.
        rectangle = RectangleBuilder.create()
                .height(aValue.get())
                .width(widthProperty.get())
                .stroke(Color.GREY)
                .fill(null)
                .build();

        aLineHorizontal = RectangleBuilder.create()
                .x(0)
                .y(0)
                .height(3)
                .width(bValue.get())
                .fill(Color.BLUEVIOLET)
                .build();

        bLineHorizontal = RectangleBuilder.create()
                .x(0)
                .y(0)
                .height(3)
                .width(0)
                .fill(Color.ORANGE)
                .build();

        aLineVertical = RectangleBuilder.create()
                .x(0)
                .y(0)
                .height(aValue.get())
                .width(3)
                .fill(Color.BLUEVIOLET)
                .build();

        deviderLine = RectangleBuilder.create()
                .x(0)
                .y(0)
                .height(aValue.get())
                .width(3)
                .fill(Color.GRAY)
                .build();

        // Child order sets paint order: the divider is added last, so it draws above the bars and
        // is on top for mouse picking.
        getChildren().addAll(rectangle, aLineHorizontal, aLineVertical, bLineHorizontal, deviderLine);
        bindProperties();
    }

    /**
     * Returned live so callers can bind it; once it is bound, setting it directly throws, as with
     * any bound JavaFX property.
     */
    public DoubleProperty getAValue() {
        return aValue;
    }

    public DoubleProperty getBValue() {
        return bValue;
    }

    /**
     * Exposed so callers can attach their own handlers; a later setOnMouseDragged replaces the
     * shadow handler set here.
     */
    public Rectangle getDeviderLine() {
        return deviderLine;
    }

    private void bindProperties() {
        // The frame width is recomputed as a + b whenever a or b changes.
        ChangeListener<Number> widthListener = new ChangeListener<Number>() {
            @Override
            public void changed(ObservableValue<? extends Number> observableValue, Number oldValue, Number newValue) {
                widthProperty.set(aValue.get() + bValue.get());
            }
        };
        aValue.addListener(widthListener);
        bValue.addListener(widthListener);

        rectangle.widthProperty().bind(widthProperty);
        rectangle.heightProperty().bind(aValue);

        // Bound to the violet bar's width, which is itself bound to a, so the orange bar always
        // starts at x = a; with a = 61.8 and b = 38.2 it spans 61.8 to 100.
        bLineHorizontal.xProperty().bind(aLineHorizontal.widthProperty());
        bLineHorizontal.widthProperty().bind(bValue);
        bLineHorizontal.yProperty().bind(aValue);

        aLineHorizontal.widthProperty().bind(aValue);
        aLineHorizontal.yProperty().bind(aValue);

        aLineVertical.heightProperty().bind(aValue);
        // Sits at x = a + b, the right edge of the frame.
        aLineVertical.xProperty().bind(widthProperty);

        deviderLine.heightProperty().bind(aValue);
        deviderLine.xProperty().bind(aValue);
        deviderLine.setCursor(Cursor.W_RESIZE);
        final DropShadow ds = new DropShadow();
        ds.setOffsetY(3.0);
        ds.setColor(Color.color(0.4f, 0.4f, 0.4f));
        final EventHandler<MouseEvent> enterAndDragEvent = new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent mouseEvent) {
                deviderLine.setEffect(ds);
            }
        };
        final EventHandler<MouseEvent> exitEvent = new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent mouseEvent) {
                deviderLine.setEffect(null);
            }
        };
        deviderLine.setOnMouseDragged(enterAndDragEvent);
        deviderLine.setOnMouseEntered(enterAndDragEvent);
        deviderLine.setOnMouseExited(exitEvent);
    }
}
