/*
 * Turns a yuan amount typed as text into Chinese capitals. toCapital checks the text and splits it
 * at the dot, strips leading zeros and enforces the limits set by the two unit tables. It then
 * writes the integer part through appendInteger and appends 角 and 分 from the decimals. All shared
 * state is constant, so the methods can be called in any order.
 */
package com.meldedex.danweihuansuan.utils.maths;

/**
 * Writes an amount of yuan in Chinese capitals, the way it is written on a cheque.
 *
 * <ul>
 * <li>"1234.56" gives 壹仟贰佰叁拾肆元伍角陆分, "1234" and "1234.00" give 壹仟贰佰叁拾肆元整.</li>
 * <li>A run of zeros inside the number is written as one 零: "1001.05" gives 壹仟零壹元零伍分,
 * "100010" gives 壹拾万零壹拾元整. Zeros at the end of a group are not written: "10000" gives
 * 壹万元整. 万 and 亿 are written only when their group of four digits is not all zero:
 * "100000000" gives 壹亿元整.</li>
 * <li>整 follows 元 only. An amount that ends in 角 gets no 整 ("1.5" and "1.50" give 壹元伍角),
 * and neither does one that ends in 分.</li>
 * <li>An amount under one yuan starts at its first non-zero unit, with no 零元: "0.5" gives 伍角,
 * "0.05" gives 伍分. When 角 is zero after a non-zero 元 part, 零 stands in for it: "1.05"
 * gives 壹元零伍分.</li>
 * <li>Zero ("0", "0.00") gives 零元整. Empty or blank text gives "", so clearing the digits on
 * the page also clears the capitals.</li>
 * </ul>
 *
 * Leading zeros of the integer part are ignored. Text that is not digits with at most one dot,
 * more than 12 integer digits (beyond 仟亿) or more than 2 decimals throw
 * IllegalArgumentException (NumberFormatException for bad characters).
 */
public class RMBChange {

    private static final char[] DIGITS = {'零', '壹', '贰', '叁', '肆', '伍', '陆', '柒', '捌', '玖'};

    /**
     * The unit of each integer digit, indexed by its position counted from the right (0 is the
     * ones). Positions 0, 4 and 8 hold the group units 元, 万 and 亿, which are written after the
     * group rather than after the digit. The length, 12, is the largest number of integer digits
     * toCapital takes; ZhuanDaxieFragment checks its input against it.
     */
    public static final String[] integerUnits = {
            "元", "拾", "佰", "仟", "万", "拾", "佰", "仟", "亿", "拾", "佰", "仟"};

    /**
     * 角 and 分. The length, 2, is the largest number of decimals toCapital takes.
     */
    public static final String[] decimalUnits = {"角", "分"};

    private RMBChange() {
    }

