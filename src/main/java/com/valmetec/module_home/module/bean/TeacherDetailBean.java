/*
 * Holds a teacher's profile (name, avatar, title and intro) along with that teacher's courses.
 * Each course carries its id, name, cover, open level as text, and counts of views, lessons and
 * good comments.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

/**
 * A teacher's profile and courses.
 */
public class TeacherDetailBean {

    /**
     * Has the same four profile fields as CourseDetailBean's LecturerBean, here at the top level;
     * course stays null until it is set.
     */
    public static class DataBean {
        private String truename;
        private String avatar;
        private String title_text;
        private String intro;
        private List<CourseBean> course;

        public String getTruename() {
            return truename;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTitle_text() {
            return title_text;
        }

        public String getIntro() {
            return intro;
        }

        public List<CourseBean> getCourse() {
            return course;
        }

        /**
         * open_level is a string while the three counts are ints, and an int field that is never
         * set reads as 0.
         */
        public static class CourseBean {
            private int course_id;
            private String course_name;
            private String course_img;
            private String open_level;
            private int look_num;
            private int total_lesson;
            private int good_comments;

            public int getCourse_id() {
                return course_id;
            }

            public String getCourse_name() {
                return course_name;
            }

            public String getCourse_img() {
                return course_img;
            }

            public String getOpen_level() {
                return open_level;
            }

            public int getLook_num() {
                return look_num;
            }

            public int getTotal_lesson() {
                return total_lesson;
            }

            public int getGood_comments() {
                return good_comments;
            }
        }
    }
}
