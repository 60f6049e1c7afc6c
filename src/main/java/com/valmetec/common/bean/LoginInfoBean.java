package com.valmetec.common.bean;

/**
 * The login answer: status "1" with the user's token, or another status when an invite code is
 * needed.
 */
public class LoginInfoBean {

    /**
     * Check status before reading userinfo. Only status "1" carries a token, and userinfo stays
     * null when it is never filled.
     */
    public static class DataBean {
        private String status;
        private UserinfoBean userinfo;

        public String getStatus() {
            return status;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public static class UserinfoBean {
            private String token;
            private int user_id;
            private long expiretime;

            public String getToken() {
                return token;
            }

            public int getUser_id() {
                return user_id;
            }

            public long getExpiretime() {
                return expiretime;
            }
        }
    }
}
