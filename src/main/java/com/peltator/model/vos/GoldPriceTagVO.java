/*
 * Price tag data mapped by Gson, with weights and prices kept as strings, plus static helpers that
 * convert between grams and the kyat : pae : yway form and price a weight. The helpers use 16.6
 * grams per kyat, 16 pae per kyat and 8 yway per pae.
 */
package com.peltator.model.vos;

import com.peltator.activities.BaseActivity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoldPriceTagVO {

    @SerializedName("total_weight_grams")
    private String totalWeightInGrams;

    @SerializedName("total_weight_kpy")
    private String totalWeightInKPY;

    @SerializedName("total_wastage_grams")
    private String totalWastageGrams;

    @SerializedName("service_fees")
    private String serviceFees;

    @SerializedName("gold_type")
    private String goldType;

    @SerializedName("standard_gold_price")
    private String standardGoldPrice;

    @SerializedName("size")
    private List<String> sizeArray;


    public String getGoldType() {
        return goldType;
    }

    public String getServiceFees() {
        return serviceFees;
    }

    public List<String> getSizeArray() {
        return sizeArray;
    }

    public String getStandardGoldPrice() {
        return standardGoldPrice;
    }

    public String getTotalWastageGrams() {
        return totalWastageGrams;
    }

    public String getTotalWeightInGrams() {
        return totalWeightInGrams;
    }

    public String getTotalWeightInKPY() {
        return totalWeightInKPY;
    }

    public void setGoldType(String goldType) {
        this.goldType = goldType;
    }

    public void setServiceFees(String serviceFees) {
        this.serviceFees = serviceFees;
    }

    public void setSizeArray(List<String> sizeArray) {
        this.sizeArray = sizeArray;
    }

    public void setStandardGoldPrice(String standardGoldPrice) {
        this.standardGoldPrice = standardGoldPrice;
    }

    public void setTotalWastageGrams(String totalWastageGrams) {
        this.totalWastageGrams = totalWastageGrams;
    }

    public void setTotalWeightInGrams(String totalWeightInGrams) {
        this.totalWeightInGrams = totalWeightInGrams;
    }

    public void setTotalWeightInKPY(String totalWeightInKPY) {
        this.totalWeightInKPY = totalWeightInKPY;
    }

    /**
     * Leaves totalWeightInKPY and sizeArray null; only the int-weight constructor below derives
     * the KPY text.
     */
    public GoldPriceTagVO(String totalWeightInGrams, String totalWastageGrams, String serviceFees, String goldType, String standardGoldPrice) {
        this.totalWeightInGrams = totalWeightInGrams;
        this.totalWastageGrams = totalWastageGrams;
        this.serviceFees = serviceFees;
        this.goldType = goldType;
        this.standardGoldPrice = standardGoldPrice;
    }

    /**
     * Dividing grams by 16.6 gives kyat, which is multiplied by the per-kyat standard price. For
     * example, 8.3 g at "2501500" gives 1250750, which becomes 1250000. A non-numeric price throws
     * NumberFormatException.
     */
    public static int calculateGoldPrice(double goldWeightInGram, String standardGoldPrice) {
        return roundOf((int) ((goldWeightInGram / 16.6) * Double.parseDouble(standardGoldPrice))); // truncated to a multiple of 1000
    }

    /**
     * Integer division drops the remainder toward zero, so 1999 becomes 1000 and -1500 becomes
     * -1000.
     */
    public static int roundOf(int goldPrice) {
        return (goldPrice / 1000) * 1000;

    }

    /**
     * Expects "K : P : Y" with space-colon-space separators. Fewer than three parts throws
     * ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
     */
    public static double convertToGram(String kyatweight) {


        BaseActivity.log("Weight before converting to Gram" + kyatweight);
        kyatweight=kyatweight.trim();
        String[] weightArray = kyatweight.split(" : ");

        double totalGrams;
        // Yway / 8 gives pae, pae / 16 gives kyat, and kyat times 16.6 gives grams. For example,
        // "0 : 4 : 4" gives 4.5 pae, then 0.28125 kyat, then 4.66875 g.
        totalGrams = ((((Double.parseDouble(weightArray[2]) / 8) + Double.parseDouble(weightArray[1])) / 16) + Double.parseDouble(weightArray[0])) * 16.6;

        return totalGrams;
    }

    /**
     * Inverse of convertToGram. Kyat and pae are floored, yway is rounded; a yway rounded up to 8
     * carries into pae, and 16 pae into kyat. Values print as doubles, e.g. "1.0 : 8.0 : 0.0" for
     * 24.9 g.
     */
    public static String convertToKPY(String weightInGram) {

        double kyat, pae, yway;
        double gram = Double.parseDouble(weightInGram);
        double residuePae, residueYway;

        // For about 4.66875 g this gives 0.28125 kyat, so kyat is 0, the residue is 4.5 pae, pae
        // is 4 and yway is 4.
        double totalKyat = gram / 16.6;
        kyat = Math.floor(totalKyat);

        residuePae = (totalKyat - kyat) * 16;
        pae = Math.floor(residuePae);

        residueYway = (residuePae - pae) * 8;
        yway = Math.round(residueYway);
        // The order of the two checks matters: a yway carry can push pae to 16, which the next
        // line then carries into kyat.
        if (yway == 8) { yway = 0; pae++; }
        if (pae == 16) { pae = 0; kyat++; }

        BaseActivity.log("Output from convertToKPY() : " + kyat + " kyat " + pae + " pae " + yway + " yway");
        return kyat + " : " + pae + " : " + yway;

    }

    /**
     * The KPY text is derived from the int gram weight; for example, 25 gives "1.0 : 8.0 : 1.0".
     */
    public GoldPriceTagVO(int totalWeightInGrams, int totalWastageGrams, String serviceFees, String goldType, String standardGoldPrice, List<String> sizeArray) {
        this.totalWeightInGrams = String.valueOf(totalWeightInGrams);
        this.totalWastageGrams = String.valueOf(totalWastageGrams);
        this.totalWeightInKPY = convertToKPY(String.valueOf(totalWeightInGrams));
        this.serviceFees = serviceFees;
        this.goldType = goldType;
        this.standardGoldPrice = standardGoldPrice;
        this.sizeArray = sizeArray;
    }
}
