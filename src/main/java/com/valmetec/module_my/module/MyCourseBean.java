/*
 * One course of the user's: id, image, name, progress and status, all read through getters.
 */
package com.valmetec.module_my.module;

/**
 * A course of the user's and its progress.
 */
public class MyCourseBean {

    public static class DataBean {
        private int id;
        private String course_img;
        private String course_name;
        /**
         * Progress is text and not a number, so any bar or percentage must parse it first.
         */
        private String study_progress;
        /**
         * The status is also a string, compared as text.
         */
        private String status;

        /** The course's id. */
        public int getId() {
            return id;
        }

        public String getCourse_img() {
            return course_img;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getStudy_progress() {
            return study_progress;
        }

        public String getStatus() {
            return status;
        }
    }
}
