/*
 * Runs a JavaFX game in which the user moves a slider for a value a on a length of 100 and tries
 * to hit the golden section. A SectioModel holds a, b and a flag; the slider is bound both ways to
 * a, two texts show a and b, and a round indicator turns from red to green while the flag is true.
 * A GoldenSectionSquare in a second window draws the two parts, and dragging its divider or
 * pressing Solve writes a into the model, which moves the slider as well.
 */
package de.jensd.javafx.aurea;

import javafx.application.Application;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBuilder;
import javafx.scene.control.Slider;
import javafx.scene.control.SliderBuilder;
import javafx.scene.effect.DropShadow;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.RowConstraints;
import javafx.scene.paint.Color;
import javafx.scene.paint.CycleMethod;
import javafx.scene.paint.Paint;
import javafx.scene.paint.RadialGradient;
import javafx.scene.paint.Stop;
import javafx.scene.shape.Ellipse;
import javafx.scene.shape.EllipseBuilder;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;
import javafx.scene.text.TextAlignment;
import javafx.scene.text.TextBuilder;
import javafx.stage.Stage;

public class SectioAureaApplication extends Application {

    private SectioModel model = new SectioModel();
    private Slider slider;
    private Text aValueText;
    private Text bValueText;
    private Ellipse ellipse;
    private Paint falsePaint;
    private Paint truePaint;
    private Button solveButton;
    private GoldenSectionSquare square;

    public static void main(String[] args) {
        launch(SectioAureaApplication.class, args);
    }

    @Override
    public void start(final Stage stage) throws Exception {
        stage.setTitle("Sectio Aurea");


        // Setting a to 0 changes nothing because it is already 0. Setting b to 100.9 fires the
        // model's recalculation, which resets b to 100 - a = 100, so the slider below gets min 0
        // and max 100.
        model = new SectioModel();
        model.setAValue(0d);
        model.setBValue(100.9d);

        // A block increment of 0.1 lets the cursor keys move a in steps that match the one-decimal
        // display of the value texts.
        slider = SliderBuilder.create()
                .min(model.getAValue())
                .max(model.getBValue())
                .showTickMarks(true)
                .showTickLabels(true)
                .majorTickUnit(20)
                .minorTickCount(3)
                .prefWidth(300)
                .blockIncrement(0.1f)
                .build();

        aValueText = TextBuilder.create().build();
        bValueText = TextBuilder.create().build();

        solveButton = ButtonBuilder.create()
                .text("Solve")
                .build();

        Stop[] falseStops = new Stop[]{
                new Stop(0, Color.WHITE),
                new Stop(0.3, Color.RED),
                new Stop(1, Color.DARKRED)
        };
        // The gradient uses absolute units, is centred at (-10, -10) and has radius 50; the
        // ellipse is centred at the origin, so its white highlight sits up and to the left of its
        // centre.
        falsePaint = new RadialGradient(0, 0, -10, -10, 50, false, CycleMethod.NO_CYCLE, falseStops);

        Stop[] trueStops = new Stop[]{
                new Stop(0, Color.WHITE),
                new Stop(0.3, Color.GREENYELLOW),
                new Stop(1, Color.DARKGREEN)
        };
        truePaint = new RadialGradient(0, 0, -10, -10, 50, false, CycleMethod.NO_CYCLE, trueStops);

        // Starts with the red paint, which matches the model flag's initial false; the fill
        // changes only when the flag flips.
        ellipse = EllipseBuilder.create()
                .radiusX(30)
                .radiusY(30)
                .fill(falsePaint)
                .build();

        final DropShadow ds = new DropShadow();
        ds.setOffsetY(3.0);
        ds.setColor(Color.color(0.4f, 0.4f, 0.4f));
        ellipse.setEffect(ds);

        Text titleText = TextBuilder.create()
                .text("Sectio Aurea")
                .effect(ds)
                .font(Font.font(null, FontWeight.BOLD, 32))
                .build();

        Text descriptionText = TextBuilder.create()
                .text("Move the slider until your hit the golden section.\nHint: use the cursor keys for exact control.")
                .textAlignment(TextAlignment.CENTER)
                .build();

        square = new GoldenSectionSquare();

        GridPane root = new GridPane();
        root.setPadding(new Insets(20, 20, 20, 20));
        root.setGridLinesVisible(false);
        // Only the first row gets a fixed 100-pixel height; the same 100-pixel column constraint
        // is added three times, giving three equal columns for the rows that span 3.
        RowConstraints rowInfo = new RowConstraints(100);
        ColumnConstraints colInfo = new ColumnConstraints(100);
        root.getRowConstraints().add(rowInfo);
        for(int j = 0; j <= 2; j++)
            root.getColumnConstraints().add(colInfo);

        GridPane.setHalignment(titleText, HPos.CENTER);
        GridPane.setHalignment(descriptionText, HPos.CENTER);
        GridPane.setHalignment(slider, HPos.CENTER);
        GridPane.setHalignment(aValueText, HPos.CENTER);
        GridPane.setHalignment(ellipse, HPos.CENTER);
        GridPane.setHalignment(bValueText, HPos.CENTER);
        // The square is not added to this grid; it becomes the root of a separate scene further
        // down.
        GridPane.setHalignment(square, HPos.LEFT);
        GridPane.setHalignment(solveButton, HPos.CENTER);

        GridPane.setConstraints(titleText, 0, 0, 3, 1);
        GridPane.setConstraints(descriptionText, 0, 1, 3, 1);
        GridPane.setConstraints(slider, 0, 2, 3, 1);
        GridPane.setConstraints(aValueText, 0, 3);
        GridPane.setConstraints(ellipse, 1, 3);
        GridPane.setConstraints(bValueText, 2, 3);
        GridPane.setConstraints(solveButton, 2, 4);

        root.getChildren().addAll(titleText, descriptionText, slider, aValueText, ellipse, bValueText, solveButton);
        // Must run after the controls and the square exist, since it binds to each of them.
        bindProperties();

        Scene mainScene = new Scene(root, 350, 380);
        stage.setScene(mainScene);
        stage.show();

        // The square gets its own window because a node can be the root of only one scene.
        Stage newStage = new Stage();
        Scene newScene = new Scene(square, 200, 200, Color.WHITESMOKE);
        newStage.setScene(newScene);
        newStage.setTitle("Golden Section Square");
        newStage.show();

    }

