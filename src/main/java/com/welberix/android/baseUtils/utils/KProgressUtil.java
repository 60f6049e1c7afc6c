/*
 * Keeps one shared spinning, non-cancellable HUD with a half-dim background; it is built on the
 * first showProgress and reused until dismissProgress drops it. The label from setContent is
 * applied only when the HUD is built, so it must be set before showProgress.
 */
package com.welberix.android.baseUtils.utils;

import android.content.Context;

import com.welberix.android.baseUtils.widget.kprogresshud.KProgressHUD;

public class KProgressUtil {
	private static KProgressUtil kProgressUtil = new KProgressUtil();
    private KProgressHUD alertDialog;
    private static String labContent = "";
    
    /**
     * 单例模式获取KProgressUtil
     * @return
     */
    public static KProgressUtil getInstance(){
    	return kProgressUtil;
    }


    /**
     * 显示对话框
     * 
     * @param context
     */
    public void showProgress(Context context) {
        // The context is used only when the HUD is built; later calls reuse the HUD tied to that
        // first context.
        if (null == alertDialog) {
        	alertDialog = KProgressHUD.create(context)
				    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
				    .setCancellable(false)
				    .setDetailsLabel(labContent)
				    .setAnimationSpeed(1)
				    .setDimAmount(0.5f)
				    .show();
        } else {
        	if(!alertDialog.isShowing())
        		alertDialog.show();
        }

    }

    /**
     * 关闭对话框
     */
    public void dismissProgress() {
        if (null != alertDialog){
        	alertDialog.dismiss();
        	// Clearing the field makes the next showProgress build a new HUD with the current
        	// context and label.
        	alertDialog=null;
        }

    }
    
    /**
     * 设置显示的提示文字
     * @param content
     */
    public static void setContent(String content){
    	// Static, so it affects only the next HUD that is built.
    	labContent = content;
    }
}
