/*
 * Opens each home module screen against the backend data, taps what it shows and checks the screen
 * each tap starts along with its extras. The open, tap, row, texts, pull and assertOpened helpers
 * are inherited from WithBackend, and texts joins a view tree's labels, so several checks compare
 * one long concatenated string. Later tests cover paging (ten rows per load, load more appends,
 * refresh replaces), a refresh that fails offline, every IHomeProvider and GotoDetailUtil route,
 * and the study time sent when the lesson changes or the screen pauses.
 */
package com.valmetec.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvotix.com.WithBackend;
import com.valmetec.common.weight.GotoDetailUtil;
import com.valmetec.core.view.MainTaskActivity;
import com.valmetec.module_home.view.activity.*;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The home module's screens against the backend stand-in, then the rules they
 * rest on: paging, GotoDetailUtil's labels and the study time.
 */
public class HomeTest extends WithBackend {

    @Test
    public void homeTabShowsBannerAndSectionsAndOpensWhatIsTapped() throws Exception {
        MainTaskActivity main = Robolectric.buildActivity(MainTaskActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The banner pager and the section rows fill in separately, so both are waited for before
        // any check.
        waitFor(() -> texts(list).contains("明星老师") && pager(list).getChildCount() > 0);
        assertTrue(texts(list).contains("公告年度课程规划公布"));
        // The home banner holds four pages, and tapping the first opens course 1.
        assertEquals(4, pager(list).getAdapter().getCount());

        tap(pager(list).getChildAt(0));
        assertOpened(CourseDetailActivity.class, "course_id", 1);
        tap(row(list, "李晓梅"));
        assertOpened(TeacherDetailActivity.class, "teacher_id", 2);
        tap(row(list, "明星老师").findViewById(R.id.tv_home_more));
        assertOpened(TeacherListActivity.class, null, null);
        tap(main.findViewById(R.id.rl_btn_notice));
        assertOpened(NoticeListActivity.class, null, null);
        tap(main.findViewById(R.id.tv_home_search));
        assertOpened(SearchActivity.class, null, null);
    }

    @Test
    public void noticeListOpensTheTappedNotice() throws Exception {
        RecyclerView list = listOf(open(NoticeListActivity.class, null, null));
        // A first load gives ten notices, one full page.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        tap(row(list, "年度课程规划公布"));
        assertOpened(NoticeDetailActivity.class, "notice_id", 12);
    }

    @Test
    public void noticeDetailShowsTheNoticesHtml() throws Exception {
        WebView web = open(NoticeDetailActivity.class, "notice_id", 3).findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The notice body is loaded as HTML data with a base URL rather than by URL, so the check
        // reads the loaded data.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>学员礼包升级说明</h3>"));
    }

    @Test
    public void courseListShowsTheModulesCourses() throws Exception {
        RecyclerView list = listOf(open(CourseActivity.class, "course_module_id", 2));
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // texts joins every bound label in row order with no separator, so this reads as the first
        // course's name, learners and rating followed by the second course's name.
        assertTrue(texts(list).startsWith("英语阅读精讲440人已学习96好评英语写作模板"));
        tap(row(list, "英语写作模板"));
        assertOpened(CourseDetailActivity.class, "course_id", 4);
    }

    @Test
    public void addedCourseUnlocksAndPlaysItsFirstLesson() throws Exception {
        // User 1 is stored as the signed-in user, so adding the course records a course_user row
        // for that id.
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_USER_ID, 1);
        CourseDetailActivity detail = open(CourseDetailActivity.class, "course_id", 1);
        RecyclerView lessons = listOf(detail);
        waitFor(() -> lessons.getChildCount() == 3);
        // Before the course is added, the second lesson shows its lock and tapping it only toasts.
        assertEquals(View.VISIBLE, lessons.getChildAt(1).findViewById(R.id.tv_course_suo).getVisibility());
        tap(lessons.getChildAt(1));
        assertEquals("请先加购课程", ShadowToast.getTextOfLatestToast());

        tap(detail.findViewById(R.id.tv_add_course));
        waitFor(() -> "已加购".equals(((TextView) detail.findViewById(R.id.tv_add_course)).getText().toString()));
        // Exactly one course_user row for user 1 and course 1; afterwards the lock hides and the
        // first lesson shows its play state.
        assertEquals(1, records("course_user", Map.of("user_id", 1, "course_id", 1)).size());
        assertEquals(View.GONE, lessons.getChildAt(1).findViewById(R.id.tv_course_suo).getVisibility());
        assertEquals(View.VISIBLE, lessons.getChildAt(0).findViewById(R.id.tv_play_state).getVisibility());
    }

