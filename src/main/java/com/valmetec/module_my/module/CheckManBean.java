package com.valmetec.module_my.module;

/**
 * A sponsor's checker and whether they are enabled.
 */
public class CheckManBean {

    public static class DataBean {
        private int status;
        private UserBean user;

        public int getStatus() {
            return status;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private String avatar;
            private String truename;

            public String getAvatar() {
                return avatar;
            }

            public String getTruename() {
                return truename;
            }
        }
    }
}
