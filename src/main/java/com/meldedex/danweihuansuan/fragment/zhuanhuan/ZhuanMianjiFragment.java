/*
 * Runs an area unit converter screen with eighteen linked input fields, one per unit, where typing
 * a number into one field rewrites all the others with converted values. Each field is tagged with
 * its unit index (0–17), and the same index keys both the field map and the database column map. A
 * text watcher on the focused field validates the text and calls convertUnit for every other
 * field; convertUnit goes from the source unit to square metres and then to the target unit. A
 * popup menu copies any field to the clipboard, saves all eighteen values as one SQLite row, or
 * opens the saved-history page.
 */
package com.meldedex.danweihuansuan.fragment.zhuanhuan;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.meldedex.danweihuansuan.R;
import com.meldedex.danweihuansuan.core.BaseFragment;
import com.meldedex.danweihuansuan.databinding.FragmentZhuanhuanMianjiBinding;
import com.meldedex.danweihuansuan.utils.XToastUtils;
import com.meldedex.danweihuansuan.utils.sqlite.MyDatabaseHelper;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.simple.AdapterItem;
import com.xuexiang.xui.adapter.simple.XUISimpleAdapter;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.actionbar.TitleUtils;
import com.xuexiang.xui.widget.edittext.ValidatorEditText;
import com.xuexiang.xui.widget.popupwindow.popup.XUISimplePopup;
import com.xuexiang.xutil.display.DensityUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

@Page(name = "面积单位换算")
public class ZhuanMianjiFragment extends BaseFragment<FragmentZhuanhuanMianjiBinding> {

    /**
     * Built once by initPopupMenu and shown under the operate button; its click listener reads
     * inputViews and columnNames only when an item is tapped, so those maps may be filled after
     * the popup is created.
     */
    private XUISimplePopup menuPopup;

    //输入框集合
    private Map<Integer, ValidatorEditText> inputViews;
    //tagKey:输入框key，value:数据库中字段名称
    private Map<Integer, String> columnNames;

    /**
     * Unit indices double as map keys, view tags and popup positions, so their order must match
     * MENU_ITEMS and the two maps; renumbering one without the others copies or saves the wrong
     * field.
     */
    public static int UNIT_SQ_KM = 0;
    public static int UNIT_HECTARE = 1;
    public static int UNIT_ARE = 2;
    public static int UNIT_SQ_M = 3;
    public static int UNIT_SQ_DM = 4;
    public static int UNIT_SQ_CM = 5;
    public static int UNIT_SQ_MM = 6;
    public static int UNIT_QING = 7;
    public static int UNIT_MU = 8;
    public static int UNIT_FEN = 9;
    public static int UNIT_SQ_CHI = 10;
    public static int UNIT_SQ_CUN = 11;
    public static int UNIT_SQ_MILE = 12;
    public static int UNIT_YIN_MU = 13;
    public static int UNIT_SQ_ROD = 14;
    public static int UNIT_SQ_YARD = 15;
    public static int UNIT_SQ_FOOT = 16;
    public static int UNIT_SQ_INCH = 17;

    /**
     * These two follow the eighteen unit indices, so they match the last two entries of
     * MENU_ITEMS.
     */
    public static int ACTION_SAVE = 18;
    public static int ACTION_HISTORY = 19;

    /**
     * Position in this array is the value passed to onItemClick: entries 0–17 copy the field with
     * the same unit index, 18 saves and 19 opens history.
     */
    public static String[] MENU_ITEMS = {
            "复制：平方公里(km²)",
            "复制：公顷(ha)",
            "复制：公亩(are)",
            "复制：平方米(m²)",
            "复制：平方分米(dm²)",
            "复制：平方厘米(cm²)",
            "复制：平方毫米(mm²)",
            "复制：顷",
            "复制：亩",
            "复制：分",
            "复制：平方尺",
            "复制：平方寸",
            "复制：平方英里(sq.mi)",
            "复制：英亩(acre)",
            "复制：平方竿(sq.rd)",
            "复制：平方码(sq.yd)",
            "复制：平方英尺(sq.ft)",
            "复制：平方英寸(sq.in)",
            "保存当前数据",
            "查看保存的数据",
    };

