package com.valmetec.module_my.module;

/**
 * The ticket that a check-off code names.
 */
public class MemberCodeBean {

    /**
     * A ticket's fields plus the holder's user_id.
     */
    public static class DataBean extends MyMemberTicketBean.DataBean {
        private int user_id;

        /** The ticket holder's id. */
        public int getUser_id() {
            return user_id;
        }
    }
}
