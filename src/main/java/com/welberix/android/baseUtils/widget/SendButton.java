/*
 * Sends a verification code and then locks itself for a countdown. A click first asks the listener
 * for the phone number, shows a toast when it is empty, and otherwise asks the listener to send
 * the code. It then disables itself and counts down, re-enabling when the timer ends.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.welberix.android.baseUtils.utils.ToastUtils;

/**
 * The "get code" button: asks its listener for the phone number, and when there is one asks it to
 * send the code, then counts down 60 seconds before it can send again.
 */
public class SendButton extends AppCompatTextView {
    private static final int SECONDS = 60;
    private SendClickListener listener;

    public SendButton(Context context) {
        this(context, null);
    }

    public SendButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("获取验证码");
        setOnClickListener(v -> send());
    }

    public void setOnSendClickListener(SendClickListener listener) {
        this.listener = listener;
    }

    /**
     * With no listener set, clicks do nothing at all.
     */
    private void send() {
        if (listener == null) {
            return;
        }
        String phone = listener.onGetVerifyPhone();
        if (phone == null || phone.isEmpty()) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        listener.onSendVerificationCode();
        // While disabled, clicks are ignored, which prevents a second send during the countdown.
        setEnabled(false);
        new CountDownTimer(SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds: with 59400 ms left, (59400 + 999)
                // / 1000 = 60, shown as "60s".
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText("重新发送");
                setEnabled(true);
            }
        }.start();
    }

    /**
     * The button first asks for the phone number, and calls onSendVerificationCode only when that
     * number is non-empty.
     */
    public interface SendClickListener {
        String onGetVerifyPhone();

        void onSendVerificationCode();
    }
}
