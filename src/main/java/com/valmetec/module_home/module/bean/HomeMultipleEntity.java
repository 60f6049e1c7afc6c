/*
 * Holds one row of a multi-type home list. The adapter library's MultiItemEntity contract reads
 * getItemType, which returns the itemType fixed at construction. The int constants TITLE_HEAD
 * through XUE_YUAN give the distinct codes 0 to 9 for that field. Each constructor stores itemType
 * and spanSize plus at most one payload: a ModelTitleBean, a content string, or a HomeBean data
 * bean with an optional page label. Any payload a constructor skips stays null until a setter
 * fills it. The nested ModelTitleBean carries the fields of a section title.
 */
package com.valmetec.module_home.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeMultipleEntity implements MultiItemEntity {
    public static final int TITLE_HEAD = 0;
    public static final int GONG_GAO = 1;
    @Override
    public int getItemType() {
      return  this.itemType;
    }
    public static final int MING_SHI = 2;
    public static final int ZHU_BAN_FANG = 3;
    public static final int KE_CHENG = 4;
    public static final int SHI_PIN = 5;
    public static final int HUI_WU = 6;
    public static final int GUANG_GAO = 7;
    public static final int JIA_GOU = 8;
    public static final int XUE_YUAN = 9;

    private String content ;
    private int  itemType;
    /**
     * spanSize is stored as given and only read back through getSpanSize; nothing here checks it
     * against a grid width.
     */
    private int spanSize ;
    private ModelTitleBean modelTitleBean;
    private HomeBean.DataBeanX.DataBean dataBean;
    /**
     * Entity-level page label, separate from ModelTitleBean's own page_label; only the
     * four-argument data-bean constructor or setPage_label sets it.
     */
    private String page_label ;

    public String getPage_label() {
        return page_label;
    }

    public void setPage_label(String page_label) {
        this.page_label = page_label;
    }

    public   HomeBean.DataBeanX.DataBean getDataBean(){
        return dataBean;
    }
    public void setDataBean( HomeBean.DataBeanX.DataBean dataBean){
        this.dataBean = dataBean;

    }
    public HomeMultipleEntity(int itemType, int spanSize,ModelTitleBean modelTitleBean) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.modelTitleBean = modelTitleBean;
    }

    public HomeMultipleEntity(int itemType, int spanSize,String content) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.content = content;
    }
    /**
     * Builds a row with no payload: content, modelTitleBean, dataBean and page_label all stay
     * null.
     */
    public HomeMultipleEntity(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }
    public HomeMultipleEntity(int itemType, int spanSize, HomeBean.DataBeanX.DataBean dataBean) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.dataBean = dataBean;
    }
    /**
     * Same as the three-argument data-bean form but also records page_label; with the
     * three-argument form page_label stays null.
     */
    public HomeMultipleEntity(int itemType, int spanSize, HomeBean.DataBeanX.DataBean dataBean,String page_label) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.dataBean = dataBean;
        this.page_label = page_label;
    }


    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ModelTitleBean getModelTitleBean() {
        return modelTitleBean;
    }

    public void setModelTitleBean(ModelTitleBean modelTitleBean) {
        this.modelTitleBean = modelTitleBean;
    }





    /**
     * Plain value holder for a title row, read back through getModelTitleBean; its fields are
     * independent of the enclosing entity's own fields.
     */
    public static class ModelTitleBean {


          private String page_label;
        private String key;
        private String model_icon;
        private String name;

        public String getData_id() {
            return data_id;
        }

        public void setData_id(String data_id) {
            this.data_id = data_id;
        }

        private String data_id;
        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getPage_label() {
            return page_label;
        }

        public void setPage_label(String page_label) {
            this.page_label = page_label;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getModel_icon() {
            return model_icon;
        }

        public void setModel_icon(String model_icon) {
            this.model_icon = model_icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ModelTitleBean(String key, String model_icon, String name, String page_label, String data_id, String link) {
            this.key = key;
            this.model_icon = model_icon;
            this.name = name;
            this.page_label = page_label;
            this.data_id = data_id;
            this.link = link;
        }

        /**
         * Leaves data_id and link null; the six-argument form is the one that sets them.
         */
        public ModelTitleBean(String key, String model_icon, String name ,String page_label) {
            this.key = key;
            this.model_icon = model_icon;
            this.name = name;
            this.page_label = page_label;
        }


        public ModelTitleBean(String key, String model_icon, List<String> strings, String page_label) {
            this.key = key;
            this.model_icon = model_icon;
            this.page_label = page_label;
        }
    }


}
