/*
 * Shows a length converter with one numeric field per unit; typing a valid number into the focused
 * field rewrites every other field through convert, which passes each value through kilometers as
 * a common base using BigDecimal. The integer unit codes are shared keys: they index the editTexts
 * and columnNames maps, are stored as each field's tag, and match the copy positions in the popup
 * menu. The popup can copy one field to the clipboard, insert all field texts plus a timestamp as
 * one SQLite row, or open the saved-history page. initViews must run before any watcher, button or
 * popup callback fires, because those callbacks read the maps it fills.
 */
package com.meldedex.danweihuansuan.fragment.zhuanhuan;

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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.meldedex.danweihuansuan.R;
import com.meldedex.danweihuansuan.core.BaseFragment;
import com.meldedex.danweihuansuan.databinding.FragmentZhuanhuanChangduBinding;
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

@Page(name = "长度单位换算")
public class ZhuanChangduFragment extends BaseFragment<FragmentZhuanhuanChangduBinding> {

    /**
     * Kilometer has no initializer and so takes the int default 0, which makes the unit codes run
     * 0 to 18 with no gaps; the index loops over editTexts and columnNames depend on this.
     */
    public static  int UNIT_KILOMETER; // 公里
    public static  int UNIT_METER = 1; // 米
    public static  int UNIT_DECIMETER = 2; // 分米
    public static  int UNIT_CENTIMETER = 3; // 厘米
    public static  int UNIT_MILLIMETER = 4; // 毫米
    public static  int UNIT_MICROMETER = 5; // 微米
    public static  int UNIT_LI_3_SHENG = 6; // 里
    public static  int UNIT_ZHANG = 7; // 丈
    public static  int UNIT_CHI = 8; // 尺
    public static  int UNIT_CUN = 9; // 寸
    public static  int UNIT_FEN = 10; // 分
    public static  int UNIT_LI_4_SHENG = 11; // 厘
    public static  int UNIT_SEA_MILE = 12; // 海里
    public static  int UNIT_YIN_XUN = 13; // 英寻
    public static  int UNIT_YIN_LI = 14; // 英里
    public static  int UNIT_FURLONG = 15; // 弗隆(fur)
    public static  int UNIT_YARD = 16; // 码(yd)
    public static  int UNIT_FOOT = 17; // 英尺(ft)
    public static  int UNIT_INCH = 18; // 英寸(in)

    /**
     * These are popup positions placed right after the 19 copy entries, so position 19 saves and
     * position 20 opens the history.
     */
    public static int ACTION_SAVE = 19;
    public static int ACTION_VIEW_HISTORY = 20;


    /**
     * Order must match the unit codes: the entry at position i copies the field stored under code
     * i, and the last two entries line up with ACTION_SAVE and ACTION_VIEW_HISTORY.
     */
    public static String[] menuItems = {"复制：公里(km)"
            , "复制：米(m)"
            , "复制：分米(dm)"
            , "复制：厘米(cm)"
            , "复制：毫米(mm)"
            , "复制：微米(um)"
            , "复制：里"
            , "复制：丈"
            , "复制：尺"
            , "复制：寸"
            , "复制：分"
            , "复制：厘"
            , "复制：海里(nmi)"
            , "复制：英寻"
            , "复制：英里(mi)"
            , "复制：弗隆(fur)"
            , "复制：码(yd)"
            , "复制：英尺(ft)"
            , "复制：英寸(in)"
            , "保存当前数据"
            , "查看保存的数据"};

    /**
     * Built once in initPopup and shown under the operate button on each click.
     */
    private XUISimplePopup popup;
    /**
     * Unit code to input field, holding keys 0 to 18; every loop reads it by index, so an added
     * unit needs the next free code.
     */
    private Map<Integer, ValidatorEditText> editTexts;
    /**
     * Same keys as editTexts, so the save loop pairs each field's text with its table column by
     * unit code.
     */
    private Map<Integer, String> columnNames;

