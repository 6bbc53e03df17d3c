/*
 * Abstract dialog that shows a two-button layout. Each button calls its matching abstract hook and
 * then dismisses the dialog, so subclasses only supply the two click actions.
 */
package com.example.tap2free.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.example.tap2free.R;

public abstract class ProSelectedDialog extends AlertDialog {
    protected ProSelectedDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pro_selected);
        // Buttons are looked up only after setContentView, because findViewById finds nothing
        // before the layout is set.
        findViewById(R.id.add_seven_free_days_button).setOnClickListener(view -> {
            onTrialClick();
            dismiss();
        });
        findViewById(R.id.try_free_button).setOnClickListener(view -> {
            onFreeClick();
            dismiss();
        });
    }

    public abstract void onTrialClick();

    public abstract void onFreeClick();
}
