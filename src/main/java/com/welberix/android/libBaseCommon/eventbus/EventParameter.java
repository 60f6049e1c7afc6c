/*
 * Groups fixed string keys in public static final fields, with no methods or state, so that code
 * putting a value into an intent extra and code reading it back share one name instead of
 * repeating a literal. The fields are compile-time constants, so callers copy the strings in when
 * they compile, and a changed value reaches another module only when that module is rebuilt.
 */
package com.welberix.android.libBaseCommon.eventbus;

/**
 * Every key value below is distinct, and must stay so, because two fields with one value would
 * read and overwrite each other's extras.
 */
public class EventParameter {


    /**
     * intent 外部tag
     */
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_SELECT_TEACHER = "select_teacher";//选择老师
    public static final String EXTRA_COURSE_DETAIL = "course_detail";//课程详情
    public static final String EXTRA_GOOD_DETAIL = "good_detail";//商品详情
    public static final String EXTRA_GOOD_ORDER_DETAIL = "good_order_detail";//预约详情
    public static final String EXTRA_ADDRESS_DETAIL = "address_detail";//地址
    public static final String EXTRA_MAIN_POSITION = "main_position";//首页位置
    public static final String EXTRA_MEMBER_TICKET = "member_ticket";
    public static final String EXTRA_MEMBER_ORDER_MY = "member_order_my";//我的约课
    public static final String EXTRA_SCAN_CODE = "scan_code";//签到码
    public static final String EXTRA_HTTP_STATE = "http_state";
    public static final String EXTRA_CHECK_MAN = "check_man_data";//选择学员
    public static final String EXTRA_CHECK_ADDRESS = "check_address_dara";//选择地址
    public static final String EXTRA_MEMBER_ORDER_DETAIL = "member_order_detail";//订单详情
    public static final String EXTRA_MAP_LOCATION = "map_location";//位置
    public static final String EXTRA_MAP_MEMBER_SEARCH = "map_member_search";//搜索地址
    public static final String EXTRA_COUNTRY_CITY = "country_city";//国家城市代码
    public static final String EXTRA_FROM_HOME = "home";//首页来源
    public static final String EXTRA_FROM_HTML = "html";//html界面

}