    @Test
    public void teacherListOpensTheTappedTeacher() throws Exception {
        RecyclerView list = listOf(open(TeacherListActivity.class, null, null));
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        tap(row(list, "李晓梅"));
        assertOpened(TeacherDetailActivity.class, "teacher_id", 2);
    }

    @Test
    public void teacherDetailShowsTheTeachersCourses() throws Exception {
        TeacherDetailActivity teacher = open(TeacherDetailActivity.class, "teacher_id", 2);
        waitFor(() -> listOf(teacher).getChildCount() == 3);
        assertTrue(texts(teacher.getWindow().getDecorView()).contains("李晓梅英语阅读名师"));
        tap(row(listOf(teacher), "翻译技巧"));
        assertOpened(CourseDetailActivity.class, "course_id", 11);
    }

    @Test
    public void pickedTeacherFromAnyPageGoesBackAsSelectTeacher() throws Exception {
        Events events = listen();
        TeacherSelectActivity select = open(TeacherSelectActivity.class, null, null);
        RecyclerView list = listOf(select);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // pull with false loads the next page, growing the list from 10 to 12; pull with true
        // refreshes.
        pull(select, false);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // Scrolling to position 11, the twelfth teacher, lays out that row, since the row helper
        // can only find laid-out children.
        list.scrollToPosition(11);
        waitFor(() -> texts(list).contains("林涛"));
        tap(row(list, "林涛"));
        EventBusUtil.unregister(events);

        assertEquals("select_teacher", events.got.get(0).getCode());
        // The picked teacher goes out as one event whose data holds the name, lecturer id, course
        // length and commission rate, all as strings.
        assertEquals(Map.of("teacher_name", "林涛", "lecturer_id", "12", "course_length", "10", "commission_rate", "10"), events.got.get(0).getData());
        assertTrue(select.isFinishing());
    }

    @Test
    public void giftBagsListInOrderUnderTheirBanner() throws Exception {
        UpdateBagActivity bags = open(UpdateBagActivity.class, null, null);
        waitFor(() -> listOf(bags).getChildCount() == 3);
        assertEquals("学员升级礼包分享考研全程礼包分享职业技能礼包分享", texts(listOf(bags)));
        tap(listOf(bags).getChildAt(0).findViewById(R.id.tv_bag_share));
        assertOpened(com.project.module_shop.view.activity.GoodShareActivity.class, "share_type", 4);
    }

