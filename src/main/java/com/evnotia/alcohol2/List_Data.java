/*
 * Holds one image URL string, set once and read back.
 */
package com.evnotia.alcohol2;

public class List_Data {
    private String imageurl;


    public List_Data(String imageurl) {

        this.imageurl = imageurl;
    }



    public String getImageurl() {
        return imageurl;
    }
}
