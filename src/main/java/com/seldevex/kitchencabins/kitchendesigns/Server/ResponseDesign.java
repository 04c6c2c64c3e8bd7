/*
 * Gson body of the designs endpoint. Gson fills designList by field name, and it stays null when
 * the JSON has no such key.
 */
package com.seldevex.kitchencabins.kitchendesigns.Server;

import com.seldevex.kitchencabins.kitchendesigns.model.DesignModelClass;

import java.util.List;

public class ResponseDesign {
    private List<DesignModelClass> designList;

    public List<DesignModelClass> getDesignList() {
        return designList;
    }
}