    private void onBackClick(View v) {
        popToBack();
    }

    /**
     * Replaces the field's key listener, so only digits and '.' can be typed; there is no minus
     * sign, so only non-negative values reach the converter, though several dots can still be
     * entered.
     */
    private void restrictToNumericInput(ValidatorEditText editText) {
        //设置只能输入数字
        editText.setKeyListener(new NumberKeyListener() {

            @NonNull
            @Override
            protected char[] getAcceptedChars() {
                char[] numberChars = {'.', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
                return numberChars;
            }

            // Asks the soft keyboard for a decimal number pad; the accepted-character list above
            // is what actually filters keystrokes.
            @Override
            public int getInputType() {
                // 设置输入法类型为数字输入法
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            }
        });
    }

    private void initPopupMenu() {
        XUISimplePopup<String> menuListPopup = new XUISimplePopup<>(getContext(), MENU_ITEMS);
        menuListPopup
                .create(DensityUtils.dp2px(getContext(), 200), DensityUtils.dp2px(getContext(), 500), new XUISimplePopup.OnPopupItemClickListener() {

                    @Override
                    public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                        // Positions 0–17 are copy actions; since inputViews has eighteen entries
                        // this test sends only those positions here, leaving 18 and 19 for the
                        // branches below.
                        if (position < inputViews.size()) {
                            AppCompatEditText editText = inputViews.get(position);
                            // Copies the field's current text as shown, which may be empty or a
                            // partly typed number.
                            copyToClipboard(editText.getText());
                        } else if (position == ACTION_SAVE) {
                            // 打开数据库帮助类
                            MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
                            // A new helper and connection are opened for each save and closed
                            // right after the insert, so no connection is kept between saves.
                            SQLiteDatabase db = dbHelper.getWritableDatabase();
                            // 插入数据
                            ContentValues values = new ContentValues();
                            // Stores the save time as epoch milliseconds alongside the eighteen
                            // unit values.
                            values.put("d_time", System.currentTimeMillis());
                            for (int i = 0; i < columnNames.size(); i++) {
                                String cname = columnNames.get(i);
                                // Values are stored as their display text, so an empty field saves
                                // an empty string rather than a number.
                                values.put(cname, String.valueOf(inputViews.get(i).getText()));
                            }
                            long recordId = db.insert("t_mianji_record", null, values);
                            // 插入数据之后关闭连接
                            db.close();
                            // SQLiteDatabase.insert returns -1 when the row could not be inserted,
                            // which is the only failure case reported here.
                            if (recordId != -1) {
                                // 数据插入成功
                                XToastUtils.success("数据已保存！");
                            } else {
                                // 数据插入出错
                                XToastUtils.error("数据保存失败！");
                            }
                        } else if (position == ACTION_HISTORY) {
                            //进入历史记录
                            openNewPage(HistoryZhuanMianjiFragment.class);
                        }
                    }
                });
        // The field is assigned only after the listener is attached, so menuPopup is ready before
        // the operate button can show it.
        menuListPopup.setHasDivider(true);
        //初始化赋值
        this.menuPopup = menuListPopup;
    }

