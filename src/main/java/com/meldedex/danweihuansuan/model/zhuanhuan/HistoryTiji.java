/*
 * Holds one history record as an int id, a boxed save time and thirty-seven text values. The
 * values are grouped by name prefix into gongzhi, meizhiganliang, yinzhi, gongzhipengtiao,
 * meizhipengtiao, meizhiyeliang and meiyintongzhi runs. The constructor takes the values in
 * exactly that run order and stores each one, and the getters only return them. No method writes a
 * field afterwards. Equality is Object identity, so a changed or re-read row is a new, unequal
 * object.
 */
package com.meldedex.danweihuansuan.model.zhuanhuan;

/**
 * One saved row of t_tiji_record, as HistoryZhuanTijiFragment reads it
 * and HistoryTijiAdapter shows it.
 * The values are kept as the text that was saved, so "1.50" stays "1.50".
 */
public class HistoryTiji {

    /**
     * An int, so never null; the constructor keeps any number, zero and negatives included,
     * without a check.
     */
    private int id;
    /**
     * Save time in epoch milliseconds.
     */
    private Long time;
    /**
     * The ten gongzhi fields come first; the fields after them repeat endings such as Tong,
     * Pintuo, Jialun and Yeliangangsi under other prefixes, so only the prefix tells them apart.
     */
    private String gongzhiLifangmi;
    private String gongzhiLifangfenmi;
    private String gongzhiLifanglimi;
    private String gongzhiLifanghaomi;
    private String gongzhiGongshi;
    private String gongzhiShisheng;
    private String gongzhiSheng;
    private String gongzhiFensheng;
    private String gongzhiLisheng;
    private String gongzhiHaosheng;
    /**
     * The meizhiganliang run has five fields, from Tong to Pintuo; meizhiganliangPintuo,
     * yinzhiPintuo and meizhiyeliangPintuo are three separate values that differ only in prefix.
     */
    private String meizhiganliangTong;
    private String meizhiganliangPushier;
    private String meizhiganliangPeike;
    private String meizhiganliangKuatuo;
    private String meizhiganliangPintuo;
    /**
     * The five yinzhi fields share endings with the meizhiyeliang run further down: yinzhiTong
     * with meizhiyeliangTong, yinzhiJialun with meizhiyeliangJialun and yinzhiYeliangangsi with
     * meizhiyeliangYeliangangsi.
     */
    private String yinzhiTong;
    private String yinzhiPushier;
    private String yinzhiJialun;
    private String yinzhiPintuo;
    private String yinzhiYeliangangsi;
    /**
     * Tangshao and Tiaogeng occur under both gongzhipengtiao and meizhipengtiao; only the
     * meizhipengtiao run has a third field, Bei.
     */
    private String gongzhipengtiaoTangshao;
    private String gongzhipengtiaoTiaogeng;
    private String meizhipengtiaoTangshao;
    private String meizhipengtiaoTiaogeng;
    private String meizhipengtiaoBei;
    /**
     * The meizhiyeliang run is the longest, eight fields from Tong to Liangdi.
     */
    private String meizhiyeliangTong;
    private String meizhiyeliangJialun;
    private String meizhiyeliangKuatuo;
    private String meizhiyeliangPintuo;
    private String meizhiyeliangJier;
    private String meizhiyeliangYeliangangsi;
    private String meizhiyeliangYeliangdalan;
    private String meizhiyeliangLiangdi;
    /**
     * The last four fields carry the meiyintongzhi prefix and close the parameter list in this
     * order.
     */
    private String meiyintongzhiMuyinchi;
    private String meiyintongzhiLifangma;
    private String meiyintongzhiLifangyinchi;
    private String meiyintongzhiLifangyincun;

