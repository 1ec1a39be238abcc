/*
 * Holds the two parts a and b of a length of 100 and a flag that tells whether they form the
 * golden section. Any change to a or b triggers reCalculate, which forces b to 100 - a and then
 * sets the flag.
 */
package de.jensd.javafx.aurea;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

public class SectioModel {

    private DoubleProperty aValue;
    private DoubleProperty bValue;
    private BooleanProperty sectioAurea;

    public SectioModel() {
        aValue = new SimpleDoubleProperty(0d);
        bValue = new SimpleDoubleProperty(0d);
        sectioAurea = new SimpleBooleanProperty(false);
        attachListener();
    }

    private void attachListener() {
        ChangeListener<Number> onChangeListener = new ChangeListener<Number>() {
            @Override
            public void changed(ObservableValue<? extends Number> observableValue, Number oldValue, Number newValue) {
                reCalculate();
            }
        };
        getAValueProperty().addListener(onChangeListener);
        getBValueProperty().addListener(onChangeListener);
    }

    public DoubleProperty getAValueProperty() {
        return aValue;
    }

    public double getAValue() {
        return aValue.get();
    }

    public void setAValue(double value) {
        this.aValue.set(value);
    }

    public DoubleProperty getBValueProperty() {
        return bValue;
    }

    public double getBValue() {
        return bValue.get();
    }

    public void setBValue(double value) {
        this.bValue.set(value);
    }


    public BooleanProperty getSectioAureaProperty() {
        return sectioAurea;
    }

    public boolean isSectioAurea() {
        return sectioAurea.get();
    }

    private void reCalculate() {
        // b is the remainder of a on a total length of 100
        double value = aValue.subtract(100).multiply(-1).get();
        // This write fires the listener again, so reCalculate runs once more inside this call; in
        // that run b already equals 100 - a, set makes no change and the nesting stops, and both
        // runs compute the same flag.
        setBValue(value);

        // golden section: a/b equals (a+b)/a, compared at two decimal places
        double aToB = (aValue.get() / bValue.get());
        // Rounding to two decimals lets nearby ratios count as equal: a = 61.9 gives 1.6247 and
        // 1.6155, both 1.62, so the flag is true, while a = 61.7 gives 1.61 against 1.62.
        aToB = (double) Math.round(aToB * 100) / 100;

        double sumToA = (aValue.get() + bValue.get()) / aValue.get();
        sumToA = (double) Math.round(sumToA * 100) / 100;

        sectioAurea.set(aToB == sumToA);
    }
}
