/*
 * A CustomProgressDialog with its content view replaced by the ad layout. AdGateTest shows it
 * appearing before an interstitial and gone before the next screen opens.
 */
package com.seldevex.kitchencabins.kitchendesigns.Ads;

import android.content.Context;

import com.seldevex.kitchencabins.kitchendesigns.CustomProgressDialog;
import com.seldevex.kitchencabins.kitchendesigns.R;

/** Shown while an interstitial ad is about to appear. */
public class AdProgressDialog extends CustomProgressDialog {
    public AdProgressDialog(Context context) {
        super(context);
        setContentView(R.layout.progress_dialog_ad);
    }
}
