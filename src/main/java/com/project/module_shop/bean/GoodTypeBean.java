/*
 * A category's id and name; with private fields and no setters, both read 0 and null until set by
 * reflection.
 */
package com.project.module_shop.bean;

/**
 * A goods category.
 */
public class GoodTypeBean {
    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
