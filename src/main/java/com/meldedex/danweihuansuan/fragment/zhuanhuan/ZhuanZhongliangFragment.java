/*
 * Provides a weight-conversion page with one numeric field per unit. Typing into a field converts
 * its value into every other field. A popup menu copies a field, saves all fields as one database
 * row, or opens the saved-records page. initViews wires everything: it builds the popup, maps each
 * unit index to its field and to a column name, tags each field with its index, and attaches an
 * input filter and a conversion watcher. The watcher calls convert, which passes through the
 * UNIT_GONGJIN scale (factor 1) as a common base.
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
import com.meldedex.danweihuansuan.databinding.FragmentZhuanhuanZhongliangBinding;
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
 * 重量单位换算
 */
@Page(name = "重量单位换算")
public class ZhuanZhongliangFragment extends BaseFragment<FragmentZhuanhuanZhongliangBinding> {

    /**
     * Maps each unit index to its input field. Keys must run 0..size-1 with no gaps, because every
     * loop fetches by counter and a missing key would return null.
     */
    private Map<Integer, ValidatorEditText> editTexts;
    /**
     * Maps each unit index to a column name in t_zhongliang_record, using the same keys as
     * editTexts. The save handler walks both maps with one counter.
     */
    private Map<Integer, String> columnNames;
    /**
     * Built in setupPopupMenu and shown below the operate button.
     */
    private XUISimplePopup popupMenu;

    /**
     * Back action for the title bar: it leaves this page.
     */
    private void onTitleLeftClick(View view) {
        popToBack();
    }

    /**
     * Replaces the field's key listener so only digits and '.' are accepted. With no '-' in the
     * set, negative values cannot be typed. The declared input type asks for a decimal number
     * keyboard.
     */
    private void restrictToNumericInput(ValidatorEditText editText) {
        NumberKeyListener numberKeyListener = new NumberKeyListener() {
            @NonNull
            @Override
            protected char[] getAcceptedChars() {
                return new char[]{'.', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            }
        };
        editText.setKeyListener(numberKeyListener);
    }

    /**
     * Builds the menu from UNIT_LABELS, whose positions double as actions. Positions 0 to 20 copy
     * the field with that unit index, ACTION_SAVE stores all fields, and ACTION_VIEW_RECORDS opens
     * the history page. This runs before initViews fills editTexts, which works because the
     * listener reads editTexts only at click time.
     */
    private void setupPopupMenu() {
        XUISimplePopup xuiSimplePopup = new XUISimplePopup<>(getContext(), UNIT_LABELS);
        // The popup is 200 by 500 dp, converted to pixels for the current screen.
        xuiSimplePopup.create(DensityUtils.dp2px(getContext(), 200), DensityUtils.dp2px(getContext(), 500), new XUISimplePopup.OnPopupItemClickListener() {
            @Override
            public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                // Positions below the field count (21) are copy entries. This relies on the first
                // 21 labels following the order of the UNIT_ indices.
                if (position < editTexts.size()) {
                    ValidatorEditText vet = editTexts.get(position);
                    copyToClipboard(vet.getText());
                } else if (ACTION_SAVE == position) {

                    // Opens user_record.db at version 1 through the helper and takes a writable
                    // handle for a single insert.
                    MyDatabaseHelper db = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
                    SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();

                    ContentValues values = new ContentValues();
                    // Each row is stamped with the save time in epoch milliseconds, next to one
                    // text column per unit.
                    values.put("d_time", System.currentTimeMillis());
                    for (int i = 0; i < columnNames.size(); i++) {
                        // Field text is stored as-is, so an empty field is saved as an empty
                        // string.
                        values.put(columnNames.get(i), String.valueOf(editTexts.get(i).getText()));
                    }
                    // insert signals failure by returning -1 rather than throwing, and the check
                    // below turns that into the error toast.
                    long rowId = sqLiteDatabase.insert("t_zhongliang_record", null, values);

                    // Closed right after the insert, so no handle is kept between saves.
                    sqLiteDatabase.close();

                    if (rowId != -1) {
                        XToastUtils.success("数据已保存！");
                    } else {
                        XToastUtils.error("数据保存失败！");
                    }
                } else if (ACTION_VIEW_RECORDS == position) {
                    openNewPage(HistoryZhuanZhongliangFragment.class);
                }
            }
        });
        xuiSimplePopup.setHasDivider(true);
        this.popupMenu = xuiSimplePopup;
    }

