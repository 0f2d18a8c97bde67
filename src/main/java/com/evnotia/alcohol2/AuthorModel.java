/*
 * Holds one dealer read from a JSON object: the constructor copies six string fields once, and
 * each getter returns one of them unchanged, with no setters to alter them afterwards.
 */
package com.evnotia.alcohol2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One dealer: the name and rank shown in its row, and the contact details of its dialog.
 */
public class AuthorModel {
    private String name, rank, shop_name, phone_no, address, image;

    /**
     * Any of the six keys missing makes getString throw JSONException, so a dealer either gets
     * every field or is never built.
     */
    public AuthorModel(JSONObject json) throws JSONException {
        name = json.getString("name");
        rank = json.getString("rank");
        shop_name = json.getString("shop_name");
        phone_no = json.getString("phone_no");
        address = json.getString("address");
        image = json.getString("image");
    }

    public String getName() {
        return name;
    }

    public String getrank() {
        return rank;
    }

    public String getshop_name() {
        return shop_name;
    }

    public String getvphone_no() {
        return phone_no;
    }

    public String getaddress() {
        return address;
    }

    public String getimage() {
        return image;
    }
}
