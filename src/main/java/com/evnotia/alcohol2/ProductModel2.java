/*
 * Holds one product parsed from JSON: four plain strings plus two nested price objects, each
 * handed to PriceModel to read.
 */
package com.evnotia.alcohol2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One product: price holds the 2077/78 figures, price2 the 2078/79 ones.
 */
public class ProductModel2 {
    private String name, volume, brand, image;
    /**
     * These have no getters and are package-private, so other classes in this package read them
     * directly.
     */
    PriceModel price, price2;

    public ProductModel2(JSONObject json) throws JSONException {
        name = json.getString("name");
        volume = json.getString("volume");
        brand = json.getString("brand");
        image = json.getString("image");
        // A missing "price" or "price2" object, or a missing key inside one, throws JSONException
        // and aborts the product.
        price = new PriceModel(json.getJSONObject("price"));
        price2 = new PriceModel(json.getJSONObject("price2"));
    }

    public String getName() {
        return name;
    }

    public String getvolume() {
        return volume;
    }

    public String getbrand() {
        return brand;
    }

    public String getimage() {
        return image;
    }
}
