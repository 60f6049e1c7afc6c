package com.valmetec.module_my.module;

/**
 * The invite poster.
 */
public class AddNewPeopleBean {

    /** The whole answer (the service reads it unwrapped); its data is the poster. */
    public static class DataBean {
        /**
         * The poster sits one level down, under data.
         */
        private PosterBean data;

        public PosterBean getData() {
            return data;
        }
    }

    /** The poster's picture and the user's invite code. */
    public static class PosterBean {
        private String image;
        private String invite_code;

        public String getImage() {
            return image;
        }

        public String getInvite_code() {
            return invite_code;
        }
    }
}
