// Stands in for the JavaFX 2 builder that JavaFX 21 no longer ships: sets the called values on a real Button.
package javafx.scene.control;

public class ButtonBuilder {

    private final Button button = new Button();

    public static ButtonBuilder create() {
        return new ButtonBuilder();
    }

    public ButtonBuilder text(String value) {
        button.setText(value);
        return this;
    }

    /**
     * This gives the same Button on every call, unlike JavaFX 2, which built a new one.
     */
    public Button build() {
        return button;
    }
}
