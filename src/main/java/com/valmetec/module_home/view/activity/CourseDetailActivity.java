/*
 * Loads a course for the stored user id and the course_id extra through the presenter, fills the
 * texts, teacher block and lessons in getCourseDetailData, and adds the course on the add button,
 * then reloads. Every lesson switch goes through play, which first reports the previous lesson's
 * time via sendStudyTime. onResume resets studyStart and onPause reports again, so each report
 * covers time since the later of the last switch and the last resume. onDestroy releases the
 * player.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.module_home.adapter.LessonListAdapter;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.CourseAddBean;
import com.valmetec.module_home.module.bean.CourseDetailBean;
import com.valmetec.module_home.presenter.CourseDetailPresenter;
import com.valmetec.router.RouterCore.IMyProvider;
import com.valmetec.router.RouterCore.IShopProvider;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.welberix.android.libBaseCommon.utils.ImageGetterUtils;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * One course for the logged-in user: its texts, teacher and lessons. Once the course is added,
 * the first lesson plays and a tap plays another; the time spent on a lesson is sent when the
 * user switches lessons or leaves the screen.
 */
@CreatePresenterAnnotation(CourseDetailPresenter.class)
public class CourseDetailActivity extends BaseHomeActivity<IHomeContract.CourseDetailView, CourseDetailPresenter> implements IHomeContract.CourseDetailView {
    @BindView(R2.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R2.id.tv_course_content)
    TextView tvCourseContent;
    @BindView(R2.id.tv_course_time)
    TextView tvCourseTime;
    @BindView(R2.id.tv_course_study)
    TextView tvCourseStudy;
    @BindView(R2.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R2.id.tabFlowLayout)
    TabFlowLayout tabFlowLayout;
    @BindView(R2.id.tv_course_desc)
    TextView tvCourseDesc;
    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R2.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R2.id.tv_teacher_intro)
    TextView tvTeacherIntro;
    @BindView(R2.id.tv_teacher_cheng)
    TextView tvTeacherCheng;
    @BindView(R2.id.rl_teacher)
    RelativeLayout rlTeacher;
    @BindView(R2.id.tv_list_name)
    TextView tvListName;
    @BindView(R2.id.tv_course_num)
    TextView tvCourseNum;
    @BindView(R2.id.rl_list)
    RelativeLayout rlList;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_add_course)
    TextView tvAddCourse;
    @BindView(R2.id.video_player)
    VideoPlayer videoPlayer;

    /**
     * The adapter holds the same lessonList instance and the player; the list is refilled in
     * place, so notifyDataSetChanged is enough to redraw it.
     */
    private LessonListAdapter lessonListAdapter;
    private List<CourseDetailBean.DataBean.LessonListBean> lessonList = new ArrayList<>();
    /**
     * Null until the first detail arrives; the lesson click reads buyed from it.
     */
    private CourseDetailBean.DataBean course;
    private int courseId;
    private int userId;
    /**
     * The lesson playing, or -1; its study time counts from studyStart (elapsed realtime, ms).
     */
    private int playing = -1;
    private long studyStart;

    @Override
    public int setLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // -1 when the extra is absent; it is still passed to the presenter as is.
        courseId = getIntent().getIntExtra("course_id", -1);
        // The stored user id, or -1 when nothing is stored under the key.
        userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getThis()));
        recyclerView.setNestedScrollingEnabled(false);
        lessonListAdapter = new LessonListAdapter(lessonList, videoPlayer);
        recyclerView.setAdapter(lessonListAdapter);
        lessonListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a course not yet added only shows a toast asking to add it first. A tap
                // on the lesson already playing is ignored, so its video does not restart.
                if (course.getBuyed() == 0) {
                    ToastUtils.showShort("请先加购课程");
                } else if (position != playing) {
                    play(position);
                }
            }
        });
    }

    @Override
    protected void initData() {
        getMvpPresenter().requestCourseDetailData(courseId, userId);
    }

    @Override
    public void getCourseDetailData(CourseDetailBean.DataBean data) {
        course = data;
        tvCourseName.setText(data.getCourse_name());
        tvCourseContent.setText(data.getCourse_content());
        tvCourseTime.setText("总时长：" + data.getTotal_time() / 60 + "分钟");
        tvCourseStudy.setText(data.getLook_num() + "人已学习");
        tvCoursePrice.setText("¥" + data.getPrice());
        // course_desc is HTML; MyImageGetter resolves its img tags for tvCourseDesc.
        tvCourseDesc.setText(Html.fromHtml(data.getCourse_desc(), new ImageGetterUtils.MyImageGetter(this, tvCourseDesc), null));
        CourseDetailBean.DataBean.LecturerBean lecturer = data.getLecturer();
        glideImageView.loadCircle(lecturer.getAvatar(), R.color.color_bg_default);
        tvTeacherName.setText(lecturer.getTruename());
        tvTeacherCheng.setText(lecturer.getTitle_text());
        tvTeacherIntro.setText(lecturer.getIntro());
        tvCourseNum.setText("共" + data.getLesson_list().size() + "节");
        // The button reads "add course" or "added" according to buyed.
        tvAddCourse.setText(data.getBuyed() == 0 ? "加购课程" : "已加购");

        // Refilled in place to keep the adapter's list reference; updateState receives buyed
        // before the redraw.
        lessonList.clear();
        lessonList.addAll(data.getLesson_list());
        lessonListAdapter.updateState(data.getBuyed());
        lessonListAdapter.notifyDataSetChanged();
        // Starts lesson 0 only while nothing has played yet and the course is added with lessons
        // present. For example, after getCourseAdd reloads the detail, buyed turns nonzero and
        // lesson 0 starts; a further reload finds playing at 0 or more and does not restart it.
        if (playing < 0 && data.getBuyed() != 0 && !lessonList.isEmpty()) {
            play(0);
        }
    }

    @Override
    public void getCourseAdd(CourseAddBean.DataBean data) {
        ToastUtils.showShort("加购成功");
        // Reloading refreshes buyed, the button text and the adapter's state, and that answer can
        // also start the first lesson.
        getMvpPresenter().requestCourseDetailData(courseId, userId);
    }

    private void play(int position) {
        // Must run before playing changes, so the seconds go to the lesson they were spent on; on
        // the first play playing is -1 and nothing is sent.
        sendStudyTime();
        playing = position;
        videoPlayer.setUp(lessonList.get(position).getVideo_url(), null);
        videoPlayer.start();
        lessonListAdapter.setSelectPosition(position);
    }

    /**
     * Sends the whole seconds spent on the playing lesson since studyStart, and counts anew.
     */
    private void sendStudyTime() {
        long now = SystemClock.elapsedRealtime();
        // Elapsed realtime does not jump with wall-clock changes. For example, 65400 ms since
        // studyStart sends 65 seconds, and the 400 ms remainder is dropped because studyStart
        // moves to now.
        int seconds = (int) ((now - studyStart) / 1000);
        // Nothing is sent when no lesson is playing or under one second has passed, yet studyStart
        // is still reset below, so that time is not carried into a later report.
        if (playing >= 0 && seconds > 0) {
            getMvpPresenter().requestUpdateStudyTime(userId, courseId, seconds, lessonList.get(playing).getId());
        }
        studyStart = now;
    }

    @OnClick({R2.id.tv_add_course, R2.id.tv_kefu_course, R2.id.iv_share})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_add_course) {
            getMvpPresenter().requestCourseAdd(userId, courseId);
        } else if (id == R.id.tv_kefu_course) {
            // Customer service opens the my module's web view page with 1; if the route yields no
            // provider, the tap does nothing.
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null) {
                provider.goWebViewActivity(getThis(), 1);
            }
        } else if (id == R.id.iv_share && course != null) {
            // Reached only after the detail has loaded, because the branch requires course.
            Bundle bundle = new Bundle();
            bundle.putString("goods_img", course.getCourse_img());
            bundle.putString("goods_name", course.getCourse_name());
            bundle.putString("goods_price", course.getPrice());
            // 3 goods, 4 gift bag and 5 post are taken; a course card is 1.
            bundle.putInt("share_type", 1);
            bundle.putInt("goods_id", courseId);
            IShopProvider provider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (provider != null) {
                provider.goGoodsShareActivity(getThis(), bundle);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counting restarts on resume, so time spent paused is left out.
        studyStart = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onPause() {
        // Reports before the pause, so a lesson's time is not lost when the screen is left.
        sendStudyTime();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        videoPlayer.release();
        super.onDestroy();
    }

    @Override
    public CourseDetailActivity getThis() {
        return this;
    }
}
