/*
 * Holds path strings for one activity and four fragments. The fragment paths all follow the same
 * /viewN/fragmentN/Name shape.
 */
package com.valmetec.common.view;

/**
 * 描述 Fragment路由常量
 */

public class RouterPath {
    //Activity
    public static final String MAIN_ACTIVITY="/core/view/activity";
    //Fragment静态路由
    public static final String PRODUCT_FRAGMENT="/view1/fragment1/ProductFragment";
    public static final String FOUND_FRAGMENT="/view2/fragment2/FoundFragment";
    public static final String HOME_FRAGMENT="/view3/fragment3/HomeFragment";
    public static final String MY_FRAGMENT="/view4/fragment4/MyFragment";

}
