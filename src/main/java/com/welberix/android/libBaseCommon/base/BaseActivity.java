/*
 * Shared start-up and tear-down for every screen. onCreate registers the activity with AppManager
 * and sets the content: the setLayoutId() layout, placed under a TitleBar when haveTitle is true.
 * It then binds ButterKnife, registers on the event bus if isRegisterEventBus() is true, and calls
 * initView and then initData. onDestroy unregisters, unbinds and removes the activity from
 * AppManager before the framework's own teardown. Results started by startActivityForResult(Class,
 * callback) go to that call's callback, looked up by request code.
 */
package com.welberix.android.libBaseCommon.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.utils.AppManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Root of every screen: lays out setLayoutId() (under a TitleBar unless setHaveTitle(false) was
 * called before super.onCreate), binds the ButterKnife views, registers for MessageEvents when
 * isRegisterEventBus(), then runs initView and initData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Read only inside onCreate, so a subclass must call setHaveTitle before calling
     * super.onCreate for it to take effect.
     */
    private boolean haveTitle = true;
    private Unbinder unbinder;
    private final SparseArray<ActivityCallback> callbacks = new SparseArray<>();
    private int nextRequestCode = 1;

    protected void setHaveTitle(boolean haveTitle) {
        this.haveTitle = haveTitle;
    }

    public abstract int setLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        if (haveTitle) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            TitleBar titleBar = new TitleBar(this);
            titleBar.setTitle(getTitle());
            titleBar.setLeftClickListener(v -> finish());
            root.addView(titleBar);
            // Inflated against root with attachToRoot false so the layout's own params are parsed,
            // then replaced below: height 0 with weight 1 makes the content fill whatever height
            // the title bar leaves.
            View content = getLayoutInflater().inflate(setLayoutId(), root, false);
            root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            setContentView(root);
        } else {
            setContentView(setLayoutId());
        }
        // Binding must follow setContentView, since ButterKnife looks the views up in the content
        // just set.
        unbinder = ButterKnife.bind(this);
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        initView(savedInstanceState);
        initData();
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        receiveEvent(event);
    }

    /**
     * Being sticky, this also receives the last sticky MessageEvent posted before registration, as
     * soon as onCreate registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(MessageEvent event) {
        receiveStickyEvent(event);
    }

    protected void receiveEvent(MessageEvent event) {
    }

    protected void receiveStickyEvent(MessageEvent event) {
    }

    /**
     * Starts clazz and hands its result to callback alone.
     */
    public void startActivityForResult(Class<? extends Activity> clazz, ActivityCallback callback) {
        int requestCode = nextRequestCode++;
        callbacks.put(requestCode, callback);
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityCallback callback = callbacks.get(requestCode);
        if (callback != null) {
            // Removed before the callback runs, so a result reaches its callback once; codes with
            // no entry, such as ones from the plain startActivityForResult, are ignored here.
            callbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public interface ActivityCallback {
        void onActivityResult(int resultCode, Intent data);
    }
}
