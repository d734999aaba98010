/*
 * Holds one product as Gson parses it from the server, along with the size, gold type and weights
 * currently selected for it. Display getters pass text through getMMText, and getServiceFees and
 * getPrice format numbers for showing. getGoldWeightArray sorts the weights list in place by gram
 * weight and returns one label per entry. updatePrice(position) then reads the entry at that index
 * of the same sorted list, copies its gram weight and wastage into the selected fields, and stores
 * a computed price string that getPrice formats. Call getGoldWeightArray before updatePrice so
 * that a position picked from its labels points at the matching entry.
 */
package com.peltator.model.vos;

import com.peltator.activities.BaseActivity;
import com.peltator.model.vos.goldpricevos.GoldType;
import com.google.gson.annotations.SerializedName;

import locale.checker.core.LocaleChecker;
import textconvert.core.util.ScriptConverter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemsVO {

    @SerializedName("thumbnail")
    private List<String> thumbnail;

    @SerializedName("rock_price")
    private String rockPrice;

    @SerializedName("available")
    private int available;

    @SerializedName("similar_products")
    private SimilarProductVO similarData;

    @SerializedName("product_code")
    private String productCode;

    @SerializedName("weights")
    private List<WeightsItemVO> weights;

    @SerializedName("favourite")
    private boolean favourite;

    @SerializedName("brand_collection")
    private String brandCollection;

    @SerializedName("photos")
    private List<String> photos;

    @SerializedName("is_discountd")
    private int isDiscounted;

    @SerializedName("discounted_price")
    private int discountedPrice;

    @SerializedName("category_id")
    private int categoryId;

    @SerializedName("sizes")
    private List<SizesItemVO> sizes;

    @SerializedName("latest_gold_exchange")
    private String latestGoldExchange;

    @SerializedName("name")
    private String name;

    @SerializedName("rock_weight_gram")
    private String rockWeightInGrams;

    @SerializedName("id")
    private int id;

    @SerializedName("gold_type")
    private String goldType;

    @SerializedName("category")
    private String category;

    @SerializedName("service_fees")
    private String serviceFees;

    /**
     * Set and read only from outside; updatePrice keeps its own selectedReducedWeight as gram text
     * and never touches this one.
     */
    private String convertedSelectedReducedWeight;

    private GoldType selectedGoldType;
    /**
     * Both weights start at "0.0" and are overwritten by updatePrice with the chosen entry's gram
     * strings, or reset to "0.0" when there is no entry to read.
     */
    private String selectedSize, selectedGoldWeight = "0.0", selectedReducedWeight = "0.0";
    /**
     * Stays empty until updatePrice runs, and getPrice shows empty as zero; updatePrice stores
     * either "0" or the text of a double such as "102500.0".
     */
    private String price = "";
    private String shareLink = "";

    /**
     * Returns the text unchanged when LocaleChecker reports Unicode, otherwise the ScriptConverter
     * result; getName is the only caller that guards against null first.
     */
    private String getMMText(String from) {
        return LocaleChecker.INSTANCE.isUnicode() ? from : ScriptConverter.convert(from);
    }

    /**
     * Parses the number as a float and formats it with no fraction digits and with thousands
     * grouping, so "1500.75" becomes "1,501"; text that is not a number throws
     * NumberFormatException.
     */
    private String removeDecimals(String thanKyawLat){
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        float thanKyawtay = Float.valueOf(thanKyawLat).floatValue();
        return formatter.format(thanKyawtay);
    }

    /**
     * Sorts the passed list in place, ascending by the numeric value of each entry's gram weight,
     * and logs it before and after; for example weights "5.2", "1.6", "3.0" end up as "1.6",
     * "3.0", "5.2". Any gram text that is not a number throws from Double.parseDouble.
     */
    private void reorderList(List<WeightsItemVO> listsToBeReordered) {
        BaseActivity.logEvent("SORT","Unordered List : " + listsToBeReordered.toString());

        Collections.sort(listsToBeReordered, (o1, o2) -> Double.compare(Double.parseDouble(o1.getWeightGram()), Double.parseDouble(o2.getWeightGram())));

        BaseActivity.logEvent("SORT","Reordered List : " + listsToBeReordered.toString());
    }

    public int getAvailable(){
        return available;
    }

    public String getBrandCollection(){
        return getMMText(brandCollection);
    }

    public String getCategory() {
        return getMMText(category);
    }

    public int getCategoryId(){
        return categoryId;
    }

    public String getConvertedSelectedReducedWeight() {
        return convertedSelectedReducedWeight;
    }

    public int getDiscountedPrice(){
        return discountedPrice;
    }

    public String getGoldType(){
        return goldType;
    }

    /**
     * Because reorderList sorts the weights field itself, the labels come back in ascending gram
     * order and index i of the result describes weights.get(i); a null or empty weights list gives
     * an empty result.
     */
    public List<String> getGoldWeightArray() {
        List<String> goldWeightList = new ArrayList<>();
        if(weights != null && !weights.isEmpty()){
            reorderList(weights);
            for(WeightsItemVO weightsItemVO : weights){
                goldWeightList.add(GoldPriceTagVO.convertToKPY(weightsItemVO.getWeightGram()));
            }
        }
        return goldWeightList;
    }

    public int getId(){
        return id;
    }

    public int getIsDiscounted(){
        return isDiscounted;
    }

    public String getLatestGoldExchange(){
        return latestGoldExchange;
    }

    public String getName(){
        // Null maps to an empty string here, unlike the other text getters, which send their field
        // straight to getMMText.
        return name == null? "" : getMMText(name);
    }

    public List<String> getPhotos(){
        return photos;
    }

    /**
     * Truncates the stored double text toward zero before formatting, so "102500.9" is shown as
     * the formatted 102500, and the empty initial value as 0.
     */
    public String getPrice(){
        if(price.equals(""))
            return BaseActivity.formatNumber(0);
        else return BaseActivity.formatNumber((int) Double.parseDouble(price));
    }

    public String getProductCode(){
        return getMMText(productCode);
    }

    public String getRockPrice(){
        return rockPrice;
    }

    public String getRockWeightInGrams() {
        return rockWeightInGrams;
    }

    public GoldType getSelectedGoldType() {
        return selectedGoldType;
    }

    public String getSelectedGoldWeight() {
        return selectedGoldWeight;
    }

    public String getSelectedReducedWeight() {
        return selectedReducedWeight;
    }

    public String getSelectedSize() {
        return selectedSize;
    }

    /**
     * Shows the fee rounded and grouped by removeDecimals, while updatePrice adds the raw
     * serviceFees text.
     */
    public String getServiceFees(){
        return removeDecimals(serviceFees);
    }

    public String getShareLink() {
        return shareLink;
    }

    public SimilarProductVO getSimilarData(){
        return similarData;
    }

    /**
     * Copies each size's label into a new list in the server's order; null or empty sizes give an
     * empty list.
     */
    public List<String> getSizeArray() {
        List<String> sizeList = new ArrayList<>();
        if(sizes != null && !sizes.isEmpty()){
            for(SizesItemVO sizesItemVO : sizes){
                sizeList.add(sizesItemVO.getSize());
            }
        }
        return sizeList;
    }

    public List<SizesItemVO> getSizes(){
        return sizes;
    }

    public List<String> getThumbnail(){
        return thumbnail;
    }

    public List<WeightsItemVO> getWeights(){
        return weights;
    }

    public boolean isFavourite(){
        return favourite;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public void setBrandCollection(String brandCollection) {
        this.brandCollection = brandCollection;
    }

    public void setCategory(String category){
        this.category = category;
    }

    public void setCategoryId(int categoryId){
        this.categoryId = categoryId;
    }

    public void setConvertedSelectedReducedWeight(String convertedSelectedReducedWeight) {
        this.convertedSelectedReducedWeight = convertedSelectedReducedWeight;
    }

    public void setDiscountedPrice(int discountedPrice){
        this.discountedPrice = discountedPrice;
    }

    public void setFavourite(boolean isfav){
        this.favourite = isfav;
    }

    public void setGoldType(String goldType){
        this.goldType = goldType;
    }

    public void setId(int id){
        this.id = id;
    }

    public void setIsDiscounted(int isDiscounted){
        this.isDiscounted = isDiscounted;
    }

    public void setLatestGoldExchange(String latestGoldExchange){
        this.latestGoldExchange = latestGoldExchange;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setPhotos(List<String> photos){
        this.photos = photos;
    }

    public void setPrice(String price){
        this.price = price;
    }

    public void setProductCode(String productCode){
        this.productCode = productCode;
    }

    public void setRockPrice(String rockPrice){
        this.rockPrice = rockPrice;
    }

    public void setRockWeightInGrams(String rockWeightInGrams) {
        this.rockWeightInGrams = rockWeightInGrams;
    }

    public void setSelectedGoldType(GoldType selectedGoldType) {
        this.selectedGoldType = selectedGoldType;
    }

    public void setSelectedGoldWeight(String selectedGoldWeight) {
        this.selectedGoldWeight = selectedGoldWeight;
    }

    public void setSelectedReducedWeight(String selectedReducedWeight) {
        this.selectedReducedWeight  = selectedReducedWeight;
    }

    public void setSelectedSize(String selectedSize) {
        this.selectedSize = selectedSize;
    }

    public void setServiceFees(String serviceFees){
        this.serviceFees = serviceFees;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setSimilarData(SimilarProductVO similarData){
        this.similarData = similarData;
    }

    public void setSizes(List<SizesItemVO> sizes){
        this.sizes = sizes;
    }

    public void setThumbnail(List<String> thumbnail){
        this.thumbnail = thumbnail;
    }

    public void setWeights(List<WeightsItemVO> weights){
        this.weights = weights;
    }

    /**
     * Prints raw field values, so name, category and the other text appear without the getMMText
     * conversion the getters apply.
     */
    @Override
    public String toString() {
        return "ItemsVO{" +
                "thumbnail=" + thumbnail +
                ", rockPrice='" + rockPrice + '\'' +
                ", available=" + available +
                ", similarData=" + similarData +
                ", productCode='" + productCode + '\'' +
                ", weights=" + weights +
                ", favourite=" + favourite +
                ", brandCollection='" + brandCollection + '\'' +
                ", photos=" + photos +
                ", isDiscounted=" + isDiscounted +
                ", discountedPrice=" + discountedPrice +
                ", categoryId=" + categoryId +
                ", sizes=" + sizes +
                ", latestGoldExchange='" + latestGoldExchange + '\'' +
                ", name='" + name + '\'' +
                ", serviceFees='" + serviceFees + '\'' +
                ", id=" + id +
                ", goldType='" + goldType + '\'' +
                ", category='" + category + '\'' +
                ", selectedGoldType=" + selectedGoldType +
                ", selectedSize='" + selectedSize + '\'' +
                ", selectedGoldWeight='" + selectedGoldWeight + '\'' +
                ", price='" + price + '\'' +
                ", shareLink='" + shareLink + '\'' +
                '}';
    }

    /**
     * Recomputes the selected weights and the price for the weights entry at weightPosition, which
     * must be a valid index into the list as last sorted by getGoldWeightArray whenever that list
     * is non-empty.
     */
    public void updatePrice(int weightPosition){
        // reduced weight
        if (weights != null && !weights.isEmpty()) {
            // A null entry, like a null or empty list, resets the wastage to "0.0" rather than
            // failing.
            if(weights.get(weightPosition) != null){
                selectedReducedWeight = weights.get(weightPosition).getWastageWeightGram();
            }
            else selectedReducedWeight = "0.0";
        }
        else selectedReducedWeight = "0.0";

        // exact gold weight
        if (weights != null && !weights.isEmpty()) {
            if(weights.get(weightPosition) != null){
                selectedGoldWeight = weights.get(weightPosition).getWeightGram();
            }
            else selectedGoldWeight = "0.0";
        }
        else selectedGoldWeight = "0.0";

        // Net grams are gold weight plus wastage minus stone weight: with "10.0", "0.5" and "0.5"
        // the call gets 10.0 along with the exchange rate text. rockWeightInGrams must hold
        // numeric text even when the fallback weights apply.
        int totalPrice = GoldPriceTagVO.calculateGoldPrice(Double.parseDouble(selectedGoldWeight) +
                Double.parseDouble(selectedReducedWeight) - Double.parseDouble(rockWeightInGrams), latestGoldExchange);

        // A zero or negative gold price leaves the whole price at "0", skipping stone price and
        // fees; otherwise, if the call returned 100000 with rockPrice "2000" and serviceFees
        // "500", price becomes "102500.0".
        if(totalPrice== 0 || totalPrice < 0)
            price = "0";
        else price = String.valueOf(totalPrice + Double.parseDouble(rockPrice)
                + Double.parseDouble(serviceFees) );



        BaseActivity.log("Latest_Exchange_Rate : " + latestGoldExchange + "\nTotal_Price : " + totalPrice
                + "\nFinal Price :" + price);
    }
}
