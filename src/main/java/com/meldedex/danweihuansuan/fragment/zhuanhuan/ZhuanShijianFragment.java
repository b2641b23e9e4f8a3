/*
 * Converts a time span typed into any one of nine unit fields, from years to nanoseconds, into all
 * the others, and offers copy, save and history actions from a popup menu. Fields and their
 * database columns share the index constants as map keys, and each field carries its index as its
 * view tag. The watcher on the focused field parses its text and calls convertValue for every
 * other field, which goes through minutes as a common base. Popup positions reuse the same
 * indices, so unitNames, the constants and both maps must keep one order.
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
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.meldedex.danweihuansuan.R;
import com.meldedex.danweihuansuan.core.BaseFragment;
import com.meldedex.danweihuansuan.databinding.FragmentZhuanhuanShijianBinding;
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

@Page(name = "时间单位换算")
public class ZhuanShijianFragment extends BaseFragment<FragmentZhuanhuanShijianBinding> {

    /**
     * Built by initSavePopup and shown only from the btnOperate click handler.
     */
    private XUISimplePopup menuPopup;
    /**
     * Keys 0 to 8; loops walk 0 to size()-1, so the keys must stay contiguous from zero.
     */
    private Map<Integer, ValidatorEditText> inputViews;  // 存储输入框视图
    /**
     * Shares inputViews' keys, so the column and field under one key are saved together.
     */
    private Map<Integer, String> recordColumns;  // 存储sqlite表格列名

    /**
     * Each index is at once a map key, a view tag, a convertValue unit argument and a popup
     * position.
     */
    public static int yearIndex = 0;  // 年
    public static int weekIndex = 1;  // 周
    public static int dayIndex = 2;  // 天
    public static int hourIndex = 3;  // 时
    public static int minuteIndex = 4;  // 分
    public static int secondIndex = 5;  // 秒
    public static int millisecondIndex = 6;  // 毫秒
    public static int microsecondIndex = 7;  // 微秒
    public static int nanosecondIndex = 8;  // 纳秒

    /**
     * Positions 9 and 10, right after the nine copy entries; inputViews.size() is 9, so the copy
     * branch never takes them.
     */
    public static int saveIndex = 9;  // 保存
    public static int queryIndex = 10;  // 查询

    /**
     * Array positions become onItemClick positions, so entry order must follow the index
     * constants.
     */
    public static String[] unitNames = new String[]{
            "复制：年(yr)",
            "复制：周(week)",
            "复制：天(d)",
            "复制：时(h)",
            "复制：分(min)",
            "复制：秒(s)",
            "复制：毫秒(ms)",
            "复制：微秒(μs)",
            "复制：纳秒(ns)",
            "保存当前数据",
            "查看保存的数据",

    };

    @NonNull
    @Override
    protected FragmentZhuanhuanShijianBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentZhuanhuanShijianBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // Runs before the maps exist; this works because the popup's listener reads them only when
        // an item is clicked.
        initSavePopup();

        // 将每个输入框视图添加到映射中，指定index
        inputViews = new HashMap<>();
        inputViews.put(yearIndex, binding.edittextShijianNian);
        inputViews.put(weekIndex, binding.edittextShijianZhou);
        inputViews.put(dayIndex, binding.edittextShijianTian);
        inputViews.put(hourIndex, binding.edittextShijianShi);
        inputViews.put(minuteIndex, binding.edittextShijianFen);
        inputViews.put(secondIndex, binding.edittextShijianMiao);
        inputViews.put(millisecondIndex, binding.edittextShijianHaomiao);
        inputViews.put(microsecondIndex, binding.edittextShijianWeimiao);
        inputViews.put(nanosecondIndex, binding.edittextShijianNamiao);

        // 存储对应index所对应的sqlite表格列名
        recordColumns = new HashMap<>();
        recordColumns.put(yearIndex, "d_nian");
        recordColumns.put(weekIndex, "d_zhou");
        recordColumns.put(dayIndex, "d_tian");
        recordColumns.put(hourIndex, "d_shi");
        recordColumns.put(minuteIndex, "d_fen");
        recordColumns.put(secondIndex, "d_miao");
        recordColumns.put(millisecondIndex, "d_haomiao");
        recordColumns.put(microsecondIndex, "d_weimiao");
        recordColumns.put(nanosecondIndex, "d_namiao");

        // 每个文本框只能输入数字，且添加文本监听
        for (int index = 0; index < inputViews.size(); index++) {
            ValidatorEditText editText = inputViews.get(index);
            // The tag carries the field's unit index to the shared watcher code, which casts it
            // back to int.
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
                    // Clearing focus first makes this field's watcher return at its focus check,
                    // so emptying one field does not touch the others.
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
        // Only digits and '.' can be typed; '1..2' also passes this filter but later fails
        // isValidNumber.
        editText.setKeyListener(new NumberKeyListener() {
            @NonNull
            @Override
            protected char[] getAcceptedChars() {
                return new char[]{'.', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            }
        });
    }

    /**
     * 初始化弹出框
     */
    private void initSavePopup() {
        XUISimplePopup popup = new XUISimplePopup<>(getContext(), unitNames);
        // The popup is 200 dp wide and 500 dp high, converted to pixels.
        popup.create(DensityUtils.dp2px(getContext(), 200), DensityUtils.dp2px(getContext(), 500), new XUISimplePopup.OnPopupItemClickListener() {
            @Override
            public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                // 复制文本框上的值
                if (position < inputViews.size()) {
                    // Positions 0-8 land here, since inputViews holds nine fields.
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
                        // Field text is stored as a string per column; blank fields become empty
                        // strings.
                        values.put(recordColumns.get(index), String.valueOf(inputViews.get(index).getText()));
                    }
                    // 插入数据
                    long recordId = db.insert("t_shijian_record", null, values);
                    db.close();
                    if (recordId!=-1){
                        XToastUtils.success("数据已保存！");
                    }else {
                        XToastUtils.error("数据保存失败！");
                    }
                }else if (queryIndex == position){
                    // 查看保存的数据
                    openNewPage(HistoryZhuanShijianFragment.class);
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
                // Target fields' setText calls re-enter their own watchers; those fields lack
                // focus, so they stop here instead of converting back.
                if (!editText.hasFocus()) return;  // 只有获取焦点的文本框才能进行后续操作
                String inputString = s.toString().toLowerCase();

                // Unparseable text (empty, '.', '1..2') converts nothing and leaves the other
                // fields unchanged.
                if (isValidNumber(inputString)) {
                    // 当文本内容有效的情况下，把值转换到对应文本框中
                    for (int index=0;index<inputViews.size();index++){
                        EditText inputEditText = inputViews.get(index);
                        // Skips the source so its text and cursor stay as typed.
                        if ((int) editText.getTag() != (int) inputEditText.getTag()) {
                            BigDecimal inputValue = new BigDecimal(inputString);
                            // E.g. 2 in the hour field: 2×60 = 120 min, then 120×60 = 7200 in
                            // seconds and 120/1440 = 0.08333333333333333333 in days after
                            // rounding.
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
        try {
            // Validity means BigDecimal can parse the text; any exception returns false.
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
        // 将value转换成"分"
        BigDecimal baseValue = value;
        // First stage converts unit1 to minutes: larger units multiply by their minute count,
        // smaller units divide by how many of them fit in a minute; 365*24*60 = 525600, so a year
        // is fixed at 365 days.
        if (unit1 == yearIndex) {  // （1年）= （365天×24时×60分）
            baseValue = value.multiply(BigDecimal.valueOf(365*24*60));  // → 以"分"为单位
        } else if (unit1 == weekIndex) {  // （1周）= （7天×24时×60分）
            baseValue = value.multiply(BigDecimal.valueOf(7*24*60));  // → 以"分"为单位
        } else if (unit1 == dayIndex) {  // （1天）= （24时×60分）
            baseValue = value.multiply(BigDecimal.valueOf(24*60));  // → 以"分"为单位
        } else if (unit1 == hourIndex) {  // （1时）= （60分）
            baseValue = value.multiply(BigDecimal.valueOf(60));  // → 以"分"为单位
        } else if (unit1 == minuteIndex) {  // "分" -> "分" 不转换

        } else if (unit1 == secondIndex) {  // （1分）= （60秒）
            // Divisions keep 100 decimal places with half-up rounding; a plain divide would throw
            // for quotients like 1/60 that never terminate.
            baseValue = value.divide(BigDecimal.valueOf(60), 100, BigDecimal.ROUND_HALF_UP);  // → 以"分"为单位
        } else if (unit1 == millisecondIndex) {  // （1分）= （60*1000毫秒）
            baseValue = value.divide(BigDecimal.valueOf(60*1000), 100, BigDecimal.ROUND_HALF_UP);  // → 以"分"为单位
        } else if (unit1 == microsecondIndex) {  // （1分）= （60*10^6微秒）
            // The long cast makes 60*10^6 and 60*10^9 long arithmetic; 60*10^9 = 6×10^10 is beyond
            // int range.
            baseValue = value.divide(BigDecimal.valueOf(60*(long) Math.pow(10, 6)), 100, BigDecimal.ROUND_HALF_UP);  // → 以"分"为单位
        } else if (unit1 == nanosecondIndex) {  // （1分）= （60*10^9纳秒）
            baseValue = value.divide(BigDecimal.valueOf(60*(long) Math.pow(10, 9)), 100, BigDecimal.ROUND_HALF_UP);  // → 以"分"为单位
        } else {
            // Any unknown unit index yields 0.
            baseValue = new BigDecimal(0);  // 结果为0
        }

        // 将结果转换成unit2单位
        BigDecimal result = baseValue;
        // Second stage uses the same factors in reverse, so converting a unit to itself returns
        // the input up to rounding.
        if (unit2 == yearIndex) {  // （1年）= （365天×24时×60分）
            result = baseValue.divide(BigDecimal.valueOf(365*24*60), 100, BigDecimal.ROUND_HALF_UP);  // → 以"年"为单位
        } else if (unit2 == weekIndex) {  // （1周）= （7天×24时×60分）
            result = baseValue.divide(BigDecimal.valueOf(7*24*60), 100, BigDecimal.ROUND_HALF_UP);  // → 以"周"为单位
        } else if (unit2 == dayIndex) {  // （1天）= （24时×60分）
            result = baseValue.divide(BigDecimal.valueOf(24*60), 100, BigDecimal.ROUND_HALF_UP);  // → 以"天"为单位
        } else if (unit2 == hourIndex) {  // （1时）= （60分）
            result = baseValue.divide(BigDecimal.valueOf(60), 100, BigDecimal.ROUND_HALF_UP);  // → 以"时"为单位
        } else if (unit2 == minuteIndex) {  // "分" -> "分" 不转换

        } else if (unit2 == secondIndex) {  // （1分）= （60秒）
            result = baseValue.multiply(BigDecimal.valueOf(60));  // → 以"秒"为单位
        } else if (unit2 == millisecondIndex) {  // （1分）= （60*1000毫秒）
            result = baseValue.multiply(BigDecimal.valueOf(60*1000));  // → 以"毫秒"为单位
        } else if (unit2 == microsecondIndex) {  // （1分）= （60*10^6微秒）
            result = baseValue.multiply(BigDecimal.valueOf(60*(long) Math.pow(10, 6)));  // → 以"微秒"为单位
        } else if (unit2 == nanosecondIndex) {  // （1分）= （60*10^9纳秒）
            result = baseValue.multiply(BigDecimal.valueOf(60*(long) Math.pow(10, 9)));  // → 以"纳秒"为单位
        } else {
            // Any unknown unit index yields 0.
            result = new BigDecimal(0);  // 结果为0
        }


        // Rounds to 20 decimals and prints without an exponent; 1 ns in years is about 3.17×10^-17
        // and prints as 0.00000000000000003171, keeping only four significant digits.
        return result.setScale(20, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * 复制文本框上的值
     * @param inputText  文本框文本Editable
     */
    public void copyValue(Editable inputText) {
        // Copies the text under the clip label 'Label' and shows it in a toast; an empty field
        // copies an empty string.
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", inputText);
        clipboardManager.setPrimaryClip(clipData);
        XToastUtils.toast("已复制到剪贴板："+inputText);
    }
}
