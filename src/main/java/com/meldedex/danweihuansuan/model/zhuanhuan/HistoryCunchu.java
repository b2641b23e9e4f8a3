/*
 * Holds one history record as an int id, a boxed save time and eight text values, all set once by
 * the constructor and only read after that through the getters. Equality is Object identity, so
 * the same row read twice gives two unequal objects.
 */
package com.meldedex.danweihuansuan.model.zhuanhuan;

/**
 * One saved row of t_cunchu_record, as HistoryZhuanCunchuFragment reads it
 * and HistoryCunchuAdapter shows it.
 * The values are kept as the text that was saved, so "1.50" stays "1.50".
 */
public class HistoryCunchu {

    private int id;
    /**
     * Save time in epoch milliseconds.
     */
    private Long time;
    private String aizijie;
    private String paizijie;
    private String taizijie;
    private String qianzhaozijie;
    private String zhaozijie;
    private String qianzijie;
    private String zijie;
    private String bite;

    /**
     * The values follow id and time in the order of the history page's call. Getting two of them
     * swapped shows each under the other's label, with no error.
     */
    public HistoryCunchu(int id, Long time, String aizijie, String paizijie, String taizijie,
            String qianzhaozijie, String zhaozijie, String qianzijie, String zijie, String bite) {
        this.id = id;
        this.time = time;
        // The constructor stores each reference as given, with no null, empty or format check, so
        // a getter returns null if null was passed.
        this.aizijie = aizijie;
        this.paizijie = paizijie;
        this.taizijie = taizijie;
        this.qianzhaozijie = qianzhaozijie;
        this.zhaozijie = zhaozijie;
        this.qianzijie = qianzijie;
        this.zijie = zijie;
        this.bite = bite;
    }

    public int getId() {
        return id;
    }

    /**
     * May be null, since the field is a Long, and unboxing a null into a long throws
     * NullPointerException.
     */
    public Long getTime() {
        return time;
    }

    public String getAizijie() {
        return aizijie;
    }

    public String getPaizijie() {
        return paizijie;
    }

    public String getTaizijie() {
        return taizijie;
    }

    public String getQianzhaozijie() {
        return qianzhaozijie;
    }

    public String getZhaozijie() {
        return zhaozijie;
    }

    public String getQianzijie() {
        return qianzijie;
    }

    public String getZijie() {
        return zijie;
    }

    public String getBite() {
        return bite;
    }
}
