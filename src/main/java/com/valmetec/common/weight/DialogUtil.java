/*
 * Shows app dialogs through one shared instance that keeps the single current AlertDialog in a
 * field. A show method builds a dialog from the Activity and a layout only while that field is
 * null, shows it, then puts in its own content and wires click handlers. Most handlers pass the
 * tapped View to the caller's listener and then call cancelSureDialog, which dismisses the dialog
 * and clears the field so the next show call can build again. Some variants also clear the field
 * from a cancel listener. Because every method shares the one field, a held dialog of one kind
 * blocks building any other until it is cleared.
 */
package com.valmetec.common.weight;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.libBaseCommon.utils.AppManager;
import com.valmetec.common.R;
import com.valmetec.router.RouterCore.IMyProvider;

/**
 * Holds at most one dialog at a time. Every show method builds a new dialog only while the field
 * is null; otherwise it re-shows the held one, whatever its layout and listeners.
 */
public class DialogUtil {
    /**
     * The one dialog currently owned by the singleton. It is null after cancelSureDialog or an
     * outside tap that closes it, so any later show call builds a fresh dialog.
     */
    private AlertDialog alertDialog;

    /**
     * Returns the held dialog, or null when none has been built since the last clear. Dismissing
     * it through this reference leaves the field set, so the next show call re-shows that same
     * dialog instead of building a new one.
     */
    public AlertDialog getAlertDialog() {
        return this.alertDialog;
    }

    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the one alertDialog field.
     */
    private static DialogUtil instance = new DialogUtil();

    private DialogUtil() {
    }

    public static DialogUtil getInstance() {
        return instance;
    }


