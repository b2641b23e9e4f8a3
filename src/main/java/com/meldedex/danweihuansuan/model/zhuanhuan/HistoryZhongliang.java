/*
 * Holds one row of t_zhongliang_record read back from user_record.db: its id, its save time and
 * twenty-one unit values. Every field is set by the constructor and there are only getters, so a
 * row stays as built between HistoryZhuanZhongliangFragment, which creates it, and
 * HistoryZhongliangAdapter, which reads it.
 */
package com.meldedex.danweihuansuan.model.zhuanhuan;

/**
 * One saved row of t_zhongliang_record, as HistoryZhuanZhongliangFragment reads it
 * and HistoryZhongliangAdapter shows it.
 * The values are kept as the text that was saved, so "1.50" stays "1.50".
 */
public class HistoryZhongliang {

    /**
     * The table's autoincrement id, which picks the row when it is deleted.
     */
    private int id;
    /**
     * Save time in epoch milliseconds.
     */
    private Long time;
    /**
     * The twenty-one value fields follow the columns d_dun to d_geling of t_zhongliang_record, in
     * the same order. A column added there needs a field, a constructor argument and a getter
     * here, each in the matching place.
     */
    private String dun;
    private String gongjin;
    private String ke;
    private String haoke;
    private String shijin;
    private String dan;
    private String liang;
    private String qian;
    private String jinhengbang;
    private String jinhengangsi;
    private String yinqian;
    private String jinhenggeling;
    private String changdun;
    private String duandun;
    private String yindan;
    private String meidan;
    private String yinshi;
    private String bang;
    private String angsi;
    private String dalan;
    /**
     * The constructor takes 23 arguments, 21 of them Strings in a row. The compiler catches a
     * missing argument but cannot tell when two of the Strings have changed places.
     */
    private String geling;

    /**
     * The values follow id and time in the order of the history page's call. Getting two of them
     * swapped shows each under the other's label, with no error.
     */
    public HistoryZhongliang(int id, Long time, String dun, String gongjin, String ke,
            String haoke, String shijin, String dan, String liang, String qian, String jinhengbang,
            String jinhengangsi, String yinqian, String jinhenggeling, String changdun,
            String duandun, String yindan, String meidan, String yinshi, String bang, String angsi,
            String dalan, String geling) {
        // Each argument is stored as given, with no trimming and no null check, so an empty or
        // null value in the row reaches the adapter unchanged.
        this.id = id;
        this.time = time;
        this.dun = dun;
        this.gongjin = gongjin;
        this.ke = ke;
        this.haoke = haoke;
        this.shijin = shijin;
        this.dan = dan;
        this.liang = liang;
        this.qian = qian;
        this.jinhengbang = jinhengbang;
        this.jinhengangsi = jinhengangsi;
        this.yinqian = yinqian;
        this.jinhenggeling = jinhenggeling;
        this.changdun = changdun;
        this.duandun = duandun;
        this.yindan = yindan;
        this.meidan = meidan;
        this.yinshi = yinshi;
        this.bang = bang;
        this.angsi = angsi;
        this.dalan = dalan;
        this.geling = geling;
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

    public String getDun() {
        return dun;
    }

    public String getGongjin() {
        return gongjin;
    }

    public String getKe() {
        return ke;
    }

    public String getHaoke() {
        return haoke;
    }

    public String getShijin() {
        return shijin;
    }

    public String getDan() {
        return dan;
    }

    public String getLiang() {
        return liang;
    }

    public String getQian() {
        return qian;
    }

    public String getJinhengbang() {
        return jinhengbang;
    }

    public String getJinhengangsi() {
        return jinhengangsi;
    }

    public String getYinqian() {
        return yinqian;
    }

    public String getJinhenggeling() {
        return jinhenggeling;
    }

    public String getChangdun() {
        return changdun;
    }

    public String getDuandun() {
        return duandun;
    }

    public String getYindan() {
        return yindan;
    }

    public String getMeidan() {
        return meidan;
    }

    public String getYinshi() {
        return yinshi;
    }

    public String getBang() {
        return bang;
    }

    public String getAngsi() {
        return angsi;
    }

    public String getDalan() {
        return dalan;
    }

    public String getGeling() {
        return geling;
    }
}
