package com.valmetec.module_my.base;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sunfusheng.GlideImageView;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;
import com.valmetec.module_my.R;
import com.valmetec.module_my.presenter.MyRequestPresenter;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.base.IBaseView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * A "my" screen of the layout activity_my_form: lines, fields and pictures (picked and uploaded as
 * the app's other pictures are) in a column above one button. The button sends once each field is
 * filled and each picture and video uploaded; else the first empty one's hint is toasted.
 */
public abstract class BaseMyFormActivity extends BaseMyInfoActivity<IBaseView, MyRequestPresenter> implements IBaseView {
    /**
     * Ids for at most four input fields, so a fifth call to input throws
     * ArrayIndexOutOfBoundsException. With fixed ids the system can restore each field's text.
     */
    private static final int[] INPUT_IDS = {R.id.et_my_form_1, R.id.et_my_form_2, R.id.et_my_form_3, R.id.et_my_form_4};
    private final List<EditText> fields = new ArrayList<>();
    /**
     * Keyed by hint text and kept in insertion order, so filled() toasts the first empty entry. A
     * second entry with the same hint replaces the first.
     */
    private final Map<String, List<String>> pictures = new LinkedHashMap<>();
    private final List<RatingBar> stars = new ArrayList<>();
    protected LinearLayout form;
    protected TextView button;
    private int inputs;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_form;
    }

    /**
     * form and button are looked up as soon as the layout is set, so they exist before anything
     * adds to the form.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        form = findViewById(R.id.ll_my_form);
        button = findViewById(R.id.tv_my_form_button);
        // send runs only when every required field and upload list is filled. Otherwise filled()
        // has already toasted the hint.
        button.setOnClickListener(v -> {
            if (filled()) {
                send();
            }
        });
    }

    @Override
    protected void initData() {
    }

    protected abstract void send();

    protected TextView line(CharSequence text) {
        TextView line = new TextView(this);
        line.setText(text);
        // Padding is in pixels, not dp.
        line.setPadding(0, 20, 0, 20);
        form.addView(line);
        return line;
    }

    /** A field that may be left empty; the fields' ids are et_my_form_1, 2, … in turn. */
    protected EditText input(int hint) {
        EditText input = new EditText(this);
        // inputs counts the fields made so far and gives each one the next id.
        input.setId(INPUT_IDS[inputs++]);
        input.setHint(hint);
        form.addView(input);
        return input;
    }

    /** A field that must be filled; its hint is the toast when it is not. */
    protected EditText field(int hint) {
        EditText field = input(hint);
        fields.add(field);
        return field;
    }

    /** One of the labels, the first at the start. */
    protected RadioGroup choice(int labels) {
        RadioGroup choice = new RadioGroup(this);
        choice.setOrientation(LinearLayout.HORIZONTAL);
        // labels is a string-array resource that must hold at least one entry, because the first
        // button is checked below.
        for (String label : getResources().getStringArray(labels)) {
            RadioButton option = new RadioButton(this);
            option.setText(label);
            choice.addView(option);
        }
        ((RadioButton) choice.getChildAt(0)).setChecked(true);
        form.addView(choice);
        return choice;
    }

    /** A five-star rating under each of the labels, each at five at the start. */
    protected void stars(int labels) {
        for (String label : getResources().getStringArray(labels)) {
            line(label);
            RatingBar star = new RatingBar(this);
            star.setNumStars(5);
            // A step of 1 keeps ratings whole, so the int cast in star() loses nothing.
            star.setStepSize(1);
            star.setRating(5);
            // Wrap-content width makes the bar show exactly five stars rather than stretching.
            form.addView(star, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            stars.add(star);
        }
    }

    /** The stars given in the rating at index, as the review requests take them. */
    protected String star(int index) {
        // For example, a rating of 4.0 gives "4".
        return String.valueOf((int) stars.get(index).getRating());
    }

    protected static int chosen(RadioGroup choice) {
        // The checked button's position among the choices, starting at 0.
        return choice.indexOfChild(choice.findViewById(choice.getCheckedRadioButtonId()));
    }

    /** The URLs of up to max pictures; a tap on the hint picks them anew, the last one shows. */
    protected List<String> pictures(int hint, int max) {
        List<String> urls = new ArrayList<>();
        GlideImageView shown = new GlideImageView(this);
        shown.setImageResource(R.drawable.add_icon);
        // A new pick clears urls, then each upload adds its URL as it finishes. The order
        // therefore follows upload completion, and the list stays short until all uploads are
        // done.
        View.OnClickListener pick = v -> ImageSelectUtil.getInstance().getImageList(this, max, paths -> {
            urls.clear();
            for (String path : paths) {
                ImageLoadUtil.getInstance().uploadFile(this, path, (url, fullPath) -> {
                    urls.add(url);
                    // Each finished upload replaces the shown picture, so the last one to finish
                    // stays.
                    shown.load(url, R.drawable.add_icon, 0);
                });
            }
        });
        line(getString(hint)).setOnClickListener(pick);
        shown.setOnClickListener(pick);
        // 200 by 200 pixels.
        form.addView(shown, new LinearLayout.LayoutParams(200, 200));
        // The caller and filled() hold this same list, so uploads that finish later still count.
        pictures.put(getString(hint), urls);
        return urls;
    }

    /** The URL of one video, picked anew by a tap on the hint, which then shows the video's name. */
    protected List<String> video(int hint) {
        List<String> urls = new ArrayList<>();
        TextView line = line(getString(hint));
        line.setOnClickListener(v -> ImageSelectUtil.getInstance().getVideoList(this, paths -> {
            // Only the first picked path is used.
            File video = new File(paths.get(0));
            ImageLoadUtil.getInstance().uploadFileVideo(this, video.getPath(), (url, fullPath) -> {
                // Cleared only once the new upload is done, so the old URL stays until then.
                urls.clear();
                urls.add(url);
                line.setText(video.getName());
            });
        }));
        pictures.put(getString(hint), urls);
        return urls;
    }

    private boolean filled() {
        // Required text fields are checked before pictures, so their hints are toasted first.
        if (!MyPages.filled(fields.toArray(new TextView[0]))) {
            return false;
        }
        for (Map.Entry<String, List<String>> picture : pictures.entrySet()) {
            // An empty list means no upload has finished for that hint yet.
            if (picture.getValue().isEmpty()) {
                ToastUtils.showShort(picture.getKey());
                return false;
            }
        }
        return true;
    }

    protected static MyInfoService service() {
        return BaseModule.createrRetrofit();
    }

    protected <T> void request(Observable<BaseResponse<T>> call, MyRequestPresenter.Answer<T> answer) {
        getMvpPresenter().request(call, answer);
    }

    /** Toasts the message and closes the screen. */
    protected void done(int message) {
        ToastUtils.showShort(getString(message));
        finish();
    }
}
