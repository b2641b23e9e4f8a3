/*
 * Keeps five temperature fields in sync. A number typed into the focused field is converted
 * through degrees Celsius into Fahrenheit, Kelvin, Rankine and Réaumur and written into the other
 * fields. initViews builds the popup, fills editTexts and columnNames keyed by the unit codes,
 * tags each field with its code, and attaches a signed numeric key filter and a text watcher.
 * Popup rows 0 to 4 copy the matching field, row 5 saves every field's text with a timestamp into
 * t_wendu_record, and row 6 opens the history page. The watcher's focus check keeps the fields it
 * writes from converting back.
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
import com.meldedex.danweihuansuan.databinding.FragmentZhuanhuanWenduBinding;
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

@Page(name = "温度单位换算")
public class ZhuanWenduFragment extends BaseFragment<FragmentZhuanhuanWenduBinding> {
    // 基准是 摄氏度
    public static int unitBase = 0x0;      // 基准
    /**
     * Codes must stay consecutive from 0; they are the map keys, the view tags and the popup rows
     * that copy each field.
     */
    public static int unitFahrenheit = 0x1;     // 华氏度
    public static int unitKelvin = 0x2;              // 开氏度
    public static int unitRankine = 0x3;               // 兰氏度
    public static int unitReaumur = 0x4;               // 列氏度

    /**
     * Actions follow the last unit code, so they line up with popup rows 5 and 6.
     */
    public static int actionSave = 0x5;         // 保存
    public static int actionHistory = 0x6;      // 历史

    private Map<Integer, ValidatorEditText> editTexts;
    /**
     * Maps each unit code to the t_wendu_record column that receives that field's text on save.
     */
    private Map<Integer, String> columnNames;

    // 弹窗
    private XUISimplePopup popup;
    /**
     * Row order must match the codes: row i copies the field of unit i, then the save and history
     * rows follow.
     */
    public static String[] popupItems = new String[]{
            "复制：摄氏度(C)",
            "复制：华氏度(F)",
            "复制：开氏度(K)",
            "复制：兰氏度(Ra)",
            "复制：列氏度(Re)",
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
        editText.setKeyListener(new NumberKeyListener() {
            @Override
            public int getInputType() {
                // The signed flag and '-' are allowed so temperatures below zero can be typed; a
                // lone "-" or "-." fails isNumeric and leaves the other fields unchanged.
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
            }

            @NonNull
            @Override
            protected char[] getAcceptedChars() {
                return new char[]{'.', '-', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
            }
        });
    }


    /**
     * 初始化popup
     */
    private void initPopup() {
        XUISimplePopup pop = new XUISimplePopup<>(getContext(), popupItems);
        pop.create(DensityUtils.dp2px(getContext(), 500), new XUISimplePopup.OnPopupItemClickListener() {
            @Override
            public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                // Positions below the field count are copy rows; position n copies the field keyed
                // by unit n.
                if (position < editTexts.size()) {
                    ValidatorEditText toEditText = editTexts.get(position);
                    copyText(toEditText.getText());
                } else if (actionSave == position) {
                    // 将数据保存到数据库中
                    MyDatabaseHelper databaseHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
                    // The database is opened for each save and closed right after the insert.
                    SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("d_time", System.currentTimeMillis());
                    // Each column gets its field text as a string, empty fields included,
                    // alongside d_time in epoch milliseconds.
                    for (int i = 0; i < columnNames.size(); i++) {
                        contentValues.put(columnNames.get(i), String.valueOf(editTexts.get(i).getText()));
                    }
                    // SQLiteDatabase.insert returns -1 on failure, which selects the error toast.
                    long res = writableDatabase.insert("t_wendu_record", null, contentValues);
                    writableDatabase.close();
                    if (res != -1) {
                        XToastUtils.success("数据已保存！");
                    } else {
                        XToastUtils.error("数据保存失败！");
                    }
                } else if (actionHistory == position) {
                    openNewPage(HistoryZhuanWenduFragment.class);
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
                // Fields written below also fire their watchers, but they lack focus and return
                // here, so no update loop starts.
                if (!fromEditText.hasFocus()) {
                    // 只处理当前获得焦点的输入框
                    return;
                }
                String value = s.toString().toLowerCase();
                // Empty or partial input such as "." or "-" fails parsing, and the other fields
                // keep their previous values.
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
    protected FragmentZhuanhuanWenduBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentZhuanhuanWenduBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // 初始化弹窗
        initPopup();

        editTexts = new HashMap<>();
        editTexts.put(unitBase, binding.wenduSheshidu);
        editTexts.put(unitFahrenheit, binding.wenduHuashidu);
        editTexts.put(unitKelvin, binding.wenduKaishidu);
        editTexts.put(unitRankine, binding.wenduLanshidu);
        editTexts.put(unitReaumur, binding.wenduLieshidu);

        columnNames = new HashMap<Integer, String>();
        columnNames.put(unitBase, "d_sheshidu");
        columnNames.put(unitFahrenheit, "d_huashidu");
        columnNames.put(unitKelvin, "d_kaishidu");
        columnNames.put(unitRankine, "d_lanshidu");
        columnNames.put(unitReaumur, "d_lieshidu");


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
     * 单位转换实现方法，这里采用“摄氏度”作为基准单位，其他单位均先转换为“摄氏度”，然后再转换为目标单位
     *
     * @param baseValue 需要转换的值
     * @param fromUnit  需要转换的值当前的单位
     * @param toUnit    需要转换的值的目标单位
     * @return 转换值
     */
    public String convert(BigDecimal baseValue, int fromUnit, int toUnit) {
        BigDecimal convertValue;
        // Offsets as well as factors apply: the first stage brings the input to Celsius and the
        // second takes it out. 212 °F gives (212 - 32) / 1.8 = 100 °C, which becomes 373.15 K,
        // (100 + 273.15) × 1.8 = 671.67 °Ra and 100 × 0.8 = 80 °Re.
        if (fromUnit != unitBase) {
            if (fromUnit == unitFahrenheit) {
                // Subtracting 32 must come before dividing by 1.8; the division keeps 100 decimal
                // places half-up, so 1 °F gives -17.222…, later cut to 20 places.
                convertValue = baseValue.subtract(BigDecimal.valueOf(32)).divide(BigDecimal.valueOf(1.8), 100, BigDecimal.ROUND_HALF_UP);
            } else if (fromUnit == unitKelvin) {
                convertValue = baseValue.subtract(BigDecimal.valueOf(273.15));
            } else if (fromUnit == unitRankine) {
                // Rankine is divided by 1.8 to reach Kelvin, then shifted by 273.15, so 0 °Ra
                // gives -273.15 °C.
                convertValue = baseValue.divide(BigDecimal.valueOf(1.8), 100, BigDecimal.ROUND_HALF_UP).subtract(BigDecimal.valueOf(273.15));
            } else if (fromUnit == unitReaumur) {
                // Réaumur to Celsius multiplies by 1.25, the inverse of the 0.8 used in the second
                // stage.
                convertValue = baseValue.multiply(BigDecimal.valueOf(1.25));
            } else {
                // An unknown unit code yields zero here and in the second stage, not an exception.
                convertValue = BigDecimal.valueOf(0);
            }
        } else {
            convertValue = baseValue;
        }

        if (toUnit != unitBase) {
            if (toUnit == unitFahrenheit) {
                // Each branch inverts the matching first-stage branch in reverse order: scale then
                // offset for Fahrenheit, offset then scale for Rankine.
                convertValue = convertValue.multiply(BigDecimal.valueOf(1.8)).add(BigDecimal.valueOf(32));
            } else if (toUnit == unitKelvin) {
                convertValue = convertValue.add(BigDecimal.valueOf(273.15));
            } else if (toUnit == unitRankine) {
                convertValue = convertValue.add(BigDecimal.valueOf(273.15)).multiply(BigDecimal.valueOf(1.8));
            } else if (toUnit == unitReaumur) {
                convertValue = convertValue.multiply(BigDecimal.valueOf(0.8));
            } else {
                convertValue = BigDecimal.valueOf(0);
            }
        }

        // The result is rounded half-up to 20 places and trailing zeros are stripped;
        // toPlainString keeps values such as 100 from printing as 1E+2.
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
