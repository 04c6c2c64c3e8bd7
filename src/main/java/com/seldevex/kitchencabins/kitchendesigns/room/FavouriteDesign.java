package com.seldevex.kitchencabins.kitchendesigns.room;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** A saved design. Its picture is unique, so a design is saved once only. */
@Entity(indices = @Index(value = "designImage", unique = true))
public class FavouriteDesign {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String designImage;

    public FavouriteDesign(String designImage) {
        this.designImage = designImage;
    }

    public String getDesignImage() {
        return designImage;
    }
}
