/*
 * One page of messages as a list of title, content and creation time, each shown as is by
 * MsgMainActivity; the list reads null if never set.
 */
package com.project.module_shop.bean;

import java.util.List;

/**
 * One page of the user's messages.
 */
public class MsgListBean {
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String content;
            /**
             * Creation time stays text and is never parsed.
             */
            private String createtime;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreatetime() {
                return createtime;
            }
        }
    }
}
