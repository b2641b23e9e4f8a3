/*
 * Holds one history record as an int id, a boxed save time and ten text values; the constructor
 * sets every field and the getters only return them. The class defines no equals or hashCode of
 * its own, so Object identity decides equality.
 */
package com.meldedex.danweihuansuan.model.zhuanhuan;

/**
 * One saved row of t_gonglv_record, as HistoryZhuanGonglvFragment reads it
 * and HistoryGonglvAdapter shows it.
 * The values are kept as the text that was saved, so "1.50" stays "1.50".
 */
public class HistoryGonglv {

    private int id;
    /**
     * Save time in epoch milliseconds.
     */
    private Long time;
    private String wa;
    private String qianwa;
    private String yinzhimali;
    private String mizhimali;
    /**
     * Six of the names end in CMiao; they are separate values, and wa and qianwa likewise hold two
     * independent texts, none worked out from another here.
     */
    private String gongjinXMiCMiao;
    private String qiankaCMiao;
    private String yinredanweiCMiao;
    private String yinchiXBangCMiao;
    private String jiaoerCMiao;
    private String niudunXMiCMiao;

    /**
     * The values follow id and time in the order of the history page's call. Getting two of them
     * swapped shows each under the other's label, with no error.
     */
    public HistoryGonglv(int id, Long time, String wa, String qianwa, String yinzhimali,
            String mizhimali, String gongjinXMiCMiao, String qiankaCMiao, String yinredanweiCMiao,
            String yinchiXBangCMiao, String jiaoerCMiao, String niudunXMiCMiao) {
        this.id = id;
        this.time = time;
        // No value is converted, trimmed or checked here, so null or empty text passes straight
        // through to the getter.
        this.wa = wa;
        this.qianwa = qianwa;
        this.yinzhimali = yinzhimali;
        this.mizhimali = mizhimali;
        this.gongjinXMiCMiao = gongjinXMiCMiao;
        this.qiankaCMiao = qiankaCMiao;
        this.yinredanweiCMiao = yinredanweiCMiao;
        this.yinchiXBangCMiao = yinchiXBangCMiao;
        this.jiaoerCMiao = jiaoerCMiao;
        this.niudunXMiCMiao = niudunXMiCMiao;
    }

    public int getId() {
        return id;
    }

    /**
     * The Long may be null, and unboxing it to a long then throws NullPointerException; == between
     * two Long times compares references, not values.
     */
    public Long getTime() {
        return time;
    }

    public String getWa() {
        return wa;
    }

    public String getQianwa() {
        return qianwa;
    }

    public String getYinzhimali() {
        return yinzhimali;
    }

    public String getMizhimali() {
        return mizhimali;
    }

    public String getGongjinXMiCMiao() {
        return gongjinXMiCMiao;
    }

    public String getQiankaCMiao() {
        return qiankaCMiao;
    }

    public String getYinredanweiCMiao() {
        return yinredanweiCMiao;
    }

    public String getYinchiXBangCMiao() {
        return yinchiXBangCMiao;
    }

    public String getJiaoerCMiao() {
        return jiaoerCMiao;
    }

    public String getNiudunXMiCMiao() {
        return niudunXMiCMiao;
    }
}
