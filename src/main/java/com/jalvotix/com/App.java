package com.jalvotix.com;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.valmetec.common.wechathelper.WxHelper;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.base.BaseApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts the app's libraries: ARouter with the routes its compiler generated for this app, Logger,
 * toasts, the server at the api_base_url setting, and WeChat.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.addLogAdapter(new AndroidLogAdapter());
        ToastUtils.init(this);
        BaseApi.init(this, getString(R.string.api_base_url));
        WxHelper.getInstance().init(this);
        // registerRoutes runs after ARouter.init because it adds groups to the router that init
        // sets up.
        ARouter.init(this);
        registerRoutes();
    }

    /**
     * ARouter finds its generated route classes by scanning the installed dex files; where there
     * are none to scan, the groups listed by the generated root are handed to it here.
     */
    private void registerRoutes() {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        try {
            // This is the route root that ARouter's compiler generates for the module named "app".
            // Its groups are loaded into the map and then instantiated one by one.
            IRouteRoot root = (IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$app").newInstance();
            root.loadInto(groups);
            for (Class<? extends IRouteGroup> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(group.newInstance());
            }
        } catch (ReflectiveOperationException e) {
            // A missing or failing generated class is only logged, and the app still starts.
            // Callers of navigation(), such as MsgMainActivity, check for a null provider.
            Logger.e("ARouter routes: %s", e);
        }
    }
}
