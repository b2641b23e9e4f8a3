/*
 * Keeps six text fields in bases 2, 4, 8, 10, 16 and 32 showing the same non-negative integer, and
 * offers copy, save and history actions from a popup menu. initViews maps each base constant to
 * its field and column name, tags each field with its constant, limits its keys and attaches a
 * watcher. When the focused field holds text valid in its base, the watcher converts it through
 * BigInteger into every other field, so values are not bound by the range of long. The popup
 * copies one field, inserts all six values with a timestamp into t_jinzhi_record, or opens the
 * history page. The shared maps exist only once initViews has run.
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
import com.meldedex.danweihuansuan.databinding.FragmentZhuanhuanJinzhiBinding;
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

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

/**
 * 进制转换
 */
@Page(name = "进制转换")
public class ZhuanJinzhiFragment extends BaseFragment<FragmentZhuanhuanJinzhiBinding> {

    /**
     * Each base constant is at once a key in inputs and columnNames, a view tag, a menu position
     * and an index into radixes, so the values must stay 0..5 with no gaps, in the same order as
     * menuItems and as HistoryZhuanJinzhiFragment's copy menu.
     */
    public static int base2Unit = 0;
    public static int base4Unit = 1;
    public static int base8Unit = 2;
    public static int base10Unit = 3;
    public static int base16Unit = 4;
    public static int base32Unit = 5;
    /**
     * The two actions take the menu positions right after the six base entries.
     */
    public static int saveAction = 6;
    public static int viewHistoryAction = 7;

    /**
     * The radix of each field, indexed by the base constants above.
     */
    public static int[] radixes = {2, 4, 8, 10, 16, 32};

    /**
     * Built once by initMenuPopup and shown again on each press of the operate button.
     */
    private XUISimplePopup menuPopup;
    /**
     * Fields keyed by base constant; empty until initViews fills it, and every listener here reads
     * it only after that.
     */
    private Map<Integer, ValidatorEditText> inputs;
    /**
     * Table column for each base, keyed the same way so the save loop can pair a field with its
     * column.
     */
    private Map<Integer, String> columnNames;
    /**
     * Entry i copies base i; then come save (6) and history (7).
     */
    public static String[] menuItems = {"复制：2进制数", "复制：4进制数", "复制：8进制数", "复制：10进制数", "复制：16进制数", "复制：32进制数", "保存当前数据", "查看保存的数据"};

    /**
     * Back arrow of the title bar; leaves this page.
     */
    private void onBackClick(View view) {
        this.popToBack();
    }

    /**
     * Only digits and the letters a to v (the digits of base 32) can be typed, so no sign can be
     * entered and values are never negative. A digit too large for a field's base is typed but
     * then ignored by the watcher.
     */
    private void restrictToDigitInput(ValidatorEditText editText) {
        // 创建自定义的 KeyListener，只允许数字和字母a-v
        NumberKeyListener numberKeyListener = new NumberKeyListener() {
            @NonNull
            @Override
            protected char[] getAcceptedChars() {
                return new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                        'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k',
                        'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v'};
            }

            @Override
            public int getInputType() {
                // Letters are needed, so the soft keyboard must be a text one.
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
            }
        };

