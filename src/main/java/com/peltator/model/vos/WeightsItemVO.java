/*
 * Holds one weight option of a product as Gson parses it, giving both gold weight and wastage as
 * strings in four units: gram, kyat, yway and pae. ItemsVO reads only the gram values, parsing
 * weightGram to sort and price the options and wastageWeightGram as the added wastage, so those
 * two must hold numeric text.
 */
package com.peltator.model.vos;

import com.google.gson.annotations.SerializedName;

public class WeightsItemVO {

    @SerializedName("weight_pae")
    private String weightPae;

    @SerializedName("wastage_weight_yway")
    private String wastageWeightYway;

    @SerializedName("wastage_weight_kyat")
    private String wastageWeightKyat;

    @SerializedName("wastage_weight_gram")
    private String wastageWeightGram; // reduced gold when conversation price

    @SerializedName("wastage_weight_pae")
    private String wastageWeightPae;

    @SerializedName("weight_kyat")
    private String weightKyat;

    @SerializedName("weight_yway")
    private String weightYway;

    @SerializedName("weight_gram")
    private String weightGram; // exact gold weight in grams



    /**
     * ItemsVO.updatePrice copies this into selectedReducedWeight and adds it to the gold weight
     * before pricing.
     */
    public String getWastageWeightGram(){
        return wastageWeightGram;
    }

    public String getWastageWeightKyat(){
        return wastageWeightKyat;
    }

    public String getWastageWeightPae(){
        return wastageWeightPae;
    }

    public String getWastageWeightYway(){
        return wastageWeightYway;
    }

    public String getWeightGram(){
        return weightGram;
    }

    public String getWeightKyat(){
        return weightKyat;
    }

    public String getWeightPae(){
        return weightPae;
    }

    public String getWeightYway(){
        return weightYway;
    }

    public void setWastageWeightGram(String wGram){
        this.wastageWeightGram = wGram;
    }

    public void setWastageWeightKyat(String wKyat){
        this.wastageWeightKyat = wKyat;
    }

    public void setWastageWeightPae(String wPae){
        this.wastageWeightPae = wPae;
    }

    public void setWastageWeightYway(String wYway){
        this.wastageWeightYway = wYway;
    }

    public void setWeightGram(String wGram){
        this.weightGram = wGram;
    }

    public void setWeightKyat(String wKyat){
        this.weightKyat = wKyat;
    }

    public void setWeightPae(String wPae){
        this.weightPae = wPae;
    }

    public void setWeightYway(String wYway){
        this.weightYway = wYway;
    }

    /**
     * Prints only the two gram values, which is what the sort log in ItemsVO shows; each value is
     * opened by a quote and followed by a newline, so a logged list spans several lines.
     */
    @Override
    public String toString() {
        return "WeightsItemVO{" +
                "wastage_weight_gram = '" + wastageWeightGram + '\n' +
                ",weight_gram = '" + weightGram + '\n' +
                '}' + '\n';
    }
}
