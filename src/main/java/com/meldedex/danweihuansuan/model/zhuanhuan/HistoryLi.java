/*
 * Holds one history record as an int id, a boxed save time and eight text values, written once by
 * the constructor and only read afterwards. Equality is Object identity, since no equals is
 * defined here.
 */
package com.meldedex.danweihuansuan.model.zhuanhuan;

/**
 * One saved row of t_li_record, as HistoryZhuanLiFragment reads it
 * and HistoryLiAdapter shows it.
 * The values are kept as the text that was saved, so "1.50" stays "1.50".
 */
public class HistoryLi {

    private int id;
    /**
     * Save time in epoch milliseconds.
     */
    private Long time;
    private String qianniu;
    private String niu;
    /**
     * qiankeli, keli, qianbangli and bangli are separate stored texts; none is worked out from
     * another in this class.
     */
    private String qiankeli;
    private String keli;
    private String gongdunli;
    private String qianbangli;
    private String bangli;
    private String dayin;

    /**
     * The values follow id and time in the order of the history page's call. Getting two of them
     * swapped shows each under the other's label, with no error.
     */
    public HistoryLi(int id, Long time, String qianniu, String niu, String qiankeli, String keli,
            String gongdunli, String qianbangli, String bangli, String dayin) {
        this.id = id;
        this.time = time;
        // Each reference is stored as given, without null or empty checks.
        this.qianniu = qianniu;
        this.niu = niu;
        this.qiankeli = qiankeli;
        this.keli = keli;
        this.gongdunli = gongdunli;
        this.qianbangli = qianbangli;
        this.bangli = bangli;
        this.dayin = dayin;
    }

    public int getId() {
        return id;
    }

    /**
     * The boxed Long can be null, and unboxing it then throws NullPointerException; == on two Long
     * values compares references.
     */
    public Long getTime() {
        return time;
    }

    public String getQianniu() {
        return qianniu;
    }

    public String getNiu() {
        return niu;
    }

    public String getQiankeli() {
        return qiankeli;
    }

    public String getKeli() {
        return keli;
    }

    public String getGongdunli() {
        return gongdunli;
    }

    public String getQianbangli() {
        return qianbangli;
    }

    public String getBangli() {
        return bangli;
    }

    public String getDayin() {
        return dayin;
    }
}
