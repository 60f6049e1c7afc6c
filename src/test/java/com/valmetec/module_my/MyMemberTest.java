/*
 * Drives the member, course, hub and application screens under Robolectric, with user 1 logged in
 * before every test. Most tests reach a screen through go. It calls an IMyProvider method from
 * MyPages.my() on a blank activity and returns the screen that call started. Tests then tap, type
 * and submit through that screen and check toasts, texts and store rows. Each application form
 * lays out its text fields and picture pickers as children of ll_my_form, with its first input
 * et_my_form_1 and its button tv_my_form_button; send, submit and type depend on these ids. The
 * last three tests bind adapters directly to one reused view holder.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotix.com.WithBackend;
import com.valmetec.common.bean.MyMemberBean;
import com.valmetec.module_member.view.activity.*;
import com.valmetec.module_my.adapter.MemberZhuListAdapter;
import com.valmetec.module_my.adapter.MyMemberAdapter;
import com.valmetec.module_my.base.MyPages;
import com.valmetec.module_my.module.MemberZhuListBean;
import com.valmetec.module_my.view.activity.*;
import com.valmetec.router.RouterCore.IMyProvider;
import com.welberix.android.baseUtils.utils.*;

import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.*;
import java.util.function.BiConsumer;

/**
 * Sign-ups, check-off, course review, hubs, applications and the spouse code against the backend
 * stand-in as user 1 (sponsor 1), then the rules they rest on:
 * MyMemberAdapter's states and the application forms' empty-field checks.
 */
public class MyMemberTest extends WithBackend {

    @Before
    public void logIn() {
        logInAsUser1();
    }

