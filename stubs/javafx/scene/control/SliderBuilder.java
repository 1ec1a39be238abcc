// Stands in for the JavaFX 2 builder that JavaFX 21 no longer ships: sets the called values on a real Slider.
package javafx.scene.control;

public class SliderBuilder {

    private final Slider slider = new Slider();

    public static SliderBuilder create() {
        return new SliderBuilder();
    }

    public SliderBuilder min(double value) {
        slider.setMin(value);
        return this;
    }

    public SliderBuilder max(double value) {
        slider.setMax(value);
        return this;
    }

    public SliderBuilder showTickMarks(boolean value) {
        slider.setShowTickMarks(value);
        return this;
    }

    public SliderBuilder showTickLabels(boolean value) {
        slider.setShowTickLabels(value);
        return this;
    }

    public SliderBuilder majorTickUnit(double value) {
        slider.setMajorTickUnit(value);
        return this;
    }

    public SliderBuilder minorTickCount(int value) {
        slider.setMinorTickCount(value);
        return this;
    }

    public SliderBuilder prefWidth(double value) {
        slider.setPrefWidth(value);
        return this;
    }

    public SliderBuilder blockIncrement(double value) {
        slider.setBlockIncrement(value);
        return this;
    }

    /**
     * Returns the one Slider the setters already changed; JavaFX 2's build created a new Slider
     * per call.
     */
    public Slider build() {
        return slider;
    }
}
