package com.evnotia.alcohol2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One year's prices of a product, as number strings: the MRP, the retail and the wholesale price.
 */
public class PriceModel {
    private String mrp, retailprice, wholeprice;

    public PriceModel(JSONObject json) throws JSONException {
        mrp = json.getString("mrp");
        retailprice = json.getString("retailprice");
        wholeprice = json.getString("wholeprice");
    }

    public String getmrp() {
        return mrp;
    }

    public String getretailprice() {
        return retailprice;
    }

    public String getwholeprice() {
        return wholeprice;
    }
}
