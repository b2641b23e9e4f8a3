/*
 * Holds one history record as an int id, a boxed save time and seven text values, all set by the
 * constructor and only read through getters afterwards.
 */
package com.meldedex.danweihuansuan.model.zhuanhuan;

/**
 * One saved row of t_sudu_record, as HistoryZhuanSuduFragment reads it
 * and HistorySuduAdapter shows it.
 * The values are kept as the text that was saved, so "1.50" stays "1.50".
 */
public class HistorySudu {

    private int id;
    /**
     * Save time in epoch milliseconds.
     */
    private Long time;
    /**
     * Each of these is independent stored text; the class works out none of them from another.
     */
    private String miMiao;
    private String qianmiMiao;
    private String qianmiShi;
    private String guangsu;
    private String mahe;
    private String yinliShi;
    private String yincunMiao;

    /**
     * The values follow id and time in the order of the history page's call. Getting two of them
     * swapped shows each under the other's label, with no error.
     */
    public HistorySudu(int id, Long time, String miMiao, String qianmiMiao, String qianmiShi,
            String guangsu, String mahe, String yinliShi, String yincunMiao) {
        // Any String order compiles, so swapping miMiao and qianmiMiao in the call makes each
        // getter return the other's text.
        this.id = id;
        this.time = time;
        this.miMiao = miMiao;
        this.qianmiMiao = qianmiMiao;
        this.qianmiShi = qianmiShi;
        this.guangsu = guangsu;
        this.mahe = mahe;
        this.yinliShi = yinliShi;
        this.yincunMiao = yincunMiao;
    }

    public int getId() {
        return id;
    }

    /**
     * Null passes through, and unboxing it into a long throws NullPointerException.
     */
    public Long getTime() {
        return time;
    }

    public String getMiMiao() {
        return miMiao;
    }

    public String getQianmiMiao() {
        return qianmiMiao;
    }

    public String getQianmiShi() {
        return qianmiShi;
    }

    public String getGuangsu() {
        return guangsu;
    }

    public String getMahe() {
        return mahe;
    }

    public String getYinliShi() {
        return yinliShi;
    }

    public String getYincunMiao() {
        return yincunMiao;
    }
}
