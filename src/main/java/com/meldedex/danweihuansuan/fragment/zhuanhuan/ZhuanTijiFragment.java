/*
 * Converts a volume typed into any of 37 unit fields into every other unit, and lets the user copy
 * one value, save all of them as one SQLite row, or open the saved-record page. initViews maps
 * each unit index to its field and to a database column, tags each field with that index, and
 * gives it a digit-only key listener and a text watcher. When the focused field holds a valid
 * decimal, its watcher calls convertValue for each other field, and that method goes through cubic
 * meters as a common base. The popup from createUnitPopup reads the same two maps when an item is
 * picked, so they must be filled before an item can be chosen.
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
import com.meldedex.danweihuansuan.databinding.FragmentZhuanhuanTijiBinding;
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

@Page(name = "体积单位换算")
public class ZhuanTijiFragment extends BaseFragment<FragmentZhuanhuanTijiBinding> {

    @Override
    protected TitleBar initTitleBar() {
        // Adds the title bar to the root view at runtime; the back arrow goes through onBackClick,
        // which leaves this page.
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), this.getPageTitle(), v -> onBackClick(v));
        titleBar.setBackgroundColor(getResources().getColor(R.color.app_color_theme_1));
        return titleBar;
    }

    private void onBackClick(View v) {
        popToBack();
    }

    /**
     * These indices serve as keys in inputFields and columnNames, as field tags, and as popup
     * positions. The unit values must stay contiguous from 0, and SAVE_ACTION and
     * VIEW_RECORD_ACTION must follow the last unit.
     */
    public static int UNIT_CUBIC_METER = 0, UNIT_CUBIC_DECIMETER = 1, UNIT_CUBIC_CENTIMETER = 2, UNIT_CUBIC_MILLIMETER = 3, UNIT_GONGSHI = 4, UNIT_SHISHENG = 5,
            UNIT_SHENG = 6, UNIT_FENSHENG = 7, UNIT_LISHENG = 8, UNIT_HAOSHENG = 9, UNIT_MEIZHI_TONG = 10, UNIT_MEIZHI_PUSHIER = 11, UNIT_MEIZHI_PEIKE = 12, UNIT_MEIZHI_KUATUO = 13, UNIT_MEIZHI_PINTUO = 14,
            UNIT_YINZHI_TONG = 15, UNIT_YINZHI_PUSHIER = 16, UNIT_YINZHI_JIALUN = 17, UNIT_YINZHI_PINTUO = 18, UNIT_YINZHI_YELIANGANGSI = 19, UNIT_GONGZHIPENGTIAO_TANGSHAO = 20, UNIT_GONGZHIPENGTIAO_TIAOGENG = 21, UNIT_MEIZHIPENGTIAO_TANGSHAO = 22,
            UNIT_MEIZHIPENGTIAO_TIAOGENG = 23, UNIT_MEIZHIPENGTIAO_BEI = 24, UNIT_MEIZHIYELIANG_TONG = 25, UNIT_MEIZHIYELIANG_JIALUN = 26, UNIT_MEIZHIYELIANG_KUATUO = 27, UNIT_MEIZHIYELIANG_PINTUO = 28, UNIT_MEIZHIYELIANG_JIER = 29, UNIT_MEIZHIYELIANG_YELIANGANGSI = 30,
            UNIT_MEIZHIYELIANG_YELIANGDALAN = 31, UNIT_MEIZHIYELIANG_LIANGDI = 32, UNIT_MEIYINTONGZHI_MUYINCHI = 33, UNIT_MEIYINTONGZHI_LIFANGMA = 34, UNIT_MEIYINTONGZHI_LIFANGYINCHI = 35, UNIT_MEIYINTONGZHI_LIFANGYINCUN = 36,
            SAVE_ACTION = 37, VIEW_RECORD_ACTION = 38;
    /**
     * Popup labels in index order: entry n copies field n for the 37 units, then the save and view
     * entries sit at 37 and 38, so the array holds 39 strings and must stay aligned with the index
     * constants.
     */
    public static String[] MENU_ITEMS = {"复制：立方米(m³)", "复制：立方分米(dm³)", "复制：立方厘米(cm³)", "复制：立方毫米(mm³)", "复制：公石(hl)", "复制：十升(dal)", "复制：升(l)", "复制：分升(dl)", "复制：厘升(cl)", "复制：毫升(ml)",
            "复制：桶(美制干量)", "复制：蒲式耳(美制干量)", "复制：配克(美制干量)", "复制：夸脱(美制干量)", "复制：品脱(美制干量)",
            "复制：桶(英制液量和干量)", "复制：蒲式耳(英制液量和干量)", "复制：加仑(英制液量和干量)", "复制：品脱(英制液量和干量)", "复制：液量盎司(英制液量和干量)",
            "复制：汤勺(公制烹调制式)", "复制：调羹(公制烹调制式)",
            "复制：汤勺(美制烹调制式)", "复制：调羹(美制烹调制式)", "复制：杯(美制烹调制式)",
            "复制：桶[42加仑](美制液量)", "复制：加仑(美制液量)", "复制：夸脱(美制液量)", "复制：品脱(美制液量)", "复制：及耳(美制液量)", "复制：液量盎司(美制液量)", "复制：液量打兰(美制液量)", "复制：量滴(美制液量)",
            "复制：亩英尺", "复制：立方码", "复制：立方英尺", "复制：立方英寸", "保存当前数据", "查看保存的数据"};
    /**
     * Built once in createUnitPopup and shown below the operate button.
     */
    private XUISimplePopup unitPopup;
    /**
     * Unit index to its input field, filled in initViews; the loops walk it with get(i) from 0 to
     * size - 1.
     */
    private Map<Integer, ValidatorEditText> inputFields;
    /**
     * Unit index to the column of t_tiji_record that stores that field's text when a record is
     * saved.
     */
    private Map<Integer, String> columnNames;

    /**
     * Limits typed keys to digits and a decimal point, so a minus sign or an exponent cannot be
     * keyed in; several points can still be typed, and the watcher's decimal check then rejects
     * the text.
     */
    private void restrictToNumbers(ValidatorEditText editText) {
        editText.setKeyListener(new NumberKeyListener() {
            @Override
            @NonNull
            protected char[] getAcceptedChars() {
                return new char[]{'.', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
            }

            @Override
            public int getInputType() {
                // Asks the soft keyboard for a numeric layout that has a decimal key.
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            }
        });
    }

    private void createUnitPopup() {
        // The popup lists MENU_ITEMS, and its click handler gets the picked position, which is
        // matched against the unit indices and then the two action indices.
        XUISimplePopup popup = new XUISimplePopup<>(getContext(), MENU_ITEMS);
        // Width 250 dp and height 500 dp, converted to pixels for this device.
        popup.create(
                DensityUtils.dp2px(getContext(), 250.0F),
                DensityUtils.dp2px(getContext(), 500.0F),
                (adapter, item, position) -> {
                    // Positions 0 to 36 are units, because the map holds 37 fields; the copied
                    // text is whatever the field shows, including empty text.
                    if (position < inputFields.size()) {
                        ValidatorEditText targetEditText = inputFields.get(position);
                        copyToClipboard(targetEditText.getText());
                    } else if (SAVE_ACTION == position) {
                        // 保存记录
                        MyDatabaseHelper helper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
                        // A new helper is created on every save, and the row goes into table
                        // t_tiji_record of user_record.db.
                        SQLiteDatabase db = helper.getWritableDatabase();    // 得到SQLiteDatabase对象

                        ContentValues contentValues = new ContentValues();
                        // Stamps the row with the current time in milliseconds since the epoch.
                        contentValues.put("d_time", System.currentTimeMillis());
                        // Each unit's text goes into the column named by columnNames under the same
                        // index. Both maps must use the keys 0 to size - 1 with no gaps, or get(i)
                        // returns null. Empty fields are stored as "".
                        for (int i = 0; i < columnNames.size(); i++) {
                            contentValues.put(columnNames.get(i), String.valueOf(inputFields.get(i).getText()));
                        }
                        // insert returns the new row id, or -1 when the row is rejected, for
                        // example if a column name does not exist; the database is closed before
                        // the result is reported.
                        long insert = db.insert("t_tiji_record", null, contentValues);
                        db.close();
                        if (insert != -1) {
                            XToastUtils.success("数据已保存！");
                        } else {
                            XToastUtils.error("数据保存失败！");
                        }
                    } else if (VIEW_RECORD_ACTION == position) {
                        // 查看保存记录
                        this.openNewPage(HistoryZhuanTijiFragment.class);
                    }
                }
        );
        popup.setHasDivider(true);
        // Kept in a field so the operate button's listener can show it.
        unitPopup = popup;
    }

    /**
     * Each field gets its own watcher that captures that field, so the source unit is read from
     * its tag; the watcher fires on every text change, whether typed by the user or set by code.
     */
    private void addConversionWatcher(ValidatorEditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the focused field drives conversion. The loop below calls setText on the
                // other fields, which runs their watchers too; those return here, so one keystroke
                // does not set off a chain of re-conversions.
                if (!editText.hasFocus()) {
                    return;
                }
                // 获取输入的文本
                String inputText = s.toString().toLowerCase();
                // 检查输入的文本是否是合法的十进制数字
                if (!isValidDecimal(inputText)) {
                    // For text that does not parse, such as an empty field or a lone point, the
                    // other fields keep their last values.
                    return;
                }
                // Fills every other field, so one change makes 36 calls to convertValue.
                for (int i = 0; i < inputFields.size(); i++) {
                    ValidatorEditText toEditText = inputFields.get(i);
                    // Tags equal the map keys, so this skips the source field and leaves its text
                    // as typed.
                    if (((int) editText.getTag()) == ((int) toEditText.getTag())) {
                        continue;
                    }
                    // The text is parsed again for each target; isValidDecimal has already shown
                    // that it parses.
                    toEditText.setText(convertValue(
                            new BigDecimal(inputText),
                            (int) editText.getTag(),
                            (int) toEditText.getTag()
                    ));
                }
            }
        });
    }

    /**
     * Decides validity by trying the BigDecimal constructor: "12", "1." and ".5" pass, while "",
     * "." and "1.2.3" throw and give false.
     */
    public static boolean isValidDecimal(String input) {
        try {
            new BigDecimal(input);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Converts in two steps through cubic meters. Each constant is how many of that unit make one
     * cubic meter, so the first chain divides by the source constant and the second multiplies by
     * the target constant. Example: 1 in UNIT_SHENG becomes 1 / 1000 = 0.001, then times 1000000
     * for UNIT_HAOSHENG gives 1000. An index outside 0 to 36 on either side yields 0.
     */
    public String convertValue(BigDecimal value, int fromUnit, int toUnit) {
        // # 计量单位体积 #
        if (fromUnit == UNIT_CUBIC_METER) {

        } else if (fromUnit == UNIT_CUBIC_DECIMETER) {
            // Division keeps 100 digits after the point with half-up rounding; without a scale,
            // BigDecimal.divide throws ArithmeticException on a quotient that does not terminate,
            // such as 1 / 3.
            value = value.divide(BigDecimal.valueOf(1000), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_CUBIC_CENTIMETER) {
            value = value.divide(BigDecimal.valueOf(1000000L), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_CUBIC_MILLIMETER) {
            value = value.divide(BigDecimal.valueOf(1000000000L), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_GONGSHI) {
            value = value.divide(BigDecimal.valueOf(10), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_SHISHENG) {
            value = value.divide(BigDecimal.valueOf(100), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_SHENG) {
            value = value.divide(BigDecimal.valueOf(1000), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_FENSHENG) {
            value = value.divide(BigDecimal.valueOf(10000), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_LISHENG) {
            value = value.divide(BigDecimal.valueOf(100000), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_HAOSHENG) {
            value = value.divide(BigDecimal.valueOf(1000000), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_MEIZHI_TONG) {
            // BigDecimal.valueOf(double) uses the double's shortest decimal string, so the factor
            // is used as written, not as the full binary expansion of the double.
            value = value.divide(BigDecimal.valueOf(8.6484898093441), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_MEIZHI_PUSHIER) {
            value = value.divide(BigDecimal.valueOf(28.377593258402), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_MEIZHI_PEIKE) {
            value = value.divide(BigDecimal.valueOf(113.51037303361), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_MEIZHI_KUATUO) {
            value = value.divide(BigDecimal.valueOf(908.08298426886), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_MEIZHI_PINTUO) {
            value = value.divide(BigDecimal.valueOf(1816.1659685377), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_YINZHI_TONG) {
            value = value.divide(BigDecimal.valueOf(6.1102568971969), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_YINZHI_PUSHIER) {
            value = value.divide(BigDecimal.valueOf(27.496156037386), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_YINZHI_JIALUN) {
            value = value.divide(BigDecimal.valueOf(219.96924829909), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_YINZHI_PINTUO) {
            value = value.divide(BigDecimal.valueOf(1759.7539863927), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_YINZHI_YELIANGANGSI) {
            value = value.divide(BigDecimal.valueOf(35195.079727854), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_GONGZHIPENGTIAO_TANGSHAO) {
            value = value.divide(BigDecimal.valueOf(66666.666666667), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_GONGZHIPENGTIAO_TIAOGENG) {
            value = value.divide(BigDecimal.valueOf(200000), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_MEIZHIPENGTIAO_TANGSHAO) {
            value = value.divide(BigDecimal.valueOf(67628.045403686), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_MEIZHIPENGTIAO_TIAOGENG) {
            value = value.divide(BigDecimal.valueOf(202884.13621106), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_MEIZHIPENGTIAO_BEI) {
            value = value.divide(BigDecimal.valueOf(4226.7528377304), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_MEIZHIYELIANG_TONG) {
            value = value.divide(BigDecimal.valueOf(6.2898107704321), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_MEIZHIYELIANG_JIALUN) {
            value = value.divide(BigDecimal.valueOf(264.17205235815), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_MEIZHIYELIANG_KUATUO) {
            value = value.divide(BigDecimal.valueOf(1056.6882094326), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_MEIZHIYELIANG_PINTUO) {
            value = value.divide(BigDecimal.valueOf(2113.3764188652), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_MEIZHIYELIANG_JIER) {
            value = value.divide(BigDecimal.valueOf(8453.5056754608), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_MEIZHIYELIANG_YELIANGANGSI) {
            value = value.divide(BigDecimal.valueOf(33814.022701843), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_MEIZHIYELIANG_YELIANGDALAN) {
            value = value.divide(BigDecimal.valueOf(270512.181614744), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_MEIZHIYELIANG_LIANGDI) {
            // About sixteen million minims (60 to the fluid dram) make one cubic meter, so small
            // counts become tiny values that still fit within the 100-digit scale.
            value = value.divide(BigDecimal.valueOf(16230730.896885), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_MEIYINTONGZHI_MUYINCHI) {
            // The only factor below 1: one of this unit is more than a cubic meter, so dividing
            // makes the value grow, and 1 becomes about 1233.48 cubic meters.
            value = value.divide(BigDecimal.valueOf(0.00081071319378991), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_MEIYINTONGZHI_LIFANGMA) {
            value = value.divide(BigDecimal.valueOf(1.3079506193143882), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_MEIYINTONGZHI_LIFANGYINCHI) {
            value = value.divide(BigDecimal.valueOf(35.31466672148848), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == UNIT_MEIYINTONGZHI_LIFANGYINCUN) {
            value = value.divide(BigDecimal.valueOf(61023.744094732094), 100, BigDecimal.ROUND_HALF_UP);
        } else {
            // Unknown source index: the value is forced to 0, so the target field shows "0".
            value = new BigDecimal(0);
        }

        // Cubic meter is the base unit, so this branch leaves the value unchanged.
        if (toUnit == UNIT_CUBIC_METER) {

        } else if (toUnit == UNIT_CUBIC_DECIMETER) {
            // Multiplication needs no rounding; the product keeps its full scale until the final
            // setScale.
            value = value.multiply(BigDecimal.valueOf(1000));
        } else if (toUnit == UNIT_CUBIC_CENTIMETER) {
            value = value.multiply(BigDecimal.valueOf(1000000L));
        } else if (toUnit == UNIT_CUBIC_MILLIMETER) {
            value = value.multiply(BigDecimal.valueOf(1000000000L));
        } else if (toUnit == UNIT_GONGSHI) {
            value = value.multiply(BigDecimal.valueOf(10));
        } else if (toUnit == UNIT_SHISHENG) {
            value = value.multiply(BigDecimal.valueOf(100));
        } else if (toUnit == UNIT_SHENG) {
            value = value.multiply(BigDecimal.valueOf(1000));
        } else if (toUnit == UNIT_FENSHENG) {
            value = value.multiply(BigDecimal.valueOf(10000));
        } else if (toUnit == UNIT_LISHENG) {
            value = value.multiply(BigDecimal.valueOf(100000));
        } else if (toUnit == UNIT_HAOSHENG) {
            value = value.multiply(BigDecimal.valueOf(1000000));
        } else if (toUnit == UNIT_MEIZHI_TONG) {
            value = value.multiply(BigDecimal.valueOf(8.6484898093441));
        } else if (toUnit == UNIT_MEIZHI_PUSHIER) {
            value = value.multiply(BigDecimal.valueOf(28.377593258402));
        } else if (toUnit == UNIT_MEIZHI_PEIKE) {
            value = value.multiply(BigDecimal.valueOf(113.51037303361));
        } else if (toUnit == UNIT_MEIZHI_KUATUO) {
            value = value.multiply(BigDecimal.valueOf(908.08298426886));
        } else if (toUnit == UNIT_MEIZHI_PINTUO) {
            value = value.multiply(BigDecimal.valueOf(1816.1659685377));
        } else if (toUnit == UNIT_YINZHI_TONG) {
            value = value.multiply(BigDecimal.valueOf(6.1102568971969));
        } else if (toUnit == UNIT_YINZHI_PUSHIER) {
            value = value.multiply(BigDecimal.valueOf(27.496156037386));
        } else if (toUnit == UNIT_YINZHI_JIALUN) {
            value = value.multiply(BigDecimal.valueOf(219.96924829909));
        } else if (toUnit == UNIT_YINZHI_PINTUO) {
            value = value.multiply(BigDecimal.valueOf(1759.7539863927));
        } else if (toUnit == UNIT_YINZHI_YELIANGANGSI) {
            value = value.multiply(BigDecimal.valueOf(35195.079727854));
        } else if (toUnit == UNIT_GONGZHIPENGTIAO_TANGSHAO) {
            value = value.multiply(BigDecimal.valueOf(66666.666666667));
        } else if (toUnit == UNIT_GONGZHIPENGTIAO_TIAOGENG) {
            value = value.multiply(BigDecimal.valueOf(200000));
        } else if (toUnit == UNIT_MEIZHIPENGTIAO_TANGSHAO) {
            value = value.multiply(BigDecimal.valueOf(67628.045403686));
        } else if (toUnit == UNIT_MEIZHIPENGTIAO_TIAOGENG) {
            value = value.multiply(BigDecimal.valueOf(202884.13621106));
        } else if (toUnit == UNIT_MEIZHIPENGTIAO_BEI) {
            value = value.multiply(BigDecimal.valueOf(4226.7528377304));
        } else if (toUnit == UNIT_MEIZHIYELIANG_TONG) {
            value = value.multiply(BigDecimal.valueOf(6.2898107704321));
        } else if (toUnit == UNIT_MEIZHIYELIANG_JIALUN) {
            value = value.multiply(BigDecimal.valueOf(264.17205235815));
        } else if (toUnit == UNIT_MEIZHIYELIANG_KUATUO) {
            value = value.multiply(BigDecimal.valueOf(1056.6882094326));
        } else if (toUnit == UNIT_MEIZHIYELIANG_PINTUO) {
            value = value.multiply(BigDecimal.valueOf(2113.3764188652));
        } else if (toUnit == UNIT_MEIZHIYELIANG_JIER) {
            value = value.multiply(BigDecimal.valueOf(8453.5056754608));
        } else if (toUnit == UNIT_MEIZHIYELIANG_YELIANGANGSI) {
            value = value.multiply(BigDecimal.valueOf(33814.022701843));
        } else if (toUnit == UNIT_MEIZHIYELIANG_YELIANGDALAN) {
            value = value.multiply(BigDecimal.valueOf(270512.181614744));
        } else if (toUnit == UNIT_MEIZHIYELIANG_LIANGDI) {
            value = value.multiply(BigDecimal.valueOf(16230730.896885));
        } else if (toUnit == UNIT_MEIYINTONGZHI_MUYINCHI) {
            value = value.multiply(BigDecimal.valueOf(0.00081071319378991));
        } else if (toUnit == UNIT_MEIYINTONGZHI_LIFANGMA) {
            value = value.multiply(BigDecimal.valueOf(1.3079506193143882));
        } else if (toUnit == UNIT_MEIYINTONGZHI_LIFANGYINCHI) {
            value = value.multiply(BigDecimal.valueOf(35.31466672148848));
        } else if (toUnit == UNIT_MEIYINTONGZHI_LIFANGYINCUN) {
            value = value.multiply(BigDecimal.valueOf(61023.744094732094));
        } else {
            // Unknown target index: the result is 0 whatever the source was.
            value = new BigDecimal(0);
        }

        // Rounds to 10 places, drops trailing zeros and prints without an exponent. Example: 2
        // cubic meters to UNIT_SHENG is 2000.0000000000, stripped to 2E+3 and printed as "2000". A
        // result under 0.00000000005, such as 0.01 in UNIT_CUBIC_MILLIMETER shown in cubic meters,
        // rounds to zero at ten places.
        return value.setScale(10, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Puts the field's text on the primary clip as plain text and echoes it in a toast; an empty
     * field copies empty text.
     */
    public void copyToClipboard(Editable text) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
        XToastUtils.toast("已复制到剪贴板：" + text);
    }

    @Override
    @NonNull
    protected FragmentZhuanhuanTijiBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false inflates the layout without attaching it to the container.
        return FragmentZhuanhuanTijiBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // The popup is built before the maps exist; this works because its handler reads them only
        // when an item is clicked.
        createUnitPopup();
        // Keys are the unit constants 0 to 36, one per field, with no gaps.
        inputFields = new HashMap<>();
        inputFields.put(UNIT_CUBIC_METER, binding.tijiGongzhiLifangmi);
        inputFields.put(UNIT_CUBIC_DECIMETER, binding.tijiGongzhiLifangfenmi);
        inputFields.put(UNIT_CUBIC_CENTIMETER, binding.tijiGongzhiLifanglimi);
        inputFields.put(UNIT_CUBIC_MILLIMETER, binding.tijiGongzhiLifanghaomi);
        inputFields.put(UNIT_GONGSHI, binding.tijiGongzhiGongshi);
        inputFields.put(UNIT_SHISHENG, binding.tijiGongzhiShisheng);
        inputFields.put(UNIT_SHENG, binding.tijiGongzhiSheng);
        inputFields.put(UNIT_FENSHENG, binding.tijiGongzhiFensheng);
        inputFields.put(UNIT_LISHENG, binding.tijiGongzhiLisheng);
        inputFields.put(UNIT_HAOSHENG, binding.tijiGongzhiHaosheng);
        inputFields.put(UNIT_MEIZHI_TONG, binding.tijiMeizhiganliangTong);
        inputFields.put(UNIT_MEIZHI_PUSHIER, binding.tijiMeizhiganliangPushier);
        inputFields.put(UNIT_MEIZHI_PEIKE, binding.tijiMeizhiganliangPeike);
        inputFields.put(UNIT_MEIZHI_KUATUO, binding.tijiMeizhiganliangKuatuo);
        inputFields.put(UNIT_MEIZHI_PINTUO, binding.tijiMeizhiganliangPintuo);
        inputFields.put(UNIT_YINZHI_TONG, binding.tijiYinzhiTong);
        inputFields.put(UNIT_YINZHI_PUSHIER, binding.tijiYinzhiPushier);
        inputFields.put(UNIT_YINZHI_JIALUN, binding.tijiYinzhiJialun);
        inputFields.put(UNIT_YINZHI_PINTUO, binding.tijiYinzhiPintuo);
        inputFields.put(UNIT_YINZHI_YELIANGANGSI, binding.tijiYinzhiYeliangangsi);
        inputFields.put(UNIT_GONGZHIPENGTIAO_TANGSHAO, binding.tijiGongzhipengtiaoTangshao);
        inputFields.put(UNIT_GONGZHIPENGTIAO_TIAOGENG, binding.tijiGongzhipengtiaoTiaogeng);
        inputFields.put(UNIT_MEIZHIPENGTIAO_TANGSHAO, binding.tijiMeizhipengtiaoTangshao);
        inputFields.put(UNIT_MEIZHIPENGTIAO_TIAOGENG, binding.tijiMeizhipengtiaoTiaogeng);
        inputFields.put(UNIT_MEIZHIPENGTIAO_BEI, binding.tijiMeizhipengtiaoBei);
        inputFields.put(UNIT_MEIZHIYELIANG_TONG, binding.tijiMeizhiyeliangTong);
        inputFields.put(UNIT_MEIZHIYELIANG_JIALUN, binding.tijiMeizhiyeliangJialun);
        inputFields.put(UNIT_MEIZHIYELIANG_KUATUO, binding.tijiMeizhiyeliangKuatuo);
        inputFields.put(UNIT_MEIZHIYELIANG_PINTUO, binding.tijiMeizhiyeliangPintuo);
        inputFields.put(UNIT_MEIZHIYELIANG_JIER, binding.tijiMeizhiyeliangJier);
        inputFields.put(UNIT_MEIZHIYELIANG_YELIANGANGSI, binding.tijiMeizhiyeliangYeliangangsi);
        inputFields.put(UNIT_MEIZHIYELIANG_YELIANGDALAN, binding.tijiMeizhiyeliangYeliangdalan);
        inputFields.put(UNIT_MEIZHIYELIANG_LIANGDI, binding.tijiMeizhiyeliangLiangdi);
        inputFields.put(UNIT_MEIYINTONGZHI_MUYINCHI, binding.tijiMeiyintongzhiMuyinchi);
        inputFields.put(UNIT_MEIYINTONGZHI_LIFANGMA, binding.tijiMeiyintongzhiLifangma);
        inputFields.put(UNIT_MEIYINTONGZHI_LIFANGYINCHI, binding.tijiMeiyintongzhiLifangyinchi);
        inputFields.put(UNIT_MEIYINTONGZHI_LIFANGYINCUN, binding.tijiMeiyintongzhiLifangyincun);

        // Same keys as inputFields; each value must name a column of t_tiji_record, or the insert
        // on save returns -1.
        columnNames = new HashMap<>();
        columnNames.put(UNIT_CUBIC_METER, "d_gongzhi_lifangmi");
        columnNames.put(UNIT_CUBIC_DECIMETER, "d_gongzhi_lifangfenmi");
        columnNames.put(UNIT_CUBIC_CENTIMETER, "d_gongzhi_lifanglimi");
        columnNames.put(UNIT_CUBIC_MILLIMETER, "d_gongzhi_lifanghaomi");
        columnNames.put(UNIT_GONGSHI, "d_gongzhi_gongshi");
        columnNames.put(UNIT_SHISHENG, "d_gongzhi_shisheng");
        columnNames.put(UNIT_SHENG, "d_gongzhi_sheng");
        columnNames.put(UNIT_FENSHENG, "d_gongzhi_fensheng");
        columnNames.put(UNIT_LISHENG, "d_gongzhi_lisheng");
        columnNames.put(UNIT_HAOSHENG, "d_gongzhi_haosheng");
        columnNames.put(UNIT_MEIZHI_TONG, "d_meizhiganliang_tong");
        columnNames.put(UNIT_MEIZHI_PUSHIER, "d_meizhiganliang_pushier");
        columnNames.put(UNIT_MEIZHI_PEIKE, "d_meizhiganliang_peike");
        columnNames.put(UNIT_MEIZHI_KUATUO, "d_meizhiganliang_kuatuo");
        columnNames.put(UNIT_MEIZHI_PINTUO, "d_meizhiganliang_pintuo");
        columnNames.put(UNIT_YINZHI_TONG, "d_yinzhi_tong");
        columnNames.put(UNIT_YINZHI_PUSHIER, "d_yinzhi_pushier");
        columnNames.put(UNIT_YINZHI_JIALUN, "d_yinzhi_jialun");
        columnNames.put(UNIT_YINZHI_PINTUO, "d_yinzhi_pintuo");
        columnNames.put(UNIT_YINZHI_YELIANGANGSI, "d_yinzhi_yeliangangsi");
        columnNames.put(UNIT_GONGZHIPENGTIAO_TANGSHAO, "d_gongzhipengtiao_tangshao");
        columnNames.put(UNIT_GONGZHIPENGTIAO_TIAOGENG, "d_gongzhipengtiao_tiaogeng");
        columnNames.put(UNIT_MEIZHIPENGTIAO_TANGSHAO, "d_meizhipengtiao_tangshao");
        columnNames.put(UNIT_MEIZHIPENGTIAO_TIAOGENG, "d_meizhipengtiao_tiaogeng");
        columnNames.put(UNIT_MEIZHIPENGTIAO_BEI, "d_meizhipengtiao_bei");
        columnNames.put(UNIT_MEIZHIYELIANG_TONG, "d_meizhiyeliang_tong");
        columnNames.put(UNIT_MEIZHIYELIANG_JIALUN, "d_meizhiyeliang_jialun");
        columnNames.put(UNIT_MEIZHIYELIANG_KUATUO, "d_meizhiyeliang_kuatuo");
        columnNames.put(UNIT_MEIZHIYELIANG_PINTUO, "d_meizhiyeliang_pintuo");
        columnNames.put(UNIT_MEIZHIYELIANG_JIER, "d_meizhiyeliang_jier");
        columnNames.put(UNIT_MEIZHIYELIANG_YELIANGANGSI, "d_meizhiyeliang_yeliangangsi");
        columnNames.put(UNIT_MEIZHIYELIANG_YELIANGDALAN, "d_meizhiyeliang_yeliangdalan");
        columnNames.put(UNIT_MEIZHIYELIANG_LIANGDI, "d_meizhiyeliang_liangdi");
        columnNames.put(UNIT_MEIYINTONGZHI_MUYINCHI, "d_meiyintongzhi_muyinchi");
        columnNames.put(UNIT_MEIYINTONGZHI_LIFANGMA, "d_meiyintongzhi_lifangma");
        columnNames.put(UNIT_MEIYINTONGZHI_LIFANGYINCHI, "d_meiyintongzhi_lifangyinchi");
        columnNames.put(UNIT_MEIYINTONGZHI_LIFANGYINCUN, "d_meiyintongzhi_lifangyincun");

        for (int i = 0; i < inputFields.size(); i++) {
            ValidatorEditText editText = inputFields.get(i);
            // The tag stores the key so the watcher can tell source from target and pass both to
            // convertValue as unit indices; the watcher casts getTag() to int, so each field must
            // be tagged before it is typed into.
            editText.setTag(i);
            restrictToNumbers(editText);
            addConversionWatcher(editText);
        }

        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                for (int i = 0; i < inputFields.size(); i++) {
                    ValidatorEditText editText = inputFields.get(i);
                    // Focus is dropped before setText, so each field's watcher returns at its
                    // focus check and no conversion runs; empty text would also fail the decimal
                    // check.
                    editText.clearFocus();
                    editText.setText("");
                }
            }
        });
        binding.btnOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Opens the copy, save and view menu below the operate button.
                unitPopup.showDown(view);
            }
        });
    }
}
