/*
 * Holds one history record as an int id, a boxed save time and eight text values, fixed by the
 * constructor and exposed only through getters.
 */
package com.meldedex.danweihuansuan.model.zhuanhuan;

/**
 * One saved row of t_jiaodu_record, as HistoryZhuanJiaoduFragment reads it
 * and HistoryJiaoduApapter shows it.
 * The values are kept as the text that was saved, so "1.50" stays "1.50".
 */
public class HistoryJiaodu {

    private int id;
    /**
     * Save time in epoch milliseconds.
     */
    private Long time;
    private String yuanzhou;
    private String zhijiao;
    private String baifendu;
    private String du;
    /**
     * fen and miao are also field names in HistoryShijian, and fen in HistoryChangdu and
     * HistoryMianji; each class holds its own value, so code that handles several of them must
     * read the getter of the right class.
     */
    private String fen;
    private String miao;
    private String hudu;
    private String haohudu;

    /**
     * The values follow id and time in the order of the history page's call. Getting two of them
     * swapped shows each under the other's label, with no error.
     */
    public HistoryJiaodu(int id, Long time, String yuanzhou, String zhijiao, String baifendu,
            String du, String fen, String miao, String hudu, String haohudu) {
        this.id = id;
        this.time = time;
        // Values are stored by reference with no check, so null text given to the constructor
        // comes back as null.
        this.yuanzhou = yuanzhou;
        this.zhijiao = zhijiao;
        this.baifendu = baifendu;
        this.du = du;
        this.fen = fen;
        this.miao = miao;
        this.hudu = hudu;
        this.haohudu = haohudu;
    }

    public int getId() {
        return id;
    }

    /**
     * Null stays null here, and unboxing it into a long throws NullPointerException.
     */
    public Long getTime() {
        return time;
    }

    public String getYuanzhou() {
        return yuanzhou;
    }

    public String getZhijiao() {
        return zhijiao;
    }

    public String getBaifendu() {
        return baifendu;
    }

    public String getDu() {
        return du;
    }

    public String getFen() {
        return fen;
    }

    public String getMiao() {
        return miao;
    }

    public String getHudu() {
        return hudu;
    }

    public String getHaohudu() {
        return haohudu;
    }
}
