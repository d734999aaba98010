/*
 * Gold prices for one location, parsed by Gson, with display helpers. The first call that asks for
 * a grade's price by GoldType turns the parsed prices list into a map from each price's type to
 * its digit-grouped text. Every later call reads only that map. setCurrentLanguage picks a display
 * name for the location from the LOCALIZED_LOCATION table according to a language code, and falls
 * back to the raw location.
 */
package com.peltator.model.vos.goldpricevos;

import android.util.ArrayMap;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.util.List;

public class GoldPriceVO {
    @SerializedName("date")
    private String date;
    @SerializedName("location")
    private String location;
    @SerializedName("prices")
    private List<PriceVO> prices;
    /**
     * getGold24KPrice does not read this field; it goes through the price map instead. The field
     * is written only by its setter and printed by toString, and the 22K and 21K fields work the
     * same way.
     */
    private String gold24KPrice;
    @SerializedName("time")
    private String time;
    private String gold22KPrice;

    private String gold21KPrice;

    /**
     * Becomes true once the map has been filled. After that, a later setPrices call does not
     * change what the price getters return.
     */
    private boolean isDataReady = false;

    /**
     * Keys are the type strings from prices. If two entries share a type, the later one in the
     * list overwrites the earlier.
     */
    private ArrayMap<String, String> priceMap = new ArrayMap<>();

    /**
     * Stays empty until setCurrentLanguage or setLocalizedLocation runs.
     */
    private String localizedLocation = "";

    public String getDate() {
        return date;
    }

    /**
     * Parses the amount as an int and adds digit grouping, so "1250000" becomes "1,250,000" in a
     * locale that groups with commas. Text that parseInt rejects, such as "12.5", "" or a number
     * above Integer.MAX_VALUE, throws NumberFormatException. That exception is a subclass of
     * IllegalArgumentException, so it is caught and the input comes back unchanged.
     */
    private String getCSS(String amount) {
        try {
            final DecimalFormat formatter = new DecimalFormat("#,###,###");
            amount = formatter.format(Integer.parseInt(amount));
        } catch (final IllegalArgumentException ignored) {
        }
        return amount;
    }

    public String getGold21KPrice() {
        return getGoldPrice(GoldType.GOLD_TYPE_21K);
    }

    public String getGold22KPrice() {
        return getGoldPrice(GoldType.GOLD_TYPE_22K);
    }

    public String getGold24KPrice() {
        return getGoldPrice(GoldType.GOLD_TYPE_24K);
    }

    /**
     * Returns null when no price entry has the key type.value.
     */
    public String getGoldPrice(GoldType type) {
        if (!isDataReady) {
            for (PriceVO price : prices) {
                priceMap.put(price.getType(), getCSS(price.getPrice()));
            }
            isDataReady = true;
        }
        return priceMap.get(type.value);
    }

    public String getLocalizedLocation() {
        return localizedLocation;
    }

    public String getLocation() {
        return location;
    }

    public List<PriceVO> getPrices() {
        return prices;
    }

    public String getTime() {
        return time;
    }

    /**
     * Only the "mm" and "zg" codes translate: "mm" takes a table entry's uni form and "zg" takes
     * its zg form. A location that does not exactly match any entry's en text keeps its raw value,
     * since the comparison is case-sensitive. Any other language code also keeps the raw value.
     */
    public void setCurrentLanguage(final String language) {
        switch (language) {
            case "mm":
                if (location.equals(LOCALIZED_LOCATION.YGN.en)) {
                    localizedLocation = LOCALIZED_LOCATION.YGN.uni;
                } else if (location.equals(LOCALIZED_LOCATION.MDY.en)) {
                    localizedLocation = LOCALIZED_LOCATION.MDY.uni;
                } else if (location.equals(LOCALIZED_LOCATION.MY.en)) {
                    localizedLocation = LOCALIZED_LOCATION.MY.uni;
                } else if (location.equals(LOCALIZED_LOCATION.MTL.en)) {
                    localizedLocation = LOCALIZED_LOCATION.MTL.uni;
                } else {
                    localizedLocation = location;
                }
                break;
            case "zg":
                if (location.equals(LOCALIZED_LOCATION.YGN.en)) {
                    localizedLocation = LOCALIZED_LOCATION.YGN.zg;
                } else if (location.equals(LOCALIZED_LOCATION.MDY.en)) {
                    localizedLocation = LOCALIZED_LOCATION.MDY.zg;
                } else if (location.equals(LOCALIZED_LOCATION.MY.en)) {
                    localizedLocation = LOCALIZED_LOCATION.MY.zg;
                } else if (location.equals(LOCALIZED_LOCATION.MTL.en)) {
                    localizedLocation = LOCALIZED_LOCATION.MTL.zg;
                } else {
                    localizedLocation = location;
                }
                break;
            default:
                localizedLocation = location;
        }
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGold21KPrice(String gold21KPrice) {
        this.gold21KPrice = gold21KPrice;
    }

    public void setGold22KPrice(String gold22KPrice) {
        this.gold22KPrice = gold22KPrice;
    }

    public void setGold24KPrice(String gold24KPrice) {
        this.gold24KPrice = gold24KPrice;
    }

    public void setLocalizedLocation(String localizedLocation) {
        this.localizedLocation = localizedLocation;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPrices(List<PriceVO> prices) {
        this.prices = prices;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "GoldPriceVO{" +
                "location='" + location + '\'' +
                ", time='" + time + '\'' +
                ", prices=" + prices +
                ", gold24KPrice='" + gold24KPrice + '\'' +
                ", gold22KPrice='" + gold22KPrice + '\'' +
                ", gold21KPrice='" + gold21KPrice + '\'' +
                ", date='" + date + '\'' +
                '}';
    }

    /**
     * Each constant pairs the English name that is matched against the location field with that
     * location's zg and uni display forms.
     */
    public enum LOCALIZED_LOCATION {
        YGN("Yangon", "ရန္ကုန္", "ရန်ကုန်"),
        MDY("Mandalay", "မႏၱေလး", "မန္တလေး"),
        MY("Monywa", "\u1019\u1036\u102f\u101b\u103c\u102c", "\u1019\u102f\u1036\u101b\u103d\u102c"),
        MTL("Meikhtila", "\u1019\u102d\u1010\u1073\u102e\u101c\u102c", "\u1019\u102d\u1010\u1039\u1011\u102e\u101c\u102c");

        String en;
        String zg;
        String uni;

        LOCALIZED_LOCATION(String en, String zg, String uni) {
            this.en = en;
            this.zg = zg;
            this.uni = uni;
        }
    }
}
