/*
 * Shows one teacher's profile and course list. initView sets up the title bar and a vertical list
 * whose adapter wraps courseList, and initData asks the presenter for the teacher named by the
 * "teacher_id" intent extra. The presenter answers through refreshTeacherDetail, which fills the
 * profile views and refills courseList in place, so it relies on the adapter that initView
 * creates. A course tap reads the course at that position in the same list and hands its id to the
 * home provider found through ARouter.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.module_home.adapter.TeacherDetailAdapter;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.TeacherDetailBean;
import com.valmetec.module_home.presenter.TeacherDetailPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * One teacher: the profile and the teacher's courses; a tap opens the course.
 */
@CreatePresenterAnnotation(TeacherDetailPresenter.class)
public class TeacherDetailActivity extends BaseHomeActivity<IHomeContract.TeacherDetailView, TeacherDetailPresenter> implements IHomeContract.TeacherDetailView {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R2.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R2.id.tv_teacher_cheng)
    TextView tvTeacherCheng;
    @BindView(R2.id.tv_teacher_intro)
    TextView tvTeacherIntro;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private TeacherDetailAdapter teacherDetailAdapter;
    /**
     * Shared with the adapter: it is cleared and refilled, never replaced, so the adapter keeps
     * reading the same list object.
     */
    private List<TeacherDetailBean.DataBean.CourseBean> courseList = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_teacher_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setTitle("名师详情");
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's left button closes this screen.
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getThis()));
        recyclerView.setNestedScrollingEnabled(false);
        teacherDetailAdapter = new TeacherDetailAdapter(courseList);
        recyclerView.setAdapter(teacherDetailAdapter);
        teacherDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The provider is looked up by path on each tap; if none is found, the tap does
                // nothing.
                IHomeProvider provider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                if (provider != null) {
                    // The position indexes courseList directly, which matches because no header
                    // view is added to this adapter.
                    provider.goToCourseDetailActivity(getThis(), courseList.get(position).getCourse_id());
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Without the extra the id is -1, and that value is still sent to the presenter.
        getMvpPresenter().requestTeacherDetailData(getIntent().getIntExtra("teacher_id", -1));
    }

    @Override
    public void refreshTeacherDetail(TeacherDetailBean.DataBean dataBean) {
        glideImageView.loadCircle(dataBean.getAvatar(), R.color.color_bg_default);
        tvTeacherName.setText(dataBean.getTruename());
        tvTeacherCheng.setText(dataBean.getTitle_text());
        tvTeacherIntro.setText(dataBean.getIntro());
        // Clearing before adding replaces the previous courses instead of appending, and
        // notifyDataSetChanged then redraws the whole list.
        courseList.clear();
        courseList.addAll(dataBean.getCourse());
        teacherDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public TeacherDetailActivity getThis() {
        return this;
    }
}
