/*
 * Read-only holder of a category's id, display name and picture. Gson fills it by field name from
 * the server JSON, or it is built through the constructor.
 */
package com.seldevex.kitchencabins.kitchendesigns.model;

public class CategoryModelClass {
    private String categoryId;
    private String categoryName;
    private String categoryImage;

    public CategoryModelClass(String categoryId, String categoryName, String categoryImage) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categoryImage = categoryImage;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryImage() {
        return categoryImage;
    }
}
