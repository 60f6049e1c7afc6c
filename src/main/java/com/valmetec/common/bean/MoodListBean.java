/*
 * Holds one page of posts: DataBean's rows are the posts, each with its text, image string,
 * creation date and the posting user's avatar and nickname.
 */
package com.valmetec.common.bean;

import java.util.List;

/**
 * A page of mood posts (心得), newest first; images are comma-separated URLs.
 */
public class MoodListBean {

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String content;
            /**
             * A single string rather than a list, so split it on commas to get each URL.
             */
            private String images;
            private String createdate;
            /**
             * user is null unless filled, so guard before reading its avatar or nickname.
             */
            private UserBean user;

            public String getContent() {
                return content;
            }

            public String getImages() {
                return images;
            }

            public String getCreatedate() {
                return createdate;
            }

            public UserBean getUser() {
                return user;
            }

            public static class UserBean {
                private String avatar;
                private String nickname;

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }
            }
        }
    }
}