    @Override
    protected TitleBar initTitleBar() {
        // The title bar is added to the root view at run time, and its back arrow leaves the page
        // through popToBack.
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), getPageTitle(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick(view);
            }
        });

        titleBar.setBackgroundColor(getResources().getColor(R.color.app_color_theme_1));
        return titleBar;
    }

    private void onBackClick(View view) {
        popToBack();
    }

    /**
     * 限制editText只能输入数字
     *
     * @param editText 要设置的editText
     */
    private void restrictToNumeric(ValidatorEditText editText) {
        // Accepts only digits and dots, so no minus sign or exponent can be typed; text such as
        // "1.2.3" is still accepted here and later rejected by isValidDecimal.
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

    //初始化弹出菜单
    private void initPopup() {
        XUISimplePopup simplePopup = new XUISimplePopup(getContext(), menuItems);

        // The popup is 500 dp wide, converted to pixels for the current screen density.
        simplePopup.create(DensityUtils.dp2px(getContext(), 500), new XUISimplePopup.OnPopupItemClickListener() {
            @Override
            public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                // Positions 0 to 18 are copy entries and map straight to a unit code because
                // editTexts holds 19 entries.
                if (position < editTexts.size()) {
                    AppCompatEditText editText = editTexts.get(position);
                    copyToClipboard(editText.getText());
                } else if (ACTION_SAVE == position) {
                    //保存当前的数据
                    MyDatabaseHelper helper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
                    // A new helper and connection are opened on every save, and the connection is
                    // closed right after the single insert.
                    SQLiteDatabase db = helper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    // Stores the save moment as epoch milliseconds alongside the unit values.
                    values.put("d_time", System.currentTimeMillis());

                    // Texts are stored as strings just as shown, so an empty field saves an empty
                    // string rather than zero.
                    for (int i = 0; i < columnNames.size(); i++) {
                        values.put(columnNames.get(i), String.valueOf(editTexts.get(i).getText()));
                    }
                    // SQLiteDatabase.insert returns -1 when the row could not be written, which
                    // picks the failure toast.
                    long rowId = db.insert("t_changdu_record", null, values);
                    db.close();
                    if (rowId != -1L) {
                        XToastUtils.success("数据已保存！");
                    } else {
                        XToastUtils.error("数据保存失败！");
                    }
                } else if (ACTION_VIEW_HISTORY == position) { //view history
                    openNewPage(HistoryZhuanChangduFragment.class);
                }
            }
        });
        simplePopup.setHasDivider(true);
        this.popup = simplePopup;
    }

    /**
     * 监听文本变化，进行单位换算
     *
     * @param editText 要监听的editText
     */
    private void addConversionWatcher(final ValidatorEditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No need to implement this method
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No need to implement this method
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText on the other fields below fires their own watchers; since those fields
                // lack focus they return here, which stops the update from looping back and forth
                // between fields.
                if (!editText.hasFocus()) {
                    return;
                }
                String newValue = s.toString().toLowerCase();

                // An empty or partial entry such as "" or "." fails to parse, so the other fields
                // keep their last values instead of being cleared.
                if (!isValidDecimal(newValue)) {
                    return; // Ignore the event if the input text is not a valid number
                }

                // Every field except the one being edited is rewritten, compared by the index tags
                // set in initViews.
                for (int i = 0; i < editTexts.size(); i++) {
                    EditText otherEditText = editTexts.get(i);
                    if ((int) editText.getTag() != (int) otherEditText.getTag()) {
                        // The typed text is parsed again for each target field and converted from
                        // the edited unit to that field's unit.
                        otherEditText.setText(convert(new BigDecimal(newValue),
                                (int) editText.getTag(), (int) otherEditText.getTag()));
                    }
                }
            }
        });
    }

    /**
     * 判断输入的是否是合法的十进制数
     *
     * @param input 输入的文本
     * @return true if 合法的十进制数
     */
    public static boolean isValidDecimal(String input) {
        // Validity is decided solely by whether the BigDecimal constructor accepts the string; any
        // exception it throws, including on null, gives false.
        try {
            BigDecimal value = new BigDecimal(input);
            value.toString();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 单位换算
     *
     * @param value    要换算的值
     * @param fromUnit 源单位
     * @param toUnit   目标单位
     * @return 换算后的值
     */
    public String convert(BigDecimal value, int fromUnit, int toUnit) {
        // 将输入值转换为公里
        if (fromUnit == UNIT_KILOMETER) {
        } else if (fromUnit == UNIT_METER) {
            // Each source branch divides by the number of source units per kilometer at scale 100,
            // half up, and kilometers pass through unchanged via the empty first branch; for
            // example 1500 m gives 1500 / 1000 = 1.5 km.
            value = value.divide(BigDecimal.valueOf(1000), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_DECIMETER) {
            value = value.divide(BigDecimal.valueOf(10000), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_CENTIMETER) {
            value = value.divide(BigDecimal.valueOf(100000), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_MILLIMETER) {
            value = value.divide(BigDecimal.valueOf(1000000), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_MICROMETER) {
            value = value.divide(BigDecimal.valueOf(1000000000), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_LI_3_SHENG) { //--->km
            // The Chinese units use fixed ratios per kilometer: 2 里, 300 丈, 3000 尺, 30000 寸,
            // 300000 分 and 3000000 厘.
            value = value.divide(BigDecimal.valueOf(2), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_ZHANG) {
            value = value.divide(BigDecimal.valueOf(300), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_CHI) {
            value = value.divide(BigDecimal.valueOf(3000), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_CUN) {
            value = value.divide(BigDecimal.valueOf(30000), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_FEN) {
            value = value.divide(BigDecimal.valueOf(300000), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_LI_4_SHENG) {
            value = value.divide(BigDecimal.valueOf(3000000), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_SEA_MILE) {
            // Imperial and nautical sources divide by the reciprocal of their length in
            // kilometers, both at 100 digits, which in effect multiplies by that length; for
            // example 2 nmi / (1 / 1.852) gives about 3.704 km.
            value = value.divide(BigDecimal.ONE.divide(BigDecimal.valueOf(1.852), 100, RoundingMode.HALF_UP), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_YIN_XUN) {
            value = value.divide(BigDecimal.ONE.divide(BigDecimal.valueOf(0.0018288), 100, RoundingMode.HALF_UP), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_YIN_LI) {
            value = value.divide(BigDecimal.ONE.divide(BigDecimal.valueOf(1.609344), 100, RoundingMode.HALF_UP), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_FURLONG) {
            value = value.divide(BigDecimal.ONE.divide(BigDecimal.valueOf(0.201168), 100, RoundingMode.HALF_UP), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_YARD) {
            value = value.divide(BigDecimal.ONE.divide(BigDecimal.valueOf(0.0009144), 100, RoundingMode.HALF_UP), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_FOOT) {
            value = value.divide(BigDecimal.ONE.divide(BigDecimal.valueOf(0.0003048), 100, RoundingMode.HALF_UP), 100, RoundingMode.HALF_UP);
        } else if (fromUnit == UNIT_INCH) {
            value = value.divide(BigDecimal.ONE.divide(BigDecimal.valueOf(0.0000254), 100, RoundingMode.HALF_UP), 100, RoundingMode.HALF_UP);
        } else {
            // An unknown source code turns the value into 0, so the result is "0" whatever the
            // target unit.
            value =  new BigDecimal(0);
        }

        // 将结果转换为目标单位
        if (toUnit == UNIT_KILOMETER) {
        } else if (toUnit == UNIT_METER) {
            // Target branches multiply the kilometer value by units per kilometer; for example 1.5
            // km × 300 = 450 丈, and multiplication adds no further rounding.
            value = value.multiply(BigDecimal.valueOf(1000));
        } else if (toUnit == UNIT_DECIMETER) {
            value = value.multiply(BigDecimal.valueOf(10000));
        } else if (toUnit == UNIT_CENTIMETER) {
            value = value.multiply(BigDecimal.valueOf(100000));
        } else if (toUnit == UNIT_MILLIMETER) {
            value = value.multiply(BigDecimal.valueOf(1000000));
        } else if (toUnit == UNIT_MICROMETER) {
            value = value.multiply(BigDecimal.valueOf(1000000000));
        } else if (toUnit == UNIT_LI_3_SHENG) { // km--->
            value = value.multiply(BigDecimal.valueOf(2));
        } else if (toUnit == UNIT_ZHANG) {
            value = value.multiply(BigDecimal.valueOf(300));
        } else if (toUnit == UNIT_CHI) {
            value = value.multiply(BigDecimal.valueOf(3000));
        } else if (toUnit == UNIT_CUN) {
            value = value.multiply(BigDecimal.valueOf(30000));
        } else if (toUnit == UNIT_FEN) {
            value = value.multiply(BigDecimal.valueOf(300000));
        } else if (toUnit == UNIT_LI_4_SHENG) {
            value = value.multiply(BigDecimal.valueOf(3000000));
        } else if (toUnit == UNIT_SEA_MILE) {  // 1/1.852
            // Multiplies by 1 / (km per unit), rounded to 100 places; the 3.704 km example becomes
            // about 2 nmi, or 3704 when the target is meters.
            value = value.multiply(BigDecimal.ONE.divide(BigDecimal.valueOf(1.852), 100, RoundingMode.HALF_UP));
        } else if (toUnit == UNIT_YIN_XUN) {// 英寻(1.8288/1000)
            value = value.multiply(BigDecimal.ONE.divide(BigDecimal.valueOf(0.0018288), 100, RoundingMode.HALF_UP));
        } else if (toUnit == UNIT_YIN_LI) { // 英里(1.609344)
            value = value.multiply(BigDecimal.ONE.divide(BigDecimal.valueOf(1.609344), 100, RoundingMode.HALF_UP));
        } else if (toUnit == UNIT_FURLONG) { //弗隆(0.0003048*660)
            value = value.multiply(BigDecimal.ONE.divide(BigDecimal.valueOf(0.201168), 100, RoundingMode.HALF_UP));
        } else if (toUnit == UNIT_YARD) { //码(0.0003048*3)
            value = value.multiply(BigDecimal.ONE.divide(BigDecimal.valueOf(0.0009144), 100, RoundingMode.HALF_UP));
        } else if (toUnit == UNIT_FOOT) { // 英尺(0.0003048/1)
            value = value.multiply(BigDecimal.ONE.divide(BigDecimal.valueOf(0.0003048), 100, RoundingMode.HALF_UP));
        } else if (toUnit == UNIT_INCH) {//英寸(0.0000254*1)
            value = value.multiply(BigDecimal.ONE.divide(BigDecimal.valueOf(0.0000254), 100, RoundingMode.HALF_UP));
        } else {
            // An unknown target code also yields 0, even when the source was valid.
            value = new BigDecimal(0);
        }
        // Rounds to 20 decimal places, drops trailing zeros and avoids exponent notation, so
        // 450.000… prints as "450" and the 100-digit rounding error from the divisions disappears.
        return value.setScale(20, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    // Copy the converted value to clipboard
    public void copyToClipboard(@Nullable Editable text) {
        // Uses the system clipboard service and replaces whatever it held; the toast shows the
        // copied text.
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData clip = android.content.ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
        // Tell the user that the value has been copied to the clipboard
        XToastUtils.info("已复制到剪贴板：" + text);
    }

    @NonNull
    @Override
    protected FragmentZhuanhuanChangduBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container, as a fragment's view is added by the
        // fragment manager.
        return FragmentZhuanhuanChangduBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // Building the popup before the maps exist works because its item callback only reads
        // editTexts and columnNames after a click.
        initPopup();
        editTexts = new HashMap<>();
        editTexts.put(UNIT_KILOMETER, binding.edittextChangduGongli);
        editTexts.put(UNIT_METER, binding.edittextChangduMi);
        editTexts.put(UNIT_DECIMETER, binding.edittextChangduFenmi);
        editTexts.put(UNIT_CENTIMETER, binding.edittextChangduLimi);
        editTexts.put(UNIT_MILLIMETER, binding.edittextChangduHaomi);
        editTexts.put(UNIT_MICROMETER, binding.edittextChangduWeimi);
        editTexts.put(UNIT_LI_3_SHENG, binding.edittextChangduLi3sheng);
        editTexts.put(UNIT_ZHANG, binding.edittextChangduZhang);
        editTexts.put(UNIT_CHI, binding.edittextChangduChi);
        editTexts.put(UNIT_CUN, binding.edittextChangduCun);
        editTexts.put(UNIT_FEN, binding.edittextChangduFen);
        editTexts.put(UNIT_LI_4_SHENG, binding.edittextChangduLi4sheng);
        editTexts.put(UNIT_SEA_MILE, binding.edittextChangduHaili);  // 1/1.852
        editTexts.put(UNIT_YIN_XUN, binding.edittextChangduYinxun);// 英寻(1.8288/1000)
        editTexts.put(UNIT_YIN_LI, binding.edittextChangduYinli); // 英里(1.609344)
        editTexts.put(UNIT_FURLONG, binding.edittextChangduFulong); //弗隆(0.0003048*660)
        editTexts.put(UNIT_YARD, binding.edittextChangduMa); //码(0.0003048*3)
        editTexts.put(UNIT_FOOT, binding.edittextChangduYinchi); // 英尺(0.0003048/1)
        editTexts.put(UNIT_INCH, binding.edittextChangduYincun);//英寸(0.0000254*1)


        columnNames = new HashMap<>();
        columnNames.put(UNIT_KILOMETER, "d_gongli");
        columnNames.put(UNIT_METER, "d_mi");
        columnNames.put(UNIT_DECIMETER, "d_fenmi");
        columnNames.put(UNIT_CENTIMETER, "d_limi");
        columnNames.put(UNIT_MILLIMETER, "d_haomi");
        columnNames.put(UNIT_MICROMETER, "d_weimi");
        columnNames.put(UNIT_LI_3_SHENG, "d_li3sheng");
        columnNames.put(UNIT_ZHANG, "d_zhang");
        columnNames.put(UNIT_CHI, "d_chi");
        columnNames.put(UNIT_CUN, "d_cun");
        columnNames.put(UNIT_FEN, "d_fen");
        columnNames.put(UNIT_LI_4_SHENG, "d_li4sheng");
        columnNames.put(UNIT_SEA_MILE, "d_haili");
        columnNames.put(UNIT_YIN_XUN, "d_yinxun");
        columnNames.put(UNIT_YIN_LI, "d_yinli");
        columnNames.put(UNIT_FURLONG, "d_fulong");
        columnNames.put(UNIT_YARD, "d_ma");
        columnNames.put(UNIT_FOOT, "d_yinchi");
        columnNames.put(UNIT_INCH, "d_yincun");


        // Each field's tag is set to its unit code, which the watchers use to pick the source unit
        // and skip the field being edited.
        for (int i = 0; i < editTexts.size(); i++) {
            ValidatorEditText editText = editTexts.get(i);
            editText.setTag(i); // set index to tag

            restrictToNumeric(editText);
            addConversionWatcher(editText);
        }

        // Set onClickListener for the reset button
        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing focus first makes each field's watcher return early on setText, so the
                // empty text does not try to trigger a conversion.
                for (int i = 0; i < editTexts.size(); i++) {
                    ValidatorEditText editText = editTexts.get(i);
                    editText.clearFocus();
                    editText.setText("");
                }
            }
        });

        // 点击弹出菜单
        binding.btnOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the menu anchored below the tapped operate button.
                popup.showDown(v);
            }
        });
    }
}
