package com.project.module_shop.bean;

/**
 * The agency page a ticket application is sent from: the ticket codes applied for, their price and
 * their holder, who reviews the application.
 */
public class TicketApplyBean {
    public static class DataBean {
        /**
         * This is an int id; it reads 0 when absent.
         */
        private int giftbag_roll_generate_id;
        private String name;
        /**
         * Price is text.
         */
        private String price;
        private String nickname;

        public int getGiftbag_roll_generate_id() {
            return giftbag_roll_generate_id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
