/*
 * Shows a side search panel for member meeting records: a filter form at the screen's right edge
 * loads meeting types from the server into a two-column grid. The user picks one type, one of
 * three states, and start and end dates, and the search button posts the choices as a map on the
 * event bus and closes the panel. initView reads the preselected type position from the intent
 * before initData builds the grid and sends the request, so the response can reapply that
 * position. memberState and conferenceTypePoint hold the current picks, with -1 meaning none; the
 * clear button resets them and the search button reads them.
 */
package com.valmetec.module_member.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.DateDialog;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.valmetec.module_member.R;
import com.valmetec.module_member.R2;
import com.valmetec.module_member.adapter.MemberTypeAdapter;
import com.valmetec.module_member.base.MemberModule;
import com.valmetec.module_member.module.MemberTypeBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberSearchActivity extends BaseActivity {

    @BindView(R2.id.member_start)
    RoundTextView memberStart;
    @BindView(R2.id.member_starting)
    RoundTextView memberStarting;
    @BindView(R2.id.member_end)
    RoundTextView memberEnd;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.member_start_time)
    RoundTextView memberStartTime;
    @BindView(R2.id.member_end_time)
    RoundTextView memberEndTime;

    /**
     * 传入的会议类型选中位置
     */
    private int memberTypeSelect;

    /**
     * 当前的会议状态
     * 正常为-1，表示没有选择
     * 其余为1、2、3，见setMemberState
     */
    private int memberState = -1;

    private MemberTypeAdapter memberTypeAdapter;
    /**
     * Filled in place by the type request; this same instance goes to the adapter constructor in
     * initData, so it is cleared and refilled rather than reassigned.
     */
    private List<MemberTypeBean.DataBean> memberTypeList = new ArrayList<>();

    /**
     * 会议类型选择的位置
     * 未选择为-1，选到具体会议类型，则为所选位置
     */
    private int conferenceTypePoint = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate, so the flag is already in place when the base class
        // creation runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        // A transparent window background, WRAP_CONTENT width and END gravity make the window a
        // panel sized to its content at the right edge instead of a full-width page.
        Drawable mDrawable = getResources().getDrawable(com.welberix.android.libBaseCommon.R.color.transparent);
        getWindow().setBackgroundDrawable(mDrawable);

        WindowManager.LayoutParams mParams = getWindow().getAttributes();
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        //右面显示
        mParams.gravity = Gravity.END;
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Tapping outside the panel finishes the activity without sending a search event, so the
        // picks are discarded.
        setFinishOnTouchOutside(true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_member_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;
        // Yields -1 when the key is missing, meaning no type is preselected; when the intent has
        // no extras at all the field keeps its default of 0.
        memberTypeSelect = bundle.getInt("member_type_select", -1);
    }

    @Override
    protected void initData() {
        // Meeting types are laid out two per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        memberTypeAdapter = new MemberTypeAdapter(memberTypeList);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(memberTypeAdapter);
        memberTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight moves even when the list is empty; only the recorded position is
                // guarded by the emptiness check.
                memberTypeAdapter.setSelectedIndex(position);
                if (memberTypeList == null || memberTypeList.size() <= 0) {
                    return;
                }
                conferenceTypePoint = position;
            }
        });
        // The request runs on the IO scheduler and results are delivered on the main thread, so
        // the list and adapter are only touched on the UI thread.
        MemberModule.createrRetrofit().memberType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<MemberTypeBean.DataBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<MemberTypeBean.DataBean>> listBaseResponse) {
                        // An empty data list leaves the grid and the current selection untouched.
                        if (listBaseResponse != null
                                && listBaseResponse.getData().size() > 0) {
                            memberTypeList.clear();
                            memberTypeList.addAll(listBaseResponse.getData());
                            // Reapplies the position passed in the intent now that items exist;
                            // with -1 nothing is highlighted and conferenceTypePoint stays -1.
                            memberTypeAdapter.setSelectedIndex(memberTypeSelect);
                            conferenceTypePoint = memberTypeSelect;
                            memberTypeAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows its message as a short toast; the grid keeps
                        // whatever it held before.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @OnClick({R2.id.member_start, R2.id.member_starting, R2.id.member_end,
            R2.id.member_start_time, R2.id.member_end_time,
            R2.id.tv_search_clear, R2.id.tv_search_btn})
    public void onViewClicked(View view) {
        // The three state views go through setMemberState, and each date view opens the picker for
        // its own text view.
        if (view.getId() == R.id.member_start) {
            setMemberState(1);
        } else if (view.getId() == R.id.member_starting) {
            setMemberState(2);
        } else if (view.getId() == R.id.member_end) {
            setMemberState(3);
        } else if (view.getId() == R.id.member_start_time) {
            selectDate(memberStartTime);
        } else if (view.getId() == R.id.member_end_time) {
            selectDate(memberEndTime);
        } else if (view.getId() == R.id.tv_search_clear) {
            memberStart.setSelected(false);
            memberStarting.setSelected(false);
            memberEnd.setSelected(false);
            // The adapter selection is reset only when types have loaded; the state and both dates
            // are reset regardless.
            if (memberTypeList.size() > 0) {
                memberTypeAdapter.setSelectedIndex(-1);
                conferenceTypePoint = -1;
            }
            memberState = -1;
            memberStartTime.setText("");
            memberEndTime.setText("");
        } else if (view.getId() == R.id.tv_search_btn) {
            // Every key is always present: -1 means no type or state was picked, and an empty
            // string means no date. conference_class_id takes the grid position held in
            // conferenceTypePoint.
            Map<String, Object> searchMap = new HashMap<>();
            searchMap.put("conference_class_id", conferenceTypePoint);
            searchMap.put("range_time_state", memberState);
            searchMap.put("startTime", memberStartTime.getText().toString().trim());
            searchMap.put("endTime", memberEndTime.getText().toString().trim());

            // Listeners for the "map_member_search" tag receive the map; the panel closes right
            // after posting it.
            EventBusUtil.sendEvent(new MessageEvent<>("map_member_search", searchMap));
            finish();
        }
    }

    /**
     * 设置报名状态
     *
     * @param i 1开始，2进行中，3结束
     */
    private void setMemberState(int i) {
        // After a call with 1, 2 or 3 exactly one of the three state views is selected; any other
        // value changes nothing.
        switch (i) {
            case 1:
                memberStart.setSelected(true);
                memberStarting.setSelected(false);
                memberEnd.setSelected(false);
                memberState = 1;
                break;
            case 2:
                memberStart.setSelected(false);
                memberStarting.setSelected(true);
                memberEnd.setSelected(false);
                memberState = 2;
                break;
            case 3:
                memberStart.setSelected(false);
                memberStarting.setSelected(false);
                memberEnd.setSelected(true);
                memberState = 3;
                break;
        }
    }

    /**
     * 时间日期选择器
     *
     * @param memberTime 需要赋值的TV
     */
    private void selectDate(TextView memberTime) {
        // The picked date replaces the given text view's text; cancelling leaves the text as it
        // was.
        new DateDialog.Builder(this)
                // 标题
                .setTitle(getString(R.string.date_title))
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                // 设置取消按钮文本
                .setCancel(getString(R.string.common_cancel))
                // 设置日期选择监听
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        // The dialog month is 1-based while Calendar.MONTH is 0-based, so a pick
                        // of month 3 is stored as 2.
                        calendar.set(Calendar.MONTH, month - 1);
                        calendar.set(Calendar.DATE, day);
                        // The pattern ends in a space, so the shown text carries a trailing blank,
                        // which the search button trims before sending. Formatting uses the
                        // device's default locale and time zone.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
                        String date = sdf.format(calendar.getTime());
                        memberTime.setText(date);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

}
