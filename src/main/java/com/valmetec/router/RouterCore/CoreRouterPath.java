package com.valmetec.router.RouterCore;

/**
 * Each value is an ARouter path, and its first segment is the ARouter group, so every module has
 * its own group. A path must match the one registered on its target exactly, or navigation finds
 * no route.
 */
public class CoreRouterPath {
    //core moudle路由器路径
    public static final String ROUTER_PATH_TO_LOGIN = "/core/view/activity";

    //home moudle 路由器路径
    public static final String ROUTER_PATH_TO_MAIN = "/module_home/view/activity";

    //my moudle 路由器路径
    public static final String ROUTER_PATH_TO_MY = "/module_my/view/activity";

    //mood moudle 路由器路径
    public static final String ROUTER_PATH_TO_MOOD = "/module_mood/view/activity";

    //member moudle 路由器路径
    public static final String ROUTER_PATH_TO_MEMBER = "/module_member/view/activity";

    //shop moudle 路由器路径
    public static final String ROUTER_PATH_TO_SHOP = "/module_shop/view/activity";
}
