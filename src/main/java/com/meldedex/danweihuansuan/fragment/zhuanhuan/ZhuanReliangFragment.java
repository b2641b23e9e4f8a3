/*
 * Converts an energy value typed into any one of ten unit fields into all the others, and lets the
 * user copy a field, save every field as one database row, or open the saved-records page.
 * initViews keys each field and its database column by the same index constants, tags each field
 * with its index, and attaches a digits-only key listener and a conversion watcher. When the
 * focused field holds a parseable number, the watcher calls convertValue for every other field,
 * which routes the value through kilojoules as a common base. The popup built by initSavePopup
 * maps its item positions onto those same indices, so unitNames, the index constants and both maps
 * must stay in one order.
 */
package com.meldedex.danweihuansuan.fragment.zhuanhuan;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.meldedex.danweihuansuan.R;
import com.meldedex.danweihuansuan.core.BaseFragment;
import com.meldedex.danweihuansuan.databinding.FragmentZhuanhuanReliangBinding;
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
import java.util.HashMap;
import java.util.Map;

@Page(name = "功/能/热单位换算")
public class ZhuanReliangFragment extends BaseFragment<FragmentZhuanhuanReliangBinding> {

    /**
     * Assigned once by initSavePopup and only shown from the btnOperate click handler.
     */
    private XUISimplePopup menuPopup;
    /**
     * Keyed 0 to 9 by the index constants below; every loop here walks keys 0 up to size()-1, so
     * the keys must stay contiguous from zero.
     */
    private Map<Integer, ValidatorEditText> inputViews;  // 存储输入框视图
    /**
     * Uses the same keys as inputViews; the save branch pairs each column with the field under the
     * same key.
     */
    private Map<Integer, String> recordColumns;  // 存储sqlite表格列名

    /**
     * Each unit index is at once a map key, a view tag, a convertValue unit argument and a popup
     * position, so kiloJouleIndex (0) is also the first popup item.
     */
    public static int kiloJouleIndex = 0;  // 千焦
    public static int jouleIndex = 1;  // 焦
    public static int kgmIndex = 2;  // 千克力·米
    public static int psHourIndex = 3;  // 米制马力·时
    public static int hpHourIndex = 4;  // 英制马力·时
    public static int kwHourIndex = 5;  // 千瓦·时（度）
    public static int kcalIndex = 6;  // 千卡
    public static int calIndex = 7;  // 卡
    public static int btuIndex = 8;  // 英热单位
    public static int ftPoundIndex = 9;  // 英尺·磅

    /**
     * These must equal the positions of the last two unitNames entries (10 and 11), right after
     * the ten copy items.
     */
    public static int saveIndex = 10;  // 保存
    public static int queryIndex = 11;  // 查询

    /**
     * Order matters: an entry's array position is the position passed to onItemClick, which is
     * compared against inputViews.size(), saveIndex and queryIndex.
     */
    public static String[] unitNames = new String[]{
            "复制：千焦(kJ)",
            "复制：焦耳(J)",
            "复制：公斤·米(kg·m)",
            "复制：米制马力·时(ps·h)",
            "复制：英制马力·时(hp·h)",
            "复制：千瓦·时(度)(kW·h)",
            "复制：千卡(kcal)",
            "复制：卡(cal)",
            "复制：英热单位(btu)",
            "复制：英尺·磅(ft·lb)",
            "保存当前数据",
            "查看保存的数据",

    };

    @NonNull
    @Override
    protected FragmentZhuanhuanReliangBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false, so the returned root is not yet added to container.
        return FragmentZhuanhuanReliangBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // The popup listener reads inputViews and recordColumns only when an item is clicked, and
        // the popup opens only from btnOperate, so it is fine to build it before the maps are
        // filled.
        initSavePopup();

        // 将每个输入框视图添加到映射中，指定index
        inputViews = new HashMap<>();
        inputViews.put(kiloJouleIndex, binding.edittextReliangQianjiao);
        inputViews.put(jouleIndex, binding.edittextReliangJiaoer);
        inputViews.put(kgmIndex, binding.edittextReliangGongjinCMi);
        inputViews.put(psHourIndex, binding.edittextReliangMizhimaliCShi);
        inputViews.put(hpHourIndex, binding.edittextReliangYinzhimailiCShi);
        inputViews.put(kwHourIndex, binding.edittextReliangQianwaCShi);
        inputViews.put(kcalIndex, binding.edittextReliangQianka);
        inputViews.put(calIndex, binding.edittextReliangKa);
        inputViews.put(btuIndex, binding.edittextReliangYinredanwei);
        inputViews.put(ftPoundIndex, binding.edittextReliangYinchiCBang);

