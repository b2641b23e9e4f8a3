/*
 * Holds one row of t_yali_record read back from user_record.db: its id, its save time and fourteen
 * unit values. Every field is set by the constructor and there are only getters, so a row stays as
 * built between HistoryZhuanYaliFragment, which creates it, and HistoryYaliAdapter, which reads
 * it.
 */
package com.meldedex.danweihuansuan.model.zhuanhuan;

/**
 * One saved row of t_yali_record, as HistoryZhuanYaliFragment reads it
 * and HistoryYaliAdapter shows it.
 * The values are kept as the text that was saved, so "1.50" stays "1.50".
 */
public class HistoryYali {

    /**
     * The table's autoincrement id, which picks the row when it is deleted.
     */
    private int id;
    /**
     * Save time in epoch milliseconds.
     */
    private Long time;
    /**
     * These fields follow the columns d_ba to d_gongjinli_c_mi_2 of t_yali_record, in the same
     * order.
     */
    private String ba;
    private String haoba;
    private String zhaopa;
    private String qianpa;
    private String baipa;
    private String pa;
    private String biaozhundaqiya;
    private String haomigongzhu;
    private String yincungongzhu;
    private String haomishuizhu;
    /**
     * The last four map to d_bangli_c_yinchi_2, d_bangli_c_yincun_2, d_gongjinli_c_limi_2 and
     * d_gongjinli_c_mi_2. Column and field are spelled differently, so a search for one name will
     * not find the other.
     */
    private String bangliCYinchi2;
    private String bangliCYincun2;
    private String gongjinliCLimi2;
    private String gongjinliCMi2;

    /**
     * The values follow id and time in the order of the history page's call. Getting two of them
     * swapped shows each under the other's label, with no error.
     */
    public HistoryYali(int id, Long time, String ba, String haoba, String zhaopa, String qianpa,
            String baipa, String pa, String biaozhundaqiya, String haomigongzhu,
            String yincungongzhu, String haomishuizhu, String bangliCYinchi2,
            String bangliCYincun2, String gongjinliCLimi2, String gongjinliCMi2) {
        // Each argument is stored as given, with no trimming and no null check, so an empty or
        // null value in the row reaches the adapter unchanged.
        this.id = id;
        this.time = time;
        this.ba = ba;
        this.haoba = haoba;
        this.zhaopa = zhaopa;
        this.qianpa = qianpa;
        this.baipa = baipa;
        this.pa = pa;
        this.biaozhundaqiya = biaozhundaqiya;
        this.haomigongzhu = haomigongzhu;
        this.yincungongzhu = yincungongzhu;
        this.haomishuizhu = haomishuizhu;
        this.bangliCYinchi2 = bangliCYinchi2;
        this.bangliCYincun2 = bangliCYincun2;
        this.gongjinliCLimi2 = gongjinliCLimi2;
        this.gongjinliCMi2 = gongjinliCMi2;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the boxed value as stored. It is null only when the constructor was given null.
     */
    public Long getTime() {
        return time;
    }

    public String getBa() {
        return ba;
    }

    public String getHaoba() {
        return haoba;
    }

    public String getZhaopa() {
        return zhaopa;
    }

    public String getQianpa() {
        return qianpa;
    }

    public String getBaipa() {
        return baipa;
    }

    public String getPa() {
        return pa;
    }

    public String getBiaozhundaqiya() {
        return biaozhundaqiya;
    }

    public String getHaomigongzhu() {
        return haomigongzhu;
    }

    public String getYincungongzhu() {
        return yincungongzhu;
    }

    public String getHaomishuizhu() {
        return haomishuizhu;
    }

    public String getBangliCYinchi2() {
        return bangliCYinchi2;
    }

    public String getBangliCYincun2() {
        return bangliCYincun2;
    }

    public String getGongjinliCLimi2() {
        return gongjinliCLimi2;
    }

    public String getGongjinliCMi2() {
        return gongjinliCMi2;
    }
}
