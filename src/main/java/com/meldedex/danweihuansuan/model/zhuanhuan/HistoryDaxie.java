/*
 * Pairs a history row's id and boxed save time with two text values, set once by the constructor
 * and only read back afterwards.
 */
package com.meldedex.danweihuansuan.model.zhuanhuan;

/**
 * One saved row of t_daxiezhuanhuan_record, as HistoryZhuanDaxieFragment reads it
 * and HistoryDaxieAdapter shows it.
 * The amount in digits comes before the capitals, in the order the history page passes
 * them.
 */
public class HistoryDaxie {

    private int id;
    /**
     * Save time in epoch milliseconds.
     */
    private Long time;
    private String xiaoxie;
    private String daxie;

    /**
     * The values follow id and time in the order of the history page's call. Getting two of them
     * swapped shows each under the other's label, with no error.
     */
    public HistoryDaxie(int id, Long time, String xiaoxie, String daxie) {
        // Both values are Strings, so the compiler cannot tell xiaoxie from daxie; the constructor
        // stores them as given, with no null or empty check.
        this.id = id;
        this.time = time;
        this.xiaoxie = xiaoxie;
        this.daxie = daxie;
    }

    public int getId() {
        return id;
    }

    public Long getTime() {
        return time;
    }

    public String getXiaoxie() {
        return xiaoxie;
    }

    public String getDaxie() {
        return daxie;
    }
}