    @Test
    public void signUpsListByTabRefundAndShowTheirTicket() throws Exception {
        // Signing up for conference 5 from its detail screen creates the sign-up that the list
        // must then show.
        tap(open(MemberDetailActivity.class, new Intent().putExtra("member_id", 5)).findViewById(R.id.tv_btn_apply));
        started(MemberSuccessActivity.class);
        // Tab 1 must show 职业规划论坛. It must not show 公务员面试线上公开课, which appears only under 全部.
        MyMemberActivity mine = go(MyMemberActivity.class, (my, from) -> my.goMyMemberActivity(from, 1));
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).contains("职业规划论坛") && !texts(list).contains("公务员面试线上公开课"));
        // Cancelling the first row takes it off the tab and marks conference_order 1 as cancelled.
        tap(list.getChildAt(0).findViewById(R.id.member_cancel));
        waitFor(() -> list.getChildCount() == 0);
        assertEquals("1", String.valueOf(backend.store().find("conference_order", 1).get("cancelled")));
        tap(rowOrView(mine, "全部"));
        waitFor(() -> texts(list).contains("公务员面试线上公开课"));
        // The ticket screen shows the attendee, the mobile and the check-off code, with the code
        // not yet checked off.
        tap(list.getChildAt(0).findViewById(R.id.look_my_ticket));
        MemberLookActivity ticket = started(MemberLookActivity.class);
        waitFor(() -> texts(ticket).contains("参加人：张老师 13800000000\n核销码：HX000002（未核销）"));
    }

    @Test
    public void manageListsTheConferencesWithCountsAndLeadsToCheckOff() throws Exception {
        RecyclerView list = go(MemberManageActivity.class, (my, from) -> my.gotoManageActivity(from)).findViewById(R.id.recyclerView);
        // Eight conferences are listed, and the 职业规划论坛 row carries its counts 已核销:0人 | 初训:1人.
        waitFor(() -> list.getAdapter().getItemCount() == 8 && texts(rowOrView(list, "职业规划论坛")).contains("已核销:0人 | 初训:1人"));
        // Tapping the first child of the first row opens check-off with an empty qr_code extra.
        tap(((ViewGroup) list.getChildAt(0)).getChildAt(0));
        assertEquals("", started(MemberConfirmActivity.class).getIntent().getStringExtra("qr_code"));
    }

    @Test
    public void codeIsCheckedOffOnceAndBadCodesGetTheirMessage() throws Exception {
        // Opening check-off with code HX000001 loads the conference and the confirm button.
        MemberConfirmActivity confirm = go(MemberConfirmActivity.class, (my, from) -> my.goMemberCheckActivity(from, "HX000001"));
        waitFor(() -> texts(confirm).contains("职业规划论坛") && texts(confirm).contains("确认核销"));
        submit(confirm);
        waitFor(confirm::isFinishing);
        // Confirming marks conference_order 1 as checked_off.
        assertEquals("1", String.valueOf(backend.store().find("conference_order", 1).get("checked_off")));
        MemberConfirmActivity again = open(MemberConfirmActivity.class, new Intent());
        // Each case is {code typed, toast expected}. The three codes are an empty one, an unknown
        // one, and the code just checked off, which cannot be checked off a second time.
        for (String[] code : new String[][]{{"", "请输入核销码"}, {"HX999999", "核销码无效"}, {"HX000001", "该门票已核销"}}) {
            type(again, code[0]);
            submit(again);
            waitFor(() -> code[1].equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void finishedCourseIsReviewedOnce() throws Exception {
        // Enrols user 1 in course 1. The study row below is given the full course length, so
        // progress reads 100%.
        backend.store().insert("course_user", new HashMap<>(Map.of("user_id", 1, "course_id", 1)));
        // length_time is read as Long, and summing it over every lesson of course 1 gives the
        // length a finished course needs.
        long length = records("lesson", Map.of("course_id", 1)).stream().mapToLong(l -> (Long) l.get("length_time")).sum();
        backend.store().insert("course_study", new HashMap<>(Map.of("user_id", 1, "course_id", 1, "lesson_id", 1, "study_length", length)));
        RecyclerView list = go(MyCourseActivity.class, (my, from) -> my.goMyClassActivity(from)).findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).contains("考研政治强化班100%"));
        // The review button shows on the finished course.
        tap(list.getChildAt(0).findViewById(R.id.iv_btn_ping));
        MyEvaluationActivity review = started(MyEvaluationActivity.class);
        type(review, "讲得透彻");
        submit(review);
        waitFor(review::isFinishing);
        Map<String, Object> comment = records("course_comment", null).get(0);
        // The comment keeps the course id, the text and a star4 of 5, which the test never sets.
        assertEquals("[1, 讲得透彻, 5]", List.of(comment.get("course_id"), comment.get("content"), comment.get("star4")).toString());
        RecyclerView again = open(MyCourseActivity.class, new Intent()).findViewById(R.id.recyclerView);
        // Reopening the list shows the course with its review button gone, so a course can be
        // reviewed only once.
        waitFor(() -> again.getChildCount() == 1 && again.getChildAt(0).findViewById(R.id.iv_btn_ping).getVisibility() == View.GONE);
    }

    /** The lecturer's hub leads to the schedule: the conferences the user lectures at. */
    @Test
    public void hubsBranchOnTheirFlagAndTheScheduleListsTheLecturersConferences() throws Exception {
        // Links lecturer 1 to user 1 and lists lecturer id 1 on conference 3, so the schedule has
        // a conference to show.
        backend.store().update("lecturer", 1, Map.of("user_id", 1));
        backend.store().update("conference", 3, Map.of("lecturer", "[{\"teacher_name\":\"王立新\",\"lecturer_id\":\"1\"}]"));
        // The last argument is the hub's flag. With 0 the hub offers 申请成为讲师; with 1 it offers
        // 我的课表.
        tap(rowOrView(go(MyTeacherServiceActivity.class, (my, from) -> my.goMyTeacherServiceActivity(from, "", "张老师", 0)), "申请成为讲师"));
        started(MyApplyTeacherActivity.class);
        tap(rowOrView(go(MyTeacherServiceActivity.class, (my, from) -> my.goMyTeacherServiceActivity(from, "", "张老师", 1)), "我的课表"));
        MyCourseTimeActivity schedule = started(MyCourseTimeActivity.class);
        waitFor(() -> texts(schedule).contains("秋季考研动员会"));

        // The sponsor hub with flag 0 leads through the introduction screen to the sponsor
        // application.
        tap(rowOrView(go(MyMainServiceActivity.class, (my, from) -> my.goMyMainServiceActivity(from, "", "张老师", 0)), "申请成为主办方"));
        submit(started(ApplyIntroduceActivity.class));
        started(MyApplyMainActivity.class);
        MyMainServiceActivity sponsor = go(MyMainServiceActivity.class, (my, from) -> my.goMyMainServiceActivity(from, "", "张老师", 1));
        // With flag 1 the sponsor hub shows the sponsor's name, the published count and the
        // management entries.
        waitFor(() -> texts(sponsor).contains("启航教育 · 已发布会务7场会务管理签到地点签到人员"));
        tap(rowOrView(sponsor, "签到人员"));
        started(CheckPersonalActivity.class);
    }

    @Test
    public void eachApplicationIsSentAndKeptPending() throws Exception {
        // A picture and a small video file are put in place for the forms' pickers to choose.
        picture("card.png");
        try (OutputStream video = new FileOutputStream(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "intro.mp4"))) {
            video.write(new byte[]{0, 0, 0, 8, 'f', 'r', 'e', 'e'});
        }
        // The first teacher application succeeds. Sending a second while it is pending is refused
        // with a toast.
        send(go(MyApplyTeacherActivity.class, (my, from) -> my.goMyApplyTeacherActivity(from)));
        waitFor(() -> ShadowToast.showedToast("提交成功，请等待审核"));
        send(open(MyApplyTeacherActivity.class, new Intent()));
        waitFor(() -> "您的申请正在审核中".equals(ShadowToast.getTextOfLatestToast()));
        // The sponsor application leads on to the personal form, which stores one certification.
        send(go(MyApplyMainActivity.class, (my, from) -> my.goMyApplyZhuActivity(from)));
        send(started(ApplyPersonalActivity.class));
        waitFor(() -> records("sponsor_certification", null).size() == 1);
        // Once that certification is refused, an enterprise one can be sent and is stored as
        // pending.
        backend.store().update("sponsor_certification", 1, Map.of("status", "refused"));
        send(go(ApplyCompanyActivity.class, (my, from) -> my.goMyApplyCompanyActivity(from)));
        waitFor(() -> records("sponsor_certification", Map.of("status", "pending", "type", "enterprise")).size() == 1);
        Map<String, Object> teacher = records("lecturer_apply", null).get(0);
        // The uploaded video's stored name, found by its .mp4 ending.
        Object video = records("upload", null).stream().filter(u -> u.get("name").toString().endsWith(".mp4")).findFirst().get().get("name");
        // Checks four things: the lecturer application is pending, it has one image, the pending
        // sponsor application is personal, and the lecturer's video URL ends with that upload's
        // name.
        assertEquals("[pending, 1, [personal], true]", List.of(teacher.get("status"), ((List<?>) teacher.get("image")).size(),
                records("sponsor_apply", Map.of("status", "pending")).get(0).get("type"), teacher.get("video").toString().endsWith("/uploads/" + video)).toString());
    }

    @Test
    public void spouseCodeBoundShowsTheReferrer() throws Exception {
        // Adds a referrer with code 520520 whose own spouse_code is empty.
        Object referrer = backend.store().insert("user", new HashMap<>(Map.of("mobile", "13900000002", "nickname", "李娟"))).get("id");
        backend.store().insert("spouse_code", new HashMap<>(Map.of("user_id", referrer, "code", "520520", "spouse_code", "")));
        MyWifeActivity wife = go(MyWifeActivity.class, (my, from) -> my.goMyWifeActivity(from));
        // The screen first shows the user's own six-digit code.
        waitFor(() -> texts(wife).matches("(?s).*我的配偶码：\\d{6}.*"));
        type(wife, "520520");
        submit(wife);
        // Binding 520520 shows the referrer's name and mobile, and stores the code on user 1's
        // spouse_code row.
        waitFor(() -> texts(wife).contains("推荐人：李娟 13900000002"));
        assertEquals("520520", records("spouse_code", Map.of("user_id", 1)).get(0).get("spouse_code"));
    }

    /**
     * Pay status, start, end and order state give a sign-up's state and buttons (a refunded ticket in any phase too), in
     * one recycled row: a sign-up that matches no state (checked off before the start) shows none, and a time without
     * seconds is read as not yet begun.
     */
    @Test
    public void myMemberAdapterShowsEachSignUpsStateAndButtons() {
        // Fixed times far in the past and far in the future keep each case's phase independent of
        // the current date.
        String past = "2020-01-01 09:00:00", future = "2099-01-01 09:00:00";
        // Each case is {pay_status, start_time, end_time, order_state, expected text}. For
        // example, paid with a past start and a future end gives 进行中 with only the ticket button.
        // The last case uses times without seconds.
        Object[][] cases = {{0, future, future, 10, "正在报名 [pay]"}, {0, past, past, 10, "已结束 []"},
                {1, future, future, 12, "即将开始 [ticket, cancel]"}, {1, past, future, 12, "进行中 [ticket]"},
                {1, past, future, 15, "已退票 []"}, {1, past, past, 14, "已参加 []"}, {1, past, past, 12, "已过期 []"},
                {1, future, future, 15, "已退票 []"}, {1, past, past, 15, "已退票 []"}, {1, future, future, 14, " []"},
                {0, "2020-01-01 09:00", "2020-01-01 17:00", 10, "正在报名 [pay]"}};
        List<MyMemberBean.DataBean.ListBean> row = new ArrayList<>();
        MyMemberAdapter adapter = new MyMemberAdapter(row);
        // Binding every case to a single holder exposes any view state left behind by the previous
        // bind.
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        for (Object[] c : cases) {
            row.clear();
            // The case array goes straight into String.format as its arguments. Only the first
            // four values fill the JSON, and the fifth is left unused.
            row.add(new Gson().fromJson(String.format(
                    "{pay_status:%s,start_time:'%s',end_time:'%s',order_state:%s,is_offline:1}", c), MyMemberBean.DataBean.ListBean.class));
            adapter.onBindViewHolder(holder, 0);
            List<String> shown = new ArrayList<>();
            for (int id : new int[]{R.id.look_my_pay, R.id.look_my_ticket, R.id.member_cancel}) {
                // A visible button is named by the part of its resource entry name after the last
                // underscore. For example, look_my_pay gives pay and member_cancel gives cancel.
                if (holder.getView(id).getVisibility() == View.VISIBLE) shown.add(holder.itemView.getResources().getResourceEntryName(id).replaceAll(".*_", ""));
            }
            // The state text and the visible button names are joined with a space, for example
            // 正在报名 [pay].
            assertEquals(c[4], ((TextView) holder.getView(R.id.tv_member_state)).getText() + " " + shown);
        }
    }

    /** The manage list reads a conference with a missing or seconds-less end time as going on. */
    @Test
    public void memberZhuListAdapterShowsAnUnreadableEndAsGoingOn() {
        // Three rows: a past end time with seconds, no end time at all, and a past end time
        // without seconds.
        MemberZhuListAdapter adapter = new MemberZhuListAdapter(new Gson().fromJson("[{end_time:'2020-01-01 17:00:00'},{},{end_time:'2020-01-01 17:00'}]",
                new TypeToken<List<MemberZhuListBean.DataBean.ListBean>>() {}.getType()));
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        List<String> shown = new ArrayList<>();
        for (int row = 0; row < 3; row++) {
            adapter.onBindViewHolder(holder, row);
            shown.add(((TextView) holder.getView(R.id.tv_member_state)).getText().toString());
        }
        // Only the first row reads as ended; the other two show 进行中.
        assertEquals("[已结束, 进行中, 进行中]", shown.toString());
    }

    @Test
    public void eachApplicationFormToastsItsEmptyFieldsInTurnThenItsFirstPicture() {
        // Each form is paired with the toast expected once all its text fields are filled, which
        // names the first picture it asks for.
        Object[][] forms = {{MyApplyTeacherActivity.class, "请上传头像"}, {MyApplyMainActivity.class, "请上传头像"},
                {ApplyPersonalActivity.class, "请上传证件正面照"}, {ApplyCompanyActivity.class, "请上传营业执照"}};
        for (Object[] form : forms) {
            Activity screen = open((Class<? extends Activity>) form[0], new Intent());
            ViewGroup box = screen.findViewById(R.id.ll_my_form);
            // Submitting while an EditText is still empty must toast that field's hint. Filling
            // the field with "1" moves the check on to the next one, so fields are checked in
            // layout order.
            for (int i = 0; i < box.getChildCount(); i++) {
                if (box.getChildAt(i) instanceof EditText) {
                    EditText field = (EditText) box.getChildAt(i);
                    submit(screen);
                    assertEquals(field.getHint().toString(), ShadowToast.getTextOfLatestToast());
                    field.setText("1");
                }
            }
            // With every field filled, the form names its first missing picture.
            submit(screen);
            assertEquals(form[1], ShadowToast.getTextOfLatestToast());
        }
    }

    /** Fills each field, picks and uploads each picture, then sends. */
    private void send(Activity form) throws Exception {
        ViewGroup box = form.findViewById(R.id.ll_my_form);
        for (int i = 0; i < box.getChildCount(); i++) {
            View view = box.getChildAt(i);
            // Every text field gets the same 11-digit value.
            if (view instanceof EditText) {
                ((EditText) view).setText("13900000001");
            } else if (view instanceof TextView && view.hasOnClickListeners()) {
                // A clickable TextView here is a picture picker. The upload count is read before
                // the tap so the wait can spot the new upload.
                int uploads = records("upload", null).size();
                tap(view);
                // Each upload must be stored and its dialog closed before the next picker is
                // tapped or the form is sent.
                waitFor(() -> records("upload", null).size() > uploads && !ShadowDialog.getLatestDialog().isShowing());
            }
        }
        submit(form);
    }

    /** Starts the screen through the router from another screen. */
    private <T extends Activity> T go(Class<T> screen, BiConsumer<IMyProvider, Activity> go) throws Exception {
        // A blank Activity serves as the screen the router navigates from, and started returns the
        // screen of the given class that the call started.
        go.accept(MyPages.my(), open(Activity.class, new Intent()));
        return started(screen);
    }

    private static void submit(Activity form) {
        tap(form.findViewById(R.id.tv_my_form_button));
    }

    private static void type(Activity form, String text) {
        ((EditText) form.findViewById(R.id.et_my_form_1)).setText(text);
    }

    /** The list's row showing text, else the view reading text. */
    private static View rowOrView(Object root, String text) {
        // When given an Activity, the search starts from its window's decor view.
        View view = root instanceof Activity ? ((Activity) root).getWindow().getDecorView() : (View) root;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            // Inside a RecyclerView, a child is returned whole if any of its texts contains the
            // text. Everywhere else the search goes depth-first in child order, so a matching row
            // is found before its inner TextView.
            View child = ((ViewGroup) view).getChildAt(i), found = view instanceof RecyclerView && texts(child).contains(text) ? child : rowOrView(child, text);
            if (found != null) return found;
        }
        // No view matched.
        return null;
    }
}
