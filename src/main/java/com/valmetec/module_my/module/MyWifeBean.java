package com.valmetec.module_my.module;

/**
 * The spouse code of the user.
 */
public class MyWifeBean {

    public static class DataBean {
        /**
         * The user's own code, a field apart from the spouse code bound to them.
         */
        private String code;
        private String spouse_code;

        public String getCode() {
            return code;
        }

        /** The code the user bound, or "". */
        public String getSpouse_code() {
            return spouse_code;
        }
    }
}
