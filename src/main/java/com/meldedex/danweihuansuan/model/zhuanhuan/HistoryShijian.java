/*
 * Holds one history record as an int id, a boxed save time and nine text values, which the
 * constructor sets and the getters return unchanged.
 */
package com.meldedex.danweihuansuan.model.zhuanhuan;

/**
 * One saved row of t_shijian_record, as HistoryZhuanShijianFragment reads it
 * and HistoryShijianAdapter shows it.
 * The values are kept as the text that was saved, so "1.50" stays "1.50".
 */
public class HistoryShijian {

    private int id;
    /**
     * Save time in epoch milliseconds.
     */
    private Long time;
    private String nian;
    private String zhou;
    private String tian;
    private String shi;
    /**
     * fen and miao also appear in HistoryJiaodu, and haomiao, weimiao and namiao are three more
     * separate texts; each getter returns only its own field.
     */
    private String fen;
    private String miao;
    private String haomiao;
    private String weimiao;
    private String namiao;

    /**
     * The values follow id and time in the order of the history page's call. Getting two of them
     * swapped shows each under the other's label, with no error.
     */
    public HistoryShijian(int id, Long time, String nian, String zhou, String tian, String shi,
            String fen, String miao, String haomiao, String weimiao, String namiao) {
        this.id = id;
        this.time = time;
        // Each value is stored by reference, with no null, empty or format check.
        this.nian = nian;
        this.zhou = zhou;
        this.tian = tian;
        this.shi = shi;
        this.fen = fen;
        this.miao = miao;
        this.haomiao = haomiao;
        this.weimiao = weimiao;
        this.namiao = namiao;
    }

    public int getId() {
        return id;
    }

    /**
     * The Long may be null, and unboxing it then throws NullPointerException; compare two times
     * with equals, not ==.
     */
    public Long getTime() {
        return time;
    }

    public String getNian() {
        return nian;
    }

    public String getZhou() {
        return zhou;
    }

    public String getTian() {
        return tian;
    }

    public String getShi() {
        return shi;
    }

    public String getFen() {
        return fen;
    }

    public String getMiao() {
        return miao;
    }

    public String getHaomiao() {
        return haomiao;
    }

    public String getWeimiao() {
        return weimiao;
    }

    public String getNamiao() {
        return namiao;
    }
}
