/*
 * Converts a pressure typed into any of fourteen unit fields into all the others, and offers a
 * popup to copy one field, save every field as a database row, or open the saved-records page.
 * initViews builds two maps keyed by unit index, one for the input fields and one for database
 * column names. It then tags each field with its index and attaches a digits-only key listener and
 * a text watcher. When the focused field changes to a parseable number, its watcher calls
 * convertValue for every other field, which routes each conversion through bar. Popup positions
 * reuse the same numbering, so copying, saving and field lookup all share the unit indices.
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
import com.meldedex.danweihuansuan.databinding.FragmentZhuanhuanYaliBinding;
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

/**
 * 压力单位换算
 */
@Page(name = "压力单位换算")
public class ZhuanYaliFragment extends BaseFragment<FragmentZhuanhuanYaliBinding> {

    /**
     * Unit indices run contiguously from 0 to 13; the field map, the column map and the first
     * fourteen popup entries are all keyed or ordered by them, and the loops below walk 0..size-1,
     * so a gap or reordering here breaks lookups.
     */
    public static int UNIT_BA = 0;
    public static int UNIT_MBAR = UNIT_BA + 1;
    public static int UNIT_MPA = UNIT_MBAR + 1;
    public static int UNIT_KPA = UNIT_MPA + 1;
    public static int UNIT_HPA = UNIT_KPA + 1;
    public static int UNIT_PA = UNIT_HPA + 1;
    public static int UNIT_ATM = UNIT_PA + 1;
    public static int UNIT_MMHG = UNIT_ATM + 1;
    public static int UNIT_INHG = UNIT_MMHG + 1;
    public static int UNIT_MMH2O = UNIT_INHG + 1;
    public static int UNIT_LBF_FT2 = UNIT_MMH2O + 1;
    public static int UNIT_PSI = UNIT_LBF_FT2 + 1;
    public static int UNIT_KGF_CM2 = UNIT_PSI + 1;
    public static int UNIT_KGF_M2 = UNIT_KGF_CM2 + 1;
    /**
     * The two actions come after the units, so SAVE_INDEX is 14 and HISTORY_INDEX is 15, which
     * must match the last two popupItems.
     */
    public static int SAVE_INDEX = UNIT_KGF_M2 + 1;
    public static int HISTORY_INDEX = SAVE_INDEX + 1;

    /**
     * Labels are positional: entry i copies the field whose unit index is i, and the final two
     * entries must sit at SAVE_INDEX and HISTORY_INDEX.
     */
    public static String[] popupItems = new String[]{"复制：巴(bar)", "复制：毫巴(mbar)", "复制：兆帕(MPa)", "复制：千帕(kPa)",
            "复制：百帕(hPa)", "复制：帕斯卡(Pa)", "复制：标准大气压(atm)", "复制：毫米汞柱(托)(mmHg)",
            "复制：英寸汞柱(inHg)", "复制：毫米水柱(mmH₂O)", "复制：磅力/英尺²(lbf/ft²)", "复制：磅力/英寸²(lbf/in²)",
            "复制：公斤力/厘米²(kgf/cm²)", "复制：公斤力/米²(kgf/m²)", "保存当前数据", "查看保存的数据"};

    private XUISimplePopup popup;
    /**
     * Both maps are filled in initViews and keyed by unit index; columnNames gives the
     * t_yali_record column each field is saved into.
     */
    private Map<Integer, ValidatorEditText> editTexts;
    private Map<Integer, String> columnNames;


