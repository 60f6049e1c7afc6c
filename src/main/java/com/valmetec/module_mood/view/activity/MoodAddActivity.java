/*
 * Screen for writing a post with up to 9 pictures and up to 500 characters of text. Picked images
 * appear in the image box at once and are uploaded one by one, while upImageList keeps each
 * picture's path in the box's order so a delete can remove the same index from both. Submitting
 * checks the text, the picture count and the upload state, joins the paths with commas and sends
 * them with the goods id read from the intent. A successful reply shows a toast and closes the
 * screen.
 */
package com.valmetec.module_mood.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;
import com.valmetec.common.weight.ZzImageBox;
import com.valmetec.module_mood.R;
import com.valmetec.module_mood.R2;
import com.valmetec.module_mood.base.BaseMoodActivity;
import com.valmetec.module_mood.contract.MoodContract;
import com.valmetec.module_mood.module.bean.MoodAddBean;
import com.valmetec.module_mood.presenter.MoodAddPresenter;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(MoodAddPresenter.class)
public class MoodAddActivity extends BaseMoodActivity<MoodContract.MoodAddView, MoodAddPresenter> implements MoodContract.MoodAddView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.zz_image_box)
    ZzImageBox zzImageBox;
    @BindView(R2.id.et_mood_content)
    EditText etMoodContent;
    @BindView(R2.id.tv_text_length)
    TextView tvTextLength;

    /**
     * Server paths of uploaded images in the box's order; a picture whose upload has not answered
     * holds its local path.
     */
    private List<String> upImageList = new ArrayList<>();

    /**
     * Read from the "goods_id" extra in initData, or -1 when the extra is absent, and sent
     * unchanged with the post.
     */
    private int goodsId;

    @Override
    public int setLayoutId() {
        return R.layout.activity_mood_add;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//禁止软键盘

        myTitleBar.setImmersive(true);
        myTitleBar.setTitle("心得");
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        zzImageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onAddClick() {
                // Asks the picker for up to 9 images per pick; the box may already hold some,
                // which is why the callback checks the limit again.
                ImageSelectUtil.getInstance().getImageList(MoodAddActivity.this,
                        9, new ImageSelectUtil.BackUpImageListener() {
                            @Override
                            public void getImages(List<String> list) {
                                // A full box is refused, and a selection is added only until the
                                // box holds 9.
                                if (zzImageBox.getCount() == 9) {
                                    ToastUtils.showShort("最多添加9张图片");
                                    return;
                                }
                                // With 7 in the box and 4 picked, the loop runs while getCount()
                                // stays under 9, so if each addImage counts one, two are added and
                                // the other two are dropped without a toast.
                                for (int i = 0; i < list.size() && zzImageBox.getCount() < 9; i++) {
                                    // The thumbnail is added at once, and its server path takes
                                    // its place in upImageList when the upload answers.
                                    ImageLoadUtil.getInstance().uploadInto(MoodAddActivity.this,
                                            list.get(i), upImageList);

                                    zzImageBox.addImage(list.get(i));
                                }

                            }
                        });

            }

            @Override
            public void onImageClick(int i, String s, String path, int type, ImageView imageView, String longImage) {

            }


            @Override
            public void onDeleteClick(int i, String s, String path, int type, String longImage) {
                // Removes by the same index from both lists, which are in the same order.
                if (i < zzImageBox.getCount()) {
                    zzImageBox.removeImage(i);
                }
                if (i < upImageList.size()) {
                    upImageList.remove(i);
                }

            }
        });


        etMoodContent.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本 
            // Caret positions read after each edit and used to cut the character before the caret
            // when the text runs too long.
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the sequence passed in before the edit; afterTextChanged checks its
                // length.
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                // The counter shows the current length against the 500 limit, for example
                // "37/500".
                tvTextLength.setText(number + "/500");

                selectionStart = etMoodContent.getSelectionStart();
                selectionEnd = etMoodContent.getSelectionEnd();
                // Past 500, the character before the caret is deleted, the text is set again and
                // the caret is put back at its old position; typing a 501st character at the end
                // with the caret at 501 deletes the range 500 to 501.
                if (temp.length() > 500) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etMoodContent.setText(s);
                    etMoodContent.setSelection(tempSelection);
                    ToastUtils.showShort("最多500字");
                }
            }

        });


    }

    @Override
    protected void initData() {
        goodsId = getIntent().getIntExtra("goods_id",-1);
    }


    @OnClick(R2.id.submit_btn_mood)
    public void onViewClicked(View view) {
        // The id check means another view routed to this handler would not submit a post.
        if (view.getId() == R.id.submit_btn_mood) {
            // Text made only of whitespace counts as empty, but the text that is sent is not
            // trimmed.
            if (etMoodContent.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请填写内容");
                return;
            }
            // At least one picture is required, and the post is held back while
            // ImageLoadUtil.uploading reports that the list is still uploading.
            if (upImageList.size() == 0) {
                ToastUtils.showShort("请选择图片");
                return;
            }
            if (ImageLoadUtil.uploading(upImageList)) {
                ToastUtils.showShort("图片未上传完成");
                return;
            }
            // Joins the paths with commas and drops the trailing comma on the last pass, where the
            // request is sent. With paths a and b the builder holds "a,b," and "a,b" is sent. The
            // earlier checks make the list non-empty, so exactly one request goes out.
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < upImageList.size(); i++) {
                stringBuilder.append(upImageList.get(i));
                stringBuilder.append(",");
                if (i == upImageList.size() - 1 && stringBuilder.length() > 0) {
                    String images = stringBuilder.substring(0, stringBuilder.length() - 1);
                    getMvpPresenter().requestMoodAdd(etMoodContent.getText().toString(), images,goodsId);
                }
            }
        }
    }

    @Override
    public void refreshMoodAdd(MoodAddBean bean) {
        // Reached only after a successful reply; closing the screen discards the typed text and
        // the pictures.
        ToastUtils.showShort("发布成功");
        finish();
    }
}
