/*
 * Holds one page of course search results: id, cover, name, good-comment count and view count.
 * SearchActivity replaces its course list with getList() on each answer, and a tap opens the
 * course detail by course_id.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

/**
 * One page of courses.
 */
public class CourseListBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int course_id;
            private String course_img;
            private String course_name;
            private int good_comments;
            private int look_num;

            public int getCourse_id() {
                return course_id;
            }

            public String getCourse_img() {
                return course_img;
            }

            public String getCourse_name() {
                return course_name;
            }

            public int getGood_comments() {
                return good_comments;
            }

            public int getLook_num() {
                return look_num;
            }
        }
    }
}
