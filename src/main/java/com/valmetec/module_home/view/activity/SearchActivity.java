/*
 * Keeps three result lists, each with its own adapter, and swaps which adapter the RecyclerView
 * shows when a tab is tapped; the selected state of the three tab views records which search runs.
 * onViewClicked sends the trimmed keyword to the presenter for that tab. The answer returns in
 * getCourseListData, refreshTeacherList or memberList, each of which replaces its list in place.
 * Item taps route through ARouter providers to the course, teacher or conference detail by the
 * row's id.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmetec.common.adapter.MemberListAdapter;
import com.valmetec.common.bean.MemberListBean;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.module_home.adapter.CourseListAdapter;
import com.valmetec.module_home.adapter.TeacherListAdapter;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.CourseListBean;
import com.valmetec.module_home.module.bean.TeacherListBean;
import com.valmetec.module_home.presenter.SearchPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IMemberProvider;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Searches courses, teachers or conferences (the selected tab) by the typed keyword and lists
 * what is found; a tap opens the course, teacher or conference.
 */
@CreatePresenterAnnotation(SearchPresenter.class)
public class SearchActivity extends BaseHomeActivity<IHomeContract.SearchView, SearchPresenter> implements IHomeContract.SearchView {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.tv_search_course)
    TextView tvSearchCourse;
    @BindView(R2.id.tv_search_teacher)
    TextView tvSearchTeacher;
    @BindView(R2.id.tv_search_member)
    TextView tvSearchMember;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * These lists are shared with the adapters built just below from the same instances; clear and
     * addAll keep that link intact.
     */
    private List<CourseListBean.DataBean.ListBean> courseList = new ArrayList<>();
    private List<TeacherListBean.DataBean.RowsBean> teacherList = new ArrayList<>();
    private List<MemberListBean.DataBean.ListBean> memberList = new ArrayList<>();
    private CourseListAdapter courseListAdapter = new CourseListAdapter(courseList);
    private TeacherListAdapter teacherListAdapter = new TeacherListAdapter(teacherList);
    private MemberListAdapter memberListAdapter = new MemberListAdapter(memberList);

    @Override
    public int setLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setTitle("搜索");
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getThis()));
        // Starts on the course tab, with its adapter shown and its tab selected, which matches the
        // check order in onViewClicked.
        recyclerView.setAdapter(courseListAdapter);
        tvSearchCourse.setSelected(true);

        courseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // If the route cannot be resolved the provider is null, and the tap does nothing.
                IHomeProvider provider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                if (provider != null) {
                    provider.goToCourseDetailActivity(getThis(), courseList.get(position).getCourse_id());
                }
            }
        });
        teacherListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IHomeProvider provider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                if (provider != null) {
                    provider.goToTeacherDetailActivity(getThis(), teacherList.get(position).getId());
                }
            }
        });
        memberListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IMemberProvider provider = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
                if (provider != null) {
                    provider.goMemberDetailActivity(getThis(), memberList.get(position).getId());
                }
            }
        });
    }

    /**
     * Nothing loads on open; results come only through onViewClicked.
     */
    @Override
    protected void initData() {
    }

    /**
     * A tab shows its list and searches it; the search button searches the shown tab.
     */
    @OnClick({R2.id.tv_search, R2.id.tv_search_course, R2.id.tv_search_teacher, R2.id.tv_search_member})
    public void onViewClicked(View view) {
        // A tab tap leaves exactly that tab selected; e.g. tapping tvSearchTeacher selects it,
        // clears the other two and shows teacherListAdapter, then searches at once.
        if (view.getId() != R.id.tv_search) {
            tvSearchCourse.setSelected(view == tvSearchCourse);
            tvSearchTeacher.setSelected(view == tvSearchTeacher);
            tvSearchMember.setSelected(view == tvSearchMember);
            recyclerView.setAdapter(view == tvSearchCourse ? courseListAdapter : view == tvSearchTeacher ? teacherListAdapter : memberListAdapter);
        }
        // The keyword is trimmed, and an empty keyword is still sent.
        String keyword = etSearch.getText().toString().trim();
        // Checked course first, then teacher, otherwise conference; one tab is selected from the
        // start and after every tab tap.
        if (tvSearchCourse.isSelected()) {
            getMvpPresenter().requestCourseSearchData(keyword);
        } else if (tvSearchTeacher.isSelected()) {
            // Teachers and conferences are searched by a filter and an op form, e.g. the keyword
            // li sends {"truename":"li"} and {"truename":"LIKE"}.
            getMvpPresenter().requestTeacherSearchData(filter("truename", keyword), filter("truename", "LIKE"));
        } else {
            getMvpPresenter().requestMemberSearchData(filter("conference_name", keyword), filter("conference_name", "LIKE"));
        }
    }

    /**
     * The server's filter and op form: a JSON object of field to value, and of field to operator.
     */
    private static String filter(String field, String value) {
        // JSONObject escapes the value, so quotes in a keyword stay inside the JSON string; e.g.
        // filter("conference_name", "LIKE") gives {"conference_name":"LIKE"}.
        return new JSONObject(Collections.singletonMap(field, value)).toString();
    }

    @Override
    public void getCourseListData(CourseListBean.DataBean data) {
        // Each answer replaces the list rather than appending to it, and the list keeps the last
        // results, so switching back to a tab shows them until its new search answers.
        courseList.clear();
        courseList.addAll(data.getList());
        courseListAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshTeacherList(TeacherListBean.DataBean dataBean) {
        teacherList.clear();
        teacherList.addAll(dataBean.getRows());
        teacherListAdapter.notifyDataSetChanged();
    }

    @Override
    public void memberList(MemberListBean.DataBean dataBean) {
        // Conference results come from getList(), while teachers come from getRows().
        memberList.clear();
        memberList.addAll(dataBean.getList());
        memberListAdapter.notifyDataSetChanged();
    }

    @Override
    public SearchActivity getThis() {
        return this;
    }
}
