/*
 * Converts a storage amount typed into any of eight fields, from EB down to bit, into all the
 * others, and lets the user copy, save or review those values from a popup menu. initViews
 * registers each field under an index that serves four roles: its view tag, its unit code for
 * convertUnit, its popup position and its key into the database column map, so all of these must
 * keep the same order. Typing in the focused field runs that field's watcher. The watcher checks
 * the text with isValidDecimal and writes convertUnit's result into every other field. A save
 * stores one string per field plus a millisecond timestamp as a row of t_cunchu_record.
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
import androidx.annotation.Nullable;

import com.meldedex.danweihuansuan.R;
import com.meldedex.danweihuansuan.core.BaseFragment;
import com.meldedex.danweihuansuan.databinding.FragmentZhuanhuanCunchuBinding;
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

@Page(name = "存储单位换算")
public class ZhuanCunchuFragment extends BaseFragment<FragmentZhuanhuanCunchuBinding> {
    /**
     * Unit indices 0 to 7 run from the largest unit to the smallest. Each one is a key into
     * editTexts and dbColumnNames, a view tag, and the menu position of the matching copy item, so
     * menuItems below must list the units in this same order.
     */
    public static int ebIndex = 0;
    public static int pbIndex = 1;
    public static int tbIndex = 2;
    public static int gbIndex = 3;
    public static int mbIndex = 4;
    public static int kbIndex = 5;
    public static int bIndex = 6;
    public static int bitIndex = 7;
    /**
     * The two actions sit right after the eight copy items. onItemClick treats every position
     * below editTexts.size() as a copy, so these must stay at 8 and 9.
     */
    public static int saveActionIndex = 8;
    public static int historyActionIndex = 9;
    public static String[] menuItems = new String[]{"复制：艾字节(EB)", "复制：拍字节(PB)", "复制：太字节(TB)", "复制：千兆字节(GB)", "复制：兆字节(MB)", "复制：千字节(KB)", "复制：字节(B)", "复制：比特(bit)", "保存当前数据", "查看保存的数据"};
    private XUISimplePopup popupMenu;
    /**
     * Both maps are keyed by the unit indices. Every loop over them walks i from 0 to size()-1 and
     * calls get(i), which needs the keys to be exactly that contiguous range with no gaps.
     */
    private Map<Integer, ValidatorEditText> editTexts;
    private Map<Integer, String> dbColumnNames;

    private void onBackClick(View v) {
        this.popToBack();
    }

    /**
     * Limits typing to digits and the decimal point and asks for a decimal numeric keyboard. A
     * second point can still be typed; the watcher then rejects the text through isValidDecimal.
     */
    private void restrictToNumericInput(ValidatorEditText editText) {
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

    private void initMenuPopup() {

        // The popup is built once in initViews and shown by the operate button. The listener reads
        // editTexts and dbColumnNames only when an item is clicked, so it works even though
        // initViews fills those maps after this call.
        XUISimplePopup popup = new XUISimplePopup<>(this.getContext(), menuItems);
        // The popup is 200dp wide and 500dp tall.
        popup.create(DensityUtils.dp2px(this.getContext(), 200), DensityUtils.dp2px(this.getContext(), 500), new XUISimplePopup.OnPopupItemClickListener() {
            @Override
            public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                // Positions 0 to 7 copy the field with the same index, because menuItems lists the
                // units in index order.
                if (position < editTexts.size()) {
                    ValidatorEditText editText = editTexts.get(position);
                    copyToClipboard(editText.getText());
                } else if (saveActionIndex == position) {
                    // Opens the helper and the database on every save and closes the database
                    // before reporting. SQLiteDatabase.insert returns -1 when the row could not be
                    // written, and that value selects the failure toast.
                    MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("d_time", System.currentTimeMillis());
                    // Stores each field's raw text as a string under its unit's column, even when
                    // the field is empty. For example, index 3 goes to d_qianzhaozijie.
                    for (int i = 0; i < dbColumnNames.size(); i++) {
                        ValidatorEditText editText = editTexts.get(i);
                        values.put(dbColumnNames.get(i), String.valueOf(editText.getText()));
                    }
                    long rowId = db.insert("t_cunchu_record", null, values);
                    db.close();
                    if (rowId != -1) {
                        XToastUtils.success("数据已保存！");
                    } else {
                        XToastUtils.error("数据保存失败！");
                    }
                } else if (historyActionIndex == position) {
                    openNewPage(HistoryZhuanCunchuFragment.class);
                }
            }
        });
        popup.setHasDivider(true);
        popupMenu = popup;
    }

    private void addConversionWatcher(ValidatorEditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //not use
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the field the user is editing drives conversion. The setText calls below
                // also fire the other fields' watchers, but those fields lack focus and return
                // here, which stops an endless cycle of updates.
                if (!editText.hasFocus()) {
                    return;
                }
                String editTextValue = editable.toString().toLowerCase();
                // 输入内容不是有效的小数，不进行转换
                if (!isValidDecimal(editTextValue)) {
                    return;
                }
                // 遍历所有输入框并转换值
                for (int i = 0; i < editTexts.size(); i++) {
                    EditText targetEditText = editTexts.get(i);
                    // Tags hold the unit index set in initViews. This check skips the source
                    // field, and the same tags are passed to convertUnit as the from and to units.
                    if (((Integer) editText.getTag()).intValue() != ((Integer) targetEditText.getTag()).intValue()) {
                        String result = convertUnit(new BigDecimal(editTextValue), (Integer) editText.getTag(), (Integer) targetEditText.getTag());
                        targetEditText.setText(result);
                    }
                }

            }


        });
    }

    /**
     * Accepts any text BigDecimal can parse: "12.5" and "3." pass, while "", "." and "1.2.3" fail.
     * When the text fails, the other fields keep their old values.
     */
    public static boolean isValidDecimal(String str) {
        try {
            new BigDecimal(str).toString();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected TitleBar initTitleBar() {
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) this.getRootView(), this.getPageTitle(), this::onBackClick);
        titleBar.setBackgroundColor(getResources().getColor(R.color.app_color_theme_1));
        return titleBar;
    }

    /**
     * Converts in two steps through megabytes as a common base: the first chain turns the source
     * into MB, and the second turns MB into the target. Adjacent units differ by 1024, and a byte
     * holds 8 bits. Divisions keep 100 decimal places, rounded half up, so small quantities
     * survive the trip. Example, 1 KB to GB: 1/1024 gives 0.0009765625 MB, and dividing by 1024
     * gives 0.00000095367431640625, which fits within the 30 places kept at the end.
     */
    public String convertUnit(BigDecimal value, int fromUnit, int toUnit) {
        // 将输入的值转换为MB
        BigDecimal bValue;
        if (fromUnit == ebIndex) {
            bValue = value.multiply(BigDecimal.valueOf(1024L * 1024L * 1024L * 1024L));
        } else if (fromUnit == pbIndex) {
            bValue = value.multiply(BigDecimal.valueOf(1024L * 1024L * 1024L));
        } else if (fromUnit == tbIndex) {
            bValue = value.multiply(BigDecimal.valueOf(1024L * 1024L));
        } else if (fromUnit == gbIndex) {
            bValue = value.multiply(BigDecimal.valueOf(1024L));
        } else if (fromUnit == mbIndex) {
            bValue = value;
        } else if (fromUnit == kbIndex) {
            bValue = value.divide(BigDecimal.valueOf(1024), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == bIndex) {
            bValue = value.divide(BigDecimal.valueOf(1024 * 1024), 100, BigDecimal.ROUND_HALF_UP);
        } else if (fromUnit == bitIndex) {
            bValue = value.divide(BigDecimal.valueOf(8 * 1024 * 1024), 100, BigDecimal.ROUND_HALF_UP);
        } else {
            // An index outside 0 to 7 yields 0 instead of an error.
            bValue = new BigDecimal(0);
        }

        // 将MB转换为输出单位
        BigDecimal result;
        if (toUnit == ebIndex) {
            result = bValue.divide(BigDecimal.valueOf(1024L * 1024L * 1024L * 1024L), 100, BigDecimal.ROUND_HALF_UP);
        } else if (toUnit == pbIndex) {
            result = bValue.divide(BigDecimal.valueOf(1024L * 1024L * 1024L), 100, BigDecimal.ROUND_HALF_UP);
        } else if (toUnit == tbIndex) {
            result = bValue.divide(BigDecimal.valueOf(1024L * 1024L), 100, BigDecimal.ROUND_HALF_UP);
        } else if (toUnit == gbIndex) {
            result = bValue.divide(BigDecimal.valueOf(1024), 100, BigDecimal.ROUND_HALF_UP);
        } else if (toUnit == mbIndex) {
            result = bValue;
        } else if (toUnit == kbIndex) {
            result = bValue.multiply(BigDecimal.valueOf(1024));
        } else if (toUnit == bIndex) {
            result = bValue.multiply(BigDecimal.valueOf(1024 * 1024));
        } else if (toUnit == bitIndex) {
            result = bValue.multiply(BigDecimal.valueOf(8 * 1024 * 1024));
        } else {
            result = new BigDecimal(0);
        }

        // 将结果转换为完整的字符串，并去掉小数点后不必要的0
        String plainString = result.setScale(30, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();

        // 返回转换后的值
        return plainString;
    }

    /**
     * Puts the field's text on the system clipboard as plain text and echoes it in a toast. An
     * empty field copies an empty string.
     */
    public void copyToClipboard(Editable text) {
        ClipboardManager clipboard = (ClipboardManager) this.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
        XToastUtils.toast("已复制到剪贴板：" + text);
    }

    @NonNull
    @Override
    protected FragmentZhuanhuanCunchuBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentZhuanhuanCunchuBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        initMenuPopup();
        this.editTexts = new HashMap<>();
        this.editTexts.put(ebIndex, binding.edittextCunchuAizijie);
        this.editTexts.put(pbIndex, binding.edittextCunchuPaizijie);
        this.editTexts.put(tbIndex, binding.edittextCunchuTaizijie);
        this.editTexts.put(gbIndex, binding.edittextCunchuQianzhaozijie);
        this.editTexts.put(mbIndex, binding.edittextCunchuZhaozijie);
        this.editTexts.put(kbIndex, binding.edittextCunchuQianzijie);
        this.editTexts.put(bIndex, binding.edittextCunchuZijie);
        this.editTexts.put(bitIndex, binding.edittextCunchuBite);

        // Column names use the same unit indices, so the save action can pair each field with its
        // column by index alone.
        this.dbColumnNames = new HashMap<>();
        this.dbColumnNames.put(ebIndex, "d_aizijie");
        this.dbColumnNames.put(pbIndex, "d_paizijie");
        this.dbColumnNames.put(tbIndex, "d_taizijie");
        this.dbColumnNames.put(gbIndex, "d_qianzhaozijie");
        this.dbColumnNames.put(mbIndex, "d_zhaozijie");
        this.dbColumnNames.put(kbIndex, "d_qianzijie");
        this.dbColumnNames.put(bIndex, "d_zijie");
        this.dbColumnNames.put(bitIndex, "d_bite");
        // 为每个输入框设置 TextWatcher
        for (int i = 0; i < this.editTexts.size(); i++) {
            ValidatorEditText editText = this.editTexts.get(i);
            // The tag is how the shared watcher learns which unit its field holds.
            editText.setTag(i);
            this.restrictToNumericInput(editText);
            this.addConversionWatcher(editText);
        }
        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < editTexts.size(); i++) {
                    ValidatorEditText editText = editTexts.get(i);
                    // Focus is cleared before each field is emptied, so that field's watcher
                    // returns at its focus check instead of trying to convert.
                    editText.clearFocus();
                    editText.setText("");
                }
            }
        });
        binding.btnOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu.showDown(v);
            }
        });


    }
}