    /**
     * The steps run in a fixed order: digits are checked first, leading zeros are stripped next
     * and the length limits come after that. So "000000000000001" (15 characters) is accepted as
     * 壹元整, while 13 significant digits throw.
     */
    public static String toCapital(String money) {
        if (money == null) {
            throw new IllegalArgumentException("money is null");
        }
        String text = money.trim();
        if (text.isEmpty()) {
            return "";
        }

        int dot = text.indexOf('.');
        if (dot != text.lastIndexOf('.')) {
            throw new NumberFormatException("more than one '.': " + money);
        }
        // "5." splits into "5" and "" and gives 伍元整. ".5" splits into "" and "5" and gives 伍角. "."
        // alone gives two empty parts and 零元整.
        String integerPart = dot < 0 ? text : text.substring(0, dot);
        String decimalPart = dot < 0 ? "" : text.substring(dot + 1);
        checkDigits(integerPart, money);
        checkDigits(decimalPart, money);

        integerPart = stripLeadingZeros(integerPart);
        if (integerPart.length() > integerUnits.length) {
            throw new IllegalArgumentException(
                    "more than " + integerUnits.length + " integer digits: " + money);
        }
        if (decimalPart.length() > decimalUnits.length) {
            throw new IllegalArgumentException("more than " + decimalUnits.length + " decimals: " + money);
        }

        // Subtracting '0' from a char gives its digit value, so "05" gives jiao 0 and fen 5. A
        // single decimal, as in "1.5", leaves fen at 0.
        int jiao = decimalPart.length() > 0 ? decimalPart.charAt(0) - '0' : 0;
        int fen = decimalPart.length() > 1 ? decimalPart.charAt(1) - '0' : 0;
        boolean hasYuan = !integerPart.isEmpty();

        if (!hasYuan && jiao == 0 && fen == 0) {
            return "零元整";
        }

        StringBuilder result = new StringBuilder();
        if (hasYuan) {
            appendInteger(result, integerPart);
        }
        // Reached for "10" and "10.00". The integer capitals already end in 元, so only 整 is added.
        if (jiao == 0 && fen == 0) {
            return result.append('整').toString();
        }
        if (jiao != 0) {
            result.append(DIGITS[jiao]).append(decimalUnits[0]);
        } else if (hasYuan) {
            // 1.05: the zero 角 between 元 and 分 is written as 零. Without a 元 part (0.05) the
            // amount simply starts at 分.
            result.append(DIGITS[0]);
        }
        if (fen != 0) {
            result.append(DIGITS[fen]).append(decimalUnits[1]);
        }
        return result.toString();
    }

    /**
     * Appends the capitals of a non-zero integer without leading zeros, ending in 元.
     */
    private static void appendInteger(StringBuilder result, String digits) {
        // Trace of "100010", positions 5 down to 0. The 1 at 5 gives 壹拾. The 0 at 4 sets
        // pendingZero and, because its group had a digit, adds 万. The zeros at 3 and 2 keep the
        // zero pending. The 1 at 1 writes 零 then 壹拾. The 0 at 0 is pending again, but only 元
        // follows, giving 壹拾万零壹拾元.
        boolean pendingZero = false;
        boolean groupHasDigit = false;
        for (int i = 0; i < digits.length(); i++) {
            int position = digits.length() - 1 - i;
            int digit = digits.charAt(i) - '0';
            if (digit == 0) {
                // Written at most once, and only if a non-zero digit follows.
                pendingZero = true;
            } else {
                if (pendingZero) {
                    result.append(DIGITS[0]);
                    pendingZero = false;
                }
                result.append(DIGITS[digit]);
                // Positions 0, 4 and 8 get their unit at the group end below, so 元, 万 or 亿 is
                // never written twice.
                if (position % 4 != 0) {
                    result.append(integerUnits[position]);
                }
                groupHasDigit = true;
            }
            if (position % 4 == 0) {
                // End of a group of four: 元 always, 万 and 亿 only for a group with a digit.
                if (groupHasDigit || position == 0) {
                    result.append(integerUnits[position]);
                }
                // groupHasDigit is reset here so each group of four decides 万 or 亿 by its own
                // digits. pendingZero is not reset, so in "100000000" the zeros never reach a
                // non-zero digit and no 零 is written.
                groupHasDigit = false;
            }
        }
    }

    /**
     * Rejects signs, commas and inner spaces: "-5" or "1,000" throws NumberFormatException, which
     * is itself an IllegalArgumentException.
     */
    private static void checkDigits(String part, String money) {
        for (int i = 0; i < part.length(); i++) {
            char c = part.charAt(i);
            if (c < '0' || c > '9') {
                throw new NumberFormatException("not an amount: " + money);
            }
        }
    }

    /**
     * All zeros give "", which toCapital treats as having no 元 part.
     */
    private static String stripLeadingZeros(String digits) {
        int start = 0;
        while (start < digits.length() && digits.charAt(start) == '0') {
            start++;
        }
        return digits.substring(start);
    }
}
