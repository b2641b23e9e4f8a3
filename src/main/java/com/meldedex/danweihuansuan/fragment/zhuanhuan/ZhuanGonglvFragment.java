/*
 * Converts power values live between ten units, each shown in its own input field, and lets the
 * user copy one field, save all fields to a local SQLite table, or open the saved records.
 * initViews registers the fields and the database column names under unit codes 0 to 9, tags each
 * field with its code, and attaches a numeric key filter and a text watcher. When the focused
 * field changes, its watcher parses the text and rewrites every other field through convert, which
 * goes via kilowatts. The popup built by initPopupMenu reads the same code-keyed maps, so its item
 * order must follow the unit codes.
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
import com.meldedex.danweihuansuan.databinding.FragmentZhuanhuanGonglvBinding;
import com.meldedex.danweihuansuan.utils.XToastUtils;
import com.meldedex.danweihuansuan.utils.sqlite.MyDatabaseHelper;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.actionbar.TitleUtils;
import com.xuexiang.xui.widget.edittext.ValidatorEditText;
import com.xuexiang.xui.widget.popupwindow.popup.XUISimplePopup;
import com.xuexiang.xutil.display.DensityUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

@Page(name = "功率单位换算")
public class ZhuanGonglvFragment extends BaseFragment<FragmentZhuanhuanGonglvBinding> {
    /**
     * The unit codes double as map keys, view tags and popup positions, so they must run from 0 to
     * 9 without gaps; ACTION_SAVE and ACTION_HISTORY follow as positions 10 and 11 of menuItems.
     */
    public static int TYPE_WATT = 0, TYPE_KILOWATT = 1, TYPE_HORSEPOWER_IMPERIAL = 2, TYPE_HORSEPOWER_METRIC = 3,
            TYPE_KGF_M_PER_S = 4, TYPE_KCAL_PER_S = 5, TYPE_BTU_PER_S = 6,
            TYPE_FTLB_PER_S = 7, TYPE_JOULE_PER_S = 8, TYPE_NEWTON_M_PER_S = 9,
            ACTION_SAVE = 10, ACTION_HISTORY = 11;
    private XUISimplePopup popup;
    /**
     * Input fields keyed by unit code; loops read them with get(i) for i from 0 to size-1, which
     * works only because the keys are exactly 0 to 9.
     */
    private Map<Integer, ValidatorEditText> editTexts;
    /**
     * SQLite column for each unit code, used by the save action to pair each field's text with its
     * column in t_gonglv_record.
     */
    private Map<Integer, String> columnNames;
    //弹出项的文本
    public static String[] menuItems = {"复制：瓦(W)", "复制：千瓦(kW)", "复制：英制马力(HP)",
            "复制：米制马力(PS)", "复制：公斤·米/秒(kg·m/s)", "复制：千卡/秒(kcal/s)",
            "复制：英热单位/秒(Btu/s)",
            "复制：英尺·磅/秒(ft·lb/s)", "复制：焦耳/秒(J/s)",
            "复制：牛顿·米/秒(N·m/s)",
            "保存当前数据", "查看保存的数据"
    };

    @Override
    protected TitleBar initTitleBar() {
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(),
                getPageTitle(), view -> onNavigationClick(view));
        //设置背景颜色
        titleBar.setBackgroundColor(getResources().getColor(R.color.app_color_theme_1));
        return titleBar;
    }

    private void onNavigationClick(View view) {
        popToBack();
    }

    /**
     * 用于保证输入框中只能输入数值
     */
    private void restrictToNumericInput(ValidatorEditText editText) {
        // Only a dot and digits can be typed, so negative values and exponent forms cannot be
        // entered from the keys; several dots can still be typed, and isValidNumber then rejects
        // the text.
        editText.setKeyListener(new NumberKeyListener() {
            @NonNull
            @Override
            protected char[] getAcceptedChars() {
                return new char[]{'.', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
            }

            @Override
            public int getInputType() {
                //软键盘取数字时可以用
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            }
        });
    }

    private void initPopupMenu() {
        XUISimplePopup tempPopup = new XUISimplePopup<>(getContext(), menuItems);
        tempPopup.create(DensityUtils.dp2px(getContext(), 250), DensityUtils.dp2px(getContext(), 500), (parent, item, position) -> {
            // Positions 0 to 9 are the copy items, one per unit code in menuItems order, so the
            // position is used directly as the field key.
            if (position < editTexts.size()) {
                ValidatorEditText editText = editTexts.get(position);
                copyToClipboard(editText.getText());
            } else if (ACTION_SAVE == position) {
                // A helper and a writable database are opened for each save and closed right after
                // the insert, so no connection is held between clicks.
                MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                // Each row stores the save time in epoch milliseconds beside the current text of
                // all ten fields, saved as strings, with empty fields included.
                values.put("d_time", System.currentTimeMillis());
                for (int i = 0; i < columnNames.size(); i++) {
                    values.put(columnNames.get(i), String.valueOf(editTexts.get(i).getText()));
                }
                long newRow = db.insert("t_gonglv_record", null, values);
                db.close();
                // SQLiteDatabase.insert returns the new row id, or -1 when the row could not be
                // inserted.
                if (newRow != -1) {
                    XToastUtils.success("数据已保存！");
                    // 数据插入成功
                } else {
                    XToastUtils.error("数据保存失败！");
                    // 数据插入失败
                }
            } else if (ACTION_HISTORY == position) {
                openNewPage(HistoryZhuanGonglvFragment.class);
            }
        });
        tempPopup.setHasDivider(true);
        popup = tempPopup;
    }

    private void addConversionWatcher(ValidatorEditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the field being edited drives conversion; the setText calls below fire the
                // other fields' watchers, which return here because those fields lack focus, so
                // the updates do not feed back into each other.
                if (!editText.hasFocus()) {
                    // 如果EditText没有获得焦点，则直接返回
                    return;
                }
                // Empty text, a lone dot or repeated dots fail the parse, so the other fields keep
                // their last values rather than being cleared.
                String input = editable.toString().toLowerCase();
                // 尽量转小写，方便判断
                //判断输入是否为数值
                if (!isValidNumber(input)) {
                    return;
                }
                BigDecimal value = new BigDecimal(input);

                for (int i = 0; i < editTexts.size(); i++) {
                    EditText tempEdit = editTexts.get(i);
                    // The tags set in initViews hold the unit codes, so convert receives the
                    // source and target codes; the source field is skipped so the text being typed
                    // is not rewritten.
                    int fromCode = (int) editText.getTag();
                    int toCode = (int) tempEdit.getTag();
                    if (fromCode != toCode) {
                        tempEdit.setText(convert(value, fromCode, toCode));
                    }

                }
            }
        });
    }

    /**
     * Parsing with the BigDecimal constructor is the whole check, and any exception it throws
     * means the text is not a number.
     */
    public static boolean isValidNumber(String input) {
        try {
            new BigDecimal(input).toString();
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Converts in two steps, from the source unit to kilowatts and then from kilowatts to the
     * target, so each unit needs one factor in each chain. For example, 1 imperial horsepower to
     * watts is 1 × 0.745699872 = 0.745699872 kW, then × 1000 = 745.699872, returned as
     * "745.699872". An unknown code on either side yields 0.
     */
    public String convert(BigDecimal input, int fromunit, int tounit) {
        BigDecimal value = input;

        // 将输入值转换为千瓦
        if (fromunit == TYPE_WATT) {
            // Divisions carry 100 decimal places with half-up rounding, because BigDecimal
            // division without a scale throws on non-terminating results such as dividing by
            // 0.239.
            value = value.divide(BigDecimal.valueOf(1000), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromunit == TYPE_KILOWATT) {
            // 已是千瓦，无需转换
        } else if (fromunit == TYPE_HORSEPOWER_IMPERIAL) {
            // BigDecimal.valueOf(double) goes through Double.toString, so factors such as
            // 0.745699872 enter as those decimal digits rather than as the binary approximation.
            value = value.multiply(BigDecimal.valueOf(0.745699872));
        } else if (fromunit == TYPE_HORSEPOWER_METRIC) {
            value = value.multiply(BigDecimal.valueOf(0.73549875));
        } else if (fromunit == TYPE_KGF_M_PER_S) {
            value = value.multiply(BigDecimal.valueOf(0.00980665));
        } else if (fromunit == TYPE_KCAL_PER_S) {
            // The factor is kcal/s per kW, so 1 kcal/s ≈ 4.1841 kW. The kcal/s target inverts it.
            value = value.divide(BigDecimal.valueOf(0.239), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromunit == TYPE_BTU_PER_S) {
            value = value.multiply(BigDecimal.valueOf(1.05505585));
        } else if (fromunit == TYPE_FTLB_PER_S) {
            // This factor is the number of ft·lb/s in one kilowatt, so it divides here and
            // multiplies in the target chain.
            value = value.divide(BigDecimal.valueOf(737.562148864), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromunit == TYPE_JOULE_PER_S) {
            // Joules per second and newton-metres per second are both handled as watts, hence the
            // same division by 1000 as TYPE_WATT.
            value = value.divide(BigDecimal.valueOf(1000), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromunit == TYPE_NEWTON_M_PER_S) {
            value = value.divide(BigDecimal.valueOf(1000), 100, BigDecimal.ROUND_HALF_UP);
        } else {
            value = new BigDecimal(0);
        }

        // 将千瓦转换为目标功率单位
        if (tounit == TYPE_WATT) {
            value = value.multiply(BigDecimal.valueOf(1000));
        } else if (tounit == TYPE_KILOWATT) {
            // 目标为千瓦，无需转换
        } else if (tounit == TYPE_HORSEPOWER_IMPERIAL) {
            value = value.divide(BigDecimal.valueOf(0.745699872), 100, BigDecimal.ROUND_HALF_UP);
        } else if (tounit == TYPE_HORSEPOWER_METRIC) {
            value = value.divide(BigDecimal.valueOf(0.73549875), 100, BigDecimal.ROUND_HALF_UP);
        } else if (tounit == TYPE_KGF_M_PER_S) {
            value = value.divide(BigDecimal.valueOf(0.00980665), 100, BigDecimal.ROUND_HALF_UP);
        } else if (tounit == TYPE_KCAL_PER_S) {
            value = value.multiply(BigDecimal.valueOf(0.239));
        } else if (tounit == TYPE_BTU_PER_S) {
            value = value.divide(BigDecimal.valueOf(1.05505585), 100, BigDecimal.ROUND_HALF_UP);
        } else if (tounit == TYPE_FTLB_PER_S) {
            value = value.multiply(BigDecimal.valueOf(737.562148864));
        } else if (tounit == TYPE_JOULE_PER_S) {
            value = value.multiply(BigDecimal.valueOf(1000));
        } else if (tounit == TYPE_NEWTON_M_PER_S) {
            value = value.multiply(BigDecimal.valueOf(1000));
        } else {
            value = new BigDecimal(0);
        }
        // The result is rounded half-up to 20 decimal places and trailing zeros are dropped, and
        // toPlainString avoids exponent notation; for example, 1500 W to kW gives "1.5".
        return value.setScale(20, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    public void copyToClipboard(Editable text) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // 两个参数分别表示了ClipData的Label和要复制的文本
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
        XToastUtils.toast("已复制到剪贴板：" + text);
    }

    @NonNull
    @Override
    protected FragmentZhuanhuanGonglvBinding createViewBinding(@NonNull LayoutInflater inflater, ViewGroup parent) {
        return FragmentZhuanhuanGonglvBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void initViews() {
        // The popup is built before editTexts exists, which works because its listener reads the
        // maps only when an item is clicked.
        initPopupMenu();

        editTexts = new HashMap<>();
        editTexts.put(TYPE_WATT, binding.waEdit);
        editTexts.put(TYPE_KILOWATT, binding.qianwaEdit);
        editTexts.put(TYPE_HORSEPOWER_IMPERIAL, binding.yinzhimaliEdit);
        editTexts.put(TYPE_HORSEPOWER_METRIC, binding.mizhimaliEdit);
        editTexts.put(TYPE_KGF_M_PER_S, binding.gongjinXMiCMiaoEdit);
        editTexts.put(TYPE_KCAL_PER_S, binding.qiankaCMiaoEdit);
        editTexts.put(TYPE_BTU_PER_S, binding.yinredanweiCMiaoEdit);
        editTexts.put(TYPE_FTLB_PER_S, binding.yinchiXBangCMiaoEdit);
        editTexts.put(TYPE_JOULE_PER_S, binding.jiaoerCMiaoEdit);
        editTexts.put(TYPE_NEWTON_M_PER_S, binding.niudunXMiCMiaoEdit);

        columnNames = new HashMap<>();
        columnNames.put(TYPE_WATT, "d_wa");
        columnNames.put(TYPE_KILOWATT, "d_qianwa");
        columnNames.put(TYPE_HORSEPOWER_IMPERIAL, "d_yinzhimali");
        columnNames.put(TYPE_HORSEPOWER_METRIC, "d_mizhimali");
        columnNames.put(TYPE_KGF_M_PER_S, "d_gongjin_x_mi_c_miao");
        columnNames.put(TYPE_KCAL_PER_S, "d_qianka_c_miao");
        columnNames.put(TYPE_BTU_PER_S, "d_yinredanwei_c_miao");
        columnNames.put(TYPE_FTLB_PER_S, "d_yinchi_x_bang_c_miao");
        columnNames.put(TYPE_JOULE_PER_S, "d_jiaoer_c_miao");
        columnNames.put(TYPE_NEWTON_M_PER_S, "d_niudun_x_mi_c_miao");

        // Each field's tag is set to its unit code, which the watchers later read back as the
        // conversion source and target.
        for (int i = 0; i < editTexts.size(); i++) {
            ValidatorEditText editText = editTexts.get(i);
            editText.setTag(i);
            restrictToNumericInput(editText);
            addConversionWatcher(editText);
        }

        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < editTexts.size(); i++) {
                    EditText tempEdit = editTexts.get(i);
                    // Focus is cleared before the text so that the watchers return early and run
                    // no conversions while the fields are emptied.
                    tempEdit.clearFocus();
                    tempEdit.setText("");
                }
            }
        });

        binding.operateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.showDown(v);
            }
        });
    }
}
