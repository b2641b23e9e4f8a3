/*
 * Holds one history record as an int id, a boxed save time and ten text values, set once by the
 * constructor and exposed through getters only.
 */
package com.meldedex.danweihuansuan.model.zhuanhuan;

/**
 * One saved row of t_reliang_record, as HistoryZhuanReliangFragment reads it
 * and HistoryReliangAdapter shows it.
 * The values are kept as the text that was saved, so "1.50" stays "1.50".
 */
public class HistoryReliang {

    private int id;
    /**
     * Save time in epoch milliseconds.
     */
    private Long time;
    private String qianjiao;
    /**
     * jiaoer, qianka and yinchiBang here are not jiaoerCMiao, qiankaCMiao and yinchiXBangCMiao in
     * HistoryGonglv; they are fields of different classes with different getters, so one cannot
     * stand in for the other.
     */
    private String jiaoer;
    private String gongjinMi;
    private String mizhimaliShi;
    private String yinzhimaliShi;
    private String qianwaShi;
    private String qianka;
    private String ka;
    private String yinredanwei;
    private String yinchiBang;

    /**
     * The values follow id and time in the order of the history page's call. Getting two of them
     * swapped shows each under the other's label, with no error.
     */
    public HistoryReliang(int id, Long time, String qianjiao, String jiaoer, String gongjinMi,
            String mizhimaliShi, String yinzhimaliShi, String qianwaShi, String qianka, String ka,
            String yinredanwei, String yinchiBang) {
        // Every value parameter is a String, so any order compiles; passing qianka and ka the
        // other way round makes getKa return the qianka text.
        this.id = id;
        this.time = time;
        // Values are kept as given, with no check for null or empty text.
        this.qianjiao = qianjiao;
        this.jiaoer = jiaoer;
        this.gongjinMi = gongjinMi;
        this.mizhimaliShi = mizhimaliShi;
        this.yinzhimaliShi = yinzhimaliShi;
        this.qianwaShi = qianwaShi;
        this.qianka = qianka;
        this.ka = ka;
        this.yinredanwei = yinredanwei;
        this.yinchiBang = yinchiBang;
    }

    public int getId() {
        return id;
    }

    public Long getTime() {
        // May be null, and unboxing it into a long then throws NullPointerException.
        return time;
    }

    public String getQianjiao() {
        return qianjiao;
    }

    public String getJiaoer() {
        return jiaoer;
    }

    public String getGongjinMi() {
        return gongjinMi;
    }

    public String getMizhimaliShi() {
        return mizhimaliShi;
    }

    public String getYinzhimaliShi() {
        return yinzhimaliShi;
    }

    public String getQianwaShi() {
        return qianwaShi;
    }

    public String getQianka() {
        return qianka;
    }

    public String getKa() {
        return ka;
    }

    public String getYinredanwei() {
        return yinredanwei;
    }

    public String getYinchiBang() {
        return yinchiBang;
    }
}
