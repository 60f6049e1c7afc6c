/*
 * Holds one page of a team group's members, nested one level deeper than the other beans:
 * DataBeanX wraps a DataBean whose rows are the members, each with avatar, nickname, real name,
 * mobile and a pid.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * A page of the members of one team group.
 */
public class TeamFenBean {

    public static class DataBeanX {
        /**
         * The extra wrapper level, so readers go through getData().getRows(), and either step may
         * be null.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private List<RowsBean> rows;

            public List<RowsBean> getRows() {
                return rows;
            }

            public static class RowsBean {
                private String avatar;
                private String nickname;
                private String truename;
                private String mobile;
                /**
                 * An int that is 0 when the data leaves it out; the other member fields are
                 * strings.
                 */
                private int pid;

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getTruename() {
                    return truename;
                }

                public String getMobile() {
                    return mobile;
                }

                public int getPid() {
                    return pid;
                }
            }
        }
    }
}
