/*
 * Keeps eight force fields consistent: typing a number into the focused field recomputes the other
 * seven through convertValue, which passes every value through kilonewtons. initViews fills two
 * HashMaps keyed by unit indices 0 to 7, one mapping to the edit fields and one to the column
 * names of t_li_record. Each index is also set as its field's tag, which the text watcher uses to
 * pick the source and target units. Popup positions share those indices: 0 to 7 copy a field, 8
 * saves all eight texts with a timestamp, and 9 opens the saved-record page.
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
import com.meldedex.danweihuansuan.databinding.FragmentZhuanhuanLiBinding;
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
 * 力单位换算
 */
@Page(name = "力单位换算")
public class ZhuanLiFragment extends BaseFragment<FragmentZhuanhuanLiBinding> {

    /**
     * Each index serves as map key, field tag and copy-menu position at once. They must run 0 to 7
     * without gaps, since every loop indexes the maps from 0 to their size.
     */
    public static int kiloNewtonUnit = 0;
    public static int newtonUnit = 1;
    public static int kilogramForceUnit = 2;
    public static int gramForceUnit = 3;
    public static int tonForceUnit = 4;
    public static int kipUnit = 5;
    public static int poundForceUnit = 6;
    public static int dyneUnit = 7;
    /**
     * Popup positions placed after the eight copy entries.
     */
    public static int saveAction = 8;
    public static int viewHistoryAction = 9;

    private XUISimplePopup menuPopup;
    private Map<Integer, ValidatorEditText> inputs;
    private Map<Integer, String> columnNames;
    /**
     * Entry order follows the indices above: position 6 copies the pound-force field because
     * poundForceUnit is 6.
     */
    public static String[] menuItems = {"复制：千牛(kN)", "复制：牛(N)", "复制：千克力(kgf)", "复制：克力(gf)", "复制：公吨力(tf)", "复制：千磅力(kip)", "复制：磅力", "复制：达因(dyn)", "保存当前数据", "查看保存的数据"};


    private void onBackClick(View view) {
        this.popToBack();
    }

