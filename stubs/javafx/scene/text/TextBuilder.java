// Stands in for the JavaFX 2 builder that JavaFX 21 no longer ships: sets the called values on a real Text.
package javafx.scene.text;

import javafx.scene.effect.Effect;

public class TextBuilder {

    private final Text text = new Text();

    public static TextBuilder create() {
        return new TextBuilder();
    }

    public TextBuilder text(String value) {
        text.setText(value);
        return this;
    }

    public TextBuilder effect(Effect value) {
        text.setEffect(value);
        return this;
    }

    public TextBuilder font(Font value) {
        text.setFont(value);
        return this;
    }

    public TextBuilder textAlignment(TextAlignment value) {
        text.setTextAlignment(value);
        return this;
    }

    /**
     * The same Text each call, unlike JavaFX 2.
     */
    public Text build() {
        return text;
    }
}
