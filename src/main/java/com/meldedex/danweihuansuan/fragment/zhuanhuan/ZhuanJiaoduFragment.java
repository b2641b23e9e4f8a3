/*
 * Keeps eight angle fields in step: typing a number into the focused field rewrites every other
 * field through convertValue, which routes each value through degrees. initViews builds two
 * HashMaps keyed by the unit indices 0 to 7. One maps to the edit fields and one to the database
 * column names, and each index is also stored as its field's tag so the text watcher can tell
 * source from target. The popup menu reuses the same indices: positions 0 to 7 copy a field,
 * position 8 writes all eight field texts plus a timestamp as one row of t_jiaodu_record, and
 * position 9 opens the history page. initMenuPopup runs before the maps are filled, which works
 * because its listener reads them only on a click.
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

import com.meldedex.danweihuansuan.R;
import com.meldedex.danweihuansuan.core.BaseFragment;
import com.meldedex.danweihuansuan.databinding.FragmentZhuanhuanJiaoduBinding;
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

/**
 * 角度单位换算
 */
@Page(name = "角度单位换算")
public class ZhuanJiaoduFragment extends BaseFragment<FragmentZhuanhuanJiaoduBinding> {

    /**
     * Each unit index is at once the key into inputs and columnNames, the tag on its field, and
     * the popup position of its copy item. The values must stay 0 to 7 with no gaps, because the
     * loops walk from 0 up to the map size.
     */
    public static int revolutionUnit = 0;
    public static int rightAngleUnit = 1;
    public static int gonUnit = 2;
    public static int degreeUnit = 3;
    public static int minuteUnit = 4;
    public static int secondUnit = 5;
    public static int radianUnit = 6;
    public static int milliradianUnit = 7;
    /**
     * Menu positions that follow the eight copy items; the click handler tests them only after the
     * copy range is ruled out.
     */
    public static int saveAction = 8;
    public static int viewHistoryAction = 9;

    private XUISimplePopup menuPopup;
    private Map<Integer, ValidatorEditText> inputs;
    private Map<Integer, String> columnNames;
    /**
     * Entry order must match the indices above: position 3 copies the degree field because
     * degreeUnit is 3.
     */
    public static String[] menuItems = {"复制：圆周", "复制：直角", "复制：百分度(gon)", "复制：度(°)", "复制：分(′)", "复制：秒(″)", "复制：弧度(rad)", "复制：毫弧度(mrad)", "保存当前数据", "查看保存的数据"};

    private void onBackClick(View view) {
        this.popToBack();
    }