    @Test
    public void searchFindsCoursesTeachersAndConferences() throws Exception {
        SearchActivity search = open(SearchActivity.class, null, null);
        RecyclerView list = listOf(search);
        ((EditText) search.findViewById(R.id.et_search)).setText("英语");
        tap(search.findViewById(R.id.tv_search));
        // Each search button chooses what is searched, courses, teachers or conferences, and the
        // one list shows whichever search ran last.
        waitFor(() -> texts(list).equals("英语阅读精讲440人已学习96好评英语写作模板410人已学习95好评"));
        ((EditText) search.findViewById(R.id.et_search)).setText("李");
        tap(search.findViewById(R.id.tv_search_teacher));
        waitFor(() -> texts(list).equals("李晓梅英语阅读名师开课3门已有1130人学习"));
        tap(row(list, "李晓梅"));
        assertOpened(TeacherDetailActivity.class, "teacher_id", 2);
        ((EditText) search.findViewById(R.id.et_search)).setText("峰会");
        tap(search.findViewById(R.id.tv_search_member));
        waitFor(() -> texts(list).startsWith("2027考研冲刺峰会报名中"));
        // Only one conference matches this word.
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void videoPageShowsTheGivenUrl() {
        HomeVideoActivity video = open(HomeVideoActivity.class, "home_video_url", "http://127.0.0.1/v.html");
        // The page's web view is the first child of ll_web and must load the given URL as is.
        WebView web = (WebView) ((ViewGroup) video.findViewById(R.id.ll_web)).getChildAt(0);
        assertEquals("http://127.0.0.1/v.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void everyProviderMethodOpensItsScreenWithItsExtras() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The provider is fetched through ARouter by its path, and each of its methods must start
        // its screen with the given extras.
        IHomeProvider home = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
        home.goToNoticeActivity(from);
        assertOpened(NoticeListActivity.class, null, null);
        home.goToNoticeDetailActivity(from, 7);
        assertOpened(NoticeDetailActivity.class, "notice_id", 7);
        home.goToCourseActivity(from, 2);
        assertOpened(CourseActivity.class, "course_module_id", 2);
        home.goToCourseUpdateBagActivity(from);
        assertOpened(UpdateBagActivity.class, null, null);
        home.goToCourseDetailActivity(from, 3);
        assertOpened(CourseDetailActivity.class, "course_id", 3);
        home.goToSearchActivity(from);
        assertOpened(SearchActivity.class, null, null);
        home.goToTeacherListActivity(from);
        assertOpened(TeacherListActivity.class, null, null);
        home.goToTeacherDetailActivity(from, 4);
        assertOpened(TeacherDetailActivity.class, "teacher_id", 4);
        home.gotoSelectTeacherActivity(from);
        assertOpened(TeacherSelectActivity.class, null, null);
        home.goHomeVideoActivity(from, "u");
        assertOpened(HomeVideoActivity.class, "home_video_url", "u");
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshReplacesAll() throws Exception {
        NoticeListActivity notices = open(NoticeListActivity.class, null, null);
        RecyclerView list = listOf(notices);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        pull(notices, false);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        pull(notices, true);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // After the refresh the list starts again from the first notice, shown with its date and
        // time.
        assertTrue(texts(list).startsWith("2026-11-21 09:00年度课程规划公布"));
    }

    @Test
    public void aRefreshThatFailsLeavesNoOldRowToTap() throws Exception {
        for (Activity screen : new Activity[]{open(NoticeListActivity.class, null, null), open(TeacherListActivity.class, null, null),
                open(TeacherSelectActivity.class, null, null), open(CourseActivity.class, "course_module_id", 2)}) {
            RecyclerView list = listOf(screen);
            waitFor(() -> list.getChildCount() > 0);
            // Each screen goes offline only for its own refresh and back online before the next,
            // so the next screen's first load still works.
            offline();
            pull(screen, true);
            // A failed refresh must clear the list rather than keep the earlier rows; the class
            // name tells which screen failed.
            assertEquals(screen.getLocalClassName(), 0, list.getChildCount());
            online();
        }
    }

    @Test
    public void gotoDetailUtilOpensEachLabelsScreenAndToastsAnUnknownOne() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GotoDetailUtil go = GotoDetailUtil.getInstance();
        go.goDetailActivity(from, "course_list", null, null);
        // course_list with no id opens the course list with module -1.
        assertOpened(CourseActivity.class, "course_module_id", -1);
        go.goDetailActivity(from, "news_detail", "5", null);
        assertOpened(NoticeDetailActivity.class, "notice_id", 5);
        // For the video label the fourth argument, a URL, is used instead of the id.
        go.goDetailActivity(from, "vz_vedio", null, "http://v");
        assertOpened(HomeVideoActivity.class, "home_video_url", "http://v");
        go.goDetailActivity(from, "goods_detail", "1", null);
        assertOpened(com.project.module_shop.view.activity.GoodsDetailActivity.class, "goods_id", 1);
        go.goDetailActivity(from, "no_such_page", "1", null);
        // An unknown label opens nothing and only toasts.
        assertEquals("未获取路径，跳转失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void studyTimeIsSentOnSwitchingLessonsAndOnLeaving() throws Exception {
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_USER_ID, 1);
        // This course_user row makes user 1 an owner of course 2, so its lessons can be played.
        backend.store().insert("course_user", Map.of("user_id", 1, "course_id", 2));
        ActivityController<CourseDetailActivity> detail = Robolectric.buildActivity(CourseDetailActivity.class, new Intent().putExtra("course_id", 2)).setup();
        RecyclerView lessons = listOf(detail.get());
        waitFor(() -> lessons.getChildCount() == 2);
        // Worked case: 90 seconds on the first lesson (id 4) are sent when the second is tapped,
        // then 30 seconds on the second lesson (id 5) are sent when the screen pauses, giving two
        // course_study rows.
        later(90);
        tap(lessons.getChildAt(1));
        later(30);
        detail.pause();
        waitFor(() -> records("course_study", null).size() == 2);
        assertEquals(1, records("course_study", Map.of("user_id", 1, "lesson_id", 4, "study_length", 90)).size());
        assertEquals(1, records("course_study", Map.of("user_id", 1, "lesson_id", 5, "study_length", 30)).size());
    }

    /**
     * Every list screen tested here keeps its list under the id recyclerView.
     */
    private static RecyclerView listOf(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }
}
