/*
 * Keeps seven speed fields in sync. A number typed into the focused field is converted through
 * metres per second into every other unit, and the results are written into the other fields.
 * initViews builds the popup and fills the editTexts and columnNames maps keyed by the unit codes.
 * It also tags each field with its code and attaches the numeric key filter and the text watcher.
 * The unit codes double as map keys, view tags and popup row indexes, so popup rows copy a field's
 * value, and the two rows after them save every field's text as one t_sudu_record row or open the
 * history page.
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
import com.meldedex.danweihuansuan.databinding.FragmentZhuanhuanSuduBinding;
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

@Page(name = "速度单位换算")
public class ZhuanSuduFragment extends BaseFragment<FragmentZhuanhuanSuduBinding> {
    // 米每秒是基准单位
    public static int unitBase = 0x0;      // 基准
    /**
     * Unit codes must stay consecutive from 0, because initViews, the watcher and the save loop
     * walk the maps with keys 0 to size-1, and popup row n copies the field keyed by code n.
     */
    public static int unitKmPerSec = 0x1;       // 千米每秒
    public static int unitKmPerHour = 0x2;       // 千米每小时
    public static int unitLightSpeed = 0x3;     // 光速
    public static int unitMach = 0x4;               // 马赫
    public static int unitMph = 0x5;                // 英里每小时
    public static int unitInPerSec = 0x6;        // 英寸每秒

    /**
     * The action codes follow directly after the last unit code so they match the popup rows after
     * the seven copy rows; adding a unit means shifting these and the popupItems order together.
     */
    public static int actionSave = 0x7;         // 保存
    public static int actionHistory = 0x8;      // 历史


    /**
     * Maps each unit code to its input field; the tag set on each field equals its key here.
     */
    private Map<Integer, ValidatorEditText> editTexts;
    /**
     * Maps each unit code to the t_sudu_record column that receives that field's text on save.
     */
    private Map<Integer, String> columnNames;

    // 弹窗
    private XUISimplePopup popup;
    /**
     * Row order must match the codes: row i copies the field of unit i, row 7 is actionSave and
     * row 8 is actionHistory.
     */
    public static String[] popupItems = new String[]{
            "复制：米/秒(m/s)",
            "复制：千米/秒(km/s)",
            "复制：千米/时(km/h)",
            "复制：光速(c)",
            "复制：马赫(mach)",
            "复制：英里/时(迈)(mile/h)",
            "复制：英寸/秒(in/s)",
            "保存当前数据",
            "查看保存的数据",
    };

    private void onBackClick(View view) {
        popToBack();
    }

    /**
     * 限制EditText只能输入数字，不能输入数字以外的内容
     */
    private void restrictToNumeric(ValidatorEditText editText) {
        // Only digits and the decimal point can be typed, so negative speeds cannot be entered; a
        // text with a second dot still gets through and is rejected later by isNumeric.
        editText.setKeyListener(new NumberKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            }

            @NonNull
            @Override
            protected char[] getAcceptedChars() {
                return new char[]{'.', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
            }
        });
    }

    /**
     * 初始化popup
     */
    private void initPopup() {
        XUISimplePopup pop = new XUISimplePopup<>(getContext(), popupItems);
        // Width and height are given in dp and converted to pixels for the current device.
        pop.create(DensityUtils.dp2px(getContext(), 200), DensityUtils.dp2px(getContext(), 500), new XUISimplePopup.OnPopupItemClickListener() {
            @Override
            public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                // Positions below the field count are copy rows; position n copies the field keyed
                // by unit n.
                if (position < editTexts.size()) {
                    ValidatorEditText editText = editTexts.get(position);
                    copyText(editText.getText());
                } else if (actionSave == position) {
                    // 将数据保存到数据库中
                    MyDatabaseHelper databaseHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
                    // The database is opened each time a save is chosen and closed right after the
                    // insert.
                    SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    // The save time in epoch milliseconds goes into d_time next to one text column
                    // per unit.
                    contentValues.put("d_time", System.currentTimeMillis());
                    // Each field's current text is stored as a string, so empty fields are saved
                    // as empty strings rather than nulls.
                    for (int i = 0; i < columnNames.size(); i++) {
                        contentValues.put(columnNames.get(i), String.valueOf(editTexts.get(i).getText()));
                    }
                    // SQLiteDatabase.insert returns the new row id, or -1 on failure, which
                    // selects the toast below.
                    long res = writableDatabase.insert("t_sudu_record", null, contentValues);
                    writableDatabase.close();
                    if (res != -1) {
                        XToastUtils.success("数据已保存！");
                    } else {
                        XToastUtils.error("数据保存失败！");
                    }
                } else if (actionHistory == position) {
                    openNewPage(HistoryZhuanSuduFragment.class);
                }
            }
        });
        pop.setHasDivider(true);
        this.popup = pop;
    }

    /**
     * 给所有的EditText添加事件监听器
     */
    private void addConversionWatcher(ValidatorEditText fromEditText) {
        fromEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Writing converted values into the other fields fires their watchers too; those
                // fields lack focus and return here, which prevents endless mutual updates.
                if (!fromEditText.hasFocus()) {
                    // 只处理当前获得焦点的输入框
                    return;
                }
                String value = s.toString().toLowerCase();
                // Empty text, a lone "." or a second decimal point make the BigDecimal constructor
                // fail, so the other fields keep their old values.
                if (!isNumeric(value)) {
                    return;
                }

                BigDecimal baseValue = new BigDecimal(value);
                for (int i = 0; i < editTexts.size(); i++) {
                    ValidatorEditText toEditText = editTexts.get(i);
                    // Tags hold the unit codes set in initViews; the source field itself is
                    // skipped.
                    if ((int) fromEditText.getTag() != (int) toEditText.getTag()) {
                        toEditText.setText(convert(baseValue, (int) fromEditText.getTag(), (int) toEditText.getTag()));
                    }
                }
            }
        });
    }

    /**
     * 判断字符串是否为数字
     */
    public static boolean isNumeric(String str) {
        // Validity is tested by letting the BigDecimal constructor parse the string; any exception
        // counts as not numeric.
        try {
            BigDecimal bigDecimal = new BigDecimal(str);
            bigDecimal.toString();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    protected TitleBar initTitleBar() {
        TitleBar titleBar = TitleUtils.addTitleBarDynamic(
                ((ViewGroup) getRootView()),
                getPageTitle(),
                this::onBackClick);
        titleBar.setBackgroundColor(getResources().getColor(R.color.app_color_theme_1));
        return titleBar;
    }

    @NonNull
    @Override
    protected FragmentZhuanhuanSuduBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentZhuanhuanSuduBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // 初始化弹窗
        initPopup();

        // The field map must be filled before the tagging loop below; the popup listener reads it
        // later, when a row is chosen.
        editTexts = new HashMap<>();
        editTexts.put(unitBase, binding.edittextSuduMiCMiao);
        editTexts.put(unitKmPerSec, binding.edittextSuduQianmiCMiao);
        editTexts.put(unitKmPerHour, binding.edittextSuduQianmiCShi);
        editTexts.put(unitLightSpeed, binding.edittextSuduGuangsu);
        editTexts.put(unitMach, binding.edittextSuduMahe);
        editTexts.put(unitMph, binding.edittextSuduYinliCShi);
        editTexts.put(unitInPerSec, binding.edittextSuduYincunCMiao);

        columnNames = new HashMap<Integer, String>();
        columnNames.put(unitBase, "d_mi_c_miao");
        columnNames.put(unitKmPerSec, "d_qianmi_c_miao");
        columnNames.put(unitKmPerHour, "d_qianmi_c_shi");
        columnNames.put(unitLightSpeed, "d_guangsu");
        columnNames.put(unitMach, "d_mahe");
        columnNames.put(unitMph, "d_yinli_c_shi");
        columnNames.put(unitInPerSec, "d_yincun_c_miao");


        // Iterating by key 0 to size-1 relies on the unit codes being consecutive.
        for (int i = 0; i < editTexts.size(); i++) {
            ValidatorEditText editText = editTexts.get(i);
            editText.setTag(i);
            restrictToNumeric(editText);            // 限制输入数字
            addConversionWatcher(editText);         // 为每个EditText添加数据监听
        }

        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < editTexts.size(); i++) {
                    ValidatorEditText editText = editTexts.get(i);
                    editText.clearFocus();  // 将焦点取消，不然会导致置空后，其他编辑框值也被置空
                    editText.setText("");
                }
            }
        });

        // 设置弹窗事件
        binding.btnOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.showDown(view);
            }
        });
    }

    /**
     * 单位转换实现方法，这里采用“米/秒”作为基准单位，其他单位均先转换为“米/秒”，然后再转换为目标单位
     *
     * @param baseValue 需要转换的值
     * @param fromUnit  需要转换的值当前的单位
     * @param toUnit    需要转换的值的目标单位
     * @return 转换值
     */
    public String convert(BigDecimal baseValue, int fromUnit, int toUnit) {
        BigDecimal convertValue;
        // The first stage turns the input into metres per second, and the second turns that into
        // the target unit. For example, 36 km/h becomes 36 / 3.6 = 10 m/s, then 10 / 0.44704 gives
        // about 22.3694 mph.
        if (fromUnit != unitBase) {
            if (fromUnit == unitKmPerSec) {
                // Divisions keep 100 decimal places with half-up rounding, so results such as 1 /
                // 3.6 that never terminate still produce a value; dividing by 0.001 is a factor of
                // 1000.
                convertValue = baseValue.divide(BigDecimal.valueOf(0.001), 100, BigDecimal.ROUND_HALF_UP);
            } else if (fromUnit == unitKmPerHour) {
                convertValue = baseValue.divide(BigDecimal.valueOf(3.6), 100, BigDecimal.ROUND_HALF_UP);
            } else if (fromUnit == unitLightSpeed) {
                // One light speed is taken as 299792458 m/s, one mach as 340.3 m/s, one mile per
                // hour as 0.44704 m/s and one inch per second as 0.0254 m/s.
                convertValue = baseValue.multiply(BigDecimal.valueOf(299792458));
            } else if (fromUnit == unitMach) {
                convertValue = baseValue.multiply(BigDecimal.valueOf(340.3));
            } else if (fromUnit == unitMph) {
                convertValue = baseValue.multiply(BigDecimal.valueOf(0.44704));
            } else if (fromUnit == unitInPerSec) {
                convertValue = baseValue.multiply(BigDecimal.valueOf(0.0254));
            } else {
                // An unknown unit code yields zero here and in the second stage, not an exception.
                convertValue = new BigDecimal(0);
            }
        } else {
            convertValue = baseValue;
        }

        // The target stage applies the inverse of each factor, multiplying where the first stage
        // divided and dividing where it multiplied; 1 mach is 340.3 m/s, which becomes 340.3 × 3.6
        // = 1225.08 km/h.
        if (toUnit != unitBase) {
            if (toUnit == unitKmPerSec) {
                convertValue = convertValue.multiply(BigDecimal.valueOf(0.001));
            } else if (toUnit == unitKmPerHour) {
                convertValue = convertValue.multiply(BigDecimal.valueOf(3.6));
            } else if (toUnit == unitLightSpeed) {
                convertValue = convertValue.divide(BigDecimal.valueOf(299792458), 100, BigDecimal.ROUND_HALF_UP);
            } else if (toUnit == unitMach) {
                convertValue = convertValue.divide(BigDecimal.valueOf(340.3), 100, BigDecimal.ROUND_HALF_UP);
            } else if (toUnit == unitMph) {
                convertValue = convertValue.divide(BigDecimal.valueOf(0.44704), 100, BigDecimal.ROUND_HALF_UP);
            } else if (toUnit == unitInPerSec) {
                convertValue = convertValue.divide(BigDecimal.valueOf(0.0254), 100, BigDecimal.ROUND_HALF_UP);
            } else {
                convertValue = new BigDecimal(0);
            }
        }

        // The result is rounded half-up to 20 decimal places and trailing zeros are stripped;
        // stripTrailingZeros turns 10 into 1E+1, which toPlainString writes back as "10".
        BigDecimal res = convertValue.setScale(20, BigDecimal.ROUND_HALF_UP);
        res = res.stripTrailingZeros();
        return res.toPlainString();
    }

    /**
     * 设置剪贴板
     */
    public void copyText(Editable editable) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is fixed; the field's text is the clip content and is echoed in the
        // toast.
        ClipData clip = ClipData.newPlainText("Label", editable);
        // 将一段数据设置到剪贴板中，数据可以是普通文本、uri、intent等。
        clipboard.setPrimaryClip(clip);
        XToastUtils.toast("已复制到剪贴板：" + editable);
    }
}