    /**
     * Gives each field a watcher that drives the live linking between fields; it must be added
     * after the field's tag is set, because the watcher compares tags to skip the source field.
     */
    private void addLinkedTextWatcher(ValidatorEditText editText) {

        // 添加 TextWatcher 用于监听输入框内容变化
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 在文本变化之前调用
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 在文本发生变化时调用
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 在文本变化之后调用
                // 只处理正在输入的输入框，避免联动更新时循环触发
                if (!editText.hasFocus()) {
                    return;
                }
                // Lower-casing changes nothing the key listener allows through; the text is parsed
                // as is.
                String inputText = s.toString().toLowerCase();
                // Empty text, a lone '.' or text with two dots fails to parse, so clearing or
                // half-typing a field leaves the other fields showing their last values.
                if (!isValidDecimal(inputText)) {
                    //不是数字
                    return;
                }
                for (int i = 0; i < inputViews.size(); i++) {
                    ValidatorEditText target = inputViews.get(i);
                    // Tags hold the unit index set in initViews, so equal tags mean the same
                    // field.
                    if (((Integer) editText.getTag()).intValue() == ((Integer) target.getTag()).intValue()) {
                        //相同的单元格不予处理
                        continue;
                    }
                    // Each target is converted from the freshly parsed input, not from another
                    // target's rounded text, so rounding errors do not build up across fields.
                    String result = convertUnit(new BigDecimal(inputText), (Integer) editText.getTag(), (Integer) target.getTag());
                    target.setText(result);
                }
            }
        });
    }

    /**
     * 验证输入是否为数字
     *
     * @param input
     * @return 浮点类型(也可以是整数)
     */
    public static boolean isValidDecimal(String input) {
        try {
            // 尝试将字符串解析为浮点型
            new BigDecimal(input).toString();
            return true;
        } catch (Exception e) {
            // 解析失败，不是浮点型
            return false;
        }
    }

    @Override
    protected TitleBar initTitleBar() {
        // Adds the title bar at runtime to the fragment's root view, with the page title from
        // @Page and a back action that pops this page off the stack.
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), getPageTitle(), v -> onBackClick(v));
        titleBar.setBackgroundColor(getResources().getColor(R.color.app_color_theme_1));
        return titleBar;
    }

    /**
     * Each unit's factor is the number of that unit in one square metre, so dividing by it gives
     * square metres and multiplying by the target's factor gives the result. Example: 1 mu is 1 /
     * 0.0015 = 666.666… m² at 100 decimal places; to hectares it is ×1e-4 = 0.0666…, which rounds
     * to "0.066666667".
     */
    public String convertUnit(BigDecimal number, int fromUnit, int toUnit) {
        BigDecimal converted = number;
        if (fromUnit == UNIT_SQ_KM) {
            // 平方千米
            converted = number.divide(BigDecimal.valueOf(1e-6), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_HECTARE) {
            // 公顷
            converted = number.divide(BigDecimal.valueOf(1e-4), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_ARE) {
            // 公亩
            converted = number.divide(BigDecimal.valueOf(0.01), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_SQ_M) {
            // 平方米
            converted = number;
        } else if (fromUnit == UNIT_SQ_DM) {
            // 平方分米
            converted = number.divide(BigDecimal.valueOf(100), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_SQ_CM) {
            // 平方厘米
            converted = number.divide(BigDecimal.valueOf(10000), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_SQ_MM) {
            // 平方毫米
            converted = number.divide(BigDecimal.valueOf(1000000), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_QING) {
            // 顷
            converted = number.divide(BigDecimal.valueOf(0.000015), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_MU) {
            // 亩
            converted = number.divide(BigDecimal.valueOf(0.0015), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_FEN) {
            // 分
            converted = number.divide(BigDecimal.valueOf(0.015), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_SQ_CHI) {
            // 平方尺
            converted = number.divide(BigDecimal.valueOf(9), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_SQ_CUN) {
            // 平方寸
            converted = number.divide(BigDecimal.valueOf(900), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_SQ_MILE) {
            // 平方英里
            converted = number.divide(BigDecimal.valueOf(3.861021585424414e-07), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_YIN_MU) {
            // 英亩
            converted = number.divide(BigDecimal.valueOf(0.0002471053814671625), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_SQ_ROD) {
            // 平方竿
            converted = number.divide(BigDecimal.valueOf(0.039536861034746), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_SQ_YARD) {
            // 平方码
            converted = number.divide(BigDecimal.valueOf(1.1959900463010664), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_SQ_FOOT) {
            // 平方英尺
            converted = number.divide(BigDecimal.valueOf(10.7639104167096), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_SQ_INCH) {
            // 平方英寸
            converted = number.divide(BigDecimal.valueOf(1550.0031000061822), 100, RoundingMode.HALF_UP);
        } else {
            // An index outside 0–17 turns the value into zero, so the method returns "0" instead
            // of failing.
            converted = new BigDecimal(0);
        }

        // Multiplication by a BigDecimal is exact, so the only rounding in this step is the final
        // setScale below.
        if (toUnit == UNIT_SQ_KM) {
            // 平方千米
            converted = converted.multiply(BigDecimal.valueOf(1e-6));
        } else if (toUnit == UNIT_HECTARE) {
            // 公顷
            converted = converted.multiply(BigDecimal.valueOf(1e-4));
        } else if (toUnit == UNIT_ARE) {
            // 公亩
            converted = converted.multiply(BigDecimal.valueOf(0.01));
        } else if (toUnit == UNIT_SQ_M) {
            // 平方米
            converted = converted;
        } else if (toUnit == UNIT_SQ_DM) {
            // 平方分米
            converted = converted.multiply(BigDecimal.valueOf(100));
        } else if (toUnit == UNIT_SQ_CM) {
            // 平方厘米
            converted = converted.multiply(BigDecimal.valueOf(10000));
        } else if (toUnit == UNIT_SQ_MM) {
            // 平方毫米
            converted = converted.multiply(BigDecimal.valueOf(1000000));
        } else if (toUnit == UNIT_QING) {
            // 顷
            converted = converted.multiply(BigDecimal.valueOf(0.000015));
        } else if (toUnit == UNIT_MU) {
            // 亩
            converted = converted.multiply(BigDecimal.valueOf(0.0015));
        } else if (toUnit == UNIT_FEN) {
            // 分
            converted = converted.multiply(BigDecimal.valueOf(0.015));
        } else if (toUnit == UNIT_SQ_CHI) {
            // 平方尺
            converted = converted.multiply(BigDecimal.valueOf(9));
        } else if (toUnit == UNIT_SQ_CUN) {
            // 平方寸
            converted = converted.multiply(BigDecimal.valueOf(900));
        } else if (toUnit == UNIT_SQ_MILE) {
            // 平方英里
            converted = converted.multiply(BigDecimal.valueOf(3.861021585424414e-07));
        } else if (toUnit == UNIT_YIN_MU) {
            // 英亩
            converted = converted.multiply(BigDecimal.valueOf(0.0002471053814671625));
        } else if (toUnit == UNIT_SQ_ROD) {
            // 平方竿
            converted = converted.multiply(BigDecimal.valueOf(0.039536861034746));
        } else if (toUnit == UNIT_SQ_YARD) {
            // 平方码
            converted = converted.multiply(BigDecimal.valueOf(1.1959900463010664));
        } else if (toUnit == UNIT_SQ_FOOT) {
            // 平方英尺
            converted = converted.multiply(BigDecimal.valueOf(10.7639104167096));
        } else if (toUnit == UNIT_SQ_INCH) {
            // 平方英寸
            converted = converted.multiply(BigDecimal.valueOf(1550.0031000061822));
        } else {
            // An unknown target unit also gives "0", whatever the input.
            converted = new BigDecimal(0);
        }

        // 设置结果精度为9位小数
        converted = converted.setScale(9, RoundingMode.HALF_UP).stripTrailingZeros();
        // 返回转换后的字符串表示
        return converted.toPlainString();
    }


    public void copyToClipboard(Editable text) {
        // Uses the fragment's context, so this is only valid while the fragment is attached.
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Builds a plain-text clip; the label only describes the clip and is not pasted.
        ClipData clipData = ClipData.newPlainText("Label", text);
        clipboardManager.setPrimaryClip(clipData);
        // The toast repeats the copied text so the user can see which value went to the clipboard.
        XToastUtils.toast("已复制到剪贴板：" + text);
    }

    @Override
    @NonNull
    protected FragmentZhuanhuanMianjiBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        // Inflates without attaching to the parent; the base fragment adds the returned root view
        // itself.
        return FragmentZhuanhuanMianjiBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void initViews() {
        // 初始化
        initPopupMenu();
        // Maps each unit index to its input view from the generated binding; these pairings decide
        // which field shows which unit.
        this.inputViews = new HashMap<>();
        this.inputViews.put(UNIT_SQ_KM, binding.edittextMianjiPingfanggongli);
        this.inputViews.put(UNIT_HECTARE, binding.edittextMianjiGongqing);
        this.inputViews.put(UNIT_ARE, binding.edittextMianjiGongmu);
        this.inputViews.put(UNIT_SQ_M, binding.edittextMianjiPingfangmi);
        this.inputViews.put(UNIT_SQ_DM, binding.edittextMianjiPingfangfenmi);
        this.inputViews.put(UNIT_SQ_CM, binding.edittextMianjiPingfanglimi);
        this.inputViews.put(UNIT_SQ_MM, binding.edittextMianjiPingfanghaomi);
        this.inputViews.put(UNIT_QING, binding.edittextMianjiQing);
        this.inputViews.put(UNIT_MU, binding.edittextMianjiMu);
        this.inputViews.put(UNIT_FEN, binding.edittextMianjiFen);
        this.inputViews.put(UNIT_SQ_CHI, binding.edittextMianjiPingfangchi);
        this.inputViews.put(UNIT_SQ_CUN, binding.edittextMianjiPingfangcun);
        this.inputViews.put(UNIT_SQ_MILE, binding.edittextMianjiPingfangyinli);
        this.inputViews.put(UNIT_YIN_MU, binding.edittextMianjiYinmu);
        this.inputViews.put(UNIT_SQ_ROD, binding.edittextMianjiPingfanggan);
        this.inputViews.put(UNIT_SQ_YARD, binding.edittextMianjiPingfangma);
        this.inputViews.put(UNIT_SQ_FOOT, binding.edittextMianjiPingfangyinchi);
        this.inputViews.put(UNIT_SQ_INCH, binding.edittextMianjiPingfangyincun);

        this.columnNames = new HashMap<>();
        this.columnNames.put(UNIT_SQ_KM, "d_pingfanggongli");
        this.columnNames.put(UNIT_HECTARE, "d_gongqing");
        this.columnNames.put(UNIT_ARE, "d_gongmu");
        this.columnNames.put(UNIT_SQ_M, "d_pingfangmi");
        this.columnNames.put(UNIT_SQ_DM, "d_pingfangfenmi");
        this.columnNames.put(UNIT_SQ_CM, "d_pingfanglimi");
        this.columnNames.put(UNIT_SQ_MM, "d_pingfanghaomi");
        this.columnNames.put(UNIT_QING, "d_qing");
        this.columnNames.put(UNIT_MU, "d_mu");
        this.columnNames.put(UNIT_FEN, "d_fen");
        this.columnNames.put(UNIT_SQ_CHI, "d_pingfangchi");
        this.columnNames.put(UNIT_SQ_CUN, "d_pingfangcun");
        this.columnNames.put(UNIT_SQ_MILE, "d_pingfangyinli");
        this.columnNames.put(UNIT_YIN_MU, "d_yinmu");
        this.columnNames.put(UNIT_SQ_ROD, "d_pingfanggan");
        this.columnNames.put(UNIT_SQ_YARD, "d_pingfangma");
        this.columnNames.put(UNIT_SQ_FOOT, "d_pingfangyinchi");
        this.columnNames.put(UNIT_SQ_INCH, "d_pingfangyincun");

        // Relies on both maps being keyed 0–17 with no gaps; the tag set here is the unit index
        // used by the watcher and convertUnit.
        for (int i = 0; i < this.inputViews.size(); i++) {
            ValidatorEditText editText = this.inputViews.get(i);
            editText.setTag(i);
            restrictToNumericInput(editText);
            addLinkedTextWatcher(editText);
        }
        // 设置按钮点击事件监听器
        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus first means no field has focus when its text is set to "", so the
                // watchers return early and no conversions run while clearing.
                for (int i = 0; i < inputViews.size(); i++) {
                    ValidatorEditText editText = inputViews.get(i);
                    editText.clearFocus();
                    editText.setText("");
                }
            }
        });

        //设置点击事件
        binding.btnOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the action menu anchored below the button that was tapped.
                menuPopup.showDown(v);
            }
        });
    }
}