        // 将自定义的 KeyListener 设置给 EditText
        editText.setKeyListener(numberKeyListener);
    }

    private void initMenuPopup() {
        // The popup lists menuItems in order, so an item's position equals its array index.
        XUISimplePopup popup = new XUISimplePopup(getContext(), menuItems);
        // The two sizes, 200 and 500 dp, are converted to pixels for the screen's density before
        // the popup is built.
        popup.create(DensityUtils.dp2px(getContext(), 200), DensityUtils.dp2px(getContext(), 500), new XUISimplePopup.OnPopupItemClickListener() {
            @Override
            public void onItemClick(XUISimpleAdapter adapter, AdapterItem adapterItem, int position) {
                // Positions below the number of fields are copy entries; this relies on the base
                // constants starting at 0.
                if (position < inputs.size()) {
                    ValidatorEditText editText = inputs.get(position);
                    // Copies whatever the field shows, even text the watcher rejected, such as "2"
                    // in the base 2 field.
                    copyToClipboard(editText.getText());
                } else if (saveAction == position) {
                    // A new helper and connection are opened on each save. If t_jinzhi_record or
                    // one of its columns is missing, insert returns -1 and the error toast shows.
                    MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
                    SQLiteDatabase db = dbHelper.getWritableDatabase(); // 获取可写数据库对象

                    ContentValues values = new ContentValues();

                    long currentTimeMillis = System.currentTimeMillis();
                    // The row is stamped with the current time in epoch milliseconds.
                    values.put("d_time", currentTimeMillis);

                    // Iterates keys 0..5; empty fields are saved as empty strings.
                    for (int i = 0; i < columnNames.size(); i++) {
                        // For key 3 (base10Unit) this puts the base 10 field's text under d_sys10.
                        values.put(columnNames.get(i), String.valueOf(inputs.get(i).getText()));
                    }

                    // 插入一条记录
                    long newRowId = db.insert("t_jinzhi_record", null, values);
                    // Closed straight after the single insert, so no connection outlives the
                    // click.
                    db.close();
                    // 检查插入结果
                    if (newRowId != -1) {
                        // insert returns -1 when the row could not be written.
                        XToastUtils.success("数据已保存！");
                    } else {
                        XToastUtils.error("数据保存失败！");
                    }
                } else if (viewHistoryAction == position) {
                    // Opens HistoryZhuanJinzhiFragment as a new page above this one.
                    openNewPage(HistoryZhuanJinzhiFragment.class);
                }
            }
        });
        // Draws dividers between the eight entries.
        popup.setHasDivider(true);

        menuPopup = popup;
    }

    // 数据同步
    private void bindConversionWatcher(ValidatorEditText editText) {
        // The watcher closes over this editText, so the focus check and tag below refer to the
        // field that changed.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the focused field drives conversion. Fields updated by setText below are
                // unfocused and return here, which stops the updates from triggering one another
                // without end.
                if (!editText.hasFocus()) {
                    return;
                }
                // Lower-casing matches the letters the key listener allows; BigInteger reads both
                // cases the same, so the value does not change.
                String inputText = s.toString().toLowerCase();
                // The tag is the Integer set in initViews and names this field's base.
                int fromType = (int) editText.getTag();
                // Text that does not parse in this field's base, such as "" or "2" in base 2,
                // leaves the other fields unchanged.
                if (!isValidNumber(inputText, radixes[fromType])) {
                    return;
                }
                // Each other field is rewritten from the same text. Example: typing "10" in the
                // base 10 field sets base 2 to "1010", base 8 to "12" and base 16 to "a".
                for (int i = 0; i < inputs.size(); i++) {
                    ValidatorEditText target = inputs.get(i);
                    // Skipping the source field keeps its own text and cursor as typed.
                    if (((Integer) editText.getTag()).intValue() == ((Integer) target.getTag()).intValue()) {
                        continue;
                    }
                    // The tags carry the base constants used as the from and to bases.
                    target.setText(convertValue(inputText, fromType, (int) target.getTag()));
                }
            }
        });
    }

    /**
     * Any exception while parsing in the given radix means invalid; the parsed value itself is
     * unused.
     */
    public static boolean isValidNumber(String value, int radix) {
        try {
            new BigInteger(value, radix).toString();
            return true;
        } catch (Exception e) {
            // NumberFormatException from the BigInteger constructor, as for "" or a digit beyond
            // the radix, lands here.
            return false;
        }
    }

    @Override
    protected TitleBar initTitleBar() {
        // The title bar is added to the root view, which must be a ViewGroup for the cast; its
        // back button pops this page.
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), getPageTitle(), (View.OnClickListener) view -> onBackClick(view));
        titleBar.setBackgroundColor(getResources().getColor(R.color.app_color_theme_1));
        return titleBar;
    }

    // 转换计算
    public String convertValue(String value, int fromType, int toType) {
        // The text is read in the source base and written in the target base. Example: "ff" in
        // base 16 is 255, which is "11111111" in base 2 and "7v" in base 32. Letters come out in
        // lower case.
        return new BigInteger(value, radixes[fromType]).toString(radixes[toType]);
    }

    /**
     * The current text is copied even when empty.
     */
    public void copyToClipboard(Editable text) {
        // 复制到剪贴板
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip carries the field's text under the fixed label "Label".
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
        XToastUtils.toast("已复制到剪贴板：" + text);
    }

    @NonNull
    @Override
    protected FragmentZhuanhuanJinzhiBinding createViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // Passing false returns the root unattached; viewGroup is used only for its layout params.
        return FragmentZhuanhuanJinzhiBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    protected void initViews() {
        // Built before inputs exists; this holds because the item listener reads inputs only on
        // click.
        initMenuPopup();

        inputs = new HashMap<>();
        inputs.put(base2Unit, binding.jinzhi2Edit);
        inputs.put(base4Unit, binding.jinzhi4Edit);
        inputs.put(base8Unit, binding.jinzhi8Edit);
        inputs.put(base10Unit, binding.jinzhi10Edit);
        inputs.put(base16Unit, binding.jinzhi16Edit);
        inputs.put(base32Unit, binding.jinzhi32Edit);

        // Column names are keyed like the fields, so the save loop pairs them by index.
        columnNames = new HashMap<>();
        columnNames.put(base2Unit, "d_sys2");
        columnNames.put(base4Unit, "d_sys4");
        columnNames.put(base8Unit, "d_sys8");
        columnNames.put(base10Unit, "d_sys10");
        columnNames.put(base16Unit, "d_sys16");
        columnNames.put(base32Unit, "d_sys32");

        // The tag equals the base constant and is read back by the conversion watcher.
        for (int i = 0; i < inputs.size(); i++) {
            ValidatorEditText editText = inputs.get(i);
            // setTag(i) stores an Integer, which the watcher unboxes to index radixes.
            editText.setTag(i);
            // Key limits and the watcher go on every field, so any of the six can drive the
            // others.
            restrictToDigitInput(editText);
            bindConversionWatcher(editText);
        }

        binding.clearButton.setOnClickListener(v -> {
            // Every field is emptied, including one holding text that was rejected as invalid.
            for (int i = 0; i < inputs.size(); i++) {
                ValidatorEditText editText = inputs.get(i);
                // Focus is dropped before clearing so the watcher skips the empty text.
                editText.clearFocus();
                editText.setText("");
            }
        });

        binding.operateButton.setOnClickListener(v -> {
            // Shows the menu dropped down from the operate button.
            menuPopup.showDown(v);
        });
    }
}
