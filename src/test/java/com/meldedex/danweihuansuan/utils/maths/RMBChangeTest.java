/*
 * Pins RMBChange.toCapital, which writes a yuan amount in Chinese financial capitals. The tests
 * cover its range and decimal limits, one 零 for each run of zeros but none at the end of a group,
 * and the endings 角, 分 and 整.
 */
package com.meldedex.danweihuansuan.utils.maths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/**
 * The capitals rules the RMB page rests on.
 */
public class RMBChangeTest {

    @Test
    public void writesEachUnitUpToQianYi() {
        assertEquals("壹仟贰佰叁拾肆元伍角陆分", RMBChange.toCapital("1234.56"));
        assertEquals("玖仟玖佰玖拾玖亿玖仟玖佰玖拾玖万玖仟玖佰玖拾玖元整", RMBChange.toCapital("999999999999"));
        // Twelve integer digits is the most that is accepted, and more than two decimals are
        // rejected.
        assertThrows(IllegalArgumentException.class, () -> RMBChange.toCapital("1000000000000"));
        assertThrows(IllegalArgumentException.class, () -> RMBChange.toCapital("1.234"));
    }

    @Test
    public void writesOneZeroForARunAndNoneAtTheEndOfAGroup() {
        assertEquals("壹仟零壹元零伍分", RMBChange.toCapital("1001.05"));
        assertEquals("壹拾万零壹拾元整", RMBChange.toCapital("100010"));
        assertEquals("壹万元整", RMBChange.toCapital("10000"));
        assertEquals("壹亿元整", RMBChange.toCapital("100000000"));
        assertEquals("壹亿零伍万元整", RMBChange.toCapital("100050000"));
    }

    @Test
    public void writesJiaoFenAndZheng() {
        assertEquals("壹仟贰佰叁拾肆元整", RMBChange.toCapital("1234"));
        // 整 follows an amount with no 角 or 分; 1.50 ends at 伍角, with no zero 分 and no 整.
        assertEquals("壹元伍角", RMBChange.toCapital("1.50"));
        assertEquals("伍分", RMBChange.toCapital("0.05"));
        assertEquals("零元整", RMBChange.toCapital("0"));
        assertEquals("", RMBChange.toCapital(""));
    }
}
