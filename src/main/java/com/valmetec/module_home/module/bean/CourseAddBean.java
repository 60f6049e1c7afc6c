package com.valmetec.module_home.module.bean;

/**
 * The answer to adding a course; the app reads only its success.
 */
public class CourseAddBean {

    /**
     * Has no fields. Nothing in the reply's data is read, only that the reply came.
     */
    public static class DataBean {
    }
}
