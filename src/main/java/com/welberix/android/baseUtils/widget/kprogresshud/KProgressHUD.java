/*
 * Shows a loading dialog with a spinner and an optional label on a dark rounded card. create
 * builds the dialog's whole view at once, and the setters change the dialog and return this, so
 * calls can be chained before show. dismiss and isShowing act on the same dialog.
 */
package com.welberix.android.baseUtils.widget.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A loading HUD: a spinner with an optional label on a dark rounded card over a dimmed screen.
 */
public class KProgressHUD {
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog dialog;
    private final TextView label;

    private KProgressHUD(Context context) {
        // A plain Dialog with no title row, whose content is the card built below.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        // Padding is 20 dp, and the corner radius is half of that.
        int padding = Math.round(20 * context.getResources().getDisplayMetrics().density);
        card.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Black at about 80% opacity, so the dimmed screen shows faintly through the card.
        background.setColor(0xCC000000);
        background.setCornerRadius(padding / 2f);
        card.setBackground(background);
        card.addView(new ProgressBar(context));
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        card.addView(label);
        dialog.setContentView(card);
        // A transparent window background leaves only the rounded card visible, not a rectangle
        // behind it.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        return this;
    }

    /**
     * When false, the back key does not dismiss the HUD.
     */
    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    public KProgressHUD setDetailsLabel(String text) {
        label.setText(text);
        // A null or empty label is hidden, so the card shrinks to fit just the spinner.
        label.setVisibility(text == null || text.isEmpty() ? TextView.GONE : TextView.VISIBLE);
        return this;
    }

    public KProgressHUD setAnimationSpeed(int speed) {
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        // Sets how dark the screen behind the dialog becomes: 0 leaves it undimmed and 1 makes it
        // fully dark.
        dialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    public KProgressHUD show() {
        dialog.show();
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
