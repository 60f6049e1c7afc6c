/*
 * Builds a dialog from base_dialog_picker with a title, a horizontal row of NumberPicker wheels
 * and confirm and cancel buttons. Pickers create it through Builder.create, add their wheels, wire
 * setActions, then show it.
 */
package com.welberix.android.libBaseCommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.welberix.android.libBaseCommon.R;

/**
 * The dialog behind the library's pickers: a title, a row of wheels, cancel and confirm.
 */
public class BaseDialog extends Dialog {
    private final LinearLayout wheels;
    private final TextView confirmView;
    private final TextView cancelView;

    BaseDialog(Context context, String title, String confirm, String cancel) {
        super(context);
        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.base_dialog_picker);
        // Set after the content so the window spans the screen width and wraps its height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.base_dialog_title)).setText(title);
        wheels = findViewById(R.id.base_dialog_wheels);
        confirmView = findViewById(R.id.base_dialog_confirm);
        cancelView = findViewById(R.id.base_dialog_cancel);
        // A null text leaves the button text from the layout.
        if (confirm != null) {
            confirmView.setText(confirm);
        }
        if (cancel != null) {
            cancelView.setText(cancel);
        }
    }

    /** Adds a wheel from min to max, showing value. */
    NumberPicker addWheel(int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(getContext());
        // Stops the wheel's number field from taking focus, so the soft keyboard doesn't open and
        // values are chosen only by scrolling.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        // Width 0 with weight 1 gives every wheel an equal share of the row.
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Confirm closes and runs onConfirm; cancel, back and a tap outside run onCancel. */
    void setActions(Runnable onConfirm, Runnable onCancel) {
        confirmView.setOnClickListener(v -> {
            // dismiss does not fire the cancel listener, so confirm never also runs onCancel.
            dismiss();
            onConfirm.run();
        });
        cancelView.setOnClickListener(v -> cancel());
        setOnCancelListener(d -> onCancel.run());
    }

    /** The title and button texts that every picker's builder takes. */
    public abstract static class Builder<B extends Builder<B>> {
        protected final Context context;
        private String title;
        private String confirm;
        private String cancel;

        protected Builder(Context context) {
            this.context = context;
        }

        public B setTitle(String title) {
            this.title = title;
            return self();
        }

        public B setConfirm(String confirm) {
            this.confirm = confirm;
            return self();
        }

        public B setCancel(String cancel) {
            this.cancel = cancel;
            return self();
        }

        @SuppressWarnings("unchecked")
        private B self() {
            // The unchecked cast holds because each subclass passes itself as B, as
            // AddressDataDialog.Builder extends Builder<Builder> does, letting setters chain into
            // subclass methods like setListener.
            return (B) this;
        }

        protected BaseDialog create() {
            return new BaseDialog(context, title, confirm, cancel);
        }
    }
}
