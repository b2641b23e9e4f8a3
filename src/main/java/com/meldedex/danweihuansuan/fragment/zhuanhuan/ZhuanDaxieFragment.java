/*
 * Turns a numeric renminbi amount typed into one field into its capital Chinese form in a second
 * field, and offers copy, save and history actions in a popup menu. Each edit in the focused
 * number field first passes through validateInput, which checks the decimal point and digit counts
 * and may show an error toast. Only then is RMBChange.toCapital called, and its result fills the
 * capital field. The save action writes both texts and a timestamp as one row of
 * t_daxiezhuanhuan_record.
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
import androidx.annotation.Nullable;

import com.meldedex.danweihuansuan.R;
import com.meldedex.danweihuansuan.core.BaseFragment;
import com.meldedex.danweihuansuan.databinding.FragmentZhuanhuanDaxieBinding;
import com.meldedex.danweihuansuan.utils.XToastUtils;
import com.meldedex.danweihuansuan.utils.maths.RMBChange;
import com.meldedex.danweihuansuan.utils.sqlite.MyDatabaseHelper;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.adapter.simple.AdapterItem;
import com.xuexiang.xui.adapter.simple.XUISimpleAdapter;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.actionbar.TitleUtils;
import com.xuexiang.xui.widget.popupwindow.popup.XUISimplePopup;
import com.xuexiang.xutil.display.DensityUtils;

@Page(name = "人民币大写转换")
public class ZhuanDaxieFragment extends BaseFragment<FragmentZhuanhuanDaxieBinding> {
    /**
     * These are positions in menuItems, which lists its four entries in this order. onItemClick
     * compares the clicked position against each of them.
     */
    public static int copyCapitalIndex = 0;
    public static int copyNumberIndex = 1;
    public static int saveActionIndex = 2;
    public static int historyActionIndex = 3;
    public static String[] menuItems = new String[]{"复制：大写金额", "复制：数字金额", "保存当前数据", "查看保存的数据"};
    private XUISimplePopup popupMenu;

    private void onBackClick(View v) {
        this.popToBack();
    }

    @Override
    protected TitleBar initTitleBar() {
        TitleBar titleBar = TitleUtils.addTitleBarDynamic((ViewGroup) this.getRootView(), this.getPageTitle(), this::onBackClick);
        titleBar.setBackgroundColor(getResources().getColor(R.color.app_color_theme_1));
        return titleBar;
    }

    /**
     * Counts non-overlapping matches by cutting the string just past each match and searching
     * again. For example, "1.2.3" with "." gives 2, and a string without a point gives 0. It is
     * only called here with ".".
     */
    public static int countOccurrences(String mainString, String searchString) {
        int count = 0;
        int index = mainString.indexOf(searchString);

        while (index != -1) {
            count++;
            mainString = mainString.substring(index + searchString.length());
            index = mainString.indexOf(searchString);
        }

        return count;
    }


    /**
     * The popup is built once in initViews. The listener reads both fields at click time, so copy
     * and save use whatever text the fields hold then.
     */
    private void initMenuPopup() {
        XUISimplePopup popup = new XUISimplePopup<>(this.getContext(), menuItems);
        // Only the width, 350dp, is set here.
        popup.create(DensityUtils.dp2px(this.getContext(), 350), new XUISimplePopup.OnPopupItemClickListener() {
            @Override
            public void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position) {
                if (copyCapitalIndex == position) {
                    copyToClipboard(binding.rmbDaxieEdit.getText());
                } else if (copyNumberIndex == position) {
                    copyToClipboard(binding.rmbXiaoxieEdit.getText());
                } else if (saveActionIndex == position) {
                    // Opens and closes the database on every save. SQLiteDatabase.insert returns
                    // -1 when the row was not written, which selects the failure toast.
                    MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext(), "user_record.db", null, 1);
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("d_daxie", String.valueOf(binding.rmbDaxieEdit.getText()));
                    values.put("d_xiaoxie", String.valueOf(binding.rmbXiaoxieEdit.getText()));
                    values.put("d_time", System.currentTimeMillis());
                    long rowId = db.insert("t_daxiezhuanhuan_record", null, values);
                    db.close();
                    if (rowId != -1) {
                        XToastUtils.success("数据已保存！");
                    } else {
                        XToastUtils.error("数据保存失败！");
                    }
                } else if (historyActionIndex == position) {
                    openNewPage(HistoryZhuanDaxieFragment.class);
                }
            }
        });
        popup.setHasDivider(true);
        popupMenu = popup;
    }

    /**
     * Returns true for text that may be converted and false otherwise. An empty string passes, so
     * clearing the number field still reaches toCapital. The checks run in this order, and each
     * one stops at the first failure.
     */
    public boolean validateInput(String inputText) {
        if (!inputText.isEmpty()) {
            // A leading point, as in ".5", is refused with an error toast.
            if (".".equals(inputText.trim().substring(0, 1))) {
                XToastUtils.error("输入值不能以\".\"开头！");
                return false;
            }
            if (countOccurrences(inputText, ".") > 1) {
                XToastUtils.error("输入值不能有多个\".\"！");
                return false;
            }
            // A trailing point, as in "12.", returns false with no toast. The capital field then
            // keeps its previous value until a digit follows.
            if (".".equals(inputText.trim().substring(inputText.length() - 1))) {
                // 允许用户输入 "." 来输入小数点
                return false;
            }
            // Splits the text into integer and fractional digits. The integer part may have at
            // most as many digits as RMBChange.integerUnits has entries, and the fraction at most
            // as many as decimalUnits has. For example, "12.5" gives the parts "12" and "5".
            String[] parts = inputText.trim().split("\\.");
            if (parts[0].length() > RMBChange.integerUnits.length) {
                XToastUtils.error("输入值不能大于万亿！");
                return false;
            }
            if (parts.length > 1 && parts[1].length() > RMBChange.decimalUnits.length) {
                XToastUtils.error("输入值只支持两位小数！");
                return false;
            }
        }

        return true;
    }

    public void copyToClipboard(Editable text) {
        ClipboardManager clipboard = (ClipboardManager) this.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
        XToastUtils.toast("已复制到剪贴板：" + text);
    }

    @NonNull
    @Override
    protected FragmentZhuanhuanDaxieBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentZhuanhuanDaxieBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        initMenuPopup();
        // Allows only digits and the point, and asks for a decimal keypad. Several points can
        // still be typed; validateInput then rejects them.
        binding.rmbXiaoxieEdit.setKeyListener(new NumberKeyListener() {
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
        binding.rmbXiaoxieEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Not used
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Not used
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 只有当焦点在输入框时才进行转换
                if (!binding.rmbXiaoxieEdit.hasFocus()) {
                    return;
                }
                String inputText = s.toString();

                // 如果输入无效，不进行转换
                if (!validateInput(inputText)) {
                    return;
                }
                // The result stays empty if toCapital throws, so a failed conversion blanks the
                // capital field instead of leaving stale text.
                String chinese = "";
                try {
                    // 将输入的值转换为大写人民币金额
                    chinese = RMBChange.toCapital(inputText);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // rmbDaxieEdit has no watcher here, so writing it starts no further conversion.
                binding.rmbDaxieEdit.setText(chinese);
            }
        });
        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus leaves the number field first, so its watcher returns at the focus check
                // when the text is emptied.
                binding.rmbXiaoxieEdit.clearFocus();
                binding.rmbDaxieEdit.clearFocus();
                binding.rmbXiaoxieEdit.setText("");
                binding.rmbDaxieEdit.setText("");
            }
        });
        binding.operateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the action menu directly below the tapped button.
                popupMenu.showDown(v);
            }
        });
    }
}
