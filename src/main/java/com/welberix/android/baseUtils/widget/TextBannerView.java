/*
 * Cycles through one-line texts: setDatas replaces the views with one single-line TextView per
 * string, and the flipper shows them one at a time, sliding the next one up from below.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * A one-line notice ticker: shows one text at a time and scrolls up to the next every 3 seconds.
 */
public class TextBannerView extends ViewFlipper {

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each text stays on screen 3000 ms before the next one comes in.
        setFlipInterval(3000);
        // The incoming text moves from one full height below up to its place, while the outgoing
        // text moves one full height up, each over 300 ms.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    public void setDatas(List<String> datas) {
        // Flipping is stopped and the old views are removed before the new texts are added, so a
        // repeated call replaces the list rather than appending to it.
        stopFlipping();
        removeAllViews();
        for (String data : datas) {
            TextView text = new TextView(getContext());
            text.setText(data);
            text.setSingleLine();
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setGravity(Gravity.CENTER_VERTICAL);
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single text stays still, and an empty list leaves the banner blank.
        if (datas.size() > 1) {
            startFlipping();
        }
    }

    private static Animation slide(float fromY, float toY) {
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        slide.setDuration(300);
        return slide;
    }
}
