/*
 * Holds one history record as an int id, a boxed save time and eighteen text values; the
 * constructor writes every field and the getters only read them. No method changes a value
 * afterwards. Equality falls back to Object identity, so two objects built from one row are not
 * equal.
 */
package com.meldedex.danweihuansuan.model.zhuanhuan;

/**
 * One saved row of t_mianji_record, as HistoryZhuanMianjiFragment reads it
 * and HistoryMianjiAdapter shows it.
 * The values are kept as the text that was saved, so "1.50" stays "1.50".
 */
public class HistoryMianji {

    /**
     * An int, never null; any number passed to the constructor is kept, with no check for zero or
     * negatives.
     */
    private int id;
    /**
     * Save time in epoch milliseconds.
     */
    private Long time;
    private String pingfanggongli;
    private String gongqing;
    private String gongmu;
    private String pingfangmi;
    private String pingfangfenmi;
    private String pingfanglimi;
    private String pingfanghaomi;
    private String qing;
    private String mu;
    /**
     * fen also names fields in HistoryChangdu, HistoryJiaodu and HistoryShijian, and mu, gongmu
     * and yinmu are three separate values here; mixing up same-named getters across classes
     * compiles without complaint.
     */
    private String fen;
    private String pingfangchi;
    private String pingfangcun;
    private String pingfangyinli;
    private String yinmu;
    private String pingfanggan;
    private String pingfangma;
    private String pingfangyinchi;
    private String pingfangyincun;

    /**
     * The values follow id and time in the order of the history page's call. Getting two of them
     * swapped shows each under the other's label, with no error.
     */
    public HistoryMianji(int id, Long time, String pingfanggongli, String gongqing, String gongmu,
            String pingfangmi, String pingfangfenmi, String pingfanglimi, String pingfanghaomi,
            String qing, String mu, String fen, String pingfangchi, String pingfangcun,
            String pingfangyinli, String yinmu, String pingfanggan, String pingfangma,
            String pingfangyinchi, String pingfangyincun) {
        // Nothing here trims, parses or checks for null, so each getter returns exactly the
        // reference it was given.
        this.id = id;
        this.time = time;
        // Eighteen String parameters in a row mean a shifted or swapped argument still compiles;
        // for example, passing the qing and mu values in reverse makes getQing return the mu text.
        this.pingfanggongli = pingfanggongli;
        this.gongqing = gongqing;
        this.gongmu = gongmu;
        this.pingfangmi = pingfangmi;
        this.pingfangfenmi = pingfangfenmi;
        this.pingfanglimi = pingfanglimi;
        this.pingfanghaomi = pingfanghaomi;
        this.qing = qing;
        this.mu = mu;
        this.fen = fen;
        this.pingfangchi = pingfangchi;
        this.pingfangcun = pingfangcun;
        this.pingfangyinli = pingfangyinli;
        this.yinmu = yinmu;
        this.pingfanggan = pingfanggan;
        this.pingfangma = pingfangma;
        this.pingfangyinchi = pingfangyinchi;
        this.pingfangyincun = pingfangyincun;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored Long, possibly null, and unboxing null into a long throws
     * NullPointerException; equal times can fail an == test because Long is compared by reference.
     */
    public Long getTime() {
        return time;
    }

    public String getPingfanggongli() {
        return pingfanggongli;
    }

    public String getGongqing() {
        return gongqing;
    }

    public String getGongmu() {
        return gongmu;
    }

    public String getPingfangmi() {
        return pingfangmi;
    }

    public String getPingfangfenmi() {
        return pingfangfenmi;
    }

    public String getPingfanglimi() {
        return pingfanglimi;
    }

    public String getPingfanghaomi() {
        return pingfanghaomi;
    }

    public String getQing() {
        return qing;
    }

    public String getMu() {
        return mu;
    }

    public String getFen() {
        return fen;
    }

    public String getPingfangchi() {
        return pingfangchi;
    }

    public String getPingfangcun() {
        return pingfangcun;
    }

    public String getPingfangyinli() {
        return pingfangyinli;
    }

    public String getYinmu() {
        return yinmu;
    }

    public String getPingfanggan() {
        return pingfanggan;
    }

    public String getPingfangma() {
        return pingfangma;
    }

    public String getPingfangyinchi() {
        return pingfangyinchi;
    }

    public String getPingfangyincun() {
        return pingfangyincun;
    }
}
