// Stand-in only (no Facebook SDK counterpart): the one local account that the Facebook sign-in
// stand-ins sign in and that the GraphRequest stand-in answers for (Facebook's servers can't be had here).
package com.facebook;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;

/**
 * The signed-in user's data as the Graph API would hold it. Each field is given out only when the
 * token carries the permission it needs.
 */
public final class LocalAccount {
    public static final String ID = "100000000000001";
    public static final String NAME = "Aung Aung";
    public static final String EMAIL = "aung.aung@example.com";
    public static final String GENDER = "male";
    public static final String BIRTHDAY = "01/15/1990";

    private LocalAccount() {
    }

    /**
     * Answers a /me request for a comma separated field list ("id,name,email" and so on); a null
     * list means the Graph API's default fields, id and name. Unknown fields and fields whose
     * permission was not granted are left out.
     */
    static JSONObject me(String fields, Set<String> permissions) {
        JSONObject object = new JSONObject();
        String[] names = fields == null ? new String[]{"id", "name"} : fields.split(",");
        try {
            for (String name : names) {
                switch (name.trim()) {
                    case "id":
                        object.put("id", ID);
                        break;
                    case "name":
                        object.put("name", NAME);
                        break;
                    case "email":
                        if (permissions.contains("email")) object.put("email", EMAIL);
                        break;
                    case "gender":
                        if (permissions.contains("user_gender")) object.put("gender", GENDER);
                        break;
                    case "birthday":
                        if (permissions.contains("user_birthday")) object.put("birthday", BIRTHDAY);
                        break;
                    // Unknown fields are skipped here; Graph answers a field it does not know with
                    // an error.
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object;
    }
}
