/*
 * Holds one row of t_wendu_record read back from user_record.db: its id, its save time and five
 * unit values. The constructor sets every field and only getters follow, so a row stays as built
 * between the page that creates it and the adapter that reads it.
 */
package com.meldedex.danweihuansuan.model.zhuanhuan;

/**
 * One saved row of t_wendu_record, as HistoryZhuanWenduFragment reads it
 * and HistoryWenduAdapter shows it.
 * The values are kept as the text that was saved, so "1.50" stays "1.50".
 */
public class HistoryWendu {

    /**
     * The table's autoincrement id, which picks the row when it is deleted.
     */
    private int id;
    /**
     * Save time in epoch milliseconds.
     */
    private Long time;
    /**
     * The five value fields follow the columns d_sheshidu to d_lieshidu of t_wendu_record, in the
     * same order.
     */
    private String sheshidu;
    private String huashidu;
    private String kaishidu;
    private String lanshidu;
    private String lieshidu;

    /**
     * The values follow id and time in the order of the history page's call. Getting two of them
     * swapped shows each under the other's label, with no error.
     */
    public HistoryWendu(int id, Long time, String sheshidu, String huashidu, String kaishidu,
            String lanshidu, String lieshidu) {
        this.id = id;
        this.time = time;
        this.sheshidu = sheshidu;
        this.huashidu = huashidu;
        this.kaishidu = kaishidu;
        this.lanshidu = lanshidu;
        this.lieshidu = lieshidu;
    }

    public int getId() {
        return id;
    }

    public Long getTime() {
        return time;
    }

    public String getSheshidu() {
        return sheshidu;
    }

    public String getHuashidu() {
        return huashidu;
    }

    public String getKaishidu() {
        return kaishidu;
    }

    public String getLanshidu() {
        return lanshidu;
    }

    public String getLieshidu() {
        return lieshidu;
    }
}