    private void refreshIndicator() {
        // Called from the flag listener, so it runs only when the flag changes value, not on every
        // slider move.
        if (model.getSectioAureaProperty().get()) {
            ellipse.fillProperty().set(truePaint);
        } else {
            ellipse.fillProperty().set(falsePaint);
        }
    }

    private void bindProperties() {
        // Bidirectional, so writes from Solve or from the divider drag also move the slider, and
        // slider moves update the model.
        model.getAValueProperty().bindBidirectional(slider.valueProperty());
        aValueText.textProperty().bind(model.getAValueProperty().asString("%.1f"));
        bValueText.textProperty().bind(model.getBValueProperty().asString("%.1f"));
        // One-way bindings: the square only mirrors the model, and its a and b can no longer be
        // set directly.
        square.getAValue().bind(model.getAValueProperty());
        square.getBValue().bind(model.getBValueProperty());
        model.getSectioAureaProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observableValue, Boolean oldValue, Boolean newValue) {
                refreshIndicator();
            }
        });
        solveButton.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent actionEvent) {
                // 61.8 gives b = 38.2; both 61.8 / 38.2 and 100 / 61.8 round to 1.62, so the flag
                // turns true.
                model.setAValue(61.8);
            }
        });

        // Replaces the drag handler that GoldenSectionSquare set, so during a drag the shadow
        // comes only from its enter handler.
        square.getDeviderLine().setOnMouseDragged(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent mouseEvent) {
                // x is measured from the square's left edge, since the divider's only offset is
                // its bound x. Rounding and then adding 0.8 snaps to values ending in .8; for
                // example x = 61.3 gives 61.8.
                double xValue = Math.round(mouseEvent.getX()) + 0.8d;
                // Limits a to the open range 0 to 100, so b = 100 - a stays positive.
                if (xValue > 0 && xValue < 100) {
                    model.setAValue(xValue);
                }
            }
        });
    }
}
