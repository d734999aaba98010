/*
 * Builds the login request body: the token passed in plus a device label made from the running
 * device's manufacturer and model, which Gson maps to "token" and "device".
 */
package com.peltator.model.vos;

import android.os.Build;
import android.text.TextUtils;

import com.peltator.activities.BaseActivity;
import com.google.gson.annotations.SerializedName;

public class LoginVO {

    @SerializedName("token")
    private String token;

    @SerializedName("device")
    private String device;

    public LoginVO(String token){
        this.token = token;
        this.device = "android  " + getDeviceName();
    }

    /**
     * Uppercases the first letter of the string and of each word after whitespace; a leading
     * non-letter does not use up the capital, so "acme 2go" becomes "Acme 2Go".
     */
    private String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;

        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }
        BaseActivity.logEvent("WSTAG", "ph model number - " + phrase.toString());
        return phrase.toString();
    }

    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The case-sensitive prefix check avoids a doubled name: manufacturer "acme" with model
        // "acme x1" gives "Acme X1", and with model "Z5" gives "Acme Z5".
        if (model.startsWith(manufacturer)) {
            return  capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    public String getDevice(){
        return device;
    }

    public String getToken(){
        return token;
    }

    public void setDevice(String device){
        this.device = device;
    }

    public void setToken(String token){
        this.token = token;
    }
}
