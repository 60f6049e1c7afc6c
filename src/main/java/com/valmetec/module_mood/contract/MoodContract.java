/*
 * Pairs each mood screen's view with its presenter. A presenter sends a request, and its view is
 * called back with the parsed data: a page of posts for the list, or the new post's id after
 * posting.
 */
package com.valmetec.module_mood.contract;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.valmetec.common.bean.MoodListBean;
import com.valmetec.module_mood.module.bean.MoodAddBean;

/**
 * Views and presenters of the mood module: the list of posts and writing a post.
 */
public interface MoodContract {

    interface View extends IBaseView {
        void refreshMoodList(MoodListBean.DataBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * page counts from the first page. goodsId filters posts by goods, with 0 meaning none, as
         * IMoodService passes it.
         */
        public abstract void requestMoodList(int page, int goodsId);
    }

    interface MoodAddView extends IBaseView {
        void refreshMoodAdd(MoodAddBean bean);
    }

    abstract class MoodAddPresenter extends BasePresenter<MoodAddView> {
        /**
         * images holds the uploaded picture URLs in one string, the same form that MoodListAdapter
         * later splits at commas.
         */
        public abstract void requestMoodAdd(String content, String images, int goodsId);
    }
}
