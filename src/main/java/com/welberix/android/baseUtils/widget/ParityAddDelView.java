/*
 * A quantity stepper inflated with an add button, a delete button and a number text, where the
 * shown text itself holds the value. Each click reads the shown number back through getNumber,
 * steps or clamps it against minNum and maxNum, writes it with setClickNumber, then reports it
 * through the one listener callback, which both buttons use. setNumber, setMinNum and setMaxNum
 * let callers seed and bound the value. Changing a bound does not re-check the number already
 * shown; the next click or setNumber applies it.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberix.android.baseUtils.R;

/**
 * 数量加减控件
 */

public class ParityAddDelView extends LinearLayout {

    private Button btnAdd, btnDel;
    private TextView tvNumber;
    /**
     * Only one listener is held, and both buttons call its onAddClick.
     */
    private OnAddDelClickListener listener;
    /***********
     * 当前显示数字
     */
    private int editNum = 0;
    /**
     * 可加减的最小数字
     */
    private int minNum = 0;
    /**
     * 可加减的最大数字
     */
    private int maxNum = 9999999;

    public interface OnAddDelClickListener {
        /**
         * Called with the new shown value after a press on either button.
         */
        void onAddClick(int number);
    }
    /**
     * 设置监听事件
     *
     * @param listener 回调
     */
    public void setOnAddDelClickListener(OnAddDelClickListener listener) {
        // Null is ignored, so once a listener is set it cannot be cleared through this method.
        if (listener != null) {
            this.listener = listener;
        }
    }

    public ParityAddDelView(Context context) {
        this(context, null);
    }

    public ParityAddDelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParityAddDelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(final Context context, AttributeSet attrs, int defStyleAttr) {
        /**一般增减器显示*/
        View.inflate(context, R.layout.layout_add_del_parity, this);
        btnAdd = findViewById(R.id.but_add);
        btnDel = findViewById(R.id.but_delete);
        tvNumber = findViewById(R.id.et_number);
        String number = tvNumber.getText().toString().trim();
        // The layout's initial text must be empty, which is read as 0, or an integer, because
        // parseInt throws on anything else.
        editNum = Integer.parseInt(TextUtils.isEmpty(number) ? "0" : number);

        btnAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value is re-read from the text, not the field, so a number set through
                // setNumber is picked up here.
                editNum = getNumber();
                if (editNum <= 0) {
                    editNum = 0;
                }

                // With maxNum 0 the value stays at 0. Otherwise a value below the minimum jumps to
                // it, so min 3 and shown 1 gives 3. At or above max it stays at max, and anything
                // else steps up, so 4 becomes 5 when max is 9.
                if (maxNum == 0) {
                    editNum = 0;
                } else if (editNum < minNum) {
                    editNum = minNum;
                } else if (editNum >= maxNum) {
                    editNum = maxNum;
                } else {
                    editNum++;
                }

                setClickNumber(editNum);

                if (listener != null) {
                    listener.onAddClick(editNum);
                }
            }
        });
        btnDel.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                editNum = getNumber();
                if (editNum <= 0) {
                    editNum = 0;
                }else if (editNum > maxNum){
                    editNum = maxNum;
                }else if (editNum <= minNum){
                    editNum = 0;
                }else {
                    editNum--;
                }

                // 设置当前显示的数值
                setClickNumber(editNum);
                if (listener != null) {
                    listener.onAddClick(editNum);
                }
            }
        });

        tvNumber.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditNumDialog(context);
            }
        });

    }

    /**
     * 设置当前显示的数值
     *
     * @param number 输入数字
     */
    private void setClickNumber(int number) {
        // Zero and negative values display as 0.
        if (number > 0) {
            tvNumber.setText(number + "");
        } else {
            tvNumber.setText("0");
        }

    }

    /**
     * 设置当前显示的数值
     *
     * @param number 输入数字
     */

    public void setNumber(int number) {
        if (number > 0) {
            if (number > maxNum) {
                tvNumber.setText(maxNum + "");
                return;
            } else if (number < minNum) {
                tvNumber.setText("0");
                return;
            } else {
                tvNumber.setText(number+"");
            }

        } else {
            tvNumber.setText("0");
        }

    }

    /**
     * 获得当前显示的数值
     *
     * @return
     */
    public int getNumber() {
        // Empty or non-numeric text falls into the catch, and the method returns 0.
        int num = 0;
        try {
            String string = tvNumber.getText().toString().trim();
            num = Integer.valueOf(string);
        } catch (Exception e) {

        }
        return num;
    }

    /**
     * 设置可加减的最小数字
     *
     * @param min 最小值
     */
    public void setMinNum(int min) {
        // Zero and negative minimums are stored as 0.
        if (min > 0) {
            minNum = min;
        } else {
            minNum = 0;
        }

    }

    /**
     * 设置可加减的最大数字
     *
     * @param max 最大值
     */
    public void setMaxNum(int max) {
        // A negative max is stored as 0, and the add button then keeps the value at 0.
        if (max >= 0) {
            maxNum = max;
        } else {
            maxNum = 0;
        }
    }

    private void showEditNumDialog(Context context) {

    }


}
