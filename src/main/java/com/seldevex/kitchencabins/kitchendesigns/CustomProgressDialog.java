package com.seldevex.kitchencabins.kitchendesigns;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public class CustomProgressDialog extends Dialog {
    public CustomProgressDialog(Context context) {
        super(context);

        // Hide the title and inflate the custom layout
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must run before setContentView. Android throws if a feature is
        // requested after content has been added.
        setContentView(R.layout.progress_dialog);

        // Set the background of the window to a transparent color
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Set the dialog to not be cancelable by user
        setCancelable(false);
    }
}