    /**
     * The listener admits digits and '.' only, so a sign cannot be typed. Strings that still fail
     * to parse, such as ".", are rejected later by isValidDecimal.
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
                // Requests a numeric soft keyboard that includes a decimal point.
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            }
        };

        // 将自定义的 KeyListener 设置给 EditText
        editText.setKeyListener(numberKeyListener);
    }

    private void initMenuPopup() {
        XUISimplePopup popup = new XUISimplePopup(getContext(), menuItems);
        // Width 200 dp and height 500 dp, converted to pixels for the device.
        popup.create(DensityUtils.dp2px(getContext(), 200), DensityUtils.dp2px(getContext(), 500), new XUISimplePopup.OnPopupItemClickListener() {
            @Override
            public void onItemClick(XUISimpleAdapter adapter, AdapterItem adapterItem, int position) {
                // Any position below 8 is a copy entry and maps straight to the unit index of its
                // field.
                if (position < inputs.size()) {
                    ValidatorEditText editText = inputs.get(position);
                    copyToClipboard(editText.getText());
                } else if (saveAction == position) {
                    // The database is opened afresh for each save and closed once the insert
                    // returns.
                    MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
                    SQLiteDatabase db = dbHelper.getWritableDatabase(); // 获取可写数据库对象

                    ContentValues values = new ContentValues();

                    long currentTimeMillis = System.currentTimeMillis();
                    // Epoch milliseconds of the save, written to d_time.
                    values.put("d_time", currentTimeMillis);

                    for (int i = 0; i < columnNames.size(); i++) {
                        // Stores the raw field text for each unit; a blank field becomes an empty
                        // string in its column.
                        values.put(columnNames.get(i), String.valueOf(inputs.get(i).getText()));
                    }

                    // 插入一条记录
                    long newRowId = db.insert("t_li_record", null, values);
                    db.close();
                    // 检查插入结果
                    if (newRowId != -1) {
                        // insert yields -1 on failure and a row id otherwise, which selects
                        // between the two toasts.
                        XToastUtils.success("数据已保存！");
                    } else {
                        XToastUtils.error("数据保存失败！");
                    }
                } else if (viewHistoryAction == position) {
                    // Navigates to the list of saved force records.
                    openNewPage(HistoryZhuanLiFragment.class);
                }
            }
        });
        popup.setHasDivider(true);

        menuPopup = popup;
    }

    // 数据同步
    private void bindConversionWatcher(ValidatorEditText editText) {
        // One watcher is attached per field from initViews.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rewriting the other fields with setText fires their watchers as well. Those
                // fields are unfocused, so they return here instead of converting back in an
                // endless loop.
                if (!editText.hasFocus()) {
                    return;
                }
                String inputText = s.toString().toLowerCase();
                // Unparseable text such as "" or "." leaves the other fields untouched.
                if (!isValidDecimal(inputText)) {
                    return;
                }
                for (int i = 0; i < inputs.size(); i++) {
                    ValidatorEditText target = inputs.get(i);
                    // Compares the unit tags so the field being typed in is not overwritten.
                    if (((Integer) editText.getTag()).intValue() == ((Integer) target.getTag()).intValue()) {
                        continue;
                    }
                    // Example: typing 1 in the kilogram-force field (tag 2) writes 0.00980665 into
                    // the kilonewton field and 9.80665 into the newton field.
                    target.setText(convertValue(new BigDecimal(inputText), (int) editText.getTag(), (int) target.getTag()));
                }
            }
        });
    }

    /**
     * True only if BigDecimal accepts the whole string; any exception, for example on "1..2",
     * gives false.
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
        // Attaches a title bar showing the page title; its back click pops this page.
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), getPageTitle(), (View.OnClickListener) view -> onBackClick(view));
        titleBar.setBackgroundColor(getResources().getColor(R.color.app_color_theme_1));
        return titleBar;
    }

    // 转换计算
    public String convertValue(BigDecimal value, int fromType, int toType) {
        // 先转为千牛，然后再转为用户的目标单位
        BigDecimal intermediateUnit = value;
        // Every unit has one factor relative to kilonewtons, applied in one direction on entry and
        // the opposite one on exit. An unknown index on either side makes the result 0.
        BigDecimal result;

        if (fromType == kiloNewtonUnit) {
            intermediateUnit = value;
        } else if (fromType == newtonUnit) {
            // Divisions carry 100 decimal places with half-up rounding, because dividing by
            // factors such as 0.00980665 does not terminate and an unscaled divide would throw.
            intermediateUnit = value.divide(BigDecimal.valueOf(1000), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromType == kilogramForceUnit) {
            intermediateUnit = value.multiply(BigDecimal.valueOf(0.00980665));
        } else if (fromType == gramForceUnit) {
            intermediateUnit = value.multiply(BigDecimal.valueOf(0.00000980665));
        } else if (fromType == tonForceUnit) {
            intermediateUnit = value.multiply(BigDecimal.valueOf(9.80665));
        } else if (fromType == kipUnit) {
            intermediateUnit = value.multiply(BigDecimal.valueOf(4.448221615));
        } else if (fromType == poundForceUnit) {
            intermediateUnit = value.multiply(BigDecimal.valueOf(0.004448221615));
        } else if (fromType == dyneUnit) {
            // Example: 100000000 dyn becomes 1 kN here, and the newton branch below turns that
            // into 1000 N.
            intermediateUnit = value.divide(BigDecimal.valueOf(100000000), 100, BigDecimal.ROUND_HALF_UP);
        } else {
            intermediateUnit = new BigDecimal(0);
        }

        if (toType == kiloNewtonUnit) {
            result = intermediateUnit;
        } else if (toType == newtonUnit) {
            result = intermediateUnit.multiply(BigDecimal.valueOf(1000));
        } else if (toType == kilogramForceUnit) {
            // Reversing the kilogram-force factor: 9.80665 kN / 0.00980665 gives 1000 kgf.
            result = intermediateUnit.divide(BigDecimal.valueOf(0.00980665), 100, BigDecimal.ROUND_HALF_UP);
        } else if (toType == gramForceUnit) {
            result = intermediateUnit.divide(BigDecimal.valueOf(0.00000980665), 100, BigDecimal.ROUND_HALF_UP);
        } else if (toType == tonForceUnit) {
            result = intermediateUnit.divide(BigDecimal.valueOf(9.80665), 100, BigDecimal.ROUND_HALF_UP);
        } else if (toType == kipUnit) {
            // Example: 1 kip is 4.448221615 kN above, and dividing that by 0.004448221615 in the
            // pound-force branch gives 1000.
            result = intermediateUnit.divide(BigDecimal.valueOf(4.448221615), 100, BigDecimal.ROUND_HALF_UP);
        } else if (toType == poundForceUnit) {
            result = intermediateUnit.divide(BigDecimal.valueOf(0.004448221615), 100, BigDecimal.ROUND_HALF_UP);
        } else if (toType == dyneUnit) {
            result = intermediateUnit.multiply(BigDecimal.valueOf(100000000));
        } else {
            result = new BigDecimal(0);
        }

        // Rounds to 20 decimal places, strips trailing zeros and prints plainly, so 1000.000…
        // displays as "1000" and 100000 does not display as "1E+5".
        return result.setScale(20, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Puts the field text on the clipboard as plain text and shows it in a toast; an empty field
     * yields an empty clip.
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
    protected FragmentZhuanhuanLiBinding createViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // The layout is inflated without being attached to viewGroup.
        return FragmentZhuanhuanLiBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    protected void initViews() {
        // Created before the maps exist; this is harmless because the click listener reads them
        // only after initViews has finished.
        initMenuPopup();

        inputs = new HashMap<>();
        inputs.put(kiloNewtonUnit, binding.qianniuEdit);
        inputs.put(newtonUnit, binding.niuEdit);
        inputs.put(kilogramForceUnit, binding.qiankeliEdit);
        inputs.put(gramForceUnit, binding.keliEdit);
        inputs.put(tonForceUnit, binding.gongdunliEdit);
        inputs.put(kipUnit, binding.qianbangliEdit);
        inputs.put(poundForceUnit, binding.bangliEdit);
        inputs.put(dyneUnit, binding.dayinEdit);

        columnNames = new HashMap<>();
        columnNames.put(kiloNewtonUnit, "d_qianniu");
        columnNames.put(newtonUnit, "d_niu");
        columnNames.put(kilogramForceUnit, "d_qiankeli");
        columnNames.put(gramForceUnit, "d_keli");
        columnNames.put(tonForceUnit, "d_gongdunli");
        columnNames.put(kipUnit, "d_qianbangli");
        columnNames.put(poundForceUnit, "d_bangli");
        columnNames.put(dyneUnit, "d_dayin");

        // The loop counter doubles as the map key, so it reaches all eight fields; the tag stored
        // here drives the watcher's source and target lookup.
        for (int i = 0; i < inputs.size(); i++) {
            ValidatorEditText editText = inputs.get(i);
            editText.setTag(i);
            restrictToNumberInput(editText);
            bindConversionWatcher(editText);
        }

        // Each field loses focus before being emptied. Empty text also fails isValidDecimal, so
        // clearing cannot start a conversion.
        binding.clearButton.setOnClickListener(v -> {
            for (int i = 0; i < inputs.size(); i++) {
                ValidatorEditText editText = inputs.get(i);
                editText.clearFocus();
                editText.setText("");
            }
        });

        binding.operateButton.setOnClickListener(v -> {
            // Opens the menu just below the operate button.
            menuPopup.showDown(v);
        });
    }
}
