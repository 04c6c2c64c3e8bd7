/*
 * Gson fills designImage, the picture address of one design, from the designs response.
 */
package com.seldevex.kitchencabins.kitchendesigns.model;

public class DesignModelClass {
    private String designImage;

    public String getDesignImage() {
        return designImage;
    }
}