    /**
     * desc 展示app版本更新
     */
    public void showAppUpDateDialog(Activity activity, String title, String content, ConfirmListener confirmListener, boolean isForceUpdate) {
        // If a dialog is already held, this does nothing, not even a re-show. Otherwise it shows a
        // dialog in the dialog style with no content view set. No handler here clears the field,
        // so that dialog stays held until cancelSureDialog.
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
            alertDialog.show();
        }
    }

    /**
     * desc 展示底部确定
     */
    public void showSureDialog(Activity activity, String title, String content, ConfirmListener confirmListener) {
        // Builds a fixed confirm dialog from dialog_sure_style with the given title and content.
        // If a dialog of any kind is held, that one is shown again and the arguments are ignored.
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
            // show() comes before setContentView because AlertDialog installs its own layout when
            // first shown, which would replace a content view set earlier. The custom layout
            // therefore has to go in afterwards.
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(R.layout.dialog_sure_style);
                RoundTextView dialogTitle = window.findViewById(R.id.dialog_title);
                TextView dialogContent = window.findViewById(R.id.dialog_content);
                dialogTitle.setText(title);
                dialogContent.setText(content);
                // Neither an outside tap nor back closes it, so the confirm handler's
                // cancelSureDialog is the way out. With a null listener no handler is set, and the
                // dialog stays up until cancelSureDialog is called from elsewhere.
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (confirmListener != null) {
                    // The caller's listener runs while this dialog is still held. If it calls
                    // another show method, that call just re-shows this dialog, which
                    // cancelSureDialog then dismisses, so a follow-up dialog has to be shown after
                    // this handler returns.
                    window.findViewById(R.id.confirm).setOnClickListener(v -> {
                        confirmListener.getConfirm(v);
                        cancelSureDialog();
                    });
                }
            }
            alertDialog.setCanceledOnTouchOutside(false);
        } else {
            // Re-shows the held dialog, which may be of any kind and still carries the Activity,
            // layout and listeners from when it was built.
            alertDialog.show();
        }
    }

    /**
     * desc 是否确定
     */
    public void showTypeDialog(Activity activity, int layoutId, ConfirmInputListener confirmListener) {
        // layoutId must hold et_invite_code and dialog_cancel, which are looked up
        // unconditionally, and confirm when a listener is given. A missing dialog_cancel throws
        // NullPointerException at its setOnClickListener call.
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its own views take no text input,
                // which keeps the soft keyboard away. Clearing it lets an EditText in the custom
                // layout bring the keyboard up.
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(layoutId);
                EditText etInviteCode = window.findViewById(R.id.et_invite_code);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (confirmListener != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(v -> {
                        // Read at tap time and trimmed, so "  ab12 " reaches the listener as
                        // "ab12", and a blank field as an empty string.
                        String inviteCode = etInviteCode.getText().toString().trim();
                        confirmListener.getConfirm(v, inviteCode);
                        cancelSureDialog();
                    });
                }
                // Cancel closes through cancelSureDialog even when no confirm listener was given.
                window.findViewById(R.id.dialog_cancel).setOnClickListener(v -> {
                    cancelSureDialog();
                });
            }
            alertDialog.setCanceledOnTouchOutside(false);
        } else {
            alertDialog.show();
        }
    }

    /**
     * desc 是否确定
     */
    public void showContentDialog(Activity activity, int layoutId, ConfirmListener confirmListener) {
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(layoutId);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (confirmListener != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(v -> {
                        confirmListener.getConfirm(v);
                        cancelSureDialog();
                    });
                }
            }
            // This overrides the earlier false and runs last, so tapping outside does dismiss the
            // dialog.
            alertDialog.setCanceledOnTouchOutside(true);
            // Passing true to setCanceledOnTouchOutside also turns cancelable back on in the
            // platform Dialog, so back cancels too. Both paths skip cancelSureDialog, so this
            // listener clears the field; otherwise the closed dialog would stay held and the next
            // show call of any kind would bring it back.
            alertDialog.setOnCancelListener(d -> alertDialog = null);
        } else {
            alertDialog.show();
        }
    }

    /**
     * desc 我的客服电话
     */
    public void showMyKeFu(Activity activity, int layoutId, ConfirmListener confirmListener_sq, ConfirmListener confirmListener_sh, ConfirmListener confirmListener_hu) {
        // Wires up to three buttons, confirm, confirm_sh and confirm_hw, each only when its
        // listener is non-null, so the layout needs only the ids whose listeners are passed. Each
        // button calls its own listener and then closes the dialog.
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(layoutId);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (confirmListener_sq != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(v -> {
                        confirmListener_sq.getConfirm(v);
                        cancelSureDialog();
                    });
                }
                if (confirmListener_sh != null) {
                    window.findViewById(R.id.confirm_sh).setOnClickListener(v -> {
                        confirmListener_sh.getConfirm(v);
                        cancelSureDialog();
                    });
                }
                if (confirmListener_hu != null) {
                    window.findViewById(R.id.confirm_hw).setOnClickListener(v -> {
                        confirmListener_hu.getConfirm(v);
                        cancelSureDialog();
                    });
                }
            }
            // As in showContentDialog, true here also restores back-key cancel, and the listener
            // below clears the field for both paths.
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setOnCancelListener(d -> alertDialog = null);
        } else {
            alertDialog.show();
        }
    }

    /**
     * desc 强制更新
     */
    public void showQiangzhi(Activity activity, int layoutId, ConfirmListener confirmListener, String uptext) {
        if (alertDialog == null) {
            // The layout is inflated before the dialog exists so uptext can be filled in. It must
            // contain R.id.uptext, or setText throws NullPointerException before any dialog is
            // created and the field stays null.
            View v = LayoutInflater.from(activity).inflate(layoutId, null);
            TextView tv = v.findViewById(R.id.uptext);
            tv.setText(uptext);
            // Given through setView, the view sits inside AlertDialog's own frame instead of
            // replacing it. No setContentView follows, and window.findViewById still reaches
            // confirm inside it.
            alertDialog = new AlertDialog.Builder(activity, R.style.dialog).setView(v).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (confirmListener != null) {
                    // The lambda parameter is v1 because v already names the inflated layout in
                    // this scope.
                    window.findViewById(R.id.confirm).setOnClickListener(v1 -> {
                        confirmListener.getConfirm(v1);
                        cancelSureDialog();
                    });
                }
            }
            alertDialog.setCanceledOnTouchOutside(false);
        } else {
            alertDialog.show();
        }
    }

    /**
     * desc 普通更新
     */
    public void showPuTongGengXin(Activity activity, int layoutId, ConfirmListener confirmListener, String uptext) {
        // Builds exactly like showQiangzhi and differs only at the end, where outside taps and
        // back are re-enabled and a cancel clears the field.
        if (alertDialog == null) {
            View v = LayoutInflater.from(activity).inflate(layoutId, null);
            TextView tv = v.findViewById(R.id.uptext);
            tv.setText(uptext);
            alertDialog = new AlertDialog.Builder(activity, R.style.dialog).setView(v).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (confirmListener != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(v1 -> {
                        confirmListener.getConfirm(v1);
                        cancelSureDialog();
                    });
                }
            }
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setOnCancelListener(d -> alertDialog = null);
        } else {
            alertDialog.show();
        }
    }

    /**
     * Needs confirm only when a listener is given, but dialog_xie_yi, dialog_yin_si and cancel
     * always, because those three are looked up unconditionally. The two agreement links open a
     * screen while this dialog stays held and showing.
     */
    public void showSplashDialog(Activity activity, int layoutId, ConfirmListener confirmListener) {
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(layoutId);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (confirmListener != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(v -> {
                        confirmListener.getConfirm(v);
                        cancelSureDialog();
                    });
                }
                window.findViewById(R.id.dialog_xie_yi).setOnClickListener(v -> {
                    // The provider at this route is looked up on each tap; if none is found, the
                    // tap does nothing. The agreement screen receives xie_yi_type 1 here and 2
                    // from the other link.
                    IMyProvider myProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                    if (myProvider != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("xie_yi_type", 1);
                        myProvider.goAgreementActivity(activity, bundle);
                    }
                });
                window.findViewById(R.id.dialog_yin_si).setOnClickListener(v -> {
                    IMyProvider myProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                    if (myProvider != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("xie_yi_type", 2);
                        myProvider.goAgreementActivity(activity, bundle);
                    }
                });
                window.findViewById(R.id.cancel).setOnClickListener(v -> {
                    // Calls AppManager's finishAllActivity and then System.exit(0), which ends the
                    // process, so the field is never cleared on this path.
                    AppManager.getInstance().finishAllActivity();
                    System.exit(0);
                });
            }
            alertDialog.setCanceledOnTouchOutside(false);
        } else {
            alertDialog.show();
        }
    }

    /**
     * Unlike the other builders, confirm here calls the listener but does not close the dialog.
     * The caller decides when to call cancelSureDialog.
     */
    public void showUpdateBagDialog(Activity activity, int layoutId, EditTextViewListener editTextViewListener, ConfirmListener confirmListener) {
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(layoutId);
                ImageView ivRight = window.findViewById(R.id.iv_invite_right);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (editTextViewListener != null) {
                    // Every focus change of et_invite_code, gained or lost, reaches the listener
                    // together with iv_invite_right, which is null if the layout lacks that id.
                    window.findViewById(R.id.et_invite_code).setOnFocusChangeListener((v, hasFocus) -> editTextViewListener.getEditText(v, hasFocus, ivRight));
                }
                if (confirmListener != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(v -> confirmListener.getConfirm(v));
                }
                window.findViewById(R.id.dialog_cancel).setOnClickListener(v -> {
                    cancelSureDialog();
                });
            }
            alertDialog.setCanceledOnTouchOutside(false);
        } else {
            alertDialog.show();
        }
    }

    /**
     * Dismisses and forgets the held dialog; with none held it does nothing. dismiss() does not
     * fire the cancel listeners set above, which is why the field is cleared here directly.
     */
    public void cancelSureDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    public interface ConfirmListener {
        void getConfirm(View v);
    }

    public interface CancelListener {
        void getCancel(View v);
    }

    /**
     * text is the trimmed content of et_invite_code at the moment confirm is tapped.
     */
    public interface ConfirmInputListener {
        void getConfirm(View v, String text);
    }

    /**
     * Called on each focus change of et_invite_code, with the ImageView found as iv_invite_right.
     */
    public interface EditTextViewListener {
        void getEditText(View v, boolean hasFocus, ImageView ivRight);
    }

}
