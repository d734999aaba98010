/*
 * Mutable holder of three selection flags (weight, gender and price), all set together by the
 * constructor and changed one at a time through setters.
 */
package com.peltator.model.vos;

public class ControllerVO {


    /**
     * There is no no-argument constructor, so every flag must be chosen at creation.
     */
    public ControllerVO(boolean isWeightSelected, boolean isGenderSelected, boolean isPriceSelected) {
        this.isWeightSelected = isWeightSelected;
        this.isGenderSelected = isGenderSelected;
        this.isPriceSelected = isPriceSelected;
    }

    private boolean isWeightSelected;
    private boolean isGenderSelected;
    private boolean isPriceSelected;

    public boolean isGenderSelected() {
        return isGenderSelected;
    }

    public boolean isPriceSelected() {
        return isPriceSelected;
    }

    public boolean isWeightSelected() {
        return isWeightSelected;
    }

    public void setGenderSelected(boolean genderSelected) {
        isGenderSelected = genderSelected;
    }

    public void setPriceSelected(boolean priceSelected) {
        isPriceSelected = priceSelected;
    }

    public void setWeightSelected(boolean weightSelected) {
        isWeightSelected = weightSelected;
    }

}
