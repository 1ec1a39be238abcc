// Stands in for the JavaFX 2 builder that JavaFX 21 no longer ships: sets the called values on a real Ellipse.
package javafx.scene.shape;

import javafx.scene.paint.Paint;

public class EllipseBuilder {

    private final Ellipse ellipse = new Ellipse();

    public static EllipseBuilder create() {
        return new EllipseBuilder();
    }

    public EllipseBuilder radiusX(double value) {
        ellipse.setRadiusX(value);
        return this;
    }

    public EllipseBuilder radiusY(double value) {
        ellipse.setRadiusY(value);
        return this;
    }

    public EllipseBuilder fill(Paint value) {
        ellipse.setFill(value);
        return this;
    }

    /**
     * The same Ellipse each call, unlike JavaFX 2.
     */
    public Ellipse build() {
        return ellipse;
    }
}
