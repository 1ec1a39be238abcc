// Stands in for the JavaFX 2 builder that JavaFX 21 no longer ships: sets the called values on a real Rectangle.
package javafx.scene.shape;

import javafx.scene.paint.Paint;

public class RectangleBuilder {

    private final Rectangle rectangle = new Rectangle();

    public static RectangleBuilder create() {
        return new RectangleBuilder();
    }

    public RectangleBuilder x(double value) {
        rectangle.setX(value);
        return this;
    }

    public RectangleBuilder y(double value) {
        rectangle.setY(value);
        return this;
    }

    public RectangleBuilder width(double value) {
        rectangle.setWidth(value);
        return this;
    }

    public RectangleBuilder height(double value) {
        rectangle.setHeight(value);
        return this;
    }

    public RectangleBuilder stroke(Paint value) {
        rectangle.setStroke(value);
        return this;
    }

    public RectangleBuilder fill(Paint value) {
        rectangle.setFill(value);
        return this;
    }

    /**
     * Returns the one Rectangle the setters already changed; JavaFX 2's build created a new
     * Rectangle per call.
     */
    public Rectangle build() {
        return rectangle;
    }
}
