/*
 * One checker entry. It holds the entry's id, the member's user id, a check_place_id, an int
 * status, and a nested user with avatar and real name. CheckManSearchBean reuses this DataBean for
 * its search rows.
 */
package com.valmetec.module_my.module;

/**
 * A sponsor's checker and whether they are enabled.
 */
public class CheckManBean {

    public static class DataBean {
        private int id;
        private int user_id;
        private int check_place_id;
        /**
         * An int that is absent from the answer reads 0.
         */
        private int status;
        private UserBean user;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getCheck_place_id() {
            return check_place_id;
        }

        public int getStatus() {
            return status;
        }

        public UserBean getUser() {
            // Null when the answer had no user object, so reading the avatar or name needs a
            // check.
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