    /**
     * The values follow id and time in the order of the history page's call. Getting two of them
     * swapped shows each under the other's label, with no error.
     */
    public HistoryTiji(int id, Long time, String gongzhiLifangmi, String gongzhiLifangfenmi,
            String gongzhiLifanglimi, String gongzhiLifanghaomi, String gongzhiGongshi,
            String gongzhiShisheng, String gongzhiSheng, String gongzhiFensheng,
            String gongzhiLisheng, String gongzhiHaosheng, String meizhiganliangTong,
            String meizhiganliangPushier, String meizhiganliangPeike, String meizhiganliangKuatuo,
            String meizhiganliangPintuo, String yinzhiTong, String yinzhiPushier,
            String yinzhiJialun, String yinzhiPintuo, String yinzhiYeliangangsi,
            String gongzhipengtiaoTangshao, String gongzhipengtiaoTiaogeng,
            String meizhipengtiaoTangshao, String meizhipengtiaoTiaogeng, String meizhipengtiaoBei,
            String meizhiyeliangTong, String meizhiyeliangJialun, String meizhiyeliangKuatuo,
            String meizhiyeliangPintuo, String meizhiyeliangJier, String meizhiyeliangYeliangangsi,
            String meizhiyeliangYeliangdalan, String meizhiyeliangLiangdi,
            String meiyintongzhiMuyinchi, String meiyintongzhiLifangma,
            String meiyintongzhiLifangyinchi, String meiyintongzhiLifangyincun) {
        // With thirty-nine parameters, thirty-seven of them Strings, a swap of neighbours still
        // compiles: passing the yinzhiJialun and yinzhiPintuo values in reverse makes
        // getYinzhiJialun return the Pintuo text and getYinzhiPintuo the Jialun text.
        this.id = id;
        this.time = time;
        // No value is trimmed, parsed or checked for null or empty, so each getter returns exactly
        // the reference it was given, null included.
        this.gongzhiLifangmi = gongzhiLifangmi;
        this.gongzhiLifangfenmi = gongzhiLifangfenmi;
        this.gongzhiLifanglimi = gongzhiLifanglimi;
        this.gongzhiLifanghaomi = gongzhiLifanghaomi;
        this.gongzhiGongshi = gongzhiGongshi;
        this.gongzhiShisheng = gongzhiShisheng;
        this.gongzhiSheng = gongzhiSheng;
        this.gongzhiFensheng = gongzhiFensheng;
        this.gongzhiLisheng = gongzhiLisheng;
        this.gongzhiHaosheng = gongzhiHaosheng;
        this.meizhiganliangTong = meizhiganliangTong;
        this.meizhiganliangPushier = meizhiganliangPushier;
        this.meizhiganliangPeike = meizhiganliangPeike;
        this.meizhiganliangKuatuo = meizhiganliangKuatuo;
        this.meizhiganliangPintuo = meizhiganliangPintuo;
        // A new field must take the same position in the parameter list as in the caller's
        // argument list; inserting it one place off moves every later value under the next label.
        this.yinzhiTong = yinzhiTong;
        this.yinzhiPushier = yinzhiPushier;
        this.yinzhiJialun = yinzhiJialun;
        this.yinzhiPintuo = yinzhiPintuo;
        this.yinzhiYeliangangsi = yinzhiYeliangangsi;
        this.gongzhipengtiaoTangshao = gongzhipengtiaoTangshao;
        this.gongzhipengtiaoTiaogeng = gongzhipengtiaoTiaogeng;
        this.meizhipengtiaoTangshao = meizhipengtiaoTangshao;
        this.meizhipengtiaoTiaogeng = meizhipengtiaoTiaogeng;
        this.meizhipengtiaoBei = meizhipengtiaoBei;
        this.meizhiyeliangTong = meizhiyeliangTong;
        this.meizhiyeliangJialun = meizhiyeliangJialun;
        this.meizhiyeliangKuatuo = meizhiyeliangKuatuo;
        this.meizhiyeliangPintuo = meizhiyeliangPintuo;
        this.meizhiyeliangJier = meizhiyeliangJier;
        this.meizhiyeliangYeliangangsi = meizhiyeliangYeliangangsi;
        this.meizhiyeliangYeliangdalan = meizhiyeliangYeliangdalan;
        this.meizhiyeliangLiangdi = meizhiyeliangLiangdi;
        this.meiyintongzhiMuyinchi = meiyintongzhiMuyinchi;
        this.meiyintongzhiLifangma = meiyintongzhiLifangma;
        this.meiyintongzhiLifangyinchi = meiyintongzhiLifangyinchi;
        this.meiyintongzhiLifangyincun = meiyintongzhiLifangyincun;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored Long, which may be null, and unboxing null into a long throws
     * NullPointerException. == between two Long objects compares references, so equal times such
     * as 1000 can test unequal.
     */
    public Long getTime() {
        return time;
    }

    public String getGongzhiLifangmi() {
        return gongzhiLifangmi;
    }

    public String getGongzhiLifangfenmi() {
        return gongzhiLifangfenmi;
    }

    public String getGongzhiLifanglimi() {
        return gongzhiLifanglimi;
    }

    public String getGongzhiLifanghaomi() {
        return gongzhiLifanghaomi;
    }

    public String getGongzhiGongshi() {
        return gongzhiGongshi;
    }

    public String getGongzhiShisheng() {
        return gongzhiShisheng;
    }

    public String getGongzhiSheng() {
        return gongzhiSheng;
    }

    public String getGongzhiFensheng() {
        return gongzhiFensheng;
    }

    public String getGongzhiLisheng() {
        return gongzhiLisheng;
    }

    public String getGongzhiHaosheng() {
        return gongzhiHaosheng;
    }

    public String getMeizhiganliangTong() {
        return meizhiganliangTong;
    }

    public String getMeizhiganliangPushier() {
        return meizhiganliangPushier;
    }

    public String getMeizhiganliangPeike() {
        return meizhiganliangPeike;
    }

    public String getMeizhiganliangKuatuo() {
        return meizhiganliangKuatuo;
    }

    public String getMeizhiganliangPintuo() {
        return meizhiganliangPintuo;
    }

    public String getYinzhiTong() {
        return yinzhiTong;
    }

    public String getYinzhiPushier() {
        return yinzhiPushier;
    }

    public String getYinzhiJialun() {
        return yinzhiJialun;
    }

    public String getYinzhiPintuo() {
        return yinzhiPintuo;
    }

    /**
     * getYinzhiYeliangangsi and getMeizhiyeliangYeliangangsi read different fields; picking the
     * wrong one compiles and shows the other value.
     */
    public String getYinzhiYeliangangsi() {
        return yinzhiYeliangangsi;
    }

    public String getGongzhipengtiaoTangshao() {
        return gongzhipengtiaoTangshao;
    }

    public String getGongzhipengtiaoTiaogeng() {
        return gongzhipengtiaoTiaogeng;
    }

    public String getMeizhipengtiaoTangshao() {
        return meizhipengtiaoTangshao;
    }

    public String getMeizhipengtiaoTiaogeng() {
        return meizhipengtiaoTiaogeng;
    }

    public String getMeizhipengtiaoBei() {
        return meizhipengtiaoBei;
    }

    public String getMeizhiyeliangTong() {
        return meizhiyeliangTong;
    }

    public String getMeizhiyeliangJialun() {
        return meizhiyeliangJialun;
    }

    public String getMeizhiyeliangKuatuo() {
        return meizhiyeliangKuatuo;
    }

    /**
     * getMeizhiyeliangPintuo, getMeizhiganliangPintuo and getYinzhiPintuo each read their own
     * field, and none of them falls back to another when its value is null.
     */
    public String getMeizhiyeliangPintuo() {
        return meizhiyeliangPintuo;
    }

    public String getMeizhiyeliangJier() {
        return meizhiyeliangJier;
    }

    public String getMeizhiyeliangYeliangangsi() {
        return meizhiyeliangYeliangangsi;
    }

    public String getMeizhiyeliangYeliangdalan() {
        return meizhiyeliangYeliangdalan;
    }

    public String getMeizhiyeliangLiangdi() {
        return meizhiyeliangLiangdi;
    }

    public String getMeiyintongzhiMuyinchi() {
        return meiyintongzhiMuyinchi;
    }

    public String getMeiyintongzhiLifangma() {
        return meiyintongzhiLifangma;
    }

    public String getMeiyintongzhiLifangyinchi() {
        return meiyintongzhiLifangyinchi;
    }

    public String getMeiyintongzhiLifangyincun() {
        return meiyintongzhiLifangyincun;
    }
}
