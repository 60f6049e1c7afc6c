/*
 * Holds a course's detail as handed to CourseDetailActivity: texts, price, view count, total time,
 * the buyed flag, the lecturer and the lessons. The activity shows total_time as whole minutes and
 * uses buyed to decide whether lessons may play.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

/**
 * A course as one user sees it: buyed 0 locks its lessons; study_length is that user's progress
 * on a lesson. Times are seconds; course_desc is HTML.
 */
public class CourseDetailBean {

    public static class DataBean {
        private int course_id;
        private String course_name;
        private String course_img;
        private String course_content;
        private String course_desc;
        /**
         * Kept as text; the activity shows it after a yuan sign unchanged.
         */
        private String price;
        private int look_num;
        /**
         * Seconds. The activity divides by 60 with integer division, e.g. 3725 shows as 62
         * minutes.
         */
        private int total_time;
        /**
         * 0 means the user has not added the course. CourseDetailActivity then answers lesson taps
         * with a toast and does not start the first lesson.
         */
        private int buyed;
        private LecturerBean lecturer;
        private List<LessonListBean> lesson_list;

        public int getCourse_id() {
            return course_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getCourse_img() {
            return course_img;
        }

        public String getCourse_content() {
            return course_content;
        }

        public String getCourse_desc() {
            return course_desc;
        }

        public String getPrice() {
            return price;
        }

        public int getLook_num() {
            return look_num;
        }

        public int getTotal_time() {
            return total_time;
        }

        public int getBuyed() {
            return buyed;
        }

        public LecturerBean getLecturer() {
            return lecturer;
        }

        public List<LessonListBean> getLesson_list() {
            return lesson_list;
        }

        /**
         * The teacher block: the avatar is shown as a circle image, with the name, title and
         * intro.
         */
        public static class LecturerBean {
            private String truename;
            private String avatar;
            private String title_text;
            private String intro;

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
        }

        /**
         * One lesson. Study-time updates are sent under its id, and the player is set up with
         * video_url.
         */
        public static class LessonListBean {
            private int id;
            private String lesson_name;
            private String video_url;
            private int length_time;
            private int study_length;

            public int getId() {
                return id;
            }

            public String getLesson_name() {
                return lesson_name;
            }

            public String getVideo_url() {
                return video_url;
            }

            public int getLength_time() {
                return length_time;
            }

            public int getStudy_length() {
                return study_length;
            }
        }
    }
}
