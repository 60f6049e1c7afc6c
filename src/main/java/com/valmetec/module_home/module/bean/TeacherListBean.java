/*
 * Holds a page of teachers as rows. Each row nests the teacher's user for avatar and name, beside
 * the title text and the counts of courses and students. SearchActivity replaces its teacher list
 * with getRows() and opens a teacher's detail by the row id.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

/**
 * One page of teachers; name and avatar come in the teacher's user.
 */
public class TeacherListBean {

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private int id;
            /**
             * Name and avatar are read only through getUser(), so a row whose user is null has
             * neither.
             */
            private UserBean user;
            private String title_text;
            private int course_num;
            private int stu_num;

            public int getId() {
                return id;
            }

            public UserBean getUser() {
                return user;
            }

            public String getTitle_text() {
                return title_text;
            }

            public int getCourse_num() {
                return course_num;
            }

            public int getStu_num() {
                return stu_num;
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
}
