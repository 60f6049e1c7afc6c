/*
 * Holds the goods-detail response as nested, getter-only classes: DataBean groups the goods with
 * its price entries, the freight, the spec attribute groups with their SKU rows, the experience
 * posts and the comments page. Every field is private, with no setter or constructor, so values
 * arrive only by reflection, and any field left unset reads as null, or 0 for an int. Prices and
 * freight are held as text and must be parsed before any arithmetic.
 */
package com.project.module_shop.bean;

import java.util.List;

/**
 * A goods (or the certificate-agency product): specs and SKUs, freight, experience posts, comments.
 */
public class GoodDetailBean {
    public static class DataBean {
        private GoodsBean goods;
        /**
         * Freight is kept as text, as in FreightBean; the checkout parses freight text with
         * Double.parseDouble before adding it to a total, which throws on null or non-numeric
         * text.
         */
        private String freight;
        private SpecDataBean specData;
        /**
         * Null, not empty, when the response carries no experience list, so callers must check
         * before iterating.
         */
        private List<ExperienceBean> experience;
        private CommentsBean comments;

        public GoodsBean getGoods() {
            return goods;
        }

        public String getFreight() {
            return freight;
        }

        public SpecDataBean getSpecData() {
            return specData;
        }

        public List<ExperienceBean> getExperience() {
            return experience;
        }

        public CommentsBean getComments() {
            return comments;
        }

        public static class GoodsBean {
            private String goods_name;
            private String img_url;
            private String imgs_url;
            private String content;
            private int payed_num;
            private String spec_type;
            /**
             * The goods-level price entries; each carries three prices as text, separate from the
             * per-SKU prices under specData.
             */
            private List<SpecBean> spec;

            public String getGoods_name() {
                return goods_name;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getImgs_url() {
                return imgs_url;
            }

            public String getContent() {
                return content;
            }

            public int getPayed_num() {
                return payed_num;
            }

            public String getSpec_type() {
                return spec_type;
            }

            public List<SpecBean> getSpec() {
                return spec;
            }

            /**
             * Price text for one spec entry; none of the three is parsed or compared here, so
             * which one is shown is up to the caller.
             */
            public static class SpecBean {
                private String goods_price;
                private String line_price;
                private String your_price;

                public String getGoods_price() {
                    return goods_price;
                }

                public String getLine_price() {
                    return line_price;
                }

                public String getYour_price() {
                    return your_price;
                }
            }
        }

        /**
         * Pairs the selectable attribute groups (spec_attr) with the purchasable SKU rows
         * (spec_list); the two lists are independent here and no lookup between them is provided.
         */
        public static class SpecDataBean {
            private List<SpecAttrBean> spec_attr;
            private List<SpecListBean> spec_list;

            public List<SpecAttrBean> getSpec_attr() {
                return spec_attr;
            }

            public List<SpecListBean> getSpec_list() {
                return spec_list;
            }

            /**
             * One attribute group: its name and the values that can be picked in it.
             */
            public static class SpecAttrBean {
                private String group_name;
                private List<SpecItemsBean> spec_items;

                public String getGroup_name() {
                    return group_name;
                }

                public List<SpecItemsBean> getSpec_items() {
                    return spec_items;
                }

                public static class SpecItemsBean {
                    /**
                     * An int, so it is 0 when unset and a missing id cannot be told apart from a
                     * real 0.
                     */
                    private int item_id;
                    private String spec_value;

                    public int getItem_id() {
                        return item_id;
                    }

                    public String getSpec_value() {
                        return spec_value;
                    }
                }
            }

            public static class SpecListBean {
                private int goods_spec_id;
                /**
                 * The SKU key is text while goods_spec_id is an int; both identify this row, and
                 * nothing here derives one from the other.
                 */
                private String spec_sku_id;
                private FormBean form;

                public int getGoods_spec_id() {
                    return goods_spec_id;
                }

                public String getSpec_sku_id() {
                    return spec_sku_id;
                }

                public FormBean getForm() {
                    return form;
                }

                public static class FormBean {
                    /**
                     * Stock count for the SKU; it reads 0 both when none is left and when the
                     * field was absent.
                     */
                    private int stock_num;
                    private String goods_price;
                    private String your_price;
                    private String line_price;
                    /**
                     * Image text for the SKU, kept as a single string.
                     */
                    private String imgshow;

                    public int getStock_num() {
                        return stock_num;
                    }

                    public String getGoods_price() {
                        return goods_price;
                    }

                    public String getYour_price() {
                        return your_price;
                    }

                    public String getLine_price() {
                        return line_price;
                    }

                    public String getImgshow() {
                        return imgshow;
                    }
                }
            }
        }

        /**
         * A user's post; images is one string here, not a list as in the shop list entry.
         */
        public static class ExperienceBean {
            private String images;
            private String content;
            private UserBean user;

            public String getImages() {
                return images;
            }

            public String getContent() {
                return content;
            }

            public UserBean getUser() {
                return user;
            }

            public static class UserBean {
                private String avatar;
                private String nickname;

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }
            }
        }

        /**
         * A page of comments wrapped in an object whose list may be null.
         */
        public static class CommentsBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String avatar;
                private String nickname;
                private String content;

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