    @Override
    protected TitleBar initTitleBar() {
        // Adds the title bar onto the root view at runtime, with the back arrow popping this page.
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), getPageTitle(), this::onTitleBackClick);
        titleBar.setBackgroundColor(getResources().getColor(R.color.app_color_theme_1));
        return titleBar;
    }

    private void onTitleBackClick(View v) {
        popToBack();
    }

    @Override
    protected void initViews() {
        //创建popup
        initPopup();
        // initPopup runs before these maps exist, but its listener only reads them on click, by
        // which time both are filled.
        editTexts = new HashMap<>();
        editTexts.put(UNIT_BA, binding.yaliBaEdit);
        editTexts.put(UNIT_MBAR, binding.yaliHaobaEdit);
        editTexts.put(UNIT_MPA, binding.yaliZhaopaEdit);
        editTexts.put(UNIT_KPA, binding.yaliQianpaEdit);
        editTexts.put(UNIT_HPA, binding.yaliBaipaEdit);
        editTexts.put(UNIT_PA, binding.yaliPaEdit);
        editTexts.put(UNIT_ATM, binding.yaliBiaozhundaqiyaEdit);
        editTexts.put(UNIT_MMHG, binding.yaliHaomigongzhuEdit);
        editTexts.put(UNIT_INHG, binding.yaliYincungongzhuEdit);
        editTexts.put(UNIT_MMH2O, binding.yaliHaomishuizhuEdit);
        editTexts.put(UNIT_LBF_FT2, binding.yaliBangliYinchi2Edit);
        editTexts.put(UNIT_PSI, binding.yaliBangliYincun2Edit);
        editTexts.put(UNIT_KGF_CM2, binding.yaliGongjinliLimi2Edit);
        editTexts.put(UNIT_KGF_M2, binding.yaliGongjinliMi2Edit);
        columnNames = new HashMap<>();
        columnNames.put(UNIT_BA, "d_ba");
        columnNames.put(UNIT_MBAR, "d_haoba");
        columnNames.put(UNIT_MPA, "d_zhaopa");
        columnNames.put(UNIT_KPA, "d_qianpa");
        columnNames.put(UNIT_HPA, "d_baipa");
        columnNames.put(UNIT_PA, "d_pa");
        columnNames.put(UNIT_ATM, "d_biaozhundaqiya");
        columnNames.put(UNIT_MMHG, "d_haomigongzhu");
        columnNames.put(UNIT_INHG, "d_yincungongzhu");
        columnNames.put(UNIT_MMH2O, "d_haomishuizhu");
        columnNames.put(UNIT_LBF_FT2, "d_bangli_c_yinchi_2");
        columnNames.put(UNIT_PSI, "d_bangli_c_yincun_2");
        columnNames.put(UNIT_KGF_CM2, "d_gongjinli_c_limi_2");
        columnNames.put(UNIT_KGF_M2, "d_gongjinli_c_mi_2");

        //添加tag值和监听器
        for (int i = 0; i < editTexts.size(); i++) {
            ValidatorEditText editText = editTexts.get(i);
            // The tag holds the unit index, letting each watcher skip its own field and pass the
            // indices to convertValue as from and to.
            editText.setTag(i);
            setNumberKeyListener(editText);
            addConversionWatcher(editText);
        }
        //清空按钮
        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < editTexts.size(); i++) {
                    EditText editText = editTexts.get(i);
                    // Clearing focus first makes every watcher return at its focus check, so
                    // emptying the fields triggers no conversions between them.
                    editText.clearFocus();
                    editText.setText("");
                }
            }
        });
        //操作按钮
        binding.operateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.showDown(v);
            }
        });
    }

    @NonNull
    @Override
    protected FragmentZhuanhuanYaliBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentZhuanhuanYaliBinding.inflate(inflater, container, false);
    }

    private void setNumberKeyListener(ValidatorEditText editText) {
        // Only digits and a dot can be typed, so no sign or exponent reaches BigDecimal from the
        // keyboard; input with several dots can still be entered and is rejected later by
        // isValidDecimal.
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
     * 创建操作弹框
     */
    private void initPopup(){
        XUISimplePopup udsPopup = new XUISimplePopup<>(getContext(), popupItems);
        // The popup is 250dp wide and 500dp tall; the clicked position is matched against the unit
        // count and the two action indices.
        udsPopup.create(DensityUtils.dp2px(getContext(), 250), DensityUtils.dp2px(getContext(), 500), new XUISimplePopup.OnPopupItemClickListener() {
            @Override
            public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                //复制
                if (position < editTexts.size()) {
                    ValidatorEditText editText = editTexts.get(position);
                    copyToClipboard(editText.getText());
                }
                //保存
                else if (SAVE_INDEX == position) {
                    // The database is opened for each save and closed right after the insert.
                    MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext(), "user_record.db",null, 1);
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    //这里取当前时间为保存时间
                    values.put("d_time", System.currentTimeMillis());
                    for (int i = 0; i < columnNames.size(); ++i) {
                        // Each field's text is stored as a string, so an empty field is saved as
                        // an empty string rather than null.
                        values.put(columnNames.get(i), String.valueOf(editTexts.get(i).getText()));
                    }
                    long lResult = db.insert("t_yali_record", null, values);
                    db.close();
                    // SQLiteDatabase.insert returns -1 when the row could not be written,
                    // otherwise the new row id.
                    if (lResult != -1) {
                        XToastUtils.success("数据已保存！");
                    } else {
                        XToastUtils.error("数据保存失败！");
                    }

                }
                //查看保存的数据
                else if (HISTORY_INDEX == position) {
                    openNewPage(HistoryZhuanYaliFragment.class);


                }

            }
        });
        udsPopup.setHasDivider(true);
        popup = udsPopup;
    }

    /**
     * 监听输入框内容，当发生变化时，相互换算出结果
     */
    private void addConversionWatcher(ValidatorEditText editText) {
        editText.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Only the field being typed in drives conversions; the setText calls
                        // below fire the other fields' watchers too, and this check stops them
                        // from converting back and looping.
                        if (!editText.hasFocus()) { return; }
                        String str = s.toString().toLowerCase();
                        // Empty text or a lone dot fails parsing, so the other fields keep their
                        // previous values while the user is mid-edit.
                        if (!isValidDecimal(str)) { return; }
                        for (int i = 0; i < editTexts.size(); ++i) {
                            ValidatorEditText editText_other = editTexts.get(i);
                            if ((int)editText.getTag() != (int)editText_other.getTag()) {
                                // Each other field is recomputed from the typed value, e.g. typing
                                // 5000 in the mbar field sets the kPa field to 500 via 5 bar.
                                editText_other.setText(convertValue(new BigDecimal(str), (int)editText.getTag(), (int)editText_other.getTag()));
                            }
                        }
                    }
                }
        );
    }

    /**
     * 是否为有效的十进制数
     */
    public static boolean isValidDecimal(String str) {
        // Anything the BigDecimal constructor accepts counts as valid, including forms such as
        // "1." and ".5".
        try {
            // 使用BigDecimal的构造函数来尝试转换字符串
            new BigDecimal(str);
            return true;
        } catch (Exception e) {
            // 捕获异常，说明字符串不是一个有效的BigDecimal
            return false;
        }
    }

    /**
     * 换算转换：先换算为巴，再换算为目标单位
     */
    public String convertValue(BigDecimal input, int from, int to) {
        // Stays zero if from matches no unit index, which makes the returned text "0".
        BigDecimal inBa = new BigDecimal(0);
        if (from == UNIT_BA) {
            inBa = input;
        } else if (from == UNIT_MBAR) {
            // Divisions keep 100 decimal places with HALF_UP so non-terminating quotients don't
            // throw; multiplications are exact. Example: 5000 mbar / 1000 gives 5 bar.
            inBa = input.divide(BigDecimal.valueOf(1000), 100, RoundingMode.HALF_UP);
        } else if (from == UNIT_MPA) {
            // BigDecimal.valueOf(double) uses the double's shortest decimal string, so 0.1 here is
            // exactly one tenth and 1 MPa becomes 10 bar.
            inBa = input.divide(BigDecimal.valueOf(0.1), 100, RoundingMode.HALF_UP);
        } else if (from == UNIT_KPA) {
            inBa = input.divide(BigDecimal.valueOf(100), 100, RoundingMode.HALF_UP);
        } else if (from == UNIT_HPA) {
            inBa = input.divide(BigDecimal.valueOf(1000), 100, RoundingMode.HALF_UP);
        } else if (from == UNIT_PA) {
            inBa = input.divide(BigDecimal.valueOf(100000), 100, RoundingMode.HALF_UP);
        } else if (from == UNIT_ATM) {
            inBa = input.multiply(BigDecimal.valueOf(1.01325));
        } else if (from == UNIT_MMHG) {
            // The mmHg factor is itself a 100-digit rounded quotient, computed first and then
            // multiplied by the input.
            inBa = input.multiply(BigDecimal.valueOf(20265).divide(BigDecimal.valueOf(15200000), 100, RoundingMode.HALF_UP));
        } else if (from == UNIT_INHG) {
            inBa = input.divide(BigDecimal.valueOf(29.529987508038), 100, RoundingMode.HALF_UP);
        } else if (from == UNIT_MMH2O) {
            inBa = input.divide(BigDecimal.valueOf(10197.2), 100, RoundingMode.HALF_UP);
        } else if (from == UNIT_LBF_FT2) {
            inBa = input.multiply(BigDecimal.valueOf(0.000478802569444));
        } else if (from == UNIT_PSI) {
            inBa = input.divide(BigDecimal.valueOf(14.5037743897), 100, RoundingMode.HALF_UP);
        } else if (from == UNIT_KGF_CM2) {
            inBa = input.divide(BigDecimal.valueOf(1.0197162129779), 100, RoundingMode.HALF_UP);
        } else if (from == UNIT_KGF_M2) {
            inBa = input.divide(BigDecimal.valueOf(10197.162129779), 100, RoundingMode.HALF_UP);
        }

        // Second stage scales the bar value to the target unit; like inBa, it stays zero for an
        // unknown index.
        BigDecimal ans = new BigDecimal(0);
        if (to == UNIT_BA) {
            ans = inBa;
        } else if (to == UNIT_MBAR) {
            ans = inBa.multiply(BigDecimal.valueOf(1000));
        } else if (to == UNIT_MPA) {
            ans = inBa.multiply(BigDecimal.valueOf(0.1));
        } else if (to == UNIT_KPA) {
            ans = inBa.multiply(BigDecimal.valueOf(100));
        } else if (to == UNIT_HPA) {
            ans = inBa.multiply(BigDecimal.valueOf(1000));
        } else if (to == UNIT_PA) {
            // Example: 1 atm gives 1 × 1.01325 = 1.01325 bar, and × 100000 gives 101325.00000 Pa.
            ans = inBa.multiply(BigDecimal.valueOf(100000));
        } else if (to == UNIT_ATM) {
            ans = inBa.divide(BigDecimal.valueOf(1.01325), 100, RoundingMode.HALF_UP);
        } else if (to == UNIT_MMHG) {
            // Divides by the same rounded factor the mmHg input branch multiplies by, again with
            // 100 decimal places.
            ans = inBa.divide(BigDecimal.valueOf(20265).divide(BigDecimal.valueOf(15200000), 100, RoundingMode.HALF_UP), 100, RoundingMode.HALF_UP);
        } else if (to == UNIT_INHG) {
            ans = inBa.multiply(BigDecimal.valueOf(29.529987508038));
        } else if (to == UNIT_MMH2O) {
            ans = inBa.multiply(BigDecimal.valueOf(10197.2));
        } else if (to == UNIT_LBF_FT2) {
            ans = inBa.divide(BigDecimal.valueOf(0.000478802569444), 100, RoundingMode.HALF_UP);
        } else if (to == UNIT_PSI) {
            ans = inBa.multiply(BigDecimal.valueOf(14.5037743897));
        } else if (to == UNIT_KGF_CM2) {
            ans = inBa.multiply(BigDecimal.valueOf(1.0197162129779));
        } else if (to == UNIT_KGF_M2) {
            ans = inBa.multiply(BigDecimal.valueOf(10197.162129779));
        }
        int scale = 10;
        // The result is rounded to 10 decimals, its trailing zeros are stripped, and it is printed
        // without an exponent. The atm example's 101325.00000 becomes "101325", and any magnitude
        // below 0.00000000005 becomes "0".
        return ans.setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public void copyToClipboard(Editable text) {
        // Puts the field text on the clipboard as plain text and echoes it in a toast; an empty
        // field copies an empty string.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
        XToastUtils.info("已复制到剪贴板：" + text);
    }
}