        // 存储对应index所对应的sqlite表格列名
        recordColumns = new HashMap<>();
        recordColumns.put(kiloJouleIndex, "d_qianjiao");
        recordColumns.put(jouleIndex, "d_jiaoer");
        recordColumns.put(kgmIndex, "d_gongjin_c_mi");
        recordColumns.put(psHourIndex, "d_mizhimali_c_shi");
        recordColumns.put(hpHourIndex, "d_yinzhimali_c_shi");
        recordColumns.put(kwHourIndex, "d_qianwa_c_shi");
        recordColumns.put(kcalIndex, "d_qianka");
        recordColumns.put(calIndex, "d_ka");
        recordColumns.put(btuIndex, "d_yinredanwei");
        recordColumns.put(ftPoundIndex, "d_yinchi_c_bang");

        // 每个文本框只能输入数字，且添加文本监听
        for (int index = 0; index < inputViews.size(); index++) {
            ValidatorEditText editText = inputViews.get(index);
            // The tag is how the shared watcher code learns which unit a field holds; it is read
            // back with an int cast.
            editText.setTag(index);
            setNumericKeyListener(editText);
            addConversionWatcher(editText);
        }

        // 清空文本框
        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < inputViews.size(); i++) {
                    ValidatorEditText editText = inputViews.get(i);
                    // Dropping focus first makes this field's watcher return at its focus check,
                    // so emptying one field does not recompute the others; empty text would also
                    // fail isValidNumber.
                    editText.clearFocus();
                    editText.setText("");
                }
            }
        });

        // 操作：复制文本框，保存到sqlite，查询sqlite
        binding.btnOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuPopup.showDown(view);
            }
        });

    }

    /**
     * 设置文本框只能输入数字
     * @param editText  需要设置的文本框
     */
    private void setNumericKeyListener(ValidatorEditText editText) {
        // Only digits and '.' can be typed; text such as '1..2' still passes this filter and is
        // then rejected by isValidNumber, so no conversion runs.
        editText.setKeyListener(new NumberKeyListener() {
            @NonNull
            @Override
            protected char[] getAcceptedChars() {
                return new char[]{'.', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
            }

            @Override
            public int getInputType() {
                // Requests a numeric keyboard that includes a decimal point.
                return android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL;
            }
        });
    }

    /**
     * 初始化弹出框
     */
    private void initSavePopup() {
        // Items come straight from unitNames, so an item's position equals its array index.
        XUISimplePopup popup = new XUISimplePopup<>(getContext(), unitNames);
        // The popup is sized at 250 dp by 500 dp, converted to pixels for the current screen
        // density.
        popup.create(DensityUtils.dp2px(getContext(), 250), DensityUtils.dp2px(getContext(), 500), new XUISimplePopup.OnPopupItemClickListener() {
            @Override
            public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                // 复制文本框上的值
                if (position < inputViews.size()) {
                    // Positions 0-9 land here because inputViews has ten entries; the field with
                    // the same key is copied as currently shown.
                    ValidatorEditText editText = inputViews.get(position);
                    copyValue(editText.getText());
                }else if (saveIndex == position){
                    // 获取数据库帮助类
                    MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
                    // 取得数据库对象
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    // 设置当前时间为数据添加的时间
                    values.put("d_time", System.currentTimeMillis());
                    // 将文本框的值存储到values中
                    for (int index=0;index<recordColumns.size();index++){
                        // Every column gets the field's text as a string, so empty fields are
                        // saved as empty strings rather than skipped.
                        values.put(recordColumns.get(index), String.valueOf(inputViews.get(index).getText()));
                    }
                    // 插入数据
                    long recordId = db.insert("t_reliang_record", null, values);
                    db.close();
                    if (recordId!=-1){
                        XToastUtils.success("数据已保存！");
                    }else {
                        XToastUtils.error("数据保存失败！");
                    }
                }else if (queryIndex == position){
                    // 查看保存的数据
                    openNewPage(HistoryZhuanReliangFragment.class);
                }
            }
        });
        popup.setHasDivider(true);
        menuPopup = popup;
    }

    /**
     * 给单位文本框增加转换文本监听
     * @param editText  需要增加监听的文本框
     */
    private void addConversionWatcher(ValidatorEditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 在文本改变之前的操作
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 在文本改变时的操作
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText on the target fields re-enters their own watchers; those fields do not
                // hold focus, so they stop here instead of converting back into the source.
                if (!editText.hasFocus()) return;  // 只有获取焦点的文本框才能进行后续操作
                String inputString = s.toString().toLowerCase();

                // Empty text, a lone '.' or repeated dots fail to parse; then nothing is converted
                // and the other fields keep their previous values.
                if (isValidNumber(inputString)) {
                    // 当文本内容有效的情况下，把值转换到对应文本框中
                    for (int index=0;index<inputViews.size();index++){
                        EditText inputEditText = inputViews.get(index);
                        // Skips the source field so its own text, and the cursor in it, stay as
                        // typed.
                        if ((int) editText.getTag() != (int) inputEditText.getTag()) {
                            BigDecimal inputValue = new BigDecimal(inputString);
                            // E.g. typing 204 in the kg·m field gives 204/102 = 2 kJ, shown as
                            // 2000 in the joule field and 2 in the kJ field.
                            inputEditText.setText(convertValue(inputValue, (int) editText.getTag(), (int) inputEditText.getTag()));  // 传参：实际值，源文本框index，目标文本框index
                        }
                    }
                }
            }
        });
    }

    /**
     * 判断字符串是否为合法的数字
     * @param str  要判断的字符串
     * @return input是否合法
     */
    public static boolean isValidNumber(String str) {
        // Validity is decided by attempting the parse; any exception, such as
        // NumberFormatException for "" or ".", counts as invalid.
        try {
            new BigDecimal( str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 返回上一页
     * @param v  被点击的视图
     */
    private void onBackClick(View v) {
        // Wired as the title bar's back action in initTitleBar.
        popToBack();
    }

    /**
     * 初始化标题栏
     * @return 标题栏
     */
    @Override
    protected TitleBar initTitleBar() {
        // Adds the title bar to the root view at runtime, with getPageTitle() as its text and
        // clicks routed to onBackClick.
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), getPageTitle(), v -> onBackClick(v));
        titleBar.setBackgroundColor(getResources().getColor(R.color.app_color_theme_1));
        return titleBar;
    }

    /**
     * 将value从单位1转到单位2
     * @param value  需要转换的数值
     * @param unit1  单位索引
     * @param unit2  单位索引
     * @return String字符串形式的结果（普通记数法）
     */
    public String convertValue(BigDecimal value, int unit1, int unit2) {
        // 将value转换成"千焦"
        BigDecimal baseValue = value;
        // First stage converts unit1 to kilojoules: each branch either divides or multiplies by
        // that unit's factor; kJ itself passes through unchanged.
        if (unit1 != kiloJouleIndex) {  // "千焦" -> "千焦" 不转换
            if (unit1 == jouleIndex) {  // （1千焦）= （1000焦耳）
                // Divisions keep 100 decimal places with half-up rounding because quotients such
                // as 1/102 have no finite decimal form; a divide without a scale would throw
                // ArithmeticException for them.
                baseValue = value.divide(BigDecimal.valueOf(1000), 100, BigDecimal.ROUND_HALF_UP);  // → 以"焦"为单位
            } else if (unit1 == kgmIndex) {  // （1千焦）= （102公斤·米）
                baseValue = value.divide(BigDecimal.valueOf(102), 100, BigDecimal.ROUND_HALF_UP);  // → 以"千克力·米"为单位
            } else if (unit1 == psHourIndex) {  // （1米制马力·时）= （2647.7955千焦）
                // Multiplications are exact and need no scale; BigDecimal.valueOf(double) goes
                // through the double's shortest decimal string, so 2647.7955 is used exactly as
                // written.
                baseValue = value.multiply(BigDecimal.valueOf(2647.7955));  // → 以"米制马力·时"为单位
            } else if (unit1 == hpHourIndex) {  // （1英制马力·时）= （2684.5195392千焦）
                baseValue = value.multiply(BigDecimal.valueOf(2684.5195392));  // → 以"英制马力·时"为单位
            } else if (unit1 == kwHourIndex) {  // （1千焦）= （1/3600千瓦·时（度））
                baseValue = value.multiply(BigDecimal.valueOf(3600));  // → 以"千瓦·时（度）"为单位
            } else if (unit1 == kcalIndex) {  // （1千焦）= （0.2389千卡）
                baseValue = value.divide(BigDecimal.valueOf(0.2389), 100, BigDecimal.ROUND_HALF_UP);  // → 以"千卡"为单位
            } else if (unit1 == calIndex) {  // （1千焦）= （238.9卡）
                baseValue = value.divide(BigDecimal.valueOf(238.9), 100, BigDecimal.ROUND_HALF_UP);  // → 以"卡"为单位
            } else if (unit1 == btuIndex) {  // （1千焦）= （0.947817英热单位）
                baseValue = value.multiply(BigDecimal.valueOf(1.05505585262));  // → 以"英热单位"为单位
            } else if (unit1 == ftPoundIndex) {  // （1千焦）= （737.6英尺·磅）
                baseValue = value.divide(BigDecimal.valueOf(737.6), 100, BigDecimal.ROUND_HALF_UP);  // → 以"英尺·磅"为单位
            } else {
                // Any index outside 0-9 yields 0 rather than an error.
                baseValue = new BigDecimal(0);  // 结果为0
            }
        }

        // 将结果转换成unit2单位
        BigDecimal result = baseValue;
        // Second stage applies the inverse of each first-stage factor for unit2, so converting a
        // unit to itself returns the input up to rounding.
        if (unit2 != kiloJouleIndex) {  // "千焦" -> "千焦" 不转换
            if (unit2 == jouleIndex) {  // （1千焦）= （1000焦耳）
                result = baseValue.multiply(BigDecimal.valueOf(1000));  // → 以"焦"为单位
            } else if (unit2 == kgmIndex) {  // （1千焦）= （102公斤·米）
                result = baseValue.multiply(BigDecimal.valueOf(102));  // → 以"千克力·米"为单位
            } else if (unit2 == psHourIndex) {  // （1米制马力·时）= （2647.7955千焦）
                result = baseValue.divide(BigDecimal.valueOf(2647.7955), 100, BigDecimal.ROUND_HALF_UP);  // → 以"米制马力·时"为单位
            } else if (unit2 == hpHourIndex) {  // （1英制马力·时）= （2684.5195392千焦）
                result = baseValue.divide(BigDecimal.valueOf(2684.5195392), 100, BigDecimal.ROUND_HALF_UP);  // → 以"英制马力·时"为单位
            } else if (unit2 == kwHourIndex) {  // （1千焦）= （1/3600千瓦·时（度））
                // E.g. 7200 kJ becomes 7200/3600 = 2 kW·h.
                result = baseValue.divide(BigDecimal.valueOf(3600), 100, BigDecimal.ROUND_HALF_UP);  // → 以"千瓦·时（度）"为单位
            } else if (unit2 == kcalIndex) {  // （1千焦）= （0.2389千卡）
                result = baseValue.multiply(BigDecimal.valueOf(0.2389));  // → 以"千卡"为单位
            } else if (unit2 == calIndex) {  // （1千焦）= （238.9卡）
                result = baseValue.multiply(BigDecimal.valueOf(238.9));  // → 以"卡"为单位
            } else if (unit2 == btuIndex) {  // （1千焦）= （0.947817英热单位）
                result = baseValue.divide(BigDecimal.valueOf(1.05505585262), 100, BigDecimal.ROUND_HALF_UP);  // → 以"英热单位"为单位
            } else if (unit2 == ftPoundIndex) {  // （1千焦）= （737.6英尺·磅）
                result = baseValue.multiply(BigDecimal.valueOf(737.6));  // → 以"英尺·磅"为单位
            } else {
                result = new BigDecimal(0);  // 结果为0
            }
        }

        // Rounds to 20 decimal places, removes trailing zeros and prints without an exponent, so
        // 3600000.000… becomes '3600000' rather than '3.6E+6'; values smaller than 0.5×10^-20
        // print as '0'.
        return result.setScale(20, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * 复制文本框上的值
     * @param inputText  文本框文本Editable
     */
    public void copyValue(Editable inputText) {
        // Copies the field text as plain text under the clip label 'Label' and echoes it in a
        // toast; an empty field copies an empty string.
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", inputText);
        clipboardManager.setPrimaryClip(clipData);
        XToastUtils.toast("已复制到剪贴板："+inputText);
    }
}