    /**
     * Attaches the listener that recomputes every other field from this one whenever its text
     * changes.
     */
    private void addConversionWatcher(ValidatorEditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Writing results into the other fields fires their watchers too. Because those fields
            // lack focus they stop at the focus check, which keeps one edit from cascading back
            // and forth between fields.
            @Override
            public void afterTextChanged(Editable s) {
                // 检查当前EditText是否有焦点
                if (!editText.hasFocus()) {
                    return; // 如果没有焦点，则不进行计算
                }

                // Lower-casing lets an exponent written with 'E' or 'e' parse the same way, since
                // BigDecimal accepts both.
                String srcNum = s.toString().toLowerCase();
                // Empty or partial text such as "" or "." fails this check, so the other fields
                // keep their old values while the user is still typing.
                if (!isValidNumber(srcNum)) {
                    return;
                }
                // 转换BigDecimal对象并更新相关EditText
                for (int i = 0; i < editTexts.size(); i++) {
                    ValidatorEditText targetEditText = editTexts.get(i);
                    // Each tag holds the field's unit index, set in initViews. Comparing tags
                    // skips the source field itself.
                    if ((int) editText.getTag() != (int) targetEditText.getTag()) {
                        // Each target gets a full conversion from the source value, not from a
                        // neighbouring field, so rounding does not accumulate across fields.
                        targetEditText.setText(
                                convert(new BigDecimal(srcNum), (int) editText.getTag(), (int) targetEditText.getTag())
                        );
                    }
                }
            }
        });
    }

    /**
     * Returns true when the whole string parses as a BigDecimal: "12", "1." and ".5" pass, while
     * "", "." and "1.2.3" fail. Any exception counts as invalid.
     */
    public static boolean isValidNumber(String input) {
        try {
            new BigDecimal(input).toString(); // 这将检查输入是否可以转换为BigDecimal
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected TitleBar initTitleBar() {
        // Adds the title bar at runtime with the page title, makes the left button leave the page,
        // and paints the bar in the app theme colour.
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), getPageTitle(), v -> onTitleLeftClick(v));
        titleBar.setBackgroundColor(getResources().getColor(R.color.app_color_theme_1));
        return titleBar;
    }

    /**
     * Unit indices 0 to 20, one per field. They serve as keys into editTexts and columnNames, as
     * field tags, as positions in UNIT_LABELS and as the codes convert branches on. Values 21 and
     * 22 are menu positions for actions, not units.
     */
    public static int UNIT_DUN = 0;
    public static int UNIT_GONGJIN = 1;
    public static int UNIT_KE = 2;
    public static int UNIT_HAOKE = 3;
    public static int UNIT_SHIJIN = 4;
    public static int UNIT_DAN = 5;
    public static int UNIT_LIANG = 6;
    public static int UNIT_QIAN = 7;
    public static int UNIT_JINHENGBANG = 8;
    public static int UNIT_JINHENGANGSI = 9;
    public static int UNIT_YINQIAN = 10;
    public static int UNIT_JINHENGGELING = 11;
    public static int UNIT_CHANGDUN = 12;
    public static int UNIT_DUANDUN = 13;
    public static int UNIT_YINDAN = 14;
    public static int UNIT_MEIDAN = 15;
    public static int UNIT_YINSHI = 16;
    public static int UNIT_BANG = 17;
    public static int UNIT_ANGSI = 18;
    public static int UNIT_DALAN = 19;
    public static int UNIT_GELING = 20;
    public static int ACTION_SAVE = 21;
    public static int ACTION_VIEW_RECORDS = 22;

    /**
     * Popup labels in index order: entries 0 to 20 copy the matching unit's field, and the last
     * two are the save and view actions.
     */
    public static String[] UNIT_LABELS = new String[]{
            "复制：吨",
            "复制：公斤(kg)",
            "复制：克(g)",
            "复制：毫克(mg)",
            "复制：市斤",
            "复制：担",
            "复制：两",
            "复制：钱",
            "复制：金衡磅(lb t)",
            "复制：金衡盎司(oz t)",
            "复制：英钱(dwt)",
            "复制：金衡格令",
            "复制：(英制)长吨",
            "复制：(美制)短吨",
            "复制：英担(cwt)",
            "复制：美担(cwt)",
            "复制：英石",
            "复制：磅(lb)",
            "复制：盎司(oz)",
            "复制：打兰(dr)",
            "复制：格令",
            "保存当前数据",
            "查看保存的数据"
    };

    /**
     * 转换单位
     */
    public String convert(BigDecimal srcNum, int srcUnit, int tarUnit) {
        // Converts in two steps: multiply by the source unit's size in UNIT_GONGJIN units to reach
        // the base, then divide by the target unit's size. Example: 2 of UNIT_DUN becomes 2 × 1000
        // = 2000 in the base, and 2000 / 0.001 = 2000000 for UNIT_KE, returned as "2000000".
        BigDecimal num = srcNum;

        if (srcUnit == UNIT_DUN) {
            num = srcNum.multiply(BigDecimal.valueOf(1000));
        } else if (srcUnit == UNIT_GONGJIN) {
            num = srcNum;
        } else if (srcUnit == UNIT_KE) {
            // BigDecimal.valueOf(double) goes through the double's shortest decimal string, so
            // 0.001 enters as exactly 0.001 rather than as the binary approximation that new
            // BigDecimal(double) would give.
            num = srcNum.multiply(BigDecimal.valueOf(0.001));
        } else if (srcUnit == UNIT_HAOKE) {
            num = srcNum.multiply(BigDecimal.valueOf(0.000001));
        } else if (srcUnit == UNIT_SHIJIN) {
            num = srcNum.multiply(BigDecimal.valueOf(0.5));
        } else if (srcUnit == UNIT_DAN) {
            num = srcNum.multiply(BigDecimal.valueOf(50));
        } else if (srcUnit == UNIT_LIANG) {
            num = srcNum.multiply(BigDecimal.valueOf(0.05));
        } else if (srcUnit == UNIT_QIAN) {
            num = srcNum.multiply(BigDecimal.valueOf(0.005));
        } else if (srcUnit == UNIT_JINHENGBANG) {
            num = srcNum.multiply(BigDecimal.valueOf(0.3732417216));
        } else if (srcUnit == UNIT_JINHENGANGSI) {
            num = srcNum.multiply(BigDecimal.valueOf(0.0311034768));
        } else if (srcUnit == UNIT_YINQIAN) {
            num = srcNum.multiply(BigDecimal.valueOf(0.00155517384));
        } else if (srcUnit == UNIT_JINHENGGELING) {
            num = srcNum.multiply(BigDecimal.valueOf(0.00006479891));
        } else if (srcUnit == UNIT_CHANGDUN) {
            num = srcNum.multiply(BigDecimal.valueOf(1016.0469088));
        } else if (srcUnit == UNIT_DUANDUN) {
            num = srcNum.multiply(BigDecimal.valueOf(907.18474));
        } else if (srcUnit == UNIT_YINDAN) {
            num = srcNum.multiply(BigDecimal.valueOf(50.80234544));
        } else if (srcUnit == UNIT_MEIDAN) {
            num = srcNum.multiply(BigDecimal.valueOf(45.359237));
        } else if (srcUnit == UNIT_YINSHI) {
            num = srcNum.multiply(BigDecimal.valueOf(6.35029318));
        } else if (srcUnit == UNIT_BANG) {
            num = srcNum.multiply(BigDecimal.valueOf(0.45359237));
        } else if (srcUnit == UNIT_ANGSI) {
            num = srcNum.multiply(BigDecimal.valueOf(0.028349523125));
        } else if (srcUnit == UNIT_DALAN) {
            num = srcNum.multiply(BigDecimal.valueOf(0.0017718451953125));
        } else if (srcUnit == UNIT_GELING) {
            num = srcNum.multiply(BigDecimal.valueOf(0.00006479891));
        }else{
            // A source index outside 0 to 20 yields zero, so convert returns "0" instead of
            // throwing.
            num = new BigDecimal(0);
        }

        if (tarUnit == UNIT_DUN) {
            // Each division keeps 100 decimal places, rounded half up. Without a fixed scale, a
            // non-terminating quotient such as 1 divided by 0.00006479891 would throw
            // ArithmeticException.
            num = num.divide(BigDecimal.valueOf(1000), 100, BigDecimal.ROUND_HALF_UP);
        } else if (tarUnit == UNIT_GONGJIN) {
            // The base unit needs no division, so this branch keeps the scale left by the
            // multiplication.
            num = num;
        } else if (tarUnit == UNIT_KE) {
            num = num.divide(BigDecimal.valueOf(0.001), 100, BigDecimal.ROUND_HALF_UP);
        } else if (tarUnit == UNIT_HAOKE) {
            num = num.divide(BigDecimal.valueOf(0.000001), 100, BigDecimal.ROUND_HALF_UP);
        } else if (tarUnit == UNIT_SHIJIN) {
            num = num.divide(BigDecimal.valueOf(0.5), 100, BigDecimal.ROUND_HALF_UP);
        } else if (tarUnit == UNIT_DAN) {
            num = num.divide(BigDecimal.valueOf(50), 100, BigDecimal.ROUND_HALF_UP);
        } else if (tarUnit == UNIT_LIANG) {
            num = num.divide(BigDecimal.valueOf(0.05), 100, BigDecimal.ROUND_HALF_UP);
        } else if (tarUnit == UNIT_QIAN) {
            num = num.divide(BigDecimal.valueOf(0.005), 100, BigDecimal.ROUND_HALF_UP);
        } else if (tarUnit == UNIT_JINHENGBANG) {
            num = num.divide(BigDecimal.valueOf(0.3732417216), 100, BigDecimal.ROUND_HALF_UP);
        } else if (tarUnit == UNIT_JINHENGANGSI) {
            num = num.divide(BigDecimal.valueOf(0.0311034768), 100, BigDecimal.ROUND_HALF_UP);
        } else if (tarUnit == UNIT_YINQIAN) {
            num = num.divide(BigDecimal.valueOf(0.00155517384), 100, BigDecimal.ROUND_HALF_UP);
        } else if (tarUnit == UNIT_JINHENGGELING) {
            num = num.divide(BigDecimal.valueOf(0.00006479891), 100, BigDecimal.ROUND_HALF_UP);
        } else if (tarUnit == UNIT_CHANGDUN) {
            num = num.divide(BigDecimal.valueOf(1016.0469088), 100, BigDecimal.ROUND_HALF_UP);
        } else if (tarUnit == UNIT_DUANDUN) {
            num = num.divide(BigDecimal.valueOf(907.18474), 100, BigDecimal.ROUND_HALF_UP);
        } else if (tarUnit == UNIT_YINDAN) {
            num = num.divide(BigDecimal.valueOf(50.80234544), 100, BigDecimal.ROUND_HALF_UP);
        } else if (tarUnit == UNIT_MEIDAN) {
            num = num.divide(BigDecimal.valueOf(45.359237), 100, BigDecimal.ROUND_HALF_UP);
        } else if (tarUnit == UNIT_YINSHI) {
            num = num.divide(BigDecimal.valueOf(6.35029318), 100, BigDecimal.ROUND_HALF_UP);
        } else if (tarUnit == UNIT_BANG) {
            num = num.divide(BigDecimal.valueOf(0.45359237), 100, BigDecimal.ROUND_HALF_UP);
        } else if (tarUnit == UNIT_ANGSI) {
            num = num.divide(BigDecimal.valueOf(0.028349523125), 100, BigDecimal.ROUND_HALF_UP);
        } else if (tarUnit == UNIT_DALAN) {
            num = num.divide(BigDecimal.valueOf(0.0017718451953125), 100, BigDecimal.ROUND_HALF_UP);
        } else if (tarUnit == UNIT_GELING) {
            num = num.divide(BigDecimal.valueOf(0.00006479891), 100, BigDecimal.ROUND_HALF_UP);
        }else{
            // A target index outside 0 to 20 also yields zero.
            num = new BigDecimal(0);
        }
        // Rounds to 20 decimal places, drops trailing zeros and prints without an exponent. So
        // 2000000.000… shows as "2000000" rather than "2E+6", and any magnitude below 0.5e-20
        // comes out as "0".
        return num.setScale(20, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Puts the field's text on the system clipboard as plain text and echoes it in a toast. An
     * empty field copies an empty string.
     */
    public void copyToClipboard(Editable text) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
        XToastUtils.toast("已复制到剪贴板："+text);
    }

    @NonNull
    @Override
    protected FragmentZhuanhuanZhongliangBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with attachToParent set to false, leaving placement in the container to the
        // caller.
        return FragmentZhuanhuanZhongliangBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {

        // The menu is built first. Its listener only touches editTexts and columnNames when an
        // item is clicked, and by then both maps are filled.
        setupPopupMenu();

        editTexts = new HashMap<>();
        editTexts.put(UNIT_DUN, binding.dunEdit);
        editTexts.put(UNIT_GONGJIN, binding.gongjinEdit);
        editTexts.put(UNIT_KE, binding.keEdit);
        editTexts.put(UNIT_HAOKE, binding.haokeEdit);
        editTexts.put(UNIT_SHIJIN, binding.shijinEdit);
        editTexts.put(UNIT_DAN, binding.danEdit);
        editTexts.put(UNIT_LIANG, binding.liangEdit);
        editTexts.put(UNIT_QIAN, binding.qianEdit);
        editTexts.put(UNIT_JINHENGBANG, binding.jinhengbangEdit);
        editTexts.put(UNIT_JINHENGANGSI, binding.jinhengangsiEdit);
        editTexts.put(UNIT_YINQIAN, binding.yinqianEdit);
        editTexts.put(UNIT_JINHENGGELING, binding.jinhenggelingEdit);
        editTexts.put(UNIT_CHANGDUN, binding.changdunEdit);
        editTexts.put(UNIT_DUANDUN, binding.duandunEdit);
        editTexts.put(UNIT_YINDAN, binding.yindanEdit);
        editTexts.put(UNIT_MEIDAN, binding.meidanEdit);
        editTexts.put(UNIT_YINSHI, binding.yinshiEdit);
        editTexts.put(UNIT_BANG, binding.bangEdit);
        editTexts.put(UNIT_ANGSI, binding.angsiEdit);
        editTexts.put(UNIT_DALAN, binding.dalanEdit);
        editTexts.put(UNIT_GELING, binding.gelingEdit);

        columnNames = new HashMap<>();
        columnNames.put(UNIT_DUN, "d_dun");
        columnNames.put(UNIT_GONGJIN, "d_gongjin");
        columnNames.put(UNIT_KE, "d_ke");
        columnNames.put(UNIT_HAOKE, "d_haoke");
        columnNames.put(UNIT_SHIJIN, "d_shijin");
        columnNames.put(UNIT_DAN, "d_dan");
        columnNames.put(UNIT_LIANG, "d_liang");
        columnNames.put(UNIT_QIAN, "d_qian");
        columnNames.put(UNIT_JINHENGBANG, "d_jinhengbang");
        columnNames.put(UNIT_JINHENGANGSI, "d_jinhengangsi");
        columnNames.put(UNIT_YINQIAN, "d_yinqian");
        columnNames.put(UNIT_JINHENGGELING, "d_jinhenggeling");
        columnNames.put(UNIT_CHANGDUN, "d_changdun");
        columnNames.put(UNIT_DUANDUN, "d_duandun");
        columnNames.put(UNIT_YINDAN, "d_yindan");
        columnNames.put(UNIT_MEIDAN, "d_meidan");
        columnNames.put(UNIT_YINSHI, "d_yinshi");
        columnNames.put(UNIT_BANG, "d_bang");
        columnNames.put(UNIT_ANGSI, "d_angsi");
        columnNames.put(UNIT_DALAN, "d_dalan");
        columnNames.put(UNIT_GELING, "d_geling");

        // The tag is the unit index that the watcher passes to convert as source or target, so it
        // must equal the field's key in editTexts.
        for (int i = 0; i < editTexts.size(); i++) {
            ValidatorEditText ed = editTexts.get(i);
            ed.setTag(i);
            restrictToNumericInput(ed);
            addConversionWatcher(ed);
        }

        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each field is set to empty text, which fails isValidNumber, so no conversion
                // runs. Dropping focus first also makes the watchers return at the focus check.
                for (int i = 0; i < editTexts.size(); i++) {
                    ValidatorEditText editText = editTexts.get(i);
                    editText.clearFocus();
                    editText.setText("");
                }
            }
        });
        binding.operateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the menu anchored below the pressed button.
                popupMenu.showDown(view);
            }
        });
    }

}
