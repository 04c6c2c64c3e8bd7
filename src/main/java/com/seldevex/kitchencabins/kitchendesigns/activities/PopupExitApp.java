/*
 * Exit confirmation dialog fragment. The yes label calls finishAffinity, which finishes the host
 * activity and the activities below it in the same task. The no label only dismisses the popup.
 */
package com.seldevex.kitchencabins.kitchendesigns.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.seldevex.kitchencabins.kitchendesigns.R;

/** Asks whether to exit: yes ends the app, no closes the popup. */
public class PopupExitApp extends DialogFragment {

    public static PopupExitApp getInstance() {
        return new PopupExitApp();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_popup_exit_app, container, false);
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the tap arrives.
        view.findViewById(R.id.tv_yes_exit_app_popup).setOnClickListener(v -> requireActivity().finishAffinity());
        view.findViewById(R.id.tv_no_exit_app_popup).setOnClickListener(v -> dismiss());
        return view;
    }
}
