/*
 * Gson body of the category endpoint. Gson fills categoryList by field name through reflection,
 * and it stays null if the JSON lacks it.
 */
package com.seldevex.kitchencabins.kitchendesigns.Server;

import com.seldevex.kitchencabins.kitchendesigns.model.CategoryModelClass;

import java.util.List;

public class ResponseCategory {
    private List<CategoryModelClass> categoryList;

    public List<CategoryModelClass> getCategoryList() {
        return categoryList;
    }
}
