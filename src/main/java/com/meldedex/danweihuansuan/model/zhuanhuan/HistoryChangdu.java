/*
 * Holds one history record as an int id, a boxed save time and nineteen text values. The
 * constructor stores each one, and a matching getter reads it back. No method here writes a field
 * after construction, so showing a changed value means building a new instance. The class keeps
 * Object's equals and hashCode, so two instances made from the same row are equal only if they are
 * the same object.
 */
package com.meldedex.danweihuansuan.model.zhuanhuan;

/**
 * One saved row of t_changdu_record, as HistoryZhuanChangduFragment reads it
 * and HistoryChangduAdapter shows it.
 * The values are kept as the text that was saved, so "1.50" stays "1.50".
 */
public class HistoryChangdu {

    /**
     * An int, so it is never null; the constructor stores any number it is given, zero and
     * negatives included, without a check.
     */
    private int id;
    /**
     * Save time in epoch milliseconds.
     */
    private Long time;
    private String gongli;
    private String mi;
    private String fenmi;
    private String limi;
    private String haomi;
    private String weimi;
    private String li3sheng;
    private String zhang;
    private String chi;
    private String cun;
    private String fen;
    private String li4sheng;
    private String haili;
    private String yinxun;
    private String yinli;
    private String fulong;
    private String ma;
    private String yinchi;
    private String yincun;

    /**
     * The values follow id and time in the order of the history page's call. Getting two of them
     * swapped shows each under the other's label, with no error.
     */
    public HistoryChangdu(int id, Long time, String gongli, String mi, String fenmi, String limi,
            String haomi, String weimi, String li3sheng, String zhang, String chi, String cun,
            String fen, String li4sheng, String haili, String yinxun, String yinli, String fulong,
            String ma, String yinchi, String yincun) {
        // Every value parameter is a String, so the compiler accepts them in any order, and only
        // the parameter order decides which getter returns which value.
        this.id = id;
        this.time = time;
        this.gongli = gongli;
        // Nothing here trims, parses or checks for null or empty text, so each getter returns
        // exactly the reference it was given.
        this.mi = mi;
        this.fenmi = fenmi;
        this.limi = limi;
        this.haomi = haomi;
        this.weimi = weimi;
        // li3sheng and li4sheng are separate values whose names differ only in the digit, and each
        // assignment must keep its own name.
        this.li3sheng = li3sheng;
        this.zhang = zhang;
        this.chi = chi;
        this.cun = cun;
        this.fen = fen;
        this.li4sheng = li4sheng;
        this.haili = haili;
        this.yinxun = yinxun;
        this.yinli = yinli;
        this.fulong = fulong;
        this.ma = ma;
        this.yinchi = yinchi;
        this.yincun = yincun;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the boxed Long as stored, which may be null, and assigning it to a long then throws
     * NullPointerException. Compare two times with equals or longValue, since == on Long compares
     * references and can fail for equal times such as 1000.
     */
    public Long getTime() {
        return time;
    }

    public String getGongli() {
        return gongli;
    }

    public String getMi() {
        return mi;
    }

    public String getFenmi() {
        return fenmi;
    }

    public String getLimi() {
        return limi;
    }

    public String getHaomi() {
        return haomi;
    }

    public String getWeimi() {
        return weimi;
    }

    public String getLi3sheng() {
        return li3sheng;
    }

    public String getZhang() {
        return zhang;
    }

    public String getChi() {
        return chi;
    }

    public String getCun() {
        return cun;
    }

    public String getFen() {
        return fen;
    }

    public String getLi4sheng() {
        return li4sheng;
    }

    public String getHaili() {
        return haili;
    }

    public String getYinxun() {
        return yinxun;
    }

    public String getYinli() {
        return yinli;
    }

    public String getFulong() {
        return fulong;
    }

    public String getMa() {
        return ma;
    }

    public String getYinchi() {
        return yinchi;
    }

    public String getYincun() {
        return yincun;
    }
}
