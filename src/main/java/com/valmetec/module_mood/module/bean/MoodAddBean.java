package com.valmetec.module_mood.module.bean;

/**
 * The answer to a new post: its id.
 */
public class MoodAddBean {
    /**
     * Filled only from the answer's JSON, since there is no setter.
     */
    private int id;

    public int getId() {
        return id;
    }
}