    /**
     * Lets the key listener accept only digits and a decimal point, so no minus sign can be typed.
     * Text that still does not parse, such as a lone ".", is left to isValidDecimal.
     */
    private void restrictToNumberInput(ValidatorEditText editText) {
        // 创建自定义的 KeyListener，只允许数字和小数点
        NumberKeyListener numberKeyListener = new NumberKeyListener() {
            @NonNull
            @Override
            protected char[] getAcceptedChars() {
                return new char[]{'.', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
            }

            @Override
            public int getInputType() {
                // Asks the soft keyboard for a numeric layout with a decimal key.
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            }
        };

        // 将自定义的 KeyListener 设置给 EditText
        editText.setKeyListener(numberKeyListener);
    }

    private void initMenuPopup() {
        XUISimplePopup popup = new XUISimplePopup(getContext(), menuItems);
        // The popup is 200 dp wide and 500 dp tall, converted to pixels for the current display.
        popup.create(DensityUtils.dp2px(getContext(), 200), DensityUtils.dp2px(getContext(), 500), new XUISimplePopup.OnPopupItemClickListener() {
            @Override
            public void onItemClick(XUISimpleAdapter adapter, AdapterItem adapterItem, int position) {
                // Positions below the field count of 8 are copy items, so the position is used
                // directly as the unit index.
                if (position < inputs.size()) {
                    ValidatorEditText editText = inputs.get(position);
                    copyToClipboard(editText.getText());
                } else if (saveAction == position) {
                    // Opens user_record.db at version 1 on each save and closes it right after the
                    // insert.
                    MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
                    SQLiteDatabase db = dbHelper.getWritableDatabase(); // 获取可写数据库对象

                    ContentValues values = new ContentValues();

                    long currentTimeMillis = System.currentTimeMillis();
                    // Time of the save in epoch milliseconds, stored next to the eight values.
                    values.put("d_time", currentTimeMillis);

                    for (int i = 0; i < columnNames.size(); i++) {
                        // Each column gets the field's text exactly as shown, so an empty field is
                        // stored as an empty string rather than a number.
                        values.put(columnNames.get(i), String.valueOf(inputs.get(i).getText()));
                    }

                    // 插入一条记录
                    long newRowId = db.insert("t_jiaodu_record", null, values);
                    db.close();
                    // 检查插入结果
                    if (newRowId != -1) {
                        // SQLiteDatabase.insert returns the new row id, or -1 on error, so any
                        // other value counts as saved.
                        XToastUtils.success("数据已保存！");
                    } else {
                        XToastUtils.error("数据保存失败！");
                    }
                } else if (viewHistoryAction == position) {
                    // Opens the page listing saved angle records.
                    openNewPage(HistoryZhuanJiaoduFragment.class);
                }
            }
        });
        popup.setHasDivider(true);

        menuPopup = popup;
    }

    // 数据同步
    private void bindConversionWatcher(ValidatorEditText editText) {
        // initViews adds one such watcher to each of the eight fields.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the field the user is editing drives the update. setText on the other
                // fields fires their watchers too, and because those fields lack focus this check
                // stops them from converting back and looping.
                if (!editText.hasFocus()) {
                    return;
                }
                String inputText = s.toString().toLowerCase();
                // Empty text, a lone "." or anything else BigDecimal rejects leaves the other
                // fields unchanged.
                if (!isValidDecimal(inputText)) {
                    return;
                }
                for (int i = 0; i < inputs.size(); i++) {
                    ValidatorEditText target = inputs.get(i);
                    // Skips the source field by comparing unit tags, so only the seven others are
                    // rewritten.
                    if (((Integer) editText.getTag()).intValue() == ((Integer) target.getTag()).intValue()) {
                        continue;
                    }
                    // Example: typing 1 in the revolution field (tag 0) writes 360 into the degree
                    // field (tag 3) and 21600 into the minute field (tag 4).
                    target.setText(convertValue(new BigDecimal(inputText), (int) editText.getTag(), (int) target.getTag()));
                }
            }
        });
    }

    /**
     * Returns true when the whole string parses as a BigDecimal and false on any exception, for
     * example on "" or "1.2.3".
     */
    public static boolean isValidDecimal(String value) {
        try {
            new BigDecimal(value).toString();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected TitleBar initTitleBar() {
        // Adds the title bar to the root view under the page title; its back action pops this
        // page.
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), getPageTitle(), (View.OnClickListener) view -> onBackClick(view));
        titleBar.setBackgroundColor(getResources().getColor(R.color.app_color_theme_1));
        return titleBar;
    }

    // 转换计算
    public String convertValue(BigDecimal value, int fromType, int toType) {
        // 先转为度，然后再转为用户的目标单位
        BigDecimal intermediateUnit = value;
        // Because every path passes through degrees, each unit needs a single factor, used one way
        // on entry and the opposite way on exit. An index outside 0 to 7 in either argument makes
        // the result 0.
        BigDecimal result;

        if (fromType == revolutionUnit) {
            intermediateUnit = value.multiply(BigDecimal.valueOf(360));
        } else if (fromType == rightAngleUnit) {
            intermediateUnit = value.multiply(BigDecimal.valueOf(90));
        } else if (fromType == gonUnit) {
            intermediateUnit = value.multiply(BigDecimal.valueOf(0.9));
        } else if (fromType == degreeUnit) {
            intermediateUnit = value;
        } else if (fromType == minuteUnit) {
            // Divisions use scale 100 with half-up rounding because quotients such as 1/60 never
            // terminate, and an unscaled BigDecimal divide would throw. Multiplications are exact
            // and need no scale.
            intermediateUnit = value.divide(BigDecimal.valueOf(60), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromType == secondUnit) {
            intermediateUnit = value.divide(BigDecimal.valueOf(3600), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromType == radianUnit) {
            // The same factor is used in both directions: 180 degrees times 0.017453293 gives
            // 3.14159274 rad.
            intermediateUnit = value.divide(BigDecimal.valueOf(0.017453293), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromType == milliradianUnit) {
            intermediateUnit = value.divide(BigDecimal.valueOf(17.453293), 100, BigDecimal.ROUND_HALF_UP);
        } else {
            intermediateUnit = new BigDecimal(0);
        }

        if (toType == revolutionUnit) {
            // Example: 1 revolution becomes 360 degrees above, then 360 / 0.9 in the gon branch
            // gives 400.
            result = intermediateUnit.divide(BigDecimal.valueOf(360), 100, BigDecimal.ROUND_HALF_UP);
        } else if (toType == rightAngleUnit) {
            result = intermediateUnit.divide(BigDecimal.valueOf(90), 100, BigDecimal.ROUND_HALF_UP);
        } else if (toType == gonUnit) {
            result = intermediateUnit.divide(BigDecimal.valueOf(0.9), 100, BigDecimal.ROUND_HALF_UP);
        } else if (toType == degreeUnit) {
            result = intermediateUnit;
        } else if (toType == minuteUnit) {
            result = intermediateUnit.multiply(BigDecimal.valueOf(60));
        } else if (toType == secondUnit) {
            result = intermediateUnit.multiply(BigDecimal.valueOf(3600));
        } else if (toType == radianUnit) {
            result = intermediateUnit.multiply(BigDecimal.valueOf(0.017453293));
        } else if (toType == milliradianUnit) {
            result = intermediateUnit.multiply(BigDecimal.valueOf(17.453293));
        } else {
            result = new BigDecimal(0);
        }

        // Rounds to 20 decimal places, drops trailing zeros and prints without an exponent. So
        // 400.000… shows as "400", and 21600 is not printed as "2.16E+4".
        return result.setScale(20, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Copies the field text as plain text and echoes it in a toast; an empty field is copied as an
     * empty string.
     */
    public void copyToClipboard(Editable text) {
        // 复制到剪贴板
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
        XToastUtils.toast("已复制到剪贴板：" + text);
    }

    @NonNull
    @Override
    protected FragmentZhuanhuanJiaoduBinding createViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflates the layout without attaching it to viewGroup.
        return FragmentZhuanhuanJiaoduBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    protected void initViews() {
        // Built first, though its listener reads inputs and columnNames only when clicked, after
        // this method has filled them.
        initMenuPopup();

        inputs = new HashMap<>();
        inputs.put(revolutionUnit, binding.yuanzhouEdit);
        inputs.put(rightAngleUnit, binding.zhijiaoEdit);
        inputs.put(gonUnit, binding.baifenduEdit);
        inputs.put(degreeUnit, binding.duEdit);
        inputs.put(minuteUnit, binding.fenEdit);
        inputs.put(secondUnit, binding.miaoEdit);
        inputs.put(radianUnit, binding.huduEdit);
        inputs.put(milliradianUnit, binding.haohuduEdit);

        columnNames = new HashMap<>();
        columnNames.put(revolutionUnit, "d_yuanzhou");
        columnNames.put(rightAngleUnit, "d_zhijiao");
        columnNames.put(gonUnit, "d_baifendu");
        columnNames.put(degreeUnit, "d_du");
        columnNames.put(minuteUnit, "d_fen");
        columnNames.put(secondUnit, "d_miao");
        columnNames.put(radianUnit, "d_hudu");
        columnNames.put(milliradianUnit, "d_haohudu");

        // Keys run 0 to 7, so indexing by the loop counter reaches every field; the tag set here
        // is what the watcher compares.
        for (int i = 0; i < inputs.size(); i++) {
            ValidatorEditText editText = inputs.get(i);
            editText.setTag(i);
            restrictToNumberInput(editText);
            bindConversionWatcher(editText);
        }

        // Focus is dropped before each field is emptied. The empty text also fails isValidDecimal,
        // so clearing never triggers a conversion.
        binding.clearButton.setOnClickListener(v -> {
            for (int i = 0; i < inputs.size(); i++) {
                ValidatorEditText editText = inputs.get(i);
                editText.clearFocus();
                editText.setText("");
            }
        });

        binding.operateButton.setOnClickListener(v -> {
            // Shows the menu anchored below the operate button.
            menuPopup.showDown(v);
        });
    }
}
